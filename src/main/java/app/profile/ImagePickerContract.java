/*
 * Defines the contract for choosing and uploading an image. The view supplies the activity and
 * fragment used to launch screens and request permissions. The presenter receives the forwarded
 * results and tells the view when the upload finishes.
 */
package app.profile;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public interface ImagePickerContract {

    interface ImagePickerView {

        void showProgress();

        void hideProgress();

        void openImagePicker();

        Activity getActivity();

        Fragment getFragment();

        /**
         * Called after a successful upload.
         */
        void showAvatarUploaded();
    }

    interface ImagePickerPresenter {

        void detachView();

        void onActivityResult(int requestCode, int resultCode, Intent intent);

        void setMode(int mode);

        /**
         * Returns true only when both permissions are held. Otherwise it starts a request and
         * returns false.
         */
        boolean checkPermissions();

        void openMediaGallery();

        void openCamera();

        void onRequestPermissionsResult(int requestCode,
                                        @NonNull String[] permissions,
                                        @NonNull int[] grantResults);
    }
}
