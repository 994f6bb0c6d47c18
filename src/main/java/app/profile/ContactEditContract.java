/*
 * Defines the contract between the contact edit screen and its presenter. The view exposes getters
 * and setters for each form field, plus the activity and fragment the presenter needs to launch
 * screens and request permissions. The presenter is attached to a view, reads the fields when
 * saving, fills them when editing, and receives forwarded activity and permission results.
 */
package app.profile;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public interface ContactEditContract {

    /**
     * Getters return what the form currently holds and are read by saveContact. Setters are called
     * when a stored record is loaded into the form.
     */
    interface ContactEditView {

        void showProgress();

        void hideProgress();

        void showDefaultIndicator();

        String getFirstName();

        void setFirstName(@NonNull String firstName);

        String getLastName();

        void setLastName(@NonNull String lastName);

        String getMiddleName();

        void setMiddleName(@NonNull String middleName);

        String getCompany();

        String getWebsiteText();

        void setWebsite(@NonNull String website);

        String getNote();

        void setNote(@NonNull String note);

        String getDepartment();

        boolean isPrimary();

        /**
         * The presenter starts activities and requests permissions through this fragment, so their
         * results come back to it and must be forwarded to the presenter.
         */
        Fragment getFragment();

        Activity getActivity();

        void showAvatar(@NonNull String path);

        String getMobile();

        String getSortIndexText();

        void setSortIndex(@NonNull String sortIndex);

        void setNickname(@NonNull String nickname);

        String getAddress();

        void setAddress(@NonNull String address);

        String getCity();

        void setCity(@NonNull String city);

        String getState();

        void setState(@NonNull String state);

        void setFavorite(boolean isFavorite);

        void setEmail(@NonNull String email);

        void setCountry(@NonNull String country);

        /**
         * When this returns false, saveContact stores nothing.
         */
        boolean hasContactData();

        /**
         * Called only after the storage and media permissions are both held.
         */
        void openImagePicker();

        // The screen's own names for the fields the members above carry: setMiddleName writes the
        // license field (setDepartment), getMiddleName reads the phone (getNickname) and setEmail
        // writes the e-mail field (setCompany).
        void setDepartment(@NonNull String licenseNumber);

        void setCompany(@NonNull String email);

        String getNickname();
    }


    /**
     * attachView must come before the other calls, since they use the attached view. setMode must
     * come before attachView, because the mode 2 load runs inside attachView.
     */
    interface ContactEditPresenter {

        void attachView(ContactEditView view);

        void detachView();

        void onActivityResult(int requestCode, int resultCode, Intent intent);

        void setMode(int mode);

        void saveContact();

        void requestPermissions();

        void openGallery();

        void openCamera();

        void setAsDefault();

        void onRequestPermissionsResult(int requestCode,
                                        @NonNull String[] permissions,
                                        @NonNull int[] grantResults);
    }
}
