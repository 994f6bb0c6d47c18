/*
 * Turns a video form's clips, voice-overs, picture-in-picture attachments and background music
 * into one output file by building FFmpeg command lines and running them asynchronously through
 * FFmpegKit. startMerge loads the data and chains the stages through callbacks:
 * prepareBackgroundMusic (when music is enabled), then mixVoiceOverAudio or mixPipAudio, then
 * concatVoiceOverClips or concatPipClips, then overlayAudioOnVideo, which writes the final file.
 * Each stage hands the path of its temp file to the next stage's callback. The stages read the
 * shared fields that startMerge fills (videoForm, outputFile, voiceOvers, pipVideos, audioConfig,
 * pipConfig, hasPipVideos), so those fields must be set before any stage runs. concatPlainClips
 * builds the video and its clip audio in a single pass straight into outputFile.
 */
package app.merge;

import app.db.RealEstateDbHelper;
import app.estate.video.ErrorLogger;
import app.model2.Account;
import app.model2.Attachment;
import app.model2.PictureInPictureSettings;
import app.model2.TempVideo;
import app.model2.TempVoiceOver;
import app.model2.VideoForm;
import app.preferences.AppPreferences;
import app.preferences.StorageHelper;

import com.arthenica.ffmpegkit.SessionState;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.ReturnCode;

/**
 * Merge video clips helper class.
 */
public class MergeVideoHelper {

    public static final String TAG = "MergeVideoHelper";
    /**
     * Length of the PiP fade-in and fade-out in seconds; the fade-out starts this long before the
     * PiP end time.
     */
    public static final double FADE_DURATION = 0.5;    // seconds (500ms)
    /**
     * Fallback target size, kept only when no clip size is read; 1280x720 is already 16:9, so the
     * fitting step leaves it as it is.
     */
    public static final int DEFAULT_WIDTH = 1280;
    public static final int DEFAULT_HEIGHT = 720;

    /**
     * Set by startMerge from the loaded attachments; every callback that picks between the PiP
     * path and the voice-over path reads it.
     */
    public boolean hasPipVideos = true;
    public Context context;
    /**
     * Receives onStart, progress messages, and on every terminal path either onSuccess or
     * onFailure, followed by onFinish.
     */
    public ResponseHandler responseHandler;
    /**
     * Set to 2 by startMerge and returned by getMode; nothing else in this class reads it.
     */
    public int mode;
    public VideoForm videoForm;
    public StorageHelper fileManager;
    /**
     * Loaded per form by startMerge; mixVoiceOverAudio dereferences it, so it must be non-null on
     * the voice-over path.
     */
    public ArrayList<TempVoiceOver> voiceOvers;
    /**
     * Loaded per form by startMerge; an empty or null list sends the pipeline down the voice-over
     * path.
     */
    public ArrayList<Attachment> pipVideos;
    /**
     * Account of the current dealer; supplies the music-disabled flag, the music volume, the
     * keep-original-audio flag and the music name.
     */
    public Account audioConfig;
    /**
     * Loaded only when PiP videos exist; a position of 0 puts the overlay at the bottom left, and
     * any other value puts it at the top left.
     */
    public PictureInPictureSettings pipConfig;
    /**
     * Final destination, written by overlayAudioOnVideo and by concatPlainClips; every
     * intermediate result goes to temp files instead.
     */
    public File outputFile;

    /**
     * Caches the StorageHelper singleton used for temp files and media lookups; the pipeline
     * starts only when startMerge is called.
     */
    public MergeVideoHelper(Context context, @NonNull ResponseHandler responseHandler) {
        this.context = context;
        this.responseHandler = responseHandler;
        this.fileManager = StorageHelper.getInstance(context);
    }

    /**
     * Start process merge clips into video.
     */
    public void startMerge(VideoForm newVideoForm, String mergeVideoFilePath) {
        // Reported before any work starts; the later callbacks arrive asynchronously from
        // FFmpegKit sessions.
        responseHandler.onStart();

        final RealEstateDbHelper db = RealEstateDbHelper.getInstance(context);

        // The form and output path are stored in fields before any stage runs, because every stage
        // method reads them instead of taking parameters.
        videoForm = newVideoForm;
        outputFile = new File(mergeVideoFilePath);

        // Read data for target video.
        voiceOvers = db.getContacts(videoForm.getId());
        // Must return a non-null Account, because the start of processing below dereferences it
        // without a check.
        audioConfig = loadAudioConfig();
        pipVideos = db.getAttachments(videoForm.getId());
        // A null list and an empty list both mean no PiP, so the voice-over mixing and concat
        // variants run instead.
        hasPipVideos = (pipVideos != null && !pipVideos.isEmpty());
        if (hasPipVideos) {
            pipConfig = loadPipConfig();
        }

        // Define callbacks.
        final OverlayCallback overlayCallback = new OverlayCallback() {
            // Last stage of the chain: reports success or failure to the handler and then always
            // calls onFinish.
            @Override
            public void onSuccess(String message, String outputVideoPath) {
                if (responseHandler != null) {
                    responseHandler.onSuccess(message);
                    responseHandler.onFinish();
                }
            }
            @Override
            public void onFail(String errMessage) {
                if (responseHandler != null) {
                    responseHandler.onFailure(errMessage);
                    responseHandler.onFinish();
                }
            }
        };

        // Passes the silent concatenated video and the mixed audio track to the overlay stage; an
        // empty path becomes null, which overlayAudioOnVideo rejects through onFail.
        final ConcatCallback concatCallback = new ConcatCallback() {
            @Override
            public void onSuccess(String message, String outputVideoPath, String mixedAudioTrackPath) {
                overlayAudioOnVideo(
                        !TextUtils.isEmpty(outputVideoPath) ? new File(outputVideoPath) : null,
                        !TextUtils.isEmpty(mixedAudioTrackPath) ? new File(mixedAudioTrackPath) : null,
                        overlayCallback
                );
            }
            @Override
            public void onProgress(String message) {
                if (responseHandler != null) {
                    responseHandler.onProgress(message);
                }
            }
            @Override
            public void onFail(String errMessage) {
                if (responseHandler != null) {
                    responseHandler.onFailure(errMessage);
                    responseHandler.onFinish();
                }
            }
        };

        // Reports results straight to the handler with no later stage, matching the single-pass
        // output of concatPlainClips.
        ConcatPlainCallback concatPlainCallback = new ConcatPlainCallback() {
            @Override
            public void onSuccess(String message, String outputVideoPath) {
                if (responseHandler != null) {
                    responseHandler.onSuccess(message);
                    responseHandler.onFinish();
                }
            }
            @Override
            public void onProgress(String message) {
                if (responseHandler != null) {
                    responseHandler.onProgress(message);
                }
            }
            @Override
            public void onFail(String errMessage) {
                if (responseHandler != null) {
                    responseHandler.onFailure(errMessage);
                    responseHandler.onFinish();
                }
            }
        };

        // The mixed track path is carried into the chosen concat method, which passes it back
        // unchanged through ConcatCallback.onSuccess so the overlay stage can use it.
        final AudioMixCallback audioMixCallback = new AudioMixCallback() {
            @Override
            public void onSuccess(String outputMixedAudioTrackPath) {
                // The same hasPipVideos decision as in the music step, so voice-over mixing always
                // pairs with the voice-over concat and PiP mixing with the PiP concat.
                if (!hasPipVideos) {
                    concatVoiceOverClips(
                            !TextUtils.isEmpty(outputMixedAudioTrackPath) ? new File(outputMixedAudioTrackPath) : null,
                            concatCallback
                    );
                } else {
                    concatPipClips(
                            !TextUtils.isEmpty(outputMixedAudioTrackPath) ? new File(outputMixedAudioTrackPath) : null,
                            concatCallback
                    );
                }
            }
            @Override
            public void onProgress(String message) {
                if (responseHandler != null) {
                    responseHandler.onProgress(message);
                }
            }
            @Override
            public void onFail(String errMessage) {
                if (responseHandler != null) {
                    responseHandler.onFailure(errMessage);
                    responseHandler.onFinish();
                }
            }
        };

        // An empty path becomes a null File; the mix methods accept null only when music is
        // disabled, and otherwise fail with a "not found" message.
        final MusicPrepareCallback musicCallback = new MusicPrepareCallback() {
            @Override
            public void onSuccess(String outputMusicTrackPath) {
                File outputFile = null;
                if (!TextUtils.isEmpty(outputMusicTrackPath)) {
                    outputFile = new File(outputMusicTrackPath);
                }

                if (!hasPipVideos) {
                    mixVoiceOverAudio(outputFile, audioMixCallback);
                } else {
                    mixPipAudio(outputFile, audioMixCallback);
                }
            }
            @Override
            public void onFail(String errMessage) {
                if (responseHandler != null) {
                    responseHandler.onFailure(errMessage);
                    responseHandler.onFinish();
                }
            }
        };

        // Start processing.
        mode = 2;
        // Music is prepared first so the mix step gets a track already looped and trimmed to the
        // video length; with music disabled, the mix step is called directly with null.
        if (!audioConfig.isMusicDisabled()) {
            prepareBackgroundMusic(musicCallback);
        } else {
            if (!hasPipVideos) {
                mixVoiceOverAudio(null, audioMixCallback);
            } else {
                mixPipAudio(null, audioMixCallback);
            }
        }
    }

