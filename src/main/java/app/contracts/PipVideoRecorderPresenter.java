/*
 * Drives picture-in-picture recording over a playing video: camera capture through MediaRecorder,
 * optional looping background music, and event-bus posts that tell other screens about markers,
 * timer and preview state. The view feeds it lifecycle callbacks. onPlayerStateChanged(true)
 * stores the camera view and prepares a recorder on a background task, and stopRecording finishes
 * the file and hands it to the store through startVideoProcessing. Segment fields captured from
 * the view when recording starts and stops become the new clip's bounds. prepareGeneration is a
 * counter bumped by stopRecording, so a prepare task that is still pending skips its work and its
 * result.
 */
package app.contracts;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.melrerix.videosuite.App;
import com.melrerix.videosuite.ui.mediagallery.view.MediaGalleryActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import events.ClipSelectedEvent;
import events.ClipTitleEvent;
import events.PipDetachEvent;
import events.PipPreviewEvent;
import events.PipTimerEvent;
import events.PlaybackMarkersEvent;
import app.estate.video.ErrorLogger;
import media.MediaClip;
import track.MusicTrack;
import app.promo.PromoVideoStore;
import app.promo.PromoVideoStoreImpl;
import util.ListUtils;
import app.estate.video.AsyncRunner;
import app.videocapture.VideoCameraView;

public class PipVideoRecorderPresenter implements VideoContracts.LifecycleCallbacks {
    public VideoContracts.PlaybackControls view;

    /**
     * Non-null only between prepareVideoRecorder and releaseRecorder; releaseRecorder nulls it and
     * relocks the camera.
     */
    public MediaRecorder mediaRecorder;
    /**
     * Target file, taken from the store in prepareRecording or from the gallery pick in
     * onActivityResult; startVideoProcessing reads it.
     */
    public File outputFile;
    public String musicUrl;
    public MediaPlayer musicPlayer;
    /**
     * Set once prepare() returns in playMusic; while it is set, playMusic returns early until
     * stopMusic clears it.
     */
    public boolean musicPrepared;
    /**
     * Seek position at which music was last (re)started, with 0 meaning none yet; onSeekRequested
     * uses it to throttle playMusic.
     */
    public int lastMusicPosition;

    /**
     * Clip bounds: start and end are captured when recording begins (prepareRecording or onStop),
     * offset and length when it stops (stopRecording), and all four go to the MediaClip built in
     * startVideoProcessing.
     */
    public int segmentStart;
    public int segmentOffset;
    public int segmentLength;
    public int segmentEnd;

    /**
     * Set only from the prepare task's result; cleared by stopRecording or by the recorder's error
     * listener.
     */
    public boolean recordingStarted;
    /**
     * Last prepare or start failure text, shown by the toast in onPostExecute.
     */
    public String errorMessage;
    public PromoVideoStore videoManager;
    public ArrayList<MediaClip> clips;
    public MusicTrack lastVideoInfo;
    public VideoCameraView cameraHolder;
    /**
     * Incremented under the presenter lock by stopRecording; each PrepareVideoRecorderTask
     * snapshots it when constructed and drops its work or result if it has changed.
     */
    private int prepareGeneration;


    public PipVideoRecorderPresenter(VideoContracts.PlaybackControls view) {
        this.view = view;
        videoManager = new PromoVideoStoreImpl(App.getContext());
    }

