/*
 * Contract between a presenter and the host screen it drives. The host exposes its activity and
 * fragment manager so the presenter can show dialogs and start activities, and the presenter
 * receives attach and detach calls, text and count updates, and forwarded activity results.
 */
package app.auth;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

public interface PresenterContract {
    interface Presenter {
        /**
         * Attaching host view to the presenter to get link from presenter to host
         */
        void attachHost(HostView view);

        void detachHost();

        void showTitle(String message);

        void showMessage(String message);

        void showAction(String message);

        void showNegativeAction(String message);

        void showCount(int count);

        boolean onActivityResult(int requestCode, int resultCode, Intent data);
    }

    interface HostView {
        void refreshHost();
        void finishHost();
        FragmentManager getHostFragmentManager();
        /**
         * Presenters use this activity for resources, intents and toasts.
         */
        Activity getActivity2();
    }
}
