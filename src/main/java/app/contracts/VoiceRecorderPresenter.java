/*
 * Records a voice-over while the video plays muted, then replays the saved segments and a looping
 * music track in step with later playback. onClose switches between startRecording and
 * stopRecording. Stopping passes the file, its start and end times and its clip indexes to
 * saveRecording, which uploads a PendingItem through the UploadApi repository and reloads the
 * segment list. onProgress then matches each playback position to the segment covering it and to
 * the music track, using the shared segments, player and music fields. onEnter releases both
 * players, onExit only resets them, and timeline markers go out as sticky EventBus posts.
 */
package app.contracts;

import format.StringFormatter;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.melrerix.videosuite.App;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import app.estate.video.ErrorLogger;
import org.greenrobot.eventbus.EventBus;
import events.PlaybackMarkersEvent;
import events.RecordingStartedEvent;
import events.RecordingStoppedEvent;
import pending.PendingItem;
import track.MusicTrack;
import sync.upload.FileUploader;
import sync.upload.UploadApi;

public class VoiceRecorderPresenter implements OverlayContracts.OverlayCallbacks {
    private OverlayContracts.OverlayHost view;
    private UploadApi repository;
    /**
     * Saved segments as last read from the repository; onInit, onReset and each successful save
     * reload them, and the list may be null.
     */
    private ArrayList<PendingItem> segments;
    /**
     * True only between a successful recorder start and stopRecording; onProgress ignores
     * positions while it is set.
     */
    private boolean isRecording;
    private MediaPlayer player;

    private MediaRecorder recorder;
    private File outputFile;
    /**
     * Video position in ms and clip index at the start and end of a recording; saveRecording
     * copies all four into the new PendingItem.
     */
    private int startMs;
    private int endMs;
    private int startPercent;
    private int endPercent;

    private MusicTrack musicTrack;
    private MediaPlayer musicPlayer;
    private String musicFilePath;
    /**
     * Set when prepared music starts and cleared only by resetMusicState or a failed start, so it
     * stops startMusicPlayback from restarting a running track.
     */
    private boolean isMusicPlaying;
    /**
     * Position of the last music start attempt in onProgress; 0 means none yet, so the 500 ms
     * throttle is skipped.
     */
    private int lastMusicSeconds;

    public VoiceRecorderPresenter(OverlayContracts.OverlayHost view) {
        this.view = view;
        this.repository = new FileUploader(App.getContext());
    }

    // OverlayCallbacks methods---------------------------------------------------------------------

    @Override
    public void onInit() {
        segments = repository.getPendingItems();

        // With no settings, music and markers are left untouched and musicFilePath keeps its old
        // value. Markers are shown only while the track is not enabled.
        musicTrack = repository.getSettings();
        if (musicTrack == null) {
            return;
        }

        if (!musicTrack.isEnabled()) {
            refreshPlaybackMarkers(true);
        } else {
            refreshPlaybackMarkers(false);
        }

        if (!musicTrack.hasFile()) {
            musicFilePath = repository.getFilePath();
        }
    }

    @Override
    public void onReset() {
        segments = repository.getPendingItems();
    }

    @Override
    public void onEnter() {
        // Stop recording first if record is active
        if (isRecording) {
            stopRecording();
        }

        // Both players are released and set to null, so the next playback creates fresh instances;
        // the markers are then hidden.
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }

