/*
 * Declares the video screen's lifecycle callbacks, which also carry seek requests, player state
 * changes and activity results, together with its playback controls.
 */
package app.contracts;

import android.app.Activity;
import android.content.Intent;

public interface VideoContracts {

    interface LifecycleCallbacks {
        void onResume();
        void onStart();
        void onStop();
        void onPause();
        void onDestroy();
        void onBackPressed();
        void onSeekRequested(int position);
        void onPlayerStateChanged(boolean isPlaying, app.videocapture.VideoCameraView cameraView);
        boolean onActivityResult(int requestCode, int resultCode, Intent data);
    }

    /**
     * Has the same members as OverlayContracts.OverlayHost plus showLoading and hideLoading, so a
     * single player class can implement both.
     */
    interface PlaybackControls {
        void showLoading();
        void hideLoading();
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
