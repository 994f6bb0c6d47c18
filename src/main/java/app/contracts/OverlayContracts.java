/*
 * Pairs the overlay's lifecycle and progress callbacks with the host they act on: a player that
 * exposes position, time, clip index, volume, seek-control toggling, and play and pause.
 */
package app.contracts;

import android.app.Activity;

public interface OverlayContracts {
    interface OverlayCallbacks {
        void onInit();
        void onEnter();
        void onExit();
        void onComplete();
        void onReset();
        void onProgress(int progress);
        void onClose();
    }

    interface OverlayHost {
        /**
         * The volume is given in percent, 0 to 100.
         */
        void setVolume(int volume);
        int getCurrentPosition();
        int getCurrentTime();
        int getCurrentClipIndex();
        void setSeekControlsEnabled(boolean enabled);
        void pause();
        void play();
        Activity getActivity();
    }
}
