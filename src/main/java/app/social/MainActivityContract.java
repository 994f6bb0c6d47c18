/*
 * Two sides of the main screen's presenter split. The view supplies its Activity and fragment
 * manager and toggles a loading indicator. The presenter takes activity-result, permission and
 * lifecycle callbacks plus video publish, share, sign-in and log-out requests by id.
 */
package app.social;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

public interface MainActivityContract {

    interface MainActivityView {
        Activity getActivity();
        FragmentManager getHostFragmentManager();
        void hideLoading();
        void showLoading();
    }

    interface Presenter {
        boolean onActivityResult(int requestCode, int resultCode, Intent intent);
        void onDestroy();
        boolean onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);
        void onResume();
        void publishVideo(String videoId);
        void shareVideo(String videoId);
        void signIn(String videoId);
        void logOut(String videoId);
    }
}
