/*
 * Builds the soundtrack of a video form in three chained asynchronous FFmpeg runs and writes it
 * over the first temp video. prepareBackgroundMusic loops and trims the account's background music
 * to the video's length, mixBackgroundMusic mixes that music with the source audio and the first
 * voice over, and overlayAudioOnVideo copies the video stream together with the mixed track into
 * the output file. mergeVideo wires these steps together through PrepareCallback, MixCallback and
 * OverlayCallback, and each step starts the next one from its success callback. The steps read the
 * videoForm, outputFile and audioSettings fields, which mergeVideo sets, so they must not run
 * before it. A failure at any step reports onError then onFinish; success reports onSuccess then
 * onFinish.
 */
package app.merge;

import app.preferences.StorageHelper;

import com.arthenica.ffmpegkit.SessionState;
import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.ReturnCode;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import app.db.RealEstateDbHelper;
import app.estate.video.ErrorLogger;
import app.model2.Account;
import app.model2.TempVideo;
import app.model2.TempVoiceOver;
import app.model2.VideoForm;
import app.preferences.AppPreferences;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;

public class MergeVideoHelper2 {

    public static final String LOG_TAG = "MergeVideoHelper";

    public VideoForm videoForm;
    public File outputFile;
    public Context context;
    public MergeCallbacks callbacks;
    /**
     * This is the current dealer's Account. Its background-music switch, music file, volume and
     * keep-source-audio flag decide which inputs each step uses.
     */
    public Account audioSettings;
    public StorageHelper fileHelper;

    /**
     * The callbacks field is public, so the step callbacks check it for null before each use.
     */
    public MergeVideoHelper2(Context context, @NonNull MergeCallbacks callbacks) {
        this.context = context;
        this.callbacks = callbacks;
        fileHelper = StorageHelper.getInstance(context);
    }

    /**
     * onStart fires before any field is set. The callbacks are built in reverse order because each
     * one refers to the next step. Only the first step is started here; the later steps run from
     * FFmpegKit completion callbacks.
     */
    public void mergeVideo(VideoForm videoForm, String mergeVideoFilePath) {
        callbacks.onStart();

        this.videoForm = videoForm;
        this.outputFile = new File(mergeVideoFilePath);
        this.audioSettings = createSettings();

        OverlayCallback overlayCallback = new OverlayCallback() {
            @Override
            public void onOverlayDone(String output, String outputWithEffects) {
                if (callbacks != null) {
                    callbacks.onSuccess(output);
                    callbacks.onFinish();
                }
            }

            @Override
            public void onFail(String message) {
                if (callbacks != null) {
                    callbacks.onError(message);
                    callbacks.onFinish();
                }
            }
        };

        MixCallback mixCallback = new MixCallback() {
            @Override
            public void onMixDone(String outputMixedAudioTrackPath) {
                // The mixed track from the second step becomes the audio input of the final
                // overlay.
                overlayAudioOnVideo(new File(outputMixedAudioTrackPath), overlayCallback);
            }

            @Override
            public void onMixProgress(String message) {
                // Each log line of the mix FFmpeg session is forwarded as a progress message.
                if (callbacks != null) {
                    callbacks.onProgress(message);
                }
            }

            @Override
            public void onFail(String message) {
                if (callbacks != null) {
                    callbacks.onError(message);
                    callbacks.onFinish();
                }
            }
        };

        PrepareCallback prepareCallback = new PrepareCallback() {
            @Override
            public void onPrepareDone(String outputMusicTrackPath) {
                // A null or empty path, which the disabled-music case produces, becomes a null
                // File. mixBackgroundMusic accepts a null File only when music is disabled.
                mixBackgroundMusic(TextUtils.isEmpty(outputMusicTrackPath) ? null : new File(outputMusicTrackPath), mixCallback);
            }

            @Override
            public void onFail(String message) {
                if (callbacks != null) {
                    callbacks.onError(message);
                    callbacks.onFinish();
                }
            }
        };

        prepareBackgroundMusic(prepareCallback);
    }

