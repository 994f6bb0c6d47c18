/*
 * Defines the two sides of the video player screen. The view shows time, progress, duration and
 * control state and accepts the player and a seek listener, while the presenter loads playlists
 * and controls playback, seeking, volume and clip order.
 */
package app.videoplayer;

import android.app.Activity;
import android.widget.SeekBar;

import com.melrerix.videosuite.ui.videoplayer.view.VideoPlayerView;

import java.util.ArrayList;

public interface PlayerContract {
    interface PlaybackView {
        Activity getActivity();

        void updateTime(int time);

        void updateProgress(int progress);

        void setDuration(int duration);

        /**
         * isPlaying selects the playing state; isPlayImageVisible shows the play image, as set on
         * stop or completion.
         */
        void setControlsState(boolean isPlaying, boolean isPlayImageVisible);

        void setSeekListener(SeekBar.OnSeekBarChangeListener listener);

        void bindPlayer(VideoPlayerView player);
    }

    interface PlaybackPresenter {

        int getCurrentTime();

        boolean isPlaying();

        void loadPlaylist(ArrayList<String> files);

        void updatePlaylist(ArrayList<String> files);

        int getCurrentClipIndex();

        void play();

        void nextClip();

        void resume();

        void pause();

        void release();

        void seekToStart();

        void seekTo(int value);

        void setVolume(int volume);

        void setClipOrder(ArrayList<Integer> pipModel);
    }

}
