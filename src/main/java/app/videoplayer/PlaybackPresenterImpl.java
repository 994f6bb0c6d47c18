/*
 * Drives a VideoPlayerView built from a list of clip files and keeps the bound view's time,
 * progress and control state in step with it. loadPlaylist creates the player and binds it to the
 * view. The player callbacks then start a progress ticker on the shared handler when playback
 * starts and cancel it on pause, stop or completion. The seek bar listener, the ticker and the
 * callbacks all read and write the presenter's public fields, so player, handler and the seeking
 * flag are shared state. Player state is also posted on the EventBus as a PipStateEvent, and most
 * control methods do nothing until loadPlaylist has created a player.
 */
package app.videoplayer;

import android.os.Handler;
import android.util.Log;
import android.widget.SeekBar;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;

import com.melrerix.videosuite.App;
import com.melrerix.videosuite.ui.videoplayer.view.VideoPlayerView;

import app.estate.video.ErrorLogger;
import app.preferences.AppPreferences;
import events.PipStateEvent;
import app.time.Clock;

import java.io.File;
import java.util.ArrayList;

public class PlaybackPresenterImpl implements PlayerContract.PlaybackPresenter {

    /**
     * Runs the ticker on the thread that created it; the callbacks set it to null when playback
     * ends, so any code that uses it creates one when it is missing.
     */
    public Handler handler;
    public Runnable ticker;
    public VideoPlayerView player;
    public PlayerContract.PlaybackView view;
    /**
     * Position last chosen by dragging or by seekTo and seekToStart; it is applied to the player
     * when a drag ends.
     */
    public int seekPosition;
    /**
     * True while the user drags the seek bar; meanwhile the ticker neither updates the time nor
     * reschedules itself.
     */
    public boolean userSeeking;
    /**
     * Play position saved by release and restored by the next loadPlaylist; it stays -1 until
     * release has run.
     */
    public int lastPosition = -1;

    public PlaybackPresenterImpl(PlayerContract.PlaybackView view) {
        // new Handler() binds to the calling thread's Looper, so the presenter must be built on a
        // thread that has one, such as the main thread.
        this.handler = new Handler();
        this.view = view;
        AppPreferences.getInstance(App.getContext()).resetVideoPlayerClip();
    }

    public final SeekBar.OnSeekBarChangeListener createSeekListener() {
        return new SeekBarListener(this);
    }

    public final Runnable createTicker() {
        return new ProgressTicker(this);
    }

    public final VideoPlayerView.PlaybackListener createPlayerCallbacks() {
        return new PlayerCallbacks(this);
    }

    public final void publishState(VideoPlayerView player) {
        // Snapshot of the clip index, the clip's remaining time, the playlist size and the overall
        // play position, sent to any EventBus subscribers.
        int currentIndex = player.getCurrentClipPlaylistPosition();
        int clipRemainTime = player.getCurrentClipRemainTime();
        int playlistSize = player.getPlaylistSize();
        int playTimePosition = player.getPlayTimePosition();
        EventBus.getDefault().post(new PipStateEvent(currentIndex, clipRemainTime, playlistSize, playTimePosition));
    }

    @Override
    public void pause() {
        if (player != null) {
            player.stopPlayback();
        }
    }