    // Concatenates the video clips without their audio and overlays the last PiP video.
    public final void concatPipClips(File outputMixedAudioTrackPath, @NonNull final ConcatCallback callback) {
        // Concatenates the clips' video only, scaled to one size, and overlays the last entry of
        // pipVideos for its start-to-end window; the concat video and the mixed audio path go to
        // the callback.
        if (videoForm == null) {
            callback.onFail("Video form is null");
            return;
        }

        final ArrayList<TempVideo> clips = videoForm.getClips();
        if (clips == null || clips.isEmpty()) {
            callback.onFail("Video clips are not found");
            return;
        }

        if (pipVideos == null || pipVideos.isEmpty()) {
            callback.onFail("PiP videos are not found");
            return;
        }

        // Picks the longest clip as the size anchor; on a tie the first clip keeps it because the
        // comparison is strict. When no clip has a positive duration, the index stays -1 and the
        // lookup below runs inside the try.
        int anchorVideoIndex = -1;
        long maxDuration = 0L;
        for (TempVideo clip : clips) {
            if (clip.getDuration() > maxDuration) {
                maxDuration = clip.getDuration();
                anchorVideoIndex = clips.indexOf(clip);
            }
        }

        int width = DEFAULT_WIDTH;
        int height = DEFAULT_HEIGHT;
        try {
            // getDimensions is read as [width, height] both here and in the per-clip loop.
            final TempVideo longClip = clips.get(anchorVideoIndex);
            if (longClip != null) {
                int[] wh = longClip.getDimensions();
                width = wh[0];
                height = wh[1];
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            Log.e("estate_error", "MergeMultiClips.concatVideoClipsWithPip: ArrayIndexOutOfBoundsException - " + e.getLocalizedMessage(), e);
        }

        // fit the size to a 16:9 aspect ratio with an even width
        double sourceWidth = width;
        double sourceHeight = height;
        if (sourceWidth / sourceHeight != 16 / 9.0) {
            // Example: a 1440x1080 anchor gives 1440*9/16 = 810, which is even, so the target
            // becomes 1440x810.
            int fittedHeight = (int) (sourceWidth / (16 / 9.0));
            if (fittedHeight % 2 == 0) {
                height = fittedHeight;
            } else {
                // Example: a 1080x1920 anchor gives a fitted height of 607 (odd), so the width
                // becomes (int)(1920*16/9) = 3413, the parity check below makes it 3412, and the
                // target is 3412x1920.
                width = (int) (sourceHeight * (16 / 9.0));
            }
            if (width % 2 != 0) {
                width--;
            }
        }

        // The concat result goes to a per-form temp file; the final outputFile is written only by
        // the overlay stage.
        File tmpFile;
        try {
            tmpFile = StorageHelper.getInstance(context).createTempVideoFile(videoForm.getId());
        } catch (IOException e) {
            callback.onFail("Cannot create output video file.");
            return;
        }

        final File outputVideoFile = tmpFile;

        // Each clip becomes an input numbered by its list position, so clip i is referred to as
        // [i:v:0] and its filtered stream is labelled [vi].
        ArrayList<String> cmd = new ArrayList<>();
        String setArgs = "", concatArgs = "";
        for (int i = 0, len = clips.size(); i < len; i++) {
            final TempVideo clip = clips.get(i);
            cmd.add("-i");
            cmd.add(clip.getPath());

            boolean isOriginSize = true;
            int[] wh = clip.getDimensions();
            final int w = wh[0];
            final int h = wh[1];

            // scale clips that differ from the target size
            isOriginSize = (w == width && h == height);
            // Clips already at the target size only get their sample aspect ratio set to 1:1, so
            // all concat segments agree on it.
            if (isOriginSize) {
                setArgs += "[" + i + ":v:0]setsar=sar=1/1[v" + i + "];";
                concatArgs += "[v" + i + "]";
            } else {
                // trunc(x/2)*2 keeps both scaled dimensions even; for example, a target of
                // 1280x720 gives scale=trunc(1280/2)*2:trunc(720/2)*2.
                setArgs += "[" + i + ":v:0]scale=trunc(" + width + "/2)*2:trunc(" + height + "/2)*2,setsar=sar=1/1[v" + i + "];";
                concatArgs += "[v" + i + "]";
            }
        }

        // Overlay the last PiP video on the concatenated clips.
        final Attachment pip = pipVideos.get(pipVideos.size() - 1);
        // Attachment times are milliseconds and the filters expect seconds: 2500 becomes 2.5.
        final double startTime = pip.getStartTime() / 1000.0;
        final double endTime = pip.getEndTime() / 1000.0;
        final int pipWidth = width / 4;
        final int pipHeight = height / 4;

        // -itsoffset shifts the PiP input's timestamps by the start time, so its first frame lines
        // up with the same moment in the main timeline where the fade and the enable window begin.
        if (pip.getStartTime() > 0) {
            cmd.add("-itsoffset");
            cmd.add(String.valueOf(startTime));
        }
        cmd.add("-i");
        cmd.add(pip.getPath());

        // The PiP input index equals the clip count because it is added after all clips; with 3
        // clips it is input 3. The fade-out uses alpha=1 so it fades transparency, and the PiP is
        // scaled to a quarter of the target, e.g. 320x180 for 1280x720.
        setArgs += "[" + clips.size() + ":v:0]fade=t=in:st=" + String.valueOf(startTime) + ":d=" + FADE_DURATION + ",fade=t=out:st=" + String.valueOf(endTime - FADE_DURATION) + ":d=" + FADE_DURATION + ":alpha=1,scale=" + String.valueOf(pipWidth) + ":" + String.valueOf(pipHeight) + "[pip];";
        int position = (pipConfig != null ? pipConfig.getPosition() : 0);
        // The margin is 2% of the target width, truncated, and is used for both axes: 1280 gives
        // 25 pixels.
        int marginW = (int)(width * 0.02), marginH = marginW;
        // The escaped commas inside between() keep the filter graph parser from splitting the
        // enable expression; the overlay shows only while t is between the start and end seconds.
        String overlay = "overlay=" + (position == 0 ? marginW + ":main_h-overlay_h-" + marginH : marginW + ":" + marginH) + ":enable='between(t\\," + startTime + "\\," + endTime + ")'";

        cmd.add("-filter_complex");
        // With several clips, the segments are concatenated into [vout0] and then overlaid. With
        // one clip, concatArgs is just "[v0]", so it directly precedes "[pip]" as the first
        // overlay input.
        cmd.add(setArgs + concatArgs + ((clips.size() > 1) ? ("concat=n=" + clips.size() + ":v=1:a=0[vout0];" + "[vout0][pip]" + overlay + "[vout]") : ("[pip]" + overlay + "[vout]")));
        cmd.add("-map");
        cmd.add("[vout]");
        // Video is re-encoded as mpeg4 at 5000k and 30 fps; no audio is mapped, because the mixed
        // track is added later by overlayAudioOnVideo.
        cmd.add("-b:v");
        cmd.add("5000k");
        cmd.add("-r");
        cmd.add("30");
        cmd.add("-vcodec");
        cmd.add("mpeg4");
        cmd.add("-preset");
        cmd.add("ultrafast");
        cmd.add(outputVideoFile.getAbsolutePath());
        cmd.add("-y");

        // The arguments are joined with single spaces into one command string for FFmpegKit.
        StringBuilder str = new StringBuilder();
        for (int i = 0, len = cmd.size(); i < len; i++) {
            str.append(cmd.get(i)).append(" ");
        }
        ErrorLogger.log(Log.DEBUG, "MergeVideoHelper", "[FFMpeg] Concat multi video clips with PIP: " + str.toString());

        // Completion is judged only by the session's return code; any non-success code reports the
        // state, the code and the full FFmpeg output as the failure message.
        FFmpegKit.executeAsync(str.toString().trim(), session -> {
            SessionState state = session.getState();
            ReturnCode returnCode = session.getReturnCode();

            if (ReturnCode.isSuccess(returnCode)) {
                // SUCCESS
                ErrorLogger.log(Log.DEBUG, "MergeVideoHelper", "[FFMpeg] Concat multi video clips with PIP SUCCESS");
                // Both paths travel on to ConcatCallback, whose implementation in startMerge
                // starts the overlay stage.
                callback.onSuccess("", outputVideoFile.getAbsolutePath(), outputMixedAudioTrackPath.getAbsolutePath());

            } else {
                // FAILURE
                String message = String.format("Command failed with state %s and code %s:\n%s", state, returnCode, session.getOutput());
                ErrorLogger.log(Log.DEBUG, "MergeVideoHelper", "[FFMpeg] Concat multi video clips with PIP FAILED: " + message);
                callback.onFail(message);
            }
        }, log -> callback.onProgress(log.getMessage()), statistics -> {});
    }

    // Concatenates the video clips without their audio.
    public final void concatVoiceOverClips(File outputMixedAudioTrackPath, @NonNull final ConcatCallback callback) {
        // Same anchor, 16:9 fit and per-clip scaling as concatPipClips, but without an overlay;
        // the output has video only, and its audio comes from the mix stage.
        if (videoForm == null) {
            callback.onFail("Video form is null");
            return;
        }

        final ArrayList<TempVideo> clips = videoForm.getClips();
        if (clips == null || clips.isEmpty()) {
            callback.onFail("Video clips are not found");
            return;
        }

        int anchorVideoIndex = -1;
        long maxDuration = 0L;
        for (TempVideo clip : clips) {
            if (clip.getDuration() > maxDuration) {
                maxDuration = clip.getDuration();
                anchorVideoIndex = clips.indexOf(clip);
            }
        }

        int width = DEFAULT_WIDTH;
        int height = DEFAULT_HEIGHT;
        try {
            final TempVideo longClip = clips.get(anchorVideoIndex);
            if (longClip != null) {
                int[] wh = longClip.getDimensions();
                width = wh[0];
                height = wh[1];
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            Log.e("estate_error", "MergeMultiClips.concatVideoClipsForVoiceOver: ArrayIndexOutOfBoundsException - " + e.getLocalizedMessage(), e);
        }

        // fit the size to a 16:9 aspect ratio with an even width
        double sourceWidth = width;
        double sourceHeight = height;
        if (sourceWidth / sourceHeight != 16 / 9.0) {
            int fittedHeight = (int) (sourceWidth / (16 / 9.0));
            if (fittedHeight % 2 == 0) {
                height = fittedHeight;
            } else {
                width = (int) (sourceHeight * (16 / 9.0));
            }
            if (width % 2 != 0) {
                width--;
            }
        }

        File tmpFile;
        try {
            tmpFile = StorageHelper.getInstance(context).createTempVideoFile(videoForm.getId());
        } catch (IOException e) {
            callback.onFail("Cannot create output video file.");
            return;
        }

        final File outputVideoFile = tmpFile;

        ArrayList<String> cmd = new ArrayList<>();
        String setArgs = "", concatArgs = "";
        for (int i = 0, len = clips.size(); i < len; i++) {
            final TempVideo clip = clips.get(i);
            cmd.add("-i");
            cmd.add(clip.getPath());

            boolean isOriginSize = true;
            int[] wh = clip.getDimensions();
            final int w = wh[0];
            final int h = wh[1];

            // scale clips that differ from the target size
            isOriginSize = (w == width && h == height);
            if (isOriginSize) {
                setArgs += "[" + i + ":v:0]setsar=sar=1/1[v" + i + "];";
                concatArgs += "[v" + i + "]";
            } else {
                setArgs += "[" + i + ":v:0]scale=trunc(" + width + "/2)*2:trunc(" + height + "/2)*2,setsar=sar=1/1[v" + i + "];";
                concatArgs += "[v" + i + "]";
            }
        }

        cmd.add("-filter_complex");
        // concat runs even for a single clip (n=1), so the output label is always [vout].
        cmd.add(setArgs + concatArgs + "concat=n=" + clips.size() + ":v=1:a=0[vout]");
        cmd.add("-map");
        cmd.add("[vout]");
        cmd.add("-b:v");
        cmd.add("5000k");
        cmd.add("-r");
        cmd.add("30");
        cmd.add("-vcodec");
        cmd.add("mpeg4");
        cmd.add("-preset");
        cmd.add("ultrafast");
        cmd.add(outputVideoFile.getAbsolutePath());
        cmd.add("-y");

        StringBuilder str = new StringBuilder();
        for (int i = 0, len = cmd.size(); i < len; i++) {
            str.append(cmd.get(i)).append(" ");
        }
        ErrorLogger.log(Log.DEBUG, "MergeVideoHelper", "[FFMpeg] Concat multi video clips for voice over: " + str.toString());

        FFmpegKit.executeAsync(str.toString().trim(), session -> {
            SessionState state = session.getState();
            ReturnCode returnCode = session.getReturnCode();

            if (ReturnCode.isSuccess(returnCode)) {
                // SUCCESS
                ErrorLogger.log(Log.DEBUG, "MergeVideoHelper", "[FFMpeg] Concat multi video clips for voice over SUCCESS");
                // Returns the silent video and the mixed audio path so the overlay stage can mux
                // them.
                callback.onSuccess("", outputVideoFile.getAbsolutePath(), outputMixedAudioTrackPath.getAbsolutePath());

            } else {
                // FAILURE
                String message = String.format("Command failed with state %s and code %s:\n%s", state, returnCode, session.getOutput());
                ErrorLogger.log(Log.DEBUG, "MergeVideoHelper", "[FFMpeg] Concat multi video clips for voice over FAILED: " + message);
                callback.onFail(message);
            }
        }, log -> callback.onProgress(log.getMessage()), statistics -> {});
    }

    // Concatenates the video clips with their own audio (silence for clips without audio).
    public final void concatPlainClips(@NonNull final ConcatPlainCallback callback) {
        // Single-pass path: builds the video together with each clip's own audio and writes
        // straight to outputFile, using silence for clips that have no audio track.
        if (videoForm == null) {
            callback.onFail("Video form is null");
            return;
        }

        final ArrayList<TempVideo> clips = videoForm.getClips();
        if (clips == null || clips.isEmpty()) {
            callback.onFail("Video clips are not found");
            return;
        }

        int anchorVideoIndex = -1;
        long maxDuration = 0L;
        for (TempVideo clip : clips) {
            if (clip.getDuration() > maxDuration) {
                maxDuration = clip.getDuration();
                anchorVideoIndex = clips.indexOf(clip);
            }
        }

        int width = DEFAULT_WIDTH;
        int height = DEFAULT_HEIGHT;
        try {
            final TempVideo longClip = clips.get(anchorVideoIndex);
            if (longClip != null) {
                int[] wh = longClip.getDimensions();
                width = wh[0];
                height = wh[1];
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            Log.e("estate_error", "MergeMultiClips.concatVideoClipsWithoutVoiceOverOrPip: ArrayIndexOutOfBoundsException - " + e.getLocalizedMessage(), e);
        }

        // fit the size to a 16:9 aspect ratio with an even width
        double sourceWidth = width;
        double sourceHeight = height;
        if (sourceWidth / sourceHeight != 16 / 9.0) {
            int fittedHeight = (int) (sourceWidth / (16 / 9.0));
            if (fittedHeight % 2 == 0) {
                height = fittedHeight;
            } else {
                width = (int) (sourceHeight * (16 / 9.0));
            }
            if (width % 2 != 0) {
                width--;
            }
        }

        ArrayList<String> cmd = new ArrayList<>();
        String setArgs = "", concatArgs = "";
        // idx counts FFmpeg inputs and i counts clips; they drift apart because each clip without
        // audio adds an extra silent input.
        for (int i = 0, len = clips.size(), idx = 0; i < len; i++, idx++) {
            final TempVideo clip = clips.get(i);
            cmd.add("-i");
            cmd.add(clip.getPath());

            // Example with clips A (audio), B (none), C (audio): the inputs are 0=A, 1=B,
            // 2=anullsrc, 3=C, and concatArgs becomes [v0][0:a:0][v1][a2][v3][3:a:0], one
            // video/audio pair per segment as concat with v=1:a=1 expects.
            final boolean audioDefined = clip.hasAudio();
            boolean isOriginSize = true;

            int[] wh = clip.getDimensions();
            final int w = wh[0];
            final int h = wh[1];

            // scale clips that differ from the target size
            isOriginSize = (w == width && h == height);
            if (isOriginSize) {
                setArgs += "[" + idx + ":v:0]setsar=sar=1/1[v" + idx + "];";
                concatArgs += "[v" + idx + "]";
            } else {
                setArgs += "[" + idx + ":v:0]scale=trunc(" + width + "/2)*2:trunc(" + height + "/2)*2,setsar=sar=1/1[v" + idx + "];";
                concatArgs += "[v" + idx + "]";
            }

            // anullsrc is an endless silent lavfi source, so it gets its own input, and atrim
            // below limits it to the clip's length.
            if (!audioDefined) {
                cmd.add("-f");
                cmd.add("lavfi");
                cmd.add("-i");
                cmd.add("anullsrc");

                // The pre-increment makes idx point at the silent input just added. The duration
                // is rounded up to whole seconds: 4200 ms becomes 5.0.
                setArgs += "[" + (++idx) + ":a:0]atrim=duration=" + Math.ceil(clip.getDuration() / 1000.0) + "[a" + idx + "];";
                concatArgs += "[a" + idx + "]";
            } else {
                // A clip with audio uses its own input's first audio stream directly, with no
                // filter.
                concatArgs += "[" + idx + ":a:0]";
            }
        }

        cmd.add("-filter_complex");
        // n is the clip count, not the input count, since each segment is one video/audio pair
        // however many inputs feed it.
        cmd.add(setArgs + concatArgs + "concat=n=" + clips.size() + ":v=1:a=1[vout][aout]");

        cmd.add("-map");
        cmd.add("[vout]");
        cmd.add("-map");
        cmd.add("[aout]");
        // Unlike the other concat paths, this one encodes video with libx264 and audio with
        // libmp3lame, and leaves bitrate and frame rate to the encoder defaults.
        cmd.add("-vcodec");
        cmd.add("libx264");
        cmd.add("-acodec");
        cmd.add("libmp3lame");
        cmd.add("-preset");
        cmd.add("ultrafast");
        cmd.add(outputFile.getAbsolutePath());
        cmd.add("-y");

        StringBuilder str = new StringBuilder();
        for (int i = 0, len = cmd.size(); i < len; i++) {
            str.append(cmd.get(i)).append(" ");
        }
        ErrorLogger.log(Log.DEBUG, "MergeVideoHelper", "[FFMpeg] Concat multi video clips without PIP or voice overs: " + str.toString());

        FFmpegKit.executeAsync(str.toString().trim(), session -> {
            SessionState state = session.getState();
            ReturnCode returnCode = session.getReturnCode();

            if (ReturnCode.isSuccess(returnCode)) {
                // SUCCESS
                ErrorLogger.log(Log.DEBUG, "MergeVideoHelper", "[FFMpeg] Concat multi video clips without PIP or voice overs SUCCESS");
                // Only the final outputFile path is returned, because no further stage follows.
                callback.onSuccess("", outputFile.getAbsolutePath());

            } else {
                // FAILURE
                String message = String.format("Command failed with state %s and code %s:\n%s", state, returnCode, session.getOutput());
                ErrorLogger.log(Log.DEBUG, "MergeVideoHelper", "[FFMpeg] Concat multi video clips without PIP or voice overs FAILED: " + message);
                callback.onFail(message);
            }
        }, log -> callback.onProgress(log.getMessage()), statistics -> {});
    }

    /**
     * Looks up the account of the dealer stored as current in the app preferences; startMerge
     * relies on the result being non-null.
     */
    public final Account loadAudioConfig() {
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(context);
        AppPreferences prefs = AppPreferences.getInstance(context);
        int currentDealerId = prefs.getCurrentDealer();
        return db.findAccount(currentDealerId);
    }

    /**
     * Reads the PiP settings from the same current-dealer id through findSignature.
     */
    public final PictureInPictureSettings loadPipConfig() {
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(context);
        AppPreferences prefs = AppPreferences.getInstance(context);
        int currentDealerId = prefs.getCurrentDealer();
        return db.findSignature(currentDealerId);
    }

    /**
     * Writes a list file for FFmpeg's concat demuxer, one "file '<path>'" line per entry, into the
     * form's temp voice-over directory. It returns "/" for a null or empty list and when writing
     * fails.
     */
    public final String createConcatListFile(String videoFormId, ArrayList<String> fileList) {
        if (fileList == null || fileList.size() == 0) {
            return "/";
        }

        StorageHelper fm = StorageHelper.getInstance(context);
        BufferedWriter bw = null;
        File tmpFile;

        String ROOT = fm.getTempVoiceOversPath(videoFormId);
        try {
            tmpFile = File.createTempFile("ffmpeg-list-concat-music", ".txt", new File(ROOT));
            tmpFile.setWritable(true);

            bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(tmpFile)));
            for (String file : fileList) {
                // Repeated entries are written as separate lines; prepareBackgroundMusic passes
                // the same music path once per loop.
                bw.write("file '" + file + "'\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "/";
        } finally {
            try {
                if (bw != null) {
                    bw.close();
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }

        tmpFile.getAbsolutePath();
        return tmpFile.getAbsolutePath();
    }

    /**
     * Returns the value startMerge assigns; it is 0 until startMerge runs.
     */
    public int getMode() {
        return mode;
    }

    // Mixes the clip audio, the background music and the PiP video audio.
    public final void mixPipAudio(File outputMusicTrackPath, @NonNull final AudioMixCallback callback) {
        // Requires pipVideos to be non-null; startMerge calls this only when hasPipVideos is true.
        if (pipVideos.isEmpty()) {
            callback.onFail("PiP video is not found (mix audio for PiP)");
            return;
        }

        // The music file is checked only when music is enabled, so null is accepted when music is
        // disabled.
        if (!audioConfig.isMusicDisabled()) {
            if (outputMusicTrackPath == null || !outputMusicTrackPath.exists() || !outputMusicTrackPath.isFile()) {
                callback.onFail("Background music file is not found (mix audio for PiP)");
                return;
            }

            if (!outputMusicTrackPath.canRead()) {
                callback.onFail("Background music file is not readable (mix audio for PiP)");
                return;
            }
        }

        ArrayList<TempVideo> clips = videoForm.getClips();
        // The account's music volume is divided by 100 to give FFmpeg's volume factor: 40 becomes
        // 0.4.
        float volume = audioConfig.getMusicVolume() / 100f;
        // duck 0 means original clip audio is muted wherever a PiP covers it. It is 0 only when
        // original audio is not kept and PiP videos exist, which the guard above always ensures on
        // this path.
        int duck = audioConfig.isKeepOriginalAudio() ? 1 : (pipVideos.isEmpty() ? 1 : 0);

        final File outputAudioFile = fileManager.createTempAudioFile(videoForm.getId());
        ArrayList<String> cmd = new ArrayList<>();
        String setArgs = "", concatArgs = "";

        // Find out pip indexes
        ArrayList<Integer> coveredPipIndex = new ArrayList<>();
        // Collects every clip index covered by some PiP's from..to range, inclusive and without
        // duplicates: ranges 1..2 and 2..3 give [1, 2, 3].
        for(int i = 0, len = pipVideos.size(); i < len; i++) {
            final Attachment pip = pipVideos.get(i);
            int from = pip.getFromClip();
            int to = pip.getToClip();
            while (from <= to) {
                if (coveredPipIndex.indexOf(from) == -1) {
                    coveredPipIndex.add(from);
                }
                from++;
            }
        }

        // clips audio
        int idx = 0;
        // Every clip adds exactly one input, either the clip itself or a silent anullsrc, so idx
        // equals i throughout this loop and clip i is input i.
        for (int i = 0, len = clips.size(); i < len; i++) {
            TempVideo clip = clips.get(i);
            long duration = clip.getDuration();
            boolean audioDefined = clip.hasAudio();

            if (audioDefined) {
                cmd.add("-i");
                cmd.add(clip.getPath());

                // mute the original audio of clips covered by PiP videos
                int clipIndex = clip.getOrder() > 0 ? clip.getOrder() - 1 : 0;
                // The clip order is mapped to an index as order - 1, with any order of 0 or below
                // treated as 0; order 3 therefore matches covered index 2.
                boolean isMuted = (duck == 0 && coveredPipIndex.indexOf(clipIndex) != -1);

                if (isMuted) {
                    // A muted clip still contributes a segment at zero volume, so later segments
                    // keep their timing in the concat.
                    setArgs += "[" + i + ":a:0]volume=0[a" + i + "];";
                    concatArgs += "[a" + i + "]";
                } else {
                    concatArgs += "[" + idx + ":a:0]";
                }
            } else {
                cmd.add("-f");
                cmd.add("lavfi");
                cmd.add("-i");
                cmd.add("anullsrc");

                // The silent input is trimmed to the clip's duration rounded up to whole seconds,
                // so it fills that clip's slot in the audio concat.
                setArgs += "[" + i + ":a:0]atrim=duration=" + Math.ceil(duration / 1000.0) + "[a" + i + "];";
                concatArgs += "[a" + i + "]";
            }

            idx++;
        }

        // concat clip audio
        if (!TextUtils.isEmpty(concatArgs)) {
            // The per-clip audio is joined into one track labelled [aorig]. concatArgs then
            // restarts as "[aorig]" and becomes the list of amix inputs, with the clip audio
            // always first.
            setArgs += concatArgs + "concat=n=" + clips.size() + ":a=1:v=0[aorig];";
            concatArgs = "[aorig]";
        }

        // create music if music mode is not select none
        if (!audioConfig.isMusicDisabled()) {
            // The music input comes right after the clip inputs, so its index equals the clip
            // count.
            cmd.add("-i");
            cmd.add(outputMusicTrackPath.getAbsolutePath());

            // "[idx:0]" takes the first stream of the music file, whatever its type, and scales it
            // by the volume factor.
            setArgs += "[" + idx + ":0]volume=" + volume + "[a" + idx + "];";
            concatArgs += "[a" + idx + "]";
            idx++;
        }

        // PiP audio
        for (int i = 0, len = pipVideos.size(); i < len; i++) {
            Attachment pip = pipVideos.get(i);
            // Attachment start times are used here as milliseconds for adelay.
            int delay = pip.getStartTime();
            if (delay > 0) {
                // Giving adelay two values delays the first two channels by the same amount: a
                // start time of 2500 gives adelay=2500|2500.
                setArgs += "[" + idx + ":a:0]adelay=" + delay + "|" + delay + "[a" + idx + "];";
                concatArgs += "[a" + idx + "]";
            } else {
                concatArgs += "[" + idx + ":a:0]";
            }

            // The input is added after its label is built; the label still matches because idx
            // already equals the number of inputs added so far.
            cmd.add("-i");
            cmd.add(pip.getPath());
            idx++;
        }

        // with a single source the concat section is dropped and nothing is mixed
        final int ln = concatArgs.split("]").length;
        // The amix input count is the number of "]"-closed labels: "[aorig][a3][a4]" splits into 3
        // pieces. A count of 1 means only [aorig] is present.
        if (ln <= 1) {
            // Removing "[aorig];" leaves the concat filter unlabelled, so its output becomes the
            // graph's output, e.g. "[0:a:0][1:a:0]concat=n=2:a=1:v=0".
            setArgs = setArgs.replace(concatArgs + ";", "").replace(concatArgs, "");
        }
        // duration=first ends the mix with [aorig], the clip audio, so the result matches the
        // video length; dropout_transition=0 renormalizes the volume immediately when a shorter
        // input ends.
        final String mixArgs = (ln > 1) ? "amix=inputs="+ln+":duration=first:dropout_transition=0" : "";

        // mixing
        cmd.add("-filter_complex");
        // With several sources, the labels are placed in front of amix as its inputs; the
        // unlabelled amix output becomes the only audio output.
        cmd.add(setArgs + ((ln > 1) ? concatArgs : "") + mixArgs);
        cmd.add("-acodec");
        cmd.add("libmp3lame");
        cmd.add("-preset");
        cmd.add("ultrafast");
        cmd.add("-y");
        // The mixed MP3 goes to a fresh per-form temp audio file, whose path is returned through
        // the callback on success.
        cmd.add(outputAudioFile.getAbsolutePath());

        StringBuilder str = new StringBuilder();
        for (int i = 0, len = cmd.size(); i < len; i++) {
            str.append(cmd.get(i)).append(" ");
        }
        ErrorLogger.log(Log.DEBUG, "MergeVideoHelper", "[FFMpeg] Mix audios with PIP audio: " + str.toString());

        FFmpegKit.executeAsync(str.toString().trim(), session -> {
            SessionState state = session.getState();
            ReturnCode returnCode = session.getReturnCode();

            if (ReturnCode.isSuccess(returnCode)) {
                // SUCCESS
                ErrorLogger.log(Log.DEBUG, "MergeVideoHelper", "[FFMpeg] Mix audios with PIP audio SUCCESS");
                // The mixed track path is passed on to AudioMixCallback, which in startMerge
                // starts concatPipClips.
                callback.onSuccess(outputAudioFile.getAbsolutePath());

            } else {
                // FAILURE
                String message = String.format("Command failed with state %s and code %s:\n%s", state, returnCode, session.getOutput());
                ErrorLogger.log(Log.DEBUG, "MergeVideoHelper", "[FFMpeg] Mix audios with PIP audio FAILED: " + message);
                callback.onFail(message);
            }
        }, log -> callback.onProgress(log.getMessage()), statistics -> {});
    }

    // Mixes the clip audio, the background music and the voice overs.
    public final void mixVoiceOverAudio(File outputMusicTrackPath, @NonNull final AudioMixCallback callback) {
        // Mirrors mixPipAudio, but the clip audio is muted under voice-overs and the voice-over
        // recordings are mixed in place of PiP audio.
        if (!audioConfig.isMusicDisabled()) {
            if (outputMusicTrackPath == null || !outputMusicTrackPath.exists() || !outputMusicTrackPath.isFile()) {
                callback.onFail("Background music file is not found (mix audio)");
                return;
            }

            if (!outputMusicTrackPath.canRead()) {
                callback.onFail("Background music file is not readable (mix audio)");
                return;
            }
        }

        ArrayList<TempVideo> clips = videoForm.getClips();
        float volume = audioConfig.getMusicVolume() / 100f;
        // Requires voiceOvers to be non-null. duck is 0, meaning covered clips are muted, only
        // when original audio is not kept and at least one voice-over exists.
        int duck = audioConfig.isKeepOriginalAudio() ? 1 : (voiceOvers.isEmpty() ? 1 : 0);

        final File outputAudioFile = fileManager.createTempAudioFile(videoForm.getId());
        ArrayList<String> cmd = new ArrayList<>();
        String setArgs = "", concatArgs = "";

        // Find out voice over indexes for checking what clips need disable sound
        ArrayList<Integer> coveredPipIndex = new ArrayList<>();
        // The covered clip indexes come from each voice-over's inclusive from..to clip range,
        // deduplicated.
        for (int i = 0, len = voiceOvers.size(); i < len; i++) {
            TempVoiceOver audio = voiceOvers.get(i);
            int from = audio.getFromClip();
            int to = audio.getToClip();
            while (from <= to) {
                if (coveredPipIndex.contains(from) == false) {
                    coveredPipIndex.add(from);
                }
                from++;
            }
        }

        // clips audio
        int idx = 0;
        for (int i = 0, len = clips.size(); i < len; i++) {
            TempVideo clip = clips.get(i);
            long duration = clip.getDuration();
            boolean audioDefined = clip.hasAudio();

            if (audioDefined) {
                // mute the original audio of clips covered by voice overs
                int clipIndex = clip.getOrder() > 0 ? clip.getOrder() - 1 : 0;
                // A clip is muted only when ducking is active and its order - 1 appears in the
                // covered set.
                boolean isMuted = (duck == 0 && coveredPipIndex.contains(clipIndex));

                cmd.add("-i");
                cmd.add(clip.getPath());
                if (isMuted) {
                    setArgs += "[" + i + ":a:0]volume=0[a" + i + "];";
                    concatArgs += "[a" + i + "]";
                } else {
                    concatArgs += "[" + idx + ":a:0]";
                }
            } else {
                cmd.add("-f");
                cmd.add("lavfi");
                cmd.add("-i");
                cmd.add("anullsrc");

                setArgs += "[" + i + ":a:0]atrim=duration=" + Math.ceil(duration / 1000.0) + "[a" + i + "];";
                concatArgs += "[a" + i + "]";
            }

            idx++;
        }

        // concat clip audio
        if (!TextUtils.isEmpty(concatArgs)) {
            // Produces [aorig] from all clip segments and resets concatArgs so the music and the
            // voice-overs are listed after it for amix.
            setArgs += concatArgs + "concat=n=" + clips.size() + ":a=1:v=0[aorig];";
            concatArgs = "[aorig]";
        }

        // create music if music mode is not select none
        if (!audioConfig.isMusicDisabled()) {
            // The music input comes right after the clip inputs and is scaled by volume; it is
            // added only when music is enabled.
            cmd.add("-i");
            cmd.add(outputMusicTrackPath.getAbsolutePath());

            setArgs += "[" + idx + ":0]volume=" + volume + "[a" + idx + "];";
            concatArgs += "[a" + idx + "]";
            idx++;
        }

        // voice overs
        for (int i = 0, len = voiceOvers.size(); i < len; i++) {
            // Voice-over start times are used as milliseconds for adelay; "[idx:0]" takes the
            // first stream of the recording.
            TempVoiceOver audio = voiceOvers.get(i);
            int delay = audio.getStartTime();

            if (audio.getStartTime() > 0) {
                setArgs += "[" + idx + ":0]adelay=" + delay + "|" + delay + "[a" + idx + "];";
                concatArgs += "[a" + idx + "]";
            } else {
                concatArgs += "[" + idx + ":0]";
            }

            cmd.add("-i");
            cmd.add(audio.getPath());
            idx++;
        }

        // with a single source the concat section is dropped and nothing is mixed
        final int ln = concatArgs.split("]").length;
        // A single label happens here when music is disabled and there are no voice-overs; the
        // [aorig] label is then removed so the concat output is the result.
        if (ln <= 1) {
            setArgs = setArgs.replace(concatArgs + ";", "").replace(concatArgs, "");
        }
        // amix takes its length from the first input, the concatenated clip audio.
        final String mixArgs = (ln > 1) ? "amix=inputs="+ln+":duration=first:dropout_transition=0" : "";
        cmd.add("-filter_complex");
        // The filter graph produces one unlabelled audio output, encoded to MP3 in a temp file.
        cmd.add(setArgs + ((ln > 1) ? concatArgs : "") + mixArgs);
        cmd.add("-acodec");
        cmd.add("libmp3lame");
        cmd.add("-preset");
        cmd.add("ultrafast");
        cmd.add("-y");
        cmd.add(outputAudioFile.getAbsolutePath());

        StringBuilder str = new StringBuilder();
        for (int i = 0, len = cmd.size(); i < len; i++) {
            str.append(cmd.get(i)).append(" ");
        }
        ErrorLogger.log(Log.DEBUG, "MergeVideoHelper", "[FFMpeg] Mix audios with voice overs: " + str.toString());

        FFmpegKit.executeAsync(str.toString().trim(), session -> {
            SessionState state = session.getState();
            ReturnCode returnCode = session.getReturnCode();

            if (ReturnCode.isSuccess(returnCode)) {
                // SUCCESS
                ErrorLogger.log(Log.DEBUG, "MergeVideoHelper", "[FFMpeg] Mix audios with voice overs SUCCESS");
                callback.onSuccess(outputAudioFile.getAbsolutePath());

            } else {
                // FAILURE
                String message = String.format("Command failed with state %s and code %s:\n%s", state, returnCode, session.getOutput());
                ErrorLogger.log(Log.DEBUG, "MergeVideoHelper", "[FFMpeg] Mix audios with voice overs FAILED: " + message);
                callback.onFail(message);
            }
        }, log -> callback.onProgress(log.getMessage()), statistics -> {});
    }

    /**
     * Muxes the concat video with the mixed audio into outputFile. The audio file is checked
     * first, so if both are missing the message is about the audio.
     */
    public final void overlayAudioOnVideo(File outputVideoFile, File outputMixedAudioTrackPath, @NonNull final OverlayCallback callback) {
        if (outputMixedAudioTrackPath == null || !outputMixedAudioTrackPath.exists() || !outputMixedAudioTrackPath.isFile() || !outputMixedAudioTrackPath.canRead()) {
            callback.onFail("Audio track is not found");
            return;
        }

        if (outputVideoFile == null || !outputVideoFile.exists() || !outputVideoFile.isFile() || !outputVideoFile.canRead()) {
            callback.onFail("Video is not found");
            return;
        }

        ArrayList<String> cmd = new ArrayList<String>();
        cmd.add("-i");
        cmd.add(outputVideoFile.getAbsolutePath());

        cmd.add("-i");
        cmd.add(outputMixedAudioTrackPath.getAbsolutePath());

        // Only the first video stream of input 0 and the first audio stream of input 1 are
        // written, so no audio from the concat video carries over.
        cmd.add("-map");
        cmd.add("0:v:0");

        cmd.add("-map");
        cmd.add("1:a:0");

        // Streams are copied without re-encoding, so this step changes neither the video produced
        // by concat nor the MP3 from the mix.
        cmd.add("-c");
        cmd.add("copy");
        cmd.add(outputFile.getAbsolutePath());
        cmd.add("-y");

        StringBuilder str = new StringBuilder();
        for (int i = 0, len = cmd.size(); i < len; i++) {
            str.append(cmd.get(i)).append(" ");
        }
        ErrorLogger.log(Log.DEBUG, "MergeVideoHelper", "[FFMpeg] Overlay audio on video: " + str.toString());

        FFmpegKit.executeAsync(str.toString().trim(), session -> {
            SessionState state = session.getState();
            ReturnCode returnCode = session.getReturnCode();

            if (ReturnCode.isSuccess(returnCode)) {
                // SUCCESS
                ErrorLogger.log(Log.DEBUG, "MergeVideoHelper", "[FFMpeg] Overlay audio on video SUCCESS");
                // The success callback in startMerge forwards this to the handler and finishes.
                callback.onSuccess("", outputFile.getAbsolutePath());

            } else {
                // FAILURE
                String message = String.format("Command failed with state %s and code %s:\n%s", state, returnCode, session.getOutput());
                ErrorLogger.log(Log.DEBUG, "MergeVideoHelper", "[FFMpeg] Overlay audio on video FAILED: " + message);
                callback.onFail(message);
            }
        }, log -> {}, statistics -> {});
    }

    /**
     * Produces a music track covering the total clip duration by looping the chosen file and
     * cutting it to length. With music disabled, it succeeds at once with a null path.
     */
    public final void prepareBackgroundMusic(@NonNull final MusicPrepareCallback callback) {
        boolean ignoreCreateMusic = audioConfig.isMusicDisabled();
        if (ignoreCreateMusic) {
            callback.onSuccess(null);
            return;
        }

        // The file is resolved from the account's music name; it must exist, be a regular file and
        // be readable.
        File musicFile = fileManager.getBackgroundMusicFile(context, audioConfig.getMusicName());
        if (musicFile == null || !musicFile.exists() || !musicFile.isFile()) {
            callback.onFail("Background music file is not found");
            return;
        }

        if (!musicFile.canRead()) {
            callback.onFail("Background music file is not readable");
            return;
        }

        ArrayList<TempVideo> clips = videoForm.getClips();
        if (clips == null || clips.isEmpty()) {
            callback.onFail("Video clips are not found");
            return;
        }

        // Clip durations are summed in the same units that getMediaFileDuration returns for the
        // music, since the two are compared directly.
        long videoDurationTotal = 0;
        for (TempVideo clip : clips) {
            videoDurationTotal += clip.getDuration();
        }

        long musicDuration = fileManager.getMediaFileDuration(musicFile.getAbsolutePath());
        int loopCount = 1;
        if (videoDurationTotal > musicDuration) {
            // The count is rounded up so the looped track is at least as long as the video: 95000
            // of video with 30000 of music gives ceil(3.17) = 4 loops.
            loopCount = (int) Math.ceil((float) videoDurationTotal / musicDuration);
        }

        final File outputMusicTrackFile = fileManager.createTempAudioFile(videoForm.getId());
        ArrayList<String> cmd = new ArrayList<>();

        // One pass of the music is enough when it is at least as long as the video, so no list
        // file is written.
        if (loopCount == 1) {
            cmd.add("-i");
            cmd.add(musicFile.getAbsolutePath());
        } else {
            ArrayList<String> fileList = new ArrayList<>();
            int i = 0;
            while (i < loopCount) {
                fileList.add(musicFile.getAbsolutePath());
                i++;
            }
            cmd.add("-f");
            cmd.add("concat");
            // -safe 0 lets the concat demuxer accept the absolute paths written by
            // createConcatListFile.
            cmd.add("-safe");
            cmd.add("0");
            cmd.add("-i");
            cmd.add(createConcatListFile(videoForm.getId(), fileList));
        }

        cmd.add("-t");
        // The integer division already drops the fraction, so 95000 ms gives "95.0" seconds, and
        // the track is cut at the last whole second.
        cmd.add(String.valueOf(Math.floor(videoDurationTotal / 1000L)));
        // Stream copy joins the loop copies and cuts them without re-encoding the music.
        cmd.add("-c");
        cmd.add("copy");
        cmd.add("-preset");
        cmd.add("ultrafast");
        cmd.add("-y");
        cmd.add(outputMusicTrackFile.getAbsolutePath());

        StringBuilder str = new StringBuilder();
        for (int i = 0, len = cmd.size(); i < len; i++) {
            str.append(cmd.get(i)).append(" ");
        }
        ErrorLogger.log(Log.DEBUG, "MergeVideoHelper", "[FFMpeg] Prepare background music: " + str.toString());

        FFmpegKit.executeAsync(str.toString().trim(), session -> {
            SessionState state = session.getState();
            ReturnCode returnCode = session.getReturnCode();

            if (ReturnCode.isSuccess(returnCode)) {
                // SUCCESS
                ErrorLogger.log(Log.DEBUG, "MergeVideoHelper", "[FFMpeg] Prepare background music SUCCESS");
                // The trimmed track path goes to MusicPrepareCallback, which in startMerge starts
                // the matching mix step.
                callback.onSuccess(outputMusicTrackFile.getAbsolutePath());

            } else {
                // FAILURE
                String message = String.format("Command failed with state %s and code %s:\n%s", state, returnCode, session.getOutput());
                ErrorLogger.log(Log.DEBUG, "MergeVideoHelper", "[FFMpeg] Prepare background music FAILED: " + message);
                callback.onFail(message);
            }
        }, log -> {}, statistics -> {});
    }

    /**
     * Result of the music step; a null path means music is disabled.
     */
    public interface MusicPrepareCallback {
        void onSuccess(String outputMusicTrackPath);
        void onFail(String errMessage);
    }

    /**
     * Result of the audio mix; success carries the path of the mixed MP3 track.
     */
    public interface AudioMixCallback {
        void onSuccess(String outputMixedAudioTrackPath);
        void onProgress(String message);
        void onFail(String errMessage);
    }

    /**
     * Result of the video-only concat; success carries both the concat video path and the mixed
     * audio path, so the overlay stage receives both.
     */
    public interface ConcatCallback {
        void onSuccess(String message, String outputVideoPath, String outputMixedAudioTrackPath);
        void onProgress(String message);
        void onFail(String errMessage);
    }

    /**
     * Result of the final mux; success carries the outputFile path.
     */
    public interface OverlayCallback {
        void onSuccess(String message, String outputVideoPath);
        void onFail(String errMessage);
    }

    /**
     * Result of the single-pass concat with clip audio, which writes directly to outputFile.
     */
    public interface ConcatPlainCallback {
        void onSuccess(String message, String outputVideoPath);
        void onProgress(String message);
        void onFail(String message);
    }
}