    @Override
    public void onStart() {
        // Reloads clips and track info from the store. Markers carry indices only when the track
        // info is non-empty. When the track info reports not local, the store's output path
        // becomes musicUrl. A null track info posts nothing and leaves musicUrl unchanged.
        clips = videoManager.getVideos();
        lastVideoInfo = videoManager.getVideoInfo();

        if (lastVideoInfo != null) {
            if (!lastVideoInfo.isEmpty()) {
                //if VideoInfo isn't empty -> eventBus will send clip indices, otherwise null
                postSegmentIndices(true);
            } else {
                postSegmentIndices(false);
            }

            if (!lastVideoInfo.isLocal()) {
                musicUrl = videoManager.getOutputPath();
            }
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1025 matches the gallery launch in onStop; true is returned for it even when the
        // pick was cancelled.
        switch (requestCode) {
            case 1025:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    //noinspection ConstantConditions
                    Bundle bundle = data.getExtras();
                    ArrayList<String> urls = bundle.getStringArrayList("key.selected.file.urls"); // get the single url

                    if (urls != null && !urls.isEmpty()) {
                        String selectedPath = urls.get(0);
                        // Only the first URL is used. The picked file becomes the clip, with the
                        // segment values onStop stored.
                        outputFile = new File(selectedPath);
                        startVideoProcessing();
                    }
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onPause() {
        // An active recording is stopped, which also saves its clip; otherwise timer listeners get
        // a stopped event.
        if (recordingStarted) {
            stopRecording();
        } else {
            postRecordingStopped();
        }

        if (musicPlayer != null) {
            if (musicPlayer.isPlaying()) {
                musicPlayer.stop();
            }
            // The player is fully released and nulled, so the next playMusic builds a new one.
            musicPlayer.reset();
            musicPlayer.release();
            musicPlayer = null;
        }

        postSegmentIndices(false);
    }

    @Override
    public void onStop() {
        // Records the current position and clip index as segment start and end, with zero offset
        // and length, then opens the gallery in single-selection mode; the result returns under
        // 1025.
        segmentStart = view.getCurrentPosition();
        segmentEnd = view.getCurrentClipIndex();
        segmentOffset = 0;
        segmentLength = 0;

        Activity activity = view.getActivity();
        Intent intent = new Intent(activity, MediaGalleryActivity.class);
        intent.putExtra("key.launch.fragment", 2);
        intent.putExtra("key.single.file.selection", 1);
        activity.startActivityForResult(intent, 1025);
    }

    @Override
    public void onPlayerStateChanged(boolean saveSelectionState, VideoCameraView cameraView) {
        // True means the camera view is ready, so it is kept and a recorder is prepared. False
        // stops recording before dropping the reference, because releaseRecorder relocks the
        // camera through cameraHolder.
        if (saveSelectionState) {
            cameraHolder = cameraView;
            prepareRecording();
        } else {
            stopRecording();
            cameraHolder = null;
        }
    }

    @Override
    public void onDestroy() {
        clips = videoManager.getVideos();
    }

    @Override
    public void onSeekRequested(int currentPosition) {
        // Seeks are ignored while recording and at position 0.
        if (recordingStarted) return;

        if (currentPosition == 0) return;

        int duration = view.getCurrentTime();

        if (clips != null && !clips.isEmpty()) {
            int size = clips.size();

            int absoluteSeek = view.getCurrentClipIndex();
            ArrayList<Integer> selectedIndices = collectSelectedIndices();

            // Progress is posted only when the current clip index lies in some stored clip's index
            // range and the position falls within the fetched clip's [start, end) time window. It
            // is relative to that clip's start: start 2000 and position 3500 post 1500.
            if (!selectedIndices.isEmpty()
                    && selectedIndices.indexOf(absoluteSeek) != -1) {
                MediaClip sc = ListUtils.getItem(clips, 1);
                int clipStart = sc.getStartTime();
                int clipEnd = sc.getEndTime();

                if (currentPosition >= clipStart && currentPosition < clipEnd) {
                    String path = sc.getPath();
                    postRecordingProgress(sc.getPath(), currentPosition - clipStart);
                }
            }
        }

        // The first call (lastMusicPosition 0) starts music and records the position. After that,
        // playMusic is retried only once the seek has moved more than 500 past the recorded one:
        // from 1000, a seek to 1400 does nothing, while 1600 records 1600 and calls playMusic.
        if (!TextUtils.isEmpty(musicUrl)) {
            if (lastMusicPosition != 0) {
                int _position = lastMusicPosition + 500;

                if (_position < currentPosition) {
                    lastMusicPosition = currentPosition;
                    playMusic(duration);
                }
            } else {
                playMusic(duration);
                lastMusicPosition = currentPosition;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Only when not recording: music stops and a stopped timer event is posted.
        if (!recordingStarted) {
            stopMusic();
            postRecordingStopped();
        }
    }

    @Override
    public void onResume() {
        if (recordingStarted) {
            stopRecording();
        }
    }

    /**
     * outputFile must be non-null; a file that does not exist returns silently. The loading
     * indicator stays up until the store calls back.
     */
    public final void startVideoProcessing() {
        if (!outputFile.exists()) {
            return;
        }
        view.showLoading();
        MediaClip newClip = new MediaClip(
                outputFile.getAbsolutePath(),
                segmentStart,
                segmentOffset,
                segmentEnd,
                segmentLength);

        videoManager.addVideo(newClip, new PromoVideoStore.PromoCallback() {
            @Override
            public void onComplete() {
                // Clips are reloaded before the markers are reposted, so the indices include the
                // new clip. Sticky posts also reset the preview and announce the fetched clip and
                // its start time.
                org.greenrobot.eventbus.EventBus.getDefault().postSticky(new PipPreviewEvent(0));
                clips = videoManager.getVideos();
                MediaClip selectedClip;

                if (clips != null && !clips.isEmpty()) {
                    selectedClip = ListUtils.getItem(clips, 1);
                    org.greenrobot.eventbus.EventBus.getDefault().postSticky(new ClipSelectedEvent(selectedClip));
                    org.greenrobot.eventbus.EventBus.getDefault().postSticky(new ClipTitleEvent(selectedClip.getStartTime()));
                }

                if (lastVideoInfo != null && !lastVideoInfo.isEmpty()) {
                    postSegmentIndices(true);
                } else {
                    postSegmentIndices(false);
                }

                view.hideLoading();
            }

            @Override
            public void onFail(String error) {
                // On failure, hides the loader and toasts the store's error text.
                view.hideLoading();
                Toast.makeText(view.getActivity(), error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public final void prepareRecording() {
        // Takes a fresh output file from the store and captures segment start and end. The task
        // snapshots the generation at construction, so a stopRecording before it runs cancels it.
        outputFile = videoManager.getOutputFile();
        segmentStart = view.getCurrentPosition();
        segmentEnd = view.getCurrentClipIndex();
        outputFile.getAbsolutePath();

        AsyncRunner.execute(new PrepareVideoRecorderTask(), new Void[0]);
    }

    public final void playMusic(final int duration) {
        // Already playing, or prepared and not yet stopped, means nothing to do. An existing
        // player is stopped and reset before it gets the source again.
        if (musicPlayer != null && (musicPlayer.isPlaying() || musicPrepared)) {
            return;
        }

        try {
            if (musicPlayer == null) {
                musicPlayer = new MediaPlayer();
                musicPlayer.setDataSource(view.getActivity(), Uri.parse(musicUrl));
            } else {
                if (musicPlayer.isPlaying()) {
                    musicPlayer.stop();
                }

                musicPlayer.reset();
                musicPlayer.setDataSource(view.getActivity(), Uri.parse(musicUrl));
            }

            // Track volume is divided by 200, so 100 gives 0.5 on both channels.
            final float volume = (float) lastVideoInfo.getVolume() / 200;
            musicPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    int len = mp.getDuration();
                    int position = view.getCurrentPosition();

                    // Wraps the video position into the track's length: with length 30000,
                    // position 70000 becomes 10000. The len > 0 guard keeps a zero length from
                    // looping forever.
                    while (len > 0 && position > len) {
                        position -= len;
                    }

                    musicPlayer.setLooping(true);

                    musicPlayer.setVolume(volume, volume);
                    musicPlayer.seekTo(position);
                    musicPlayer.start();
                }
            });

            musicPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    return false;
                }
            });

            musicPlayer.prepare();
            musicPrepared = true;
        } catch (IOException e) {
            // A failure is logged and leaves musicPrepared false, so a later seek can retry.
            e.getLocalizedMessage();

            ErrorLogger.log(Log.ERROR, "PipVideoRecorderPresenter", "startPlayMusic(): " +
                    "IOException - " + e.getMessage());

        } catch (IllegalStateException e) {
            e.getLocalizedMessage();

            ErrorLogger.log(Log.ERROR, "PipVideoRecorderPresenter", "startPlayMusic(): " +
                    "IllegalStateException - " + e.getMessage());
        }
    }

    public final void postRecordingProgress(String filePath, int currentPosition) {
        org.greenrobot.eventbus.EventBus.getDefault().post(
                new PipTimerEvent(true, filePath, currentPosition));
    }

    /**
     * Synchronized with releaseRecorder and the task's background section. Clearing the flag and
     * bumping the generation first means a pending prepare task neither starts the recorder nor
     * applies its result. Offset and length come from the view at stop time.
     */
    public final synchronized void stopRecording() {
        recordingStarted = false;
        prepareGeneration++;

        segmentLength = view.getCurrentClipIndex();
        segmentOffset = view.getCurrentPosition();

        if (mediaRecorder != null) {
            try {
                // On success the clip is processed before the recorder is released. If the error
                // listener already released the recorder, no clip is saved.
                mediaRecorder.stop();
                startVideoProcessing();
                releaseRecorder();
            } catch (IllegalStateException e) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new PipPreviewEvent(0));
                Toast.makeText(view.getActivity(), "Stop video recording IllegalStateException: " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                releaseRecorder();
            } catch (RuntimeException e) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new PipPreviewEvent(0));
                Toast.makeText(view.getActivity(), "Stop video recording RuntimeException: " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                releaseRecorder();
            }
        }

        // Runs in every case and undoes what onPostExecute set: seeking re-enabled, playback
        // paused, volume back to 100.
        view.setSeekControlsEnabled(true);
        view.pause();
        view.setVolume(100);
    }

    /**
     * Stops without releasing. Clearing both fields lets the next seek start music again from
     * scratch.
     */
    public final void stopMusic() {
        if (musicPlayer != null && musicPlayer.isPlaying()) {
            musicPlayer.stop();
        }

        musicPrepared = false;
        lastMusicPosition = 0;
    }

    /**
     * Plain, non-sticky post of a "not running" timer event.
     */
    public final void postRecordingStopped() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new PipTimerEvent(false, null, 0));
    }

