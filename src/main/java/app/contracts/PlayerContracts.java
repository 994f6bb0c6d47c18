package app.contracts;

import android.app.Activity;

import media.MediaClip;
import app.media.VideoTextureView;
import app.videocapture.VideoCameraView;

public interface PlayerContracts {
    /**
     * Operations the player logic performs on its host. The host also exposes its texture view and
     * camera view.
     */
    interface PlayerHost {
        void hideLoading();
        void setOverlay(boolean show, int startHHmm, int endHHmm);
        void setControlsEnabled(boolean enabled, boolean animate);
        void setSpeed(int speed);
        void setRepeatMode(boolean repeat);
        void setSubtitle(String subtitlePath);
        void setPlayWhenReady(boolean flag);
        void setAutoPlay(boolean autoPlay);
        void setVolume(int volume);
        void setMuted(boolean muted);
        void setLooping(boolean looping);
        void setAspectRatio(int width, int height, int type);
        /**
         * The only getter besides the activity and views; the other methods apply a setting or
         * toggle the loading state.
         */
        int getPlaybackState();
        void showLoading();
        void resetPlayer();
        void setScreenOn(boolean on);
        Activity getActivity();
        VideoCameraView getPlayerModel();
        VideoTextureView getVideoView();
        /** Enables or disables seeking in the player. */
        void setSeekEnabled(boolean enabled);
        /** Shows or hides the next-clip button; the seek and repeat toggles both land here. */
        void setNextClipVisible(boolean visible);
        /** The picture-in-picture player view, which getVideoView hands out. */
        VideoTextureView getPipPlayerView();
    }

    /**
     * Player events reported back to the logic; isPlaying is the only query.
     */
    interface PlayerListener {
        void onReady();
        void onPrepared();
        void onBuffering();
        void onCompletion();
        void onPlay();
        boolean isPlaying();
        void onError();
        void onMessage(String message, int code);
        void onMediaChanged(MediaClip mediaClip);
        void onSeekStart();
        void onSeekEnd();
        void onDismiss();
        void onPauseRequested();
        void onLayoutChanged(int x, int y, int width, int height);
        void onRetry();

        // The controls screen's calls, each delegating to the listener method of the same meaning
        // (paired by body with the voice recorder controls, which post and handle the same events).
        default void start() { onPrepared(); }
        default void onRecordEvent() { onBuffering(); }
        default void onAutoStopEvent() { onSeekStart(); }
        default void onDetachEvent() { onError(); }
        default void onPreviewEvent() { onSeekEnd(); }
        default void onTimerUpdate(String filePath, int position) { onMessage(filePath, position); }
        default void onTimerStopped() { onReady(); }
        default void onPipClipSelected(MediaClip mediaClip) { onMediaChanged(mediaClip); }
        default void onPipLayoutPositionChanged(int x, int y, int width, int height) { onLayoutChanged(x, y, width, height); }
        default void onReDoClick() { onDismiss(); }
        default boolean onBackClick() { return isPlaying(); }
        default void onDoneClick() { onPlay(); }
        default void onNextClipClick() { onPauseRequested(); }
        default void onSelectPipClick() { onRetry(); }
        default void onRecordClick() { onCompletion(); }
    }
}
