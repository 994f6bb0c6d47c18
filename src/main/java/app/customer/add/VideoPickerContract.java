/*
 * Pairs a view that only supplies its Activity with a presenter that opens the camera or gallery
 * and receives the forwarded activity and permission results.
 */
package app.customer.add;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

public interface VideoPickerContract {

    interface View {

        Activity getActivity();
    }

    interface Presenter {

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void openCamera();

        void openGallery();

        void attachView(View view);

        void detachView();

        void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults);
    }
}
