/*
 * Pairs a presenter interface, driven by lifecycle and user actions, with a view interface that
 * the presenter uses to set titles, show errors, close the screen and reach the activity and
 * fragment manager.
 */
package app.videoform6;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

public interface VideoFormContract {
    interface Presenter {

        void onStart();

        void showMessage(String msg);

        void onStop();

        void submit();

        void getNames();
    }

    interface View2 {

        void setTitle2(String title);

        void setSubtitle2(String subtitle);

        void finishView();

        FragmentManager getViewFragmentManager();

        void showError(String error);

        Activity getActivity();
    }
}
