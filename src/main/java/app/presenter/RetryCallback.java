/*
 * Finishes the chain that starts in openVideoEditor: once the form save that follows
 * VideoUpdateCallback's video update ends, it dismisses the presenter's progress dialog. On
 * success it launches the editor intent held by that callback; on failure it shows a toast.
 */
package app.presenter;

import app.promo.video.PromoVideoRepositoryContract;

import android.widget.Toast;

public class RetryCallback implements PromoVideoRepositoryContract.SaveCallback {

        public final VideoUpdateCallback updateCallback;

        public RetryCallback(VideoUpdateCallback updateCallback) {
            this.updateCallback = updateCallback;
        }

        @Override
        public void onSuccess() {

            updateCallback.presenter.progressDialog.dismissDialog();

            // The dialog is dismissed first, so a gone view or activity only skips the launch.
            if (updateCallback.presenter.view == null || updateCallback.activity == null) return;

            updateCallback.fragment.startActivityForResult(updateCallback.intent, VideoFormPresenter.REQ_CODE_EDIT_VIDEO);
        }

        @Override
        public void onFail(String err) {

            updateCallback.presenter.progressDialog.dismissDialog();

            if (updateCallback.activity == null) return;

            Toast.makeText(updateCallback.activity, "Cannot save data", Toast.LENGTH_SHORT).show();
        }
    }
