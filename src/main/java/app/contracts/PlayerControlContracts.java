package app.contracts;

import android.app.Activity;

public interface PlayerControlContracts {
    /**
     * Playback settings, loading state and screen-on control that the player controls apply
     * through their host.
     */
    interface ControlHost {
        void setSpeed(int speed);
        void setRepeatMode(boolean repeat);
        void setOverlayVisible(boolean visible, int start, int end);
        void setMuted(boolean muted);
        void setControlsEnabled(boolean enabled, boolean animate);
        void setVolume(int volume);
        void setLooping(boolean looping);
        Activity getActivity();
        void setScreenOn(boolean screenOn);
        void showLoading();
        void hideLoading();
        int getPlaybackState();
        /** Enables or disables the play button. */
        void setPlayEnabled(boolean enabled);
        // The voice recorder controls' own setters; the methods above map onto them (clip position,
        // remaining time, re-do, next clip, done and back buttons).
        void setReDoVisible(boolean visible);
        void setNextClipVisible(boolean visible);
        void setDoneVisible(boolean visible);
        int getClipPosition();
        void setClipPosition(int position);
        void setRemainingTime(int remainingTime);
        void setBackVisible(boolean visible);
    }

    /**
     * Touch gestures and show, hide and lock state reported by the control layer; isLocked is the
     * only query.
     */
    interface GestureListener {
        void onLongPress();
        void onTap();
        void onRelease();
        void onScroll();
        void onDoubleTap();
        void onGesture(int gesture, int x, int y);
        void onShow();
        void onHide();
        boolean isLocked();
        void onLock();
        void onUnlock();
    }
}
