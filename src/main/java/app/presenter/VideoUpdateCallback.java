/*
 * Continues openVideoEditor after the manager stores the form's single video: it clears the path
 * of the form's location, saves the form, and hands itself to RetryCallback, which launches the
 * kept editor intent. On failure it dismisses the presenter's progress dialog and shows a toast.
 */
package app.presenter;

import app.promo.video.PromoVideoRepositoryContract;

import app.video.form.VideoLocation;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public class VideoUpdateCallback implements PromoVideoRepositoryContract.ListCallback {

        public final VideoFormPresenter presenter;
        public final Activity activity;
        public final Fragment fragment;
        public final Intent intent;

        public VideoUpdateCallback(VideoFormPresenter presenter, Activity activity, Fragment fragment, Intent intent) {
            this.presenter = presenter;
            this.activity = activity;
            this.fragment = fragment;
            this.intent = intent;
        }

        @Override
        public void onSuccess() {

            VideoLocation location = presenter.form.getLocation();
            // The location is changed in place and set back on the form before the save.
            location.setPath(null);
            presenter.form.setLocation(location);

            presenter.manager.saveVideoInfo(presenter.form, new RetryCallback(this));
        }

        @Override
        public void onFail(String err) {

            presenter.progressDialog.dismissDialog();

            if (activity == null) return;

            Toast.makeText(activity, "Cannot edit this video", Toast.LENGTH_SHORT).show();
        }
    }