            player.reset();
            player.release();
            player = null;
        }

        // Stop music playback if music is playing
        if (musicPlayer != null) {
            if (musicPlayer.isPlaying()) {
                musicPlayer.stop();
            }

            musicPlayer.reset();
            musicPlayer.release();
            musicPlayer = null;
        }

        refreshPlaybackMarkers(false);
    }

    @Override
    public void onExit() {
        // Unlike onEnter, the players are only reset and kept for reuse; clearing lastMusicSeconds
        // lets the next progress update start music at once.
        resetVoicePlayer();
        resetMusicState();
    }

    @Override
    public void onClose() {
        if (isRecording) {
            stopRecording();
        } else {
            startRecording();
        }
    }

    @Override
    public void onProgress(int ms) {
        // Positions are ignored while recording, so saved audio and music do not play into the
        // microphone; a position of 0 is ignored too.
        if (isRecording) {
            return;
        }

        if (ms == 0) {
            return;
        }

        int currentSeconds = ms;

        // Process voice recording's playback if there are pending items
        if (segments != null && !segments.isEmpty()) {
            int count = segments.size();
            // Segment audio plays only when the current clip index lies in one of the ranges from
            // collectPositions. The first segment whose time window holds ms, with start inclusive
            // and end exclusive, plays from its offset; for example, a segment from 2000 to 5000
            // ms at ms 3500 starts 1500 ms in.
            int bufferPosition = view.getCurrentClipIndex();

            ArrayList<Integer> sections = collectPositions();
            if (!sections.isEmpty() && sections.indexOf(bufferPosition) != -1) {
                for (int i = 0, l = segments.size(); i < l; i++) {
                    PendingItem item = segments.get(i);
                    int start = item.getStartTime();
                    int end = item.getEndTime();
                    if (ms >= start && ms < end) {
                        startVoicePlayback(item.getFilePath(), ms - start);
                        break;
                    }
                }
            }
        }

        // Process music file playback
        if (TextUtils.isEmpty(musicFilePath)) {
            return;
        }

        // Music starts are limited to one per 500 ms of position: after a start at 10000, ms 10400
        // returns and ms 10600 tries again. startMusicPlayback itself returns early while music is
        // already playing.
        if (lastMusicSeconds != 0) {
            if (lastMusicSeconds + 500 >= ms) {
                return;
            }
        }

        startMusicPlayback(currentSeconds);
        lastMusicSeconds = ms;
    }

    @Override
    public void onComplete() {
        if (isRecording) {
            stopRecording();
        }
    }

    // Private methods------------------------------------------------------------------------------
    private ArrayList<Integer> collectPositions() {
        // Builds the union of every segment's start-to-end positions, ends included, without
        // duplicates and in first-seen order; for example, 2..4 and 3..6 give [2, 3, 4, 5, 6].
        ArrayList<Integer> bufferPercentage = new ArrayList<>();
        for (PendingItem item : segments) {
            int start = item.getStartPosition();
            int end = item.getEndPosition();
            for (int i = start; i <= end; i++) {
                if (bufferPercentage.indexOf(i) == -1) {
                    bufferPercentage.add(i);
                }
            }
        }
        return bufferPercentage;
    }

    private void saveRecording() {
        // A recording that produced no file is dropped, with no upload and no events.
        if (!outputFile.exists()) {
            return;
        }

        final PendingItem item =
                new PendingItem(outputFile.getAbsolutePath(), startMs, endMs, startPercent,
                        endPercent);

        repository.upload(item, new UploadApi.UploadCallback() {
            @Override
            public void onSuccess() {
                // RecordingStoppedEvent is posted on both outcomes, so listeners leave the
                // recording state even when the upload fails.
                EventBus.getDefault().post(new RecordingStoppedEvent(0));
                segments = repository.getPendingItems();
                if (segments != null && !segments.isEmpty()) {
                    if (player != null) {
                        player.release();
                    }
                    // MediaPlayer.create returns an already prepared player for the newly saved
                    // file and replaces any previous player.
                    player = MediaPlayer.create(view.getActivity(), Uri.parse(item.getFilePath()));
                }

                // Same marker rule as onInit, except that missing settings hide the markers.
                if (musicTrack != null && !musicTrack.isEnabled()) {
                    refreshPlaybackMarkers(true);
                } else {
                    refreshPlaybackMarkers(false);
                }
            }

            @Override
            public void onFail(String msg) {
                EventBus.getDefault().post(new RecordingStoppedEvent(0));
                Toast.makeText(view.getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void startMusicPlayback(final int currentSeconds) {
        if (TextUtils.isEmpty(musicFilePath)) {
            return;
        }

        if (musicPlayer != null) {
            if (musicPlayer.isPlaying() || isMusicPlaying) {
                return;
            }
        }

        // MediaPlayer volumes are scalars from 0 to 1, so a track volume of 100 plays at 0.5 and
        // 200 at full scale.
        final float musicPlaybackVolumeStep = musicTrack.getVolume() / 200F;

        try {
            if (musicPlayer == null) {
                musicPlayer = new MediaPlayer();
                musicPlayer.setDataSource(view.getActivity(), Uri.parse(musicFilePath));
            } else {
                if (musicPlayer.isPlaying()) {
                    musicPlayer.stop();
                }
                musicPlayer.reset();
                musicPlayer.setDataSource(view.getActivity(), Uri.parse(musicFilePath));
            }

            musicPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(final MediaPlayer mediaPlayer) {
                    int startSeconds = currentSeconds;
                    int duration = musicPlayer.getDuration();
                    // The start position is wrapped into the track length by repeated subtraction:
                    // 250000 ms into a 100000 ms track seeks to 50000. A position equal to the
                    // duration is kept as is, and a duration of 0 or less skips the wrapping.
                    while (duration > 0 && startSeconds > duration) {
                        startSeconds = startSeconds - duration;
                    }
                    musicPlayer.setLooping(true);
                    musicPlayer.setVolume(musicPlaybackVolumeStep, musicPlaybackVolumeStep);
                    musicPlayer.seekTo(startSeconds);
                    musicPlayer.start();
                    isMusicPlaying = true;
                }
            });
            musicPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(android.media.MediaPlayer mediaPlayer, int i, int i1) {
                    ErrorLogger.log(Log.ERROR, "VoiceRecorderPresenter",
                            StringFormatter.format("startPlayMusic(): onError: i - ", i, ", i1 - ",
                                    i1));
                    // Returning false makes MediaPlayer call its completion listener after the
                    // error.
                    return false;
                }
            });

            // prepareAsync returns at once, and seeking and starting happen in onPrepared. If
            // setting the source or preparing throws, isMusicPlaying stays false and the error is
            // only logged.
            musicPlayer.prepareAsync();
        } catch (java.lang.IllegalStateException ex) {
            isMusicPlaying = false;
            ex.getLocalizedMessage();
            ErrorLogger.log(Log.ERROR, "VoiceRecorderPresenter",
                    "startPlayMusic(): IllegalStateException - " + ex.getMessage());
        } catch (IOException ex) {
            isMusicPlaying = false;
            Log.e("dvs_error", "VoiceRecorderPresenter.startPlayMusic: IOException - " +
                    ex.getLocalizedMessage(), ex);
            ErrorLogger.log(Log.ERROR, "VoiceRecorderPresenter",
                    "startPlayMusic(): IOException - " + ex.getMessage());
        }
    }

    private void startVoicePlayback(String path, final int msec) {
        // A segment that is already playing is not interrupted, so repeated progress updates
        // inside one segment do not restart it.
        if (player != null && player.isPlaying()) {
            return;
        }

        if (TextUtils.isEmpty(path)) {
            return;
        }

        try {
            if (player == null) {
                player = new MediaPlayer();
                player.setDataSource(view.getActivity(), Uri.parse(path));
            } else {
                // An existing player is reset to the idle state before it gets a new data source,
                // as MediaPlayer requires.
                player.reset();
                player.setDataSource(view.getActivity(), Uri.parse(path));
            }

            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(final MediaPlayer mediaPlayer) {
                    // Voice plays at full volume from the offset into the segment file.
                    player.setVolume(1.0F, 1.0F);
                    player.seekTo(msec);
                    player.start();
                }
            });

            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(android.media.MediaPlayer mediaPlayer, int i, int i1) {
                    Log.e("dvs_debug", "MediaPlayer.onError(): mediaPlayer error");
                    return false;
                }
            });
            player.prepareAsync();
        } catch (java.lang.IllegalStateException ex) {
            ex.getLocalizedMessage();
            ErrorLogger.log(Log.ERROR, "VoiceRecorderPresenter",
                    "startPlayVoice(): IllegalStateException - " + ex.getLocalizedMessage());
        } catch (IOException ex) {
            ex.getLocalizedMessage();
            ErrorLogger.log(Log.ERROR, "VoiceRecorderPresenter",
                    "startPlayVoice(): IOException - " + ex.getLocalizedMessage());
        }
    }

    private void startRecording() {
        // It needs to initialize the outputFile here to use it in saveRecording()
        outputFile = repository.getFile();
        // The start position is captured before setVolume(0) below.
        startMs = view.getCurrentPosition();
        startPercent = view.getCurrentClipIndex();

        try {
            // MediaRecorder needs its setters in this order: the source before the output format,
            // the format before the encoder and file, then prepare before start. These settings
            // record 3GPP with AAC, two channels, 44.1 kHz and 128 kbps.
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setAudioChannels(2);
            recorder.setAudioSamplingRate(44100);
            recorder.setAudioEncodingBitRate(128000);
            recorder.setOutputFile(outputFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            view.setSeekControlsEnabled(false);

            // The video is muted and played so the microphone does not pick up its sound.
            // isRecording is set last, after everything has started.
            view.setVolume(0);
            view.play();
            EventBus.getDefault().post(new RecordingStartedEvent(0));
            isRecording = true;
        } catch (IOException ex) {
            isRecording = false;
            // After a failed prepare, the recorder is released and RecordingStoppedEvent is posted
            // so listeners leave the recording state.
            recorder.release();
            recorder = null;
            Log.e("dvs_error",
                    "VoiceRecorderPresenter.startRecording: exception - " + ex.getMessage(), ex);
            Toast.makeText(view.getActivity(), "Start audio recording failed", Toast.LENGTH_SHORT)
                    .show();
            EventBus.getDefault().post(new RecordingStoppedEvent(0));
        }
    }

    private void resetMusicState() {
        // Stop music playback and reset its state
        if (musicPlayer != null) {
            if (musicPlayer.isPlaying()) {
                musicPlayer.stop();
            }
            musicPlayer.reset();
        }
        isMusicPlaying = false;
        lastMusicSeconds = 0;
    }

    private void resetVoicePlayer() {
        // clear voice player
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.reset();
        }
    }

    private void stopRecording() {
        // The end position is read before setVolume(100).
        endPercent = view.getCurrentClipIndex();
        endMs = view.getCurrentPosition();
        isRecording = false;
        view.setSeekControlsEnabled(true);
        view.pause();

        // Volume is restored only after the end position has been read. MediaRecorder.stop throws
        // a RuntimeException when no valid audio was captured; in that case the recorder is
        // released and nothing is saved.
        view.setVolume(100);
        try {
            recorder.stop();
            recorder.reset();
            recorder.release();
            recorder = null;
            saveRecording();
        } catch (RuntimeException ex) {
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
            Log.e("dvs_error",
                    "VoiceRecorderPresenter.stopRecording: exception - " + ex.getMessage(), ex);
            Toast.makeText(view.getActivity(), "Stop audio recording failed", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Despatch a global event to show/hide audio segments marks on the player timeline
     *
     * @param showMarks - true to show the marks
     */
    private void refreshPlaybackMarkers(boolean showMarks) {
        // Hide marks
        if (!showMarks) {
            // Sticky posts keep the latest marker state for subscribers that register later; null
            // hides the marks.
            EventBus.getDefault().postSticky(new PlaybackMarkersEvent(null));
            return;
        }

        // Show marks
        ArrayList<Integer> bufferPercentage = collectPositions();
        EventBus.getDefault().postSticky(new PlaybackMarkersEvent(bufferPercentage));
    }
}