    public interface PrepareCallback {
        void onPrepareDone(String outputMusicTrackPath);
        void onFail(String message);
    }

    /**
     * When background music is disabled, this reports done with null at once and runs no FFmpeg.
     * Otherwise it checks that the music file is readable and derives the target length from the
     * first temp video. An empty video list makes get(0) throw IndexOutOfBoundsException before
     * the null check runs.
     */
    public final void prepareBackgroundMusic(@NonNull PrepareCallback callbacks) {
        if (audioSettings.isBackgroundMusicDisabled()) {
            callbacks.onPrepareDone(null);
            return;
        }

        File backgroundMusic = fileHelper.getBackgroundMusicFile(context, audioSettings.getBackgroundMusic());

        if (backgroundMusic == null || !backgroundMusic.exists() || !backgroundMusic.isFile() || !backgroundMusic.canRead()) {
            callbacks.onFail("Background music file is not found");
            return;
        }

        ArrayList<TempVideo> videoList = videoForm.getTempVideos();
        TempVideo tempVideo = videoList.get(0);

        if (tempVideo == null || TextUtils.isEmpty(tempVideo.getFilePath())) {
            callbacks.onFail("Video file is not found");
            return;
        }

        // Both durations are in milliseconds. For example, a 25000 ms video over 10000 ms of music
        // gives ceil(2.5) = 3 copies, while music at least as long as the video gives 1.
        long videoDuration = tempVideo.getDuration();
        long audioDuration = fileHelper.getMediaFileDuration(backgroundMusic.getAbsolutePath());
        // Repeat the music track as often as needed to cover the whole video
        int concatCount = videoDuration > audioDuration ? (int) Math.ceil((float) videoDuration / audioDuration) : 1;
        File newBackgroundMusic = fileHelper.createTempAudioFile(videoForm.getId());

        ArrayList<String> cmd = new ArrayList<>();

        // A single copy is read directly. Several copies go through the concat demuxer, where
        // "-safe 0" allows absolute paths in the list file.
        if (concatCount == 1) {
            cmd.add("-i");
            cmd.add(backgroundMusic.getAbsolutePath());
        } else {
            ArrayList<String> audioConcatList = new ArrayList<>();
            for (int i = 0; i < concatCount; i ++) {
                audioConcatList.add(backgroundMusic.getAbsolutePath());
            }
            cmd.add("-f");
            cmd.add("concat");
            cmd.add("-safe");
            cmd.add("0");
            cmd.add("-i");
            // If the list could not be written, "/" is passed here as the input path.
            cmd.add(writeConcatList(videoForm.getId(), audioConcatList));
        }

        cmd.add("-t");
        // videoDuration / 1000 is long division, so it is already floored. For example, 25700 ms
        // gives 25, which is formatted as "25.0" seconds.
        cmd.add(String.valueOf(Math.floor(videoDuration / 1000)));
        cmd.add("-c");
        cmd.add("copy");
        cmd.add("-preset");
        cmd.add("ultrafast");
        cmd.add("-y");
        cmd.add(newBackgroundMusic.getAbsolutePath());

        // The arguments are joined with single spaces into one command string, and the trailing
        // space is trimmed before execution.
        StringBuilder command = new StringBuilder();
        for (int i = 0; i < cmd.size(); i++) {
            command.append(cmd.get(i)).append(" ");
        }

        ErrorLogger.log(Log.DEBUG, LOG_TAG, "[FFMpeg] Prepare background music for voice over: " + command.toString());

        // On success the temp audio path goes to the next step. On failure the message carries the
        // session state, the return code and the full FFmpeg output. Log and statistics updates
        // are ignored here.
        FFmpegKit.executeAsync(command.toString().trim(), executionObject -> {
            SessionState state = executionObject.getState();
            ReturnCode returnCode = executionObject.getReturnCode();

            if (ReturnCode.isSuccess(returnCode)) {
                ErrorLogger.log(Log.DEBUG, LOG_TAG, "[FFMpeg] Prepare background music for voice over SUCCESS");
                callbacks.onPrepareDone(newBackgroundMusic.getAbsolutePath());
            } else {
                String errorMessage = String.format(
                        "Command failed with state %s and code %s:\n%s",
                        state,
                        returnCode,
                        executionObject.getOutput()
                );

                ErrorLogger.log(Log.DEBUG, LOG_TAG, "[FFMpeg] Prepare background music for voice over FAILED: " + errorMessage);
                callbacks.onFail(errorMessage);
            }
        }, log -> {
        }, statistics -> {
        });
    }

