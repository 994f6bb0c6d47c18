/*
 * Plays a list of local video files one after another on a surface, and treats them as one
 * timeline whose length is the sum of the clip durations. Surface callbacks create the single
 * MediaPlayer when the surface appears and release it when the surface goes away. In between, the
 * clip index and seek position are saved to preferences so playback can resume later. Play, stop,
 * seek and clip switching rebuild the player through reset, setDataSource and prepare, and the
 * prepared listener then seeks, starts and applies the volume or a per-clip mute. On completion
 * the view moves to the next clip, or after the last one reloads the first clip and tells the
 * PlaybackListener; measuring sizes the view to the screen at 16:9 or 9:16.
 */
package com.melrerix.videosuite.ui.videoplayer.view;

import app.preferences.AppPreferences;

import util.TimeFormatter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.melrerix.videosuite.App;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

public class VideoPlayerView extends SurfaceView
        implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener {

    /**
     * Used only behind an SDK check, because the two-argument seekTo with a seek mode exists only
     * from API 26.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static final int SEEK_CLOSEST = MediaPlayer.SEEK_CLOSEST;

    //is playback stopped
    protected boolean stopped;
    /**
     * Supplies data sources and toasts; the sizing code uses it only when it is an Activity, to
     * read display metrics.
     */
    private Context context;
    // Video source
    private ArrayList<VideoClip> clips;
    /**
     * Index into clips of the clip loaded in the player; an index restored from preferences that
     * is the list size or more is reset to 0 in surfaceCreated.
     */
    private int clipIndex;
    private MediaPlayer mediaPlayer;
    /**
     * Position in ms within the current clip, taken on pause, stop, play and seek and persisted by
     * saveProgress; prepared listeners seek back to it.
     */
    private int seekPosition;
    /**
     * Percent from 0 to 100, turned into a MediaPlayer gain by dividing by 100, so 50 gives 0.5 on
     * both channels; nothing clamps it, and stopPlayback sets it back to 100.
     */
    private int volume = 100;
    /**
     * Muted clips
     */
    private ArrayList<Integer> mutedClips;
    private PlaybackListener listener;
    /**
     * Playlist duration in ms
     */
    private int playlistDuration;
    /**
     * Set in onCompletion to the playlist length minus the clip that just ended: with a 20000 ms
     * playlist and a 4000 ms clip, it becomes 16000.
     */
    private int remainingDuration;
    /**
     * Playlist position taken in surfaceDestroyed just before the player is released, so
     * getPlayTimePosition still has a value while mediaPlayer is null.
     */
    private int savedPlayTime;
    /**
     * Keeps the clip index and clip time across surface lifetimes; saveProgress and
     * restoreProgress do nothing while it is null.
     */
    private AppPreferences progressStore;

    /**
     * Constructor
     */
    public VideoPlayerView(Context context) {
        // Leaves clips, context and listener unset and registers no surface callback, so only the
        // three-argument constructor gives a view that can play.
        super(context);
    }

    /**
     * Constructor
     */
    public VideoPlayerView(Context context, ArrayList<VideoClip> clips, PlaybackListener listener) {
        this(context);
        this.context = context;
        // Because the player is created only in surfaceCreated, the playback methods return early
        // until the surface exists.
        getHolder().addCallback(this);

        this.clips = clips;
        this.listener = listener;
        // Sums durations read afresh from each file's metadata; remainingDuration starts equal to
        // this sum.
        playlistDuration = computeTotalDuration(clips);
        remainingDuration = playlistDuration;
        // A new view counts as stopped, so startPlayback and the completion listener won't start
        // anything until resumePlayback clears the flag.
        stopped = true;

        progressStore = AppPreferences.getInstance(App.getContext());

        this.clips.size();
        TimeFormatter.formatDuration(playlistDuration);
    }

    public int getCurrentClipPlaylistPosition() {
        return clipIndex;
    }

    public int getCurrentClipTimePosition() {
        int timeElapsed = 0;
        if (mediaPlayer != null) {
            // Position within the current clip only, in ms; 0 while no player exists.
            timeElapsed = mediaPlayer.getCurrentPosition();
        }

        return timeElapsed;
    }

    public void setVolumeLevel(int level) {
        this.volume = level;
    }

    public int getCurrentClipRemainTime() {
        int timeRemaining = 0;
        if (mediaPlayer != null) {
            int t = mediaPlayer.getCurrentPosition();
            // Clip duration minus the current position, so a 10000 ms clip at 3500 ms gives 6500.
            timeRemaining = mediaPlayer.getDuration() - t;
        }
        return timeRemaining;
    }

    public int getPlaylistDuration() {
        return playlistDuration;
    }

    public int getPlayTimePosition() {
        // Without a player, returns the playlist position saved when the surface was destroyed.
        if (mediaPlayer == null) return savedPlayTime;

        int timeElapsed = mediaPlayer.getCurrentPosition();
        mediaPlayer.getCurrentPosition();
        // Adds the cached durations of every clip before the current one: with clips of 5000 and
        // 3000 ms and clipIndex 2 at 1200 ms, the result is 9200.
        if (clipIndex > 0) {
            for (int i = 0; i < clipIndex; i++) {
                timeElapsed += this.clips.get(i).getDuration();
            }
        }
        return timeElapsed;
    }

    public int getPlaylistSize() {
        return this.clips != null ? this.clips.size() : 0;
    }

    private void saveProgress() {
        if (progressStore == null) return;
        // Persists seekPosition, which changes only on pause, stop, play and seek, not the live
        // player position.
        progressStore.saveVideoPlayerClip(clipIndex, seekPosition);
    }

    private void restoreProgress() {
        if (progressStore == null) return;

        clipIndex = progressStore.getVideoPlayerClipIndex();
        seekPosition = progressStore.getVideoPlayerClipTime();
    }

    /**
     * Calls readDuration, which opens each file's metadata again instead of using the cached
     * duration; empty paths or missing files add 0.
     */
    private int computeTotalDuration(ArrayList<VideoClip> clips) {
        int result = 0;

        //exit
        if (clips == null || clips.size() == 0) return result;

        for (VideoClip clip : clips) {
            result += clip.readDuration();
        }

        return result;
    }

    /**
     * Needs an existing player; stops any playback, which sets stopped and notifies the listener,
     * then moves one clip forward and goes back to index 0 after the last clip.
     */
    public void goToNextClip() throws IllegalStateException {
        //exit
        if (mediaPlayer == null) return;

        if (clips == null || clips.isEmpty()) return;

        //stop
        if (mediaPlayer.isPlaying()) {
            stopPlayback();
        }

        clipIndex++;
        //return all to the first clip in playlist
        if (clipIndex > this.clips.size() - 1) {
            clipIndex = 0;
        }

        try {

            // The player must be reset to the idle state before setDataSource can be called again.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(context, this.clips.get(clipIndex).getUri());

            final VideoPlayerView view = this;
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer2) {


                    // The new clip always starts from its beginning; it is left prepared but not
                    // started, and the listener is told it is ready.
                    mediaPlayer.seekTo(0);
                    mediaPlayer.setVolume(volume / 100f, volume / 100f);

                    // indexOf autoboxes clipIndex and matches by value, so a muted list holding 2
                    // silences the third clip whatever the volume.
                    if (mutedClips != null && !mutedClips.isEmpty() && mutedClips.indexOf(clipIndex) > -1) {
                        mediaPlayer.setVolume(0f, 0f);
                    }

                    if (listener != null)
                        listener.onClipPrepared(view);
                }
            });
            mediaPlayer.prepare();
        } catch (IOException e) {
            String msg = "VideoPlayerView.goToNextClip: IOException - ";
            Log.e("dvs_error",
                    msg + e.getLocalizedMessage(),
                    e);
        }

    }

    public boolean isPlaying() {
        return (mediaPlayer != null && mediaPlayer.isPlaying()) ? true : false;
    }

    /**
     * Prepared listener for the player built in surfaceCreated; seeks to the position restored
     * from preferences before announcing the clip.
     */
    private void restorePosition(VideoPlayerView view, MediaPlayer mp) {
        mediaPlayer.seekTo(seekPosition);

        if (listener != null)
            listener.onClipPrepared(view);
    }

    /**
     * Implements SurfaceHolder.Callback
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Progress is restored before the player is created, so the restored clip is the one
        // loaded.
        restoreProgress();

        //Paramos todo si no hay archivos
        if (this.clips == null || this.clips.size() == 0) {
            return;
        }
        // A saved index can point past a shorter playlist; the view then restarts at the first
        // clip from 0 ms.
        if (clipIndex >= this.clips.size()) {
            clipIndex = 0;
            seekPosition = 0;
        }

        try {
            // MediaPlayer.create returns null when the file can't be opened; the next call then
            // throws the NullPointerException caught below, which shows a toast.
            mediaPlayer = MediaPlayer.create(context, this.clips.get(clipIndex).getUri(), holder);
            final VideoPlayerView view = this;
            mediaPlayer.setOnPreparedListener(mp -> restorePosition(view, mp));
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setScreenOnWhilePlaying(true);

            Objects.toString(this.clips.get(clipIndex).getUri());
        } catch (NullPointerException e) {
            Toast.makeText(context, "Wrong video file", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Implements SurfaceHolder.Callback
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Both saves need the live player, since getPlayTimePosition reads its position, so they
        // must come before release.
        saveProgress();
        savedPlayTime = getPlayTimePosition();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // With the field null, the playback methods return early until surfaceCreated builds a
            // new player.
            mediaPlayer = null;
        }
    }

    /**
     * Implements SurfaceHolder.Callback
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    /**
     * Set clips +
     * Prepare MediaPlayer for playing the first clip in playlist
     */
    public void setVideoClips(ArrayList<VideoClip> clips) throws IllegalStateException {
        // Moves back to the first clip but keeps seekPosition; the first-creation branch seeks to
        // that position, while the reuse branch starts at 0.
        this.clips = clips;
        clipIndex = 0;
        playlistDuration = computeTotalDuration(clips);

        //exit
        if (this.clips == null || this.clips.size() == 0) {
            // A null or empty list leaves the player reset to idle, so it needs a data source
            // before it can play again.
            if (mediaPlayer != null)
                mediaPlayer.reset();

            return;
        }

        try {

            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer.create(context, this.clips.get(clipIndex).getUri(), getHolder());
                // If the first clip can't be opened, the method returns with mediaPlayer still
                // null.
                if (mediaPlayer == null) return;

                final VideoPlayerView view = this;
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {


                        mediaPlayer.seekTo(seekPosition);
                        mediaPlayer.setVolume(volume / 100f, volume / 100f);

                        if (mutedClips != null && !mutedClips.isEmpty() && mutedClips.indexOf(clipIndex) > -1) {
                            mediaPlayer.setVolume(0f, 0f);
                        }

                        if (listener != null) {
                            listener.onClipPrepared(view);
                            // stopped is set here only when a listener is attached.
                            stopped = true;
                        }
                    }
                });

                mediaPlayer.setOnCompletionListener(this);
                mediaPlayer.setScreenOnWhilePlaying(true);

            } else {
                // Stopping first sets stopped and notifies the listener before the player is reset
                // for the new list.
                if (mediaPlayer.isPlaying()) {
                    stopPlayback();
                }

                mediaPlayer.reset();
                mediaPlayer.setDataSource(context, this.clips.get(clipIndex).getUri());

                final VideoPlayerView view = this;
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {


                        mediaPlayer.seekTo(0);
                        mediaPlayer.setVolume(volume / 100f, volume / 100f);

                        if (mutedClips != null && !mutedClips.isEmpty() && mutedClips.indexOf(clipIndex) > -1) {
                            mediaPlayer.setVolume(0f, 0f);
                        }

                        if (listener != null) {
                            listener.onClipPrepared(view);
                            stopped = true;
                        }
                    }
                });
                mediaPlayer.prepare();
            }

        } catch (IOException e) {
            String msg = "VideoPlayerView.setVideoClip: IOException - ";
            Log.e("dvs_error",
                    msg + e.getLocalizedMessage(),
                    e);
        }

    }

    /**
     * Loads the next clip into the same player and starts it only if the view is not stopped;
     * after the last clip it loads the first clip, leaves it unstarted and marks the view stopped.
     */
    @Override
    public void onCompletion(MediaPlayer player) {

        //set time for the next clip
        VideoClip clip = clips.get(clipIndex);
        if (clip != null) {
            remainingDuration = playlistDuration - clip.readDuration();
        }

        clipIndex++;

        Uri uri;
        if (clipIndex < this.clips.size()) {
            uri = clips.get(clipIndex).getUri();
        } else {
            // Steps back so clipIndex stays on the last clip while the end-of-playlist branch
            // runs.
            clipIndex--;
            uri = null;
        }

        try {
            if (uri != null) {

                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.setDataSource(context, uri);
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // A stop that happens while the next clip is being prepared keeps it from
                        // starting.
                        if (!stopped) {
                            mp.start();
                            mediaPlayer.setVolume(volume / 100f, volume / 100f);

                            if (mutedClips != null && !mutedClips.isEmpty() && mutedClips.indexOf(clipIndex) > -1) {
                                mediaPlayer.setVolume(0f, 0f);
                            }
                        }
                    }
                });
                mediaPlayer.prepare();
                mediaPlayer.seekTo(0);
                TimeFormatter.formatDuration(remainingDuration);
            } else {

                //set stop state
                stopped = true;

                //return all to the first clip in playlist
                mediaPlayer.reset();
                mediaPlayer.setDataSource(context, clips.get(0).getUri());
                // Removing the prepared listener means reloading the first clip neither starts it
                // nor runs an earlier listener.
                mediaPlayer.setOnPreparedListener(null);
                mediaPlayer.prepare();

                if (this.listener != null) {
                    listener.onPlaylistCompleted(this);
                }
                // The listener still sees the last clip's index during onPlaylistCompleted; the
                // reset to 0 comes after it.
                clipIndex = 0;
            }
        } catch (IOException e) {
            String msg = "VideoPlayerView.onCompletion: EXCEPTION - ";
            Log.e("dvs_error",
                    msg + e.getLocalizedMessage(),
                    e);
        } catch (IllegalStateException e) {
            String msg = "VideoPlayerView.onCompletion: IllegalStateException - ";
            Log.e("dvs_error",
                    msg + e.getLocalizedMessage(),
                    e);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When no size can be computed, as with a non-Activity context or a square screen, both
        // entries stay 0 and the default measurement is used.
        final int[] viewSize = getRightViewSize();

        if (viewSize[0] > 0 && viewSize[1] > 0) {
            setMeasuredDimension(viewSize[0], viewSize[1]);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Returns width and height in pixels fitted to the full screen, at a 16:9 ratio by default.
     */
    private int[] getRightViewSize() {
        int resultSize[] = new int[2];

        //exit
        if (!(context instanceof Activity)) return resultSize;

        DisplayMetrics metrics = new DisplayMetrics();

        ((Activity) context).getWindowManager()
                .getDefaultDisplay()
                .getMetrics(metrics);

        final int screenWidth = metrics.widthPixels;
        final int screenHeight = metrics.heightPixels;

        boolean detailsGot = false;
        int rotateAngle = 0;
        float videoRatio = 16f / 9f;

        try {
            //get clip details
            VideoClip clip = null;
            // Rotation is read only when the playlist holds more than one clip, and then from the
            // first clip.
            if (clips != null && clips.size() > 1) clip = clips.get(0);

            if (clip != null) {
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                try {
                    mediaMetadataRetriever.setDataSource(clip.path);
                    rotateAngle = Integer.parseInt("0" + mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
                    detailsGot = true;
                } finally {
                    mediaMetadataRetriever.release();
                }
            }
        } catch (IllegalArgumentException | IOException e) {
            // a failed release keeps the rotation already read
        }

        // A rotation of 0 or 180 keeps 16:9; any other value, such as 90, switches to 9:16.
        if (detailsGot) {
            videoRatio = ((rotateAngle == 0)
                    || (rotateAngle == 180)) ? 16f / 9f : 9f / 16f;
        }

        // Portrait fills the width: at 1080 wide and 16:9 the height is 607.
        if (screenWidth < screenHeight) {
            //display is portrate
            resultSize[0] = screenWidth;
            resultSize[1] = (int) (screenWidth / videoRatio);
        } else if (screenWidth > screenHeight) {
            //display is landscape
            resultSize[0] = screenWidth;
            resultSize[1] = (int) (screenWidth / videoRatio);
            // Landscape fills the width first and, if that is too tall, fits the height: 2400x1080
            // first gives a height of 1350, which is too tall, so the result is 1920x1080 with
            // side margins.
            if (resultSize[1] > screenHeight) {
                //result size with padding (right and left)
                resultSize[0] = (int) (screenHeight * videoRatio);
                resultSize[1] = screenHeight;
            }
        }

        return resultSize;
    }

    public void pause() {
        //exit
        if (mediaPlayer == null) return;

        // Pausing keeps the player prepared; the position is saved and the listener notified only
        // if something was playing.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            seekPosition = mediaPlayer.getCurrentPosition();
            if (listener != null)
                listener.onPlaybackPaused();
        }
    }

    public void stopPlayback() {

        //exit
        if (mediaPlayer == null) return;

        if (mediaPlayer.isPlaying()) {
            // After stop() the player must be prepared again before it can start, which play()
            // does.
            mediaPlayer.stop();
            seekPosition = mediaPlayer.getCurrentPosition();
            stopped = true;
            listener.onPlaybackStopped();
            volume = 100;
        }
    }

    /**
     * Toggling uses stop rather than pause, so resuming goes through play(), which reloads the
     * clip and seeks back to the saved position.
     */
    public void togglePlayPause() {
        //exit
        if (mediaPlayer == null) return;

        if (mediaPlayer.isPlaying()) {
            stopPlayback();
        } else {
            play();
        }
    }

    public void play() throws IllegalStateException {
        //exit
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            try {
                // The position must be read before reset(), which discards it.
                seekPosition = mediaPlayer.getCurrentPosition();

                mediaPlayer.reset();
                mediaPlayer.setDataSource(context, clips.get(clipIndex).getUri());
                // resumePlayback seeks to seekPosition, starts, reports the start and clears
                // stopped.
                mediaPlayer.setOnPreparedListener(mp -> resumePlayback(mp));

                mediaPlayer.prepare();
            } catch (IOException e) {
                String msg = "VideoPlayerView.startPlayVideo: IOException - ";
                Log.e("dvs_error",
                        msg + e.getLocalizedMessage(),
                        e);
            }
        }
    }

    /**
     * Play clip from Position for Seek Bar
     *
     * @param pos position in the playlist, ms
     */
    public void seekTo2(int pos) throws IllegalStateException {

        //exit
        if (mediaPlayer == null) return;

        // The player is reset before the clips null check, so a null list leaves it idle.
        mediaPlayer.reset();

        //exit
        if (clips == null) return;

        VideoClip clip = null;
        boolean found = false;
        int clipsSize = this.clips.size();
        // Maps a playlist position to a clip and an offset: with clips of 4000 and 6000 ms, pos
        // 7000 passes the first clip (pos becomes 3000) and seeks 3000 ms into clip 1.
        for (int i = 0; i < clipsSize; i++) {
            clip = this.clips.get(i);
            if (pos < clip.getDuration()) {
                clipIndex = i;
                found = true;
                break;
            } else {
                pos -= clip.getDuration();
            }
        }

        // A pos equal to the total length ends the loop at 0 with no match and falls back to the
        // start of the first clip.
        if (pos == 0 && !found) {
            //reinit the first clip
            clipIndex = 0;
            clip = this.clips.get(0);
        }

        if (clip != null) {
            try {
                mediaPlayer.setDataSource(context, clip.getUri());
                // startPlayback starts only when not stopped, so a seek while stopped just
                // positions the clip.
                mediaPlayer.setOnPreparedListener(player -> {
                    startPlayback(player);
                });
                mediaPlayer.prepare();
                // SEEK_CLOSEST lands on the exact frame; older APIs use the one-argument seekTo.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mediaPlayer.seekTo(pos, SEEK_CLOSEST);
                } else {
                    mediaPlayer.seekTo(pos);
                }
                seekPosition = mediaPlayer.getCurrentPosition();
                mediaPlayer.getCurrentPosition();
            } catch (IOException e) {
                String msg = "VideoPlayerView.seekTo: IOException - ";
                Log.e("dvs_error",
                        msg + e.getLocalizedMessage(),
                        e);
            }
        }
    }

    /**
     * Always starts and clears stopped, unlike startPlayback, which does nothing while the view is
     * stopped.
     */
    private void resumePlayback(MediaPlayer player) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mediaPlayer.seekTo(seekPosition, SEEK_CLOSEST);
        } else {
            mediaPlayer.seekTo(seekPosition);
        }
        mediaPlayer.start();
        mediaPlayer.setVolume(volume / 100f, volume / 100f);

        if (mutedClips != null && !mutedClips.isEmpty() && mutedClips.indexOf(clipIndex) > -1) {
            mediaPlayer.setVolume(0f, 0f);
        }

        if (listener != null)
            listener.onPlaybackStarted();

        stopped = false;
    }

    private void startPlayback(MediaPlayer player) {
        if (!stopped) {
            mediaPlayer.start();
            mediaPlayer.setVolume(volume / 100f, volume / 100f);

            if (mutedClips != null && !mutedClips.isEmpty() && mutedClips.indexOf(clipIndex) > -1) {
                mediaPlayer.setVolume(0f, 0f);
            }

            if (listener != null)
                listener.onPlaybackStarted();
        }
    }

    /**
     * Mute some clips
     *
     * @param mutedClips clip indexes to mute
     */
    public void setMutedClips(ArrayList<Integer> mutedClips) {
        // The list is kept by reference and read each time a clip is prepared, so a change takes
        // effect at the next prepare, not on the clip now playing.
        this.mutedClips = mutedClips;
        //exit
        if (this.mutedClips == null) return;

        for (Integer i : this.mutedClips) {
        }
    }

    //-------------------------------------------------------

    /**
     * A clip of the playlist
     */
    public static class VideoClip {
        /**
         * File system path, used both for metadata reads and to build the playback Uri.
         */
        private String path;
        private int duration;

        /**
         * Constructor
         */
        public VideoClip(String path) {
            this.path = path;
            // Read once here and cached for getDuration, which seeking and playlist position math
            // rely on.
            duration = readDuration();
        }

        /**
         * Get Duration in ms
         */
        public int getDuration() {
            return duration;
        }

        private int readDuration() {
            // An empty path or a missing file gives 0 ms instead of an exception.
            if (TextUtils.isEmpty(path)) return 0;

            final File file = new File(path);
            return file.exists() ? readVideoDuration(file) : 0;
        }

        private int readVideoDuration(File file) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(file.getPath());

                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // A missing duration key gives 0; the finally block releases the retriever whether
                // or not parsing succeeds.
                return duration == null ? 0 : Integer.parseInt("0" + duration);
            } finally {
                try {
                    retriever.release();
                } catch (IOException e) {
                    Log.e("dvs_error", "VideoPlayerView.readVideoDuration: IOException - " + e.getLocalizedMessage(), e);
                }
            }
        }

        public Uri getUri() {
            // Builds a new file Uri from the path on every call.
            return Uri.fromFile(new File(path));
        }
    }

    /**
     * Listener
     */
    public interface PlaybackListener {
        void onPlaybackStarted();

        void onPlaybackStopped();

        void onPlaybackPaused();

        /**
         * Called after the player has been reloaded with the first clip, while clipIndex still
         * points at the last clip.
         */
        void onPlaylistCompleted(VideoPlayerView view);

        /**
         * Fired from prepared listeners after the seek and volume setup, with the clip loaded but
         * not yet started.
         */
        void onClipPrepared(VideoPlayerView view);
    }

}
