package app.presenter;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

/**
 * Contract for the video form. The presenter handles saving, clearing and the pickers for form
 * type, year, condition and media. The view exposes a setter for each field plus messages,
 * progress and the save button.
 */
public interface VideoFormContract {

    interface Presenter {


        void onSave();

        void onCancel();

        void onResume();

        boolean canSave();

        String getVideoType();

        boolean isBusy();

        void onPickFormType();

        void onPickYear();

        void onPickVehicleCondition();

        void onPickGallery();

        void onPickVideo();

        void onPickAudio();

        void onPickPip();

        /**
         * The permission and activity results reach the presenter through these methods, because
         * it has no Android callbacks of its own.
         */
        void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

        void onDetach();

        void onActivityResult(int requestCode, int resultCode, Intent data);

        int getSelectedYear();

        int getSelectedCondition();


        void onClearForm();

        void onPause();

        boolean onToggleAgreement(boolean isChecked);

        void onRecord();
    }

    interface View2 {
        void setHint(String hint);

        void setName(String name);

        void setAddress(String address);

        void setDescription(String description);

        void setEmail(String email);

        void setPhone(String phone);

        void clearForm();

        Fragment getFragment();

        FragmentManager getFragmentManager();

        Activity getActivity();


        void hideKeyboard();

        void close();

        void showTitle(String title);

        void showSubtitle(String message);

        void showMessage(String message);

        void showNotice(String message);

        void showError(String message);

        void setSaveEnabled(boolean isVisible);

        void setZip(String zip);

        void setCity(String city);

        void setValue(String value);

        void setVisible(boolean isVisible);

        void setNote(String note);

        void setChecked(boolean isChecked);

        void setEnabled(boolean isEnabled);

        void setProgressVisible(boolean isVisible);
    }

}
