package app.contracts;

import android.app.Activity;
import android.content.Intent;

/**
 * Callback interfaces between the video screen logic and its host; they declare methods only.
 */
public interface VideoContracts {

    /**
     * Lifecycle, back press, seek and activity-result events that the host forwards to the video
     * logic.
     */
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
     * Playback operations the video logic can ask the host view to perform.
     */
    interface PlaybackControls {
        void startPlayback();
        void pausePlayback();
        void setVolume(int volume);
        int getCurrentPosition();
        int getDuration();
        int getBufferPercentage();
        void setFullscreen(boolean fullscreen);
        void toggleControls();
        void hideControls();
        Activity getActivity();
    }
}
