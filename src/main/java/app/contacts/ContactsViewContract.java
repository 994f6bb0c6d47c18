/*
 * Declares a view interface and a presenter interface for a contacts screen. The view exposes its
 * Fragment and Activity and accepts loading, error, message, enabled and visible states. The
 * presenter receives lifecycle and user events and answers boolean questions about validity and
 * switch or check state.
 */
package app.contacts;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public interface ContactsViewContract {

    interface View2 {
        void setLoading(boolean loading);
        Fragment getFragment();
        Activity getActivity();
        void showError(@NonNull String errorMessage);
        void showMessage(@NonNull String message);
        void setEnabledState(boolean enabled);
        void setVisibleState(boolean visible);
    }

    interface Presenter {
        void onCancel();
        void onRefresh();
        boolean isReady();
        void onRetry();
        void onStart();
        void onOpen();
        void onClear();
        void onClose();
        void onConfirm();
        void onSelect();
        boolean isValid(String message);
        boolean onSwitchChanged(boolean isRunning);
        boolean onCheckChanged(boolean isRunning);
        boolean isEnabledFlag(boolean flagState);
        boolean applyState(boolean isRunning);
        boolean updateState(boolean isRunning);
    }
}