    /**
     * Posts the collected clip indices if {@code result} is true, otherwise posts null indices.
     */
    public final void postSegmentIndices(boolean result) {
        // Sticky posts keep the latest markers for subscribers that register later.
        if (!result) {
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(new PlaybackMarkersEvent(null));
        } else {
            ArrayList<Integer> indices = collectSelectedIndices();
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(new PlaybackMarkersEvent(indices));
        }
    }

    /**
     * Merges every clip's inclusive start..end positions, each index once and in first-seen order:
     * clips 2–4 and 3–6 give [2, 3, 4, 5, 6]. clips must be non-null.
     */
    public final ArrayList<Integer> collectSelectedIndices() {
        ArrayList<Integer> selectedIndices = new ArrayList<>();

        for (MediaClip videoClip : clips) {
            int startIndex = videoClip.getStartPosition();
            int endIndex = videoClip.getEndPosition();

            for (int i = startIndex; i <= endIndex; i++) {
                int state = selectedIndices.indexOf(i);
                if (state == -1) {
                    selectedIndices.add(i);
                }
            }
        }

        return selectedIndices;
    }

    /**
     * Runs on the task's background thread. The camera is unlocked and attached first, then the
     * sources before the profile, then the output file and prepare. Any exception releases the
     * recorder, which relocks the camera, sets errorMessage and returns false.
     */
    public final boolean prepareVideoRecorder() {
        Camera camera = cameraHolder.getCamera();

        mediaRecorder = new MediaRecorder();
        errorMessage = null;

        try {
            camera.unlock();
            mediaRecorder.setCamera(camera);
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);

            // use the camera's recording profile when it has one
            CamcorderProfile camcorderProfile = cameraHolder.getCamcorderProfile();
            if (camcorderProfile != null) {
                mediaRecorder.setProfile(camcorderProfile);
            }

            mediaRecorder.setOutputFile(outputFile.getAbsolutePath());
            mediaRecorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
                @Override
                public void onError(MediaRecorder mr, int what, int extra) {
                    Log.e("dvs_error", "PipVideoRecorderPresenter.prepareVideoRecorder(): " +
                            "error - " +
                            "what = " + what + ", " +
                            "extra= " + extra);

                    // A what of 1 is the recorder's unknown-error code. The listener then clears
                    // the flag and releases the recorder, so a later stopRecording finds nothing
                    // to stop or save.
                    if (what == 1) {
                        errorMessage = "Unspecified media recorder error";
                    } else {
                        errorMessage = "Prepare video recorder Error: " + String.valueOf(extra);
                    }

                    recordingStarted = false;

                    releaseRecorder();
                }
            });

            mediaRecorder.prepare();
        } catch (IOException e) {
            Log.e("dvs_error", "PipVideoRecorderPresenter.prepareVideoRecorder(): IOException - " + e.getMessage(), e);
            errorMessage = "Prepare video recorder IOException - " + e.getLocalizedMessage();
            releaseRecorder();
            return false;
        } catch (Exception e) {
            Log.e("dvs_error", "PipVideoRecorderPresenter.prepareVideoRecorder(): Exception - " + e.getMessage(), e);
            errorMessage = "Prepare video recorder Exception: " + e.getLocalizedMessage();
            releaseRecorder();
            return false;
        }

        return true;
    }

    /**
     * Does nothing when there is no recorder, so it may be called repeatedly. Relocking returns
     * the camera unlocked in prepareVideoRecorder.
     */
    public final synchronized void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;

            if (cameraHolder != null && cameraHolder.getCamera() != null) {
                cameraHolder.getCamera().lock();
            }
        }
    }

    public class PrepareVideoRecorderTask extends AsyncTask<Void, Void, Boolean> {
        /**
         * Field initializer runs on the constructing thread and snapshots the generation there.
         */
        private final int generation = prepareGeneration;

        @Override
        public Boolean doInBackground(Void... voids) {
            // Holding the presenter lock keeps stopRecording from slipping in between the
            // generation check and start().
            synchronized (PipVideoRecorderPresenter.this) {
                if (generation != prepareGeneration) {
                    return false;
                }
                return prepareAndStart();
            }
        }

        private Boolean prepareAndStart() {
            // Returns true only when the recorder actually started. The final false is reached
            // when preparing succeeded but the recorder was released before start.
            if (outputFile == null) {
                errorMessage = "Wrong video file";
                return false;
            } else {
                if (prepareVideoRecorder()) {
                    if (mediaRecorder != null) {
                        try {
                            mediaRecorder.start();
                            return true;
                        } catch (IllegalStateException e) {
                            Log.e("dvs_error", "PipVideoRecorderPresenter.PrepareVideoRecorderAsync(): " +
                                    "IllegalStateException - " + e.getMessage(), e);
                            errorMessage = "Start recording IllegalStateException: " + e.getLocalizedMessage();
                            releaseRecorder();
                            return false;
                        } catch (RuntimeException e) {
                            Log.e("dvs_error", "PipVideoRecorderPresenter.PrepareVideoRecorderAsync(): " +
                                    "RuntimeException - " + e.getMessage(), e);
                            errorMessage = "Start recording RuntimeException: " + e.getLocalizedMessage();
                            releaseRecorder();
                            return false;
                        }
                    }
                } else {
                    Log.e("dvs_error", "PipVideoRecorderPresenter.PrepareVideoRecorderAsync(): prepareVideoRecorder FALSE");
                    releaseRecorder();
                    return false;
                }
            }

            return false;
        }

        @Override
        public void onPostExecute(Boolean result) {
            // Runs on the main thread; a stale result is dropped.
            if (generation != prepareGeneration) {
                return;
            }
            recordingStarted = result;

            // Failure toasts errorMessage or a fallback and resets the preview. Success disables
            // seeking, mutes and plays the video, and posts a detach event.
            if (!result) {
                Toast.makeText(
                        view.getActivity(),
                        (!TextUtils.isEmpty(errorMessage) ? errorMessage : "Something went wrong."),
                        Toast.LENGTH_SHORT)
                        .show();
                org.greenrobot.eventbus.EventBus.getDefault().post(new PipPreviewEvent(0));
            } else {
                view.setSeekControlsEnabled(false);
                view.setVolume(0);
                view.play();
                org.greenrobot.eventbus.EventBus.getDefault().post(new PipDetachEvent(0));
            }
        }
    }
}