    // Writes an ffmpeg concat list file and returns its path, or "/" when nothing could be written
    public final String writeConcatList(String videoFormId, ArrayList<String> musicTrackList) {
        // A null or empty list returns "/" without creating any file.
        if (musicTrackList == null || musicTrackList.size() == 0) {
            return "/";
        }

        StorageHelper storageHelper = StorageHelper.getInstance(context);
        Writer writer = null;
        File file = null;

        try {
            // The list file is created in the form's temp voice-over directory, and createTempFile
            // gives it a unique name.
            file = File.createTempFile("ffmpeg-list-concat-music", ".txt", new File(storageHelper.getTempVoiceOversPath(videoFormId)));
            file.setWritable(true);
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file)));

            Iterator<String> iterator = musicTrackList.iterator();
            while (iterator.hasNext()) {
                // Each path becomes one concat-demuxer line of the form file '<path>'.
                writer.write("file '" + iterator.next() + "'\n");
            }
        } catch (IOException exception) {
            exception.printStackTrace();
            return "/";
        } finally {
            // The writer is closed on both success and failure. A close error is only printed, and
            // the path is still returned.
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException exception) {
                    exception.printStackTrace();
                }
            }
        }

        file.getAbsolutePath();
        return file.getAbsolutePath();
    }

    public interface MixCallback {
        void onMixDone(String outputMixedAudioTrackPath);
        void onMixProgress(String message);
        void onFail(String message);
    }

    /**
     * The Account is looked up by the current dealer from preferences each time mergeVideo runs.
     */
    public final Account createSettings() {
        return RealEstateDbHelper.getInstance(context)
                .findAccount(AppPreferences.getInstance(context).getCurrentDealer());
    }

    /**
     * Input 0 is the first temp video and input 1 is the mixed track. The maps take the first
     * video stream of input 0 and the first audio stream of input 1, both are stream-copied
     * without re-encoding, and the output is cut to whole seconds of the video duration.
     */
    public final void overlayAudioOnVideo(File audioTrack, @NonNull OverlayCallback callbacks) {
        if (audioTrack == null || !audioTrack.exists() || !audioTrack.isFile() || !audioTrack.canRead()) {
            callbacks.onFail("Audio track is not found");
            return;
        }

        ArrayList<TempVideo> videoList = videoForm.getTempVideos();
        TempVideo tempVideo = videoList.get(0);

        if (tempVideo == null || TextUtils.isEmpty(tempVideo.getFilePath())) {
            callbacks.onFail("Video file is not found");
            return;
        }

        long videoDuration = tempVideo.getDuration();
        ArrayList<String> cmd = new ArrayList<>();
        cmd.add("-i");
        cmd.add(tempVideo.getFilePath());
        cmd.add("-i");
        cmd.add(audioTrack.getAbsolutePath());
        cmd.add("-t");
        cmd.add(String.valueOf(Math.floor(videoDuration / 1000)));
        cmd.add("-map");
        cmd.add("0:v:0");
        cmd.add("-map");
        cmd.add("1:a:0");
        cmd.add("-c");
        cmd.add("copy");
        cmd.add(outputFile.getAbsolutePath());
        cmd.add("-y");

        StringBuilder command = new StringBuilder();
        for (int i = 0; i < cmd.size(); i++) {
            command.append(cmd.get(i)).append(" ");
        }

        ErrorLogger.recordMessage("[FFMpeg] Overlay audio track on video: " + command.toString());

        FFmpegKit.executeAsync(command.toString().trim(), executionObject -> {
            SessionState state = executionObject.getState();
            ReturnCode returnCode = executionObject.getReturnCode();

            if (ReturnCode.isSuccess(returnCode)) {
                ErrorLogger.recordMessage("[FFMpeg] Overlay audio track on video SUCCESS");
                // The written file path is passed as the second argument; the first argument is
                // always empty here.
                callbacks.onOverlayDone("", outputFile.getAbsolutePath());
            } else {
                String errorMessage = String.format(
                        "Command failed with state %s and code %s:\n%s",
                        state,
                        returnCode,
                        executionObject.getOutput()
                );

                ErrorLogger.recordMessage("[FFMpeg] Overlay audio track on video FAILED: " + errorMessage);
                callbacks.onFail(errorMessage);
            }
        }, log -> {
        }, statistics -> {
        });
    }

    public interface OverlayCallback {
        void onOverlayDone(String output, String outputWithEffects);
        void onFail(String message);
    }

    /**
     * A null or unreadable music file fails only when music is enabled; when music is disabled the
     * music argument is ignored. The voice over is required in both cases.
     */
    public final void mixBackgroundMusic(File backgroundMusic, @NonNull MixCallback callbacks) {
        if (!audioSettings.isBackgroundMusicDisabled()) {
            if (backgroundMusic == null || !backgroundMusic.exists() || !backgroundMusic.isFile() || !backgroundMusic.canRead()) {
                callbacks.onFail("Background music file is not found");
                return;
            }
        }

        RealEstateDbHelper dbHelper = RealEstateDbHelper.getInstance(context);
        // Only the first voice over returned for the form is mixed in.
        ArrayList<TempVoiceOver> voiceOvers = dbHelper.getContacts(videoForm.getId());

        if (voiceOvers == null || voiceOvers.isEmpty()) {
            callbacks.onFail("Voice over is not found");
            return;
        }

        TempVoiceOver voiceOver = voiceOvers.get(0);

        if (voiceOver == null || TextUtils.isEmpty(voiceOver.getFilePath())) {
            callbacks.onFail("Voice over is not found");
            return;
        }

        ArrayList<TempVideo> videoList = videoForm.getTempVideos();
        TempVideo tempVideo = videoList.get(0);

        if (tempVideo == null || TextUtils.isEmpty(tempVideo.getFilePath())) {
            callbacks.onFail("Video-file path is not found");
            return;
        }

        // The delay is passed to adelay, which reads it in milliseconds.
        int overlayVoiceDelay = voiceOver.getDelay();
        File outputFile = fileHelper.createTempAudioFile(videoForm.getId());

        // The volume is a percentage turned into a factor: for example, 40 gives 0.4. When music
        // is disabled the factor is 0, but no music input is added then.
        float overlayAudioVolumeCorrection = audioSettings.isBackgroundMusicDisabled() ? 0 : (float) (audioSettings.getBackgroundMusicVolume()) / 100;
        boolean keepSourceAudioTrack = audioSettings.isKeepSourceAudioTrack();

        ArrayList<String> cmd = new ArrayList<>();
        // streamCounter is the FFmpeg input index of the next input and ends as the amix input
        // count. filterComplex collects per-input filter chains, and amix collects the labels fed
        // into amix, in input order.
        int streamCounter = 0;
        String filterComplex = "";
        String amix = "";

        if (!audioSettings.isBackgroundMusicDisabled()) {
            cmd.add("-i");
            cmd.add(backgroundMusic.getAbsolutePath());
            // With music at 40% this yields "[0:0]volume=0.4[a0];".
            filterComplex += "[" + streamCounter + ":0]volume=" + overlayAudioVolumeCorrection + "[a" + streamCounter + "];";
            amix += "[a" + streamCounter + "]";
            streamCounter++;
        }

        // The source audio needs no filter, so its raw stream label goes straight into amix.
        if (tempVideo.hasAudio() && keepSourceAudioTrack) {
            cmd.add("-i");
            cmd.add(tempVideo.getFilePath());
            filterComplex += "";
            amix += "[" + streamCounter + ":a:0]";
            streamCounter++;
        }

        // Without any source audio a silent track keeps amix at the video's length
        if (!(tempVideo.hasAudio() && keepSourceAudioTrack) && audioSettings.isBackgroundMusicDisabled()) {
            cmd.add("-f");
            cmd.add("lavfi");
            cmd.add("-i");
            cmd.add("anullsrc");
            // The generated silence is cut to the video length. For example, 25700 ms gives
            // Math.ceil(25) = 25.0 seconds.
            filterComplex += "[" + streamCounter + ":a:0]atrim=duration=" + Math.ceil(tempVideo.getDuration() / 1000) + "[a" + streamCounter + "];";
            amix += "[a" + streamCounter + "]";
            streamCounter++;
        }

        cmd.add("-i");
        cmd.add(voiceOver.getFilePath());

        // With no delay the voice stream is used raw. Otherwise, for example, 1500 gives
        // "adelay=1500|1500", which delays both channels and labels the result.
        if (overlayVoiceDelay == 0) {
            filterComplex += "";
            amix += "[" + streamCounter + ":0]";
        } else {
            filterComplex += "[" + streamCounter + ":0]adelay=" + overlayVoiceDelay + "|" + overlayVoiceDelay + "[a" + streamCounter + "];";
            amix += "[a" + streamCounter + "]";
        }
        streamCounter++;

        cmd.add("-filter_complex");
        // For example, with music, source audio and voice delayed 1500 this becomes
        // "[0:0]volume=0.4[a0];[2:0]adelay=1500|1500[a2];[a0][1:a:0][a2]amix=inputs=3:duration=first:dropout_transition=0".
        // duration=first makes the output as long as the first input.
        cmd.add(filterComplex + amix + "amix=inputs=" + streamCounter + ":duration=first:dropout_transition=0");
        cmd.add("-c:a");
        // The filtered audio cannot be stream-copied, so the mix is encoded as MP3 with
        // libmp3lame.
        cmd.add("libmp3lame");
        cmd.add("-preset");
        cmd.add("ultrafast");
        cmd.add("-y");
        cmd.add(outputFile.getAbsolutePath());

        StringBuilder command = new StringBuilder();
        for (int i = 0; i < cmd.size(); i++) {
            command.append(cmd.get(i)).append(" ");
        }

        ErrorLogger.log(Log.DEBUG, LOG_TAG, "[FFMpeg] Mix background music and voice overs: " + command.toString());

        // The log callback of this session drives onMixProgress. The mixed temp file path is
        // passed to onMixDone only when the return code is success.
        FFmpegKit.executeAsync(command.toString().trim(), executionObject -> {
            SessionState state = executionObject.getState();
            ReturnCode returnCode = executionObject.getReturnCode();

            if (ReturnCode.isSuccess(returnCode)) {
                ErrorLogger.log(Log.DEBUG, LOG_TAG, "[FFMpeg] Mix background music and voice overs SUCCESS");
                callbacks.onMixDone(outputFile.getAbsolutePath());
            } else {
                String errorMessage = String.format(
                        "Command failed with state %s and code %s:\n%s",
                        state,
                        returnCode,
                        executionObject.getOutput()
                );

                ErrorLogger.log(Log.DEBUG, LOG_TAG, "[FFMpeg] Mix background music and voice overs FAILED: " + errorMessage);
                callbacks.onFail(errorMessage);
            }
        }, log -> callbacks.onMixProgress(log.getMessage()), statistics -> {
        });
    }
}
