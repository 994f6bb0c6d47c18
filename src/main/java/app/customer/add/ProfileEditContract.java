/*
 * Pairs a profile edit view with a presenter. The view exposes its name, phone, email and address
 * fields and its Activity. The presenter is attached and detached around the view, receives photo,
 * delete, save and cancel clicks, and gets the forwarded activity and permission results.
 */
package app.customer.add;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

public interface ProfileEditContract {

    interface View {

        Activity getActivity();

        String getFirstName();

        void setName(String value);

        String getPhone();

        void setEmail(String value);

        void setPhone(String value);

        void setAddress(String value);

        String getEmail();

        String getLastName();
    }

    interface Presenter {

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void onPhotoClick();

        void onDeleteClick();

        void onSaveClick();

        void onCancelClick();

        void attachView(View view);

        void detachView();

        void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults);
    }
}