    @Override
    public void seekToStart() {
        if (player == null) {
            return;
        }

        try {
            // Progress and time are set to 0 directly, not read back from the player.
            player.seekTo2(0);
            seekPosition = 0;
            view.updateProgress(seekPosition);
            view.updateTime(seekPosition);

            if (player != null) {
                publishState(player);
            }
        } catch (IllegalStateException e) {
            Toast.makeText(App.getContext(), "Something went wrong on seek to beginning. Please, repeat action.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void release() {
        if (player != null) {
            // The position is captured before stopping so the next loadPlaylist can resume there.
            lastPosition = player.getPlayTimePosition();
            player.stopPlayback();
        }

        if (handler != null) {
            // Removing all pending callbacks cancels the ticker; loadPlaylist or onPlaybackStarted
            // creates a new handler.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    @Override
    public void setVolume(int volume) {
        // Requires loadPlaylist to have created the player.
        player.setVolumeLevel(volume);
    }

    @Override
    public void seekTo(int pos) {
        if (player == null) {
            return;
        }

        try {
            player.seekTo2(pos);
            seekPosition = pos;
            view.updateProgress(seekPosition);
            view.updateTime(seekPosition);

            if (player != null) {
                publishState(player);
            }
        } catch (IllegalStateException e) {
            Toast.makeText(App.getContext(), "Something went wrong on seek to beginning. Please, repeat action.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void resume() {
        if (player != null) {
            player.togglePlayPause();
        }
    }

    @Override
    public int getCurrentTime() {
        return player != null ? player.getCurrentClipTimePosition() : 0;
    }

    @Override
    public void loadPlaylist(ArrayList<String> files) {
        // A null list is logged as size 0 and replaced by an empty list, which gives a player with
        // no clips.
        ErrorLogger.log(Log.DEBUG, "dvs_debug", "Video playlist size: " + (files != null ? files.size() : "0"));
        if (files == null) {
            files = new ArrayList<>();
        }

        if (player != null) {
            // Any previous player is stopped before it is replaced, and its pending ticks are
            // dropped.
            player.stopPlayback();
        }

        if (handler == null) {
            handler = new Handler();
        } else {
            handler.removeCallbacksAndMessages(null);
        }

        ArrayList<VideoPlayerView.VideoClip> clips = new ArrayList<>();
        for (String file : files) {
            // Paths that do not exist on disk are skipped; for example, three paths with one
            // missing give a two-clip player.
            if (new File(file).exists()) {
                clips.add(new VideoPlayerView.VideoClip(file));
            }
        }

        // A drag cut short by reloading must not leave the ticker held back.
        userSeeking = false;
        player = new VideoPlayerView(view.getActivity(), clips, createPlayerCallbacks());
        view.bindPlayer(player);
        // Restores the position saved by release; before any release this passes -1.
        player.seekTo2(lastPosition);
    }

    @Override
    public void updatePlaylist(ArrayList<String> files) {
        // Unlike loadPlaylist, paths are not checked for existence here, and nothing happens if no
        // player exists yet.
        if (player != null) {
            ArrayList<VideoPlayerView.VideoClip> clips = new ArrayList<>();
            for (String file : files) {
                clips.add(new VideoPlayerView.VideoClip(file));
            }

            try {
                player.setVideoClips(clips);
            } catch (IllegalStateException e) {
                Toast.makeText(App.getContext(), "Something went wrong on update playlist. Please, repeat action.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public int getCurrentClipIndex() {
        return player != null ? player.getCurrentClipPlaylistPosition() : -1;
    }

    @Override
    public void play() {
        if (player != null) {
            try {
                player.play();
            } catch (IllegalStateException e) {
                Toast.makeText(App.getContext(), "Something went wrong on start play video. Please, repeat action.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void nextClip() {
        if (player != null) {
            try {
                player.goToNextClip();
            } catch (IllegalStateException e) {
                Toast.makeText(App.getContext(), "Something went wrong on go to next clip. Please, repeat action.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void setClipOrder(ArrayList<Integer> pipModel) {
        // Requires an existing player; the list is passed to setMutedClips unchanged.
        player.setMutedClips(pipModel);
    }

    /**
     * Reposts itself every PROGRESS_INTERVAL_MS until the play position reaches the playlist
     * duration or the user starts dragging.
     */
    public static class ProgressTicker implements Runnable {
        public final PlaybackPresenterImpl presenter;

        public ProgressTicker(PlaybackPresenterImpl presenter) {
            this.presenter = presenter;
        }

        @Override
        public void run() {
            if (presenter.player == null) {
                return;
            }

            if (presenter.view == null) {
                return;
            }

            // An IllegalStateException from the player ends the ticking, because no further tick
            // is posted.
            try {
                int current = presenter.player.getPlayTimePosition();
                int total = presenter.player.getPlaylistDuration();
                if (!presenter.userSeeking) {
                    presenter.view.updateTime(current);
                    // Rescheduling stops once current reaches total, for example current 30000
                    // with total 30000; onPlaybackStarted posts a fresh ticker later.
                    if (current < total) {
                        presenter.handler.postDelayed(this, PROGRESS_INTERVAL_MS);
                    }
                }
            } catch (IllegalStateException e) {
                // Do nothing
            }
        }
    }

    /**
     * Reacts to player lifecycle events by starting or cancelling the ticker and setting the
     * view's control state.
     */
    public static class PlayerCallbacks implements VideoPlayerView.PlaybackListener {
        public final PlaybackPresenterImpl presenter;

        public PlayerCallbacks(PlaybackPresenterImpl presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onPlaybackStarted() {
            if (presenter.handler == null) {
                presenter.handler = new Handler();
            }

            // A new ticker is made on each start, and its first run comes one interval later.
            presenter.ticker = new ProgressTicker(presenter);
            presenter.handler.postDelayed(presenter.ticker, PROGRESS_INTERVAL_MS);
            if (presenter.view != null) {
                // Playing, with the play image hidden.
                presenter.view.setControlsState(true, false);
            }
        }

        @Override
        public void onPlaybackStopped() {
            // Stopped shows the play image; clearing the handler cancels the ticker and forces a
            // new handler on the next start.
            presenter.view.setControlsState(false, true);
            if (presenter.handler != null) {
                presenter.handler.removeCallbacksAndMessages(null);
                presenter.handler = null;
                presenter.ticker = null;
            }
        }

        @Override
        public void onPlaylistCompleted(VideoPlayerView player) {
            if (presenter.view != null) {
                presenter.view.setControlsState(false, true);
            }

            if (presenter.handler != null) {
                presenter.handler.removeCallbacksAndMessages(null);
                presenter.handler = null;
                presenter.ticker = null;
            }

            // After the last clip the player is rewound to 0, so the next play begins from the
            // start.
            presenter.seekToStart();
        }

        @Override
        public void onPlaybackPaused() {
            if (presenter.view != null) {
                // Paused differs from stopped only by keeping the play image hidden.
                presenter.view.setControlsState(false, false);
            }

            if (presenter.handler != null) {
                presenter.handler.removeCallbacksAndMessages(null);
                presenter.handler = null;
                presenter.ticker = null;
            }
        }

        @Override
        public void onClipPrepared(VideoPlayerView player) {
            if (player == null) {
                return;
            }

            // Duration and time cover the whole playlist, and a new seek listener is installed
            // each time a clip is prepared.
            presenter.view.setDuration(player.getPlaylistDuration());
            presenter.view.updateTime(player.getPlayTimePosition());
            presenter.view.setSeekListener(new SeekBarListener(presenter));
            presenter.publishState(player);
        }
    }

    /**
     * Turns a seek bar drag into a single seek when the drag ends, and limits how often state
     * events are sent while playback moves the bar.
     */
    public static class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
        public final PlaybackPresenterImpl presenter;
        public long lastSeekTime;
        public long currentTime;

        public SeekBarListener(PlaybackPresenterImpl presenter) {
            this.presenter = presenter;
            currentTime = 0;
            lastSeekTime = 0;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                // A user drag only records the target; the player does not move until
                // onStopTrackingTouch.
                presenter.seekPosition = progress;
            }

            presenter.view.updateProgress(progress);
            if (presenter.player == null) {
                return;
            }

            if (fromUser) {
                return;
            }

            // Publish the state at most once every 200 ms
            currentTime = Clock.now();
            // For example, changes at 1000, 1100 and 1250 publish at 1000 and 1250, because 1100
            // is only 100 after the last publish.
            if (currentTime - lastSeekTime < 200L) {
                return;
            }

            presenter.publishState(presenter.player);

            // Updated only when an event is actually published, so the window is measured from the
            // last publish.
            lastSeekTime = currentTime;
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            presenter.userSeeking = true;

            if (presenter.player != null) {
                // Pausing while dragging keeps the player from moving under the user's finger.
                presenter.player.pause();
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (presenter.player != null) {
                try {
                    // Applies the last dragged position once, at the end of the drag.
                    presenter.player.seekTo2(presenter.seekPosition);
                } catch (IllegalStateException e) {
                    Toast.makeText(App.getContext(), "Something went wrong on stop tracking touch. Please, repeat action.", Toast.LENGTH_SHORT).show();
                }
            }

            if (presenter.player != null) {
                // The view is refreshed from the player's position as read back, not from
                // seekPosition.
                presenter.view.updateProgress(presenter.player.getPlayTimePosition());
                presenter.view.updateTime(presenter.player.getPlayTimePosition());

                presenter.publishState(presenter.player);
            }
            // Reset even when no player exists, so a later ticker is not held back.
            presenter.userSeeking = false;
        }
    }

    /**
     * Delay between ticker runs, in milliseconds, as Handler.postDelayed takes it.
     */
    public static final int PROGRESS_INTERVAL_MS = 100;
}
