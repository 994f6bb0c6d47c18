/*
 * Turns a queued video form's recorded clips into one merged MP4 and keeps the database in step
 * while that happens. startMerge picks the requested form, or else the first pending one for the
 * current dealer. mergeVideoForm then sums clip durations, chooses an output path and sends the
 * job to a direct ffmpeg concat, MergeVideoHelper2 or MergeVideoHelper, all reporting through one
 * MergeCallbacks instance. The progress, completion and failure handlers update the form's status
 * and its MergedVideo record before forwarding to the caller's Callback2, and a completion starts
 * the next pending form. totalDuration, lastTime, processedTime and status are per-instance state
 * that startMerge and mergeVideoForm reset and parseProgressLine reads, so overlapping merges on
 * one instance would share them.
 */
package app.merge;

import com.arthenica.ffmpegkit.SessionState;
import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegSession;

import app.time.Clock;

import app.db.RealEstateDbHelper;
import app.estate.video.ErrorLogger;
import app.estate.video.VideoThumbnailHelper;
import app.model2.Attachment;
import app.model2.MergedVideo;
import app.model2.TempVideo;
import app.model2.TempVoiceOver;
import app.model2.VideoForm;
import app.model2.VideoFormStatus;
import app.preferences.AppPreferences;
import app.preferences.StorageHelper;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.arthenica.ffmpegkit.ReturnCode;

public class VideoMerger {

    /**
     * Matches ffmpeg time text made of four digit groups, such as "00:01:05.40"; parseTimeToMillis
     * reads only the first three groups.
     */
    public static final Pattern TIME_PATTERN = Pattern.compile("(\\d+):(\\d+):(\\d+).(\\d+)");

    public static final String TAG = "MergeVideoHelper";

    public Context context;
    public Callback2 callback;
    /**
     * Sum of the clip durations of the form being merged, set in mergeVideoForm. parseProgressLine
     * divides by it as a long, so it must be nonzero before any progress line with a time field is
     * parsed.
     */
    public long totalDuration;
    /**
     * Last ffmpeg time in milliseconds seen by parseProgressLine; startMerge resets it to 0 so a
     * new job's times count from zero.
     */
    public long lastTime;

    /**
     * Set to 1 in startMerge and overwritten with MergeVideoHelper.mode on that route.
     * parseProgressLine divides the accumulated time by it, so a value of 2 halves the reported
     * percentage.
     */
    public int status;
    /**
     * Milliseconds of ffmpeg output time accumulated across progress lines; only forward steps of
     * the time value are added.
     */
    public long processedTime;

    /**
     * onProgress carries a percentage. onSuccess is called both when there is nothing to merge and
     * from onMergeFailed. onComplete is called after a finished merge or when no form is queued.
     */
    public interface Callback2 {
        void onProgress(String message, int progress);
        void onSuccess(String message, String videoFormId);
        void onComplete(String message, String videoFormId, boolean needToUpload);
    }

    /**
     * Leaves context and callback unset; both public fields must be assigned before startMerge,
     * which hands context to the database and preferences helpers and calls callback without a
     * null check.
     */
    public VideoMerger() {
    }

    /**
     * Creating the object launches the work: the constructor posts a progress-0 update for
     * videoFormId and then runs startMerge. callback is non-null because startMerge and
     * processVideoForm call it directly.
     */
    public VideoMerger(Context context, String videoFormId, boolean needToUpload, @NonNull Callback2 callback) {
        this.context = context;
        this.callback = callback;
        // This "start" update is posted before startMerge, so any update the merge posts
        // synchronously comes after it.
        onMergeProgress(new MergeResult(videoFormId, "Start processing video...", needToUpload, 0));
        startMerge(videoFormId, needToUpload);
    }

    /**
     * Resets the progress counters, then resolves the form: the given id if it names a stored
     * form, otherwise the head of the pending list. An empty or unknown id therefore still
     * processes the queue head, with needToUpload passed through unchanged. With no form at all,
     * onComplete gets a null id and upload set to true.
     */
    public final void startMerge(String videoFormId, boolean needToUpload) {
        processedTime = 0;
        lastTime = 0;
        status = 1;
        VideoForm videoForm = null;

        // TextUtils.isEmpty treats null and "" alike, so both skip the direct lookup.
        if (!TextUtils.isEmpty(videoFormId)) {
            videoForm = findVideoForm(videoFormId);
        }

        if (videoForm == null) {
            ArrayList<VideoForm> videoForms = findPendingVideoForms();
            if (videoForms != null && !videoForms.isEmpty()) {
                videoForm = videoForms.get(0);
            }
        }

        if (videoForm != null) {
            processVideoForm(videoForm, needToUpload);
        } else {
            callback.onComplete("All videos are merged", null, true);
        }
    }

    /**
     * Returns null when no stored form has the key, which every caller in this class checks.
     */
    public final VideoForm findVideoForm(String videoFormId) {
        RealEstateDbHelper dbHelper = RealEstateDbHelper.getInstance(context);
        return dbHelper.findPhotoByKey(videoFormId);
    }

    /**
     * Fetches the current dealer's forms with the argument 9. startMerge and onMergeComplete take
     * element 0 as the next job, so the list order decides the processing order.
     */
    public final ArrayList<VideoForm> findPendingVideoForms() {
        RealEstateDbHelper dbHelper = RealEstateDbHelper.getInstance(context);
        AppPreferences preferences = AppPreferences.getInstance(context);
        return dbHelper.getPhotosFor(preferences.getCurrentDealer(), 9);
    }

    /**
     * A form with at least one temp clip goes to mergeVideoForm. A null or empty clip list ends
     * the job at once.
     */
    public final void processVideoForm(VideoForm videoForm, final boolean needToUpload) {
        ArrayList<TempVideo> tempVideos = videoForm.getTempVideos();
        String videoFormId = videoForm.getId();
        String tempVideosSize = (tempVideos != null ? Integer.valueOf(tempVideos.size()) : "null").toString();
        if (tempVideos != null && tempVideos.size() != 0) {
            mergeVideoForm(videoForm, needToUpload);
        } else {
            // Nothing to merge: the form leaves the "processing" status the start update gave it.
            videoForm.setStatus(new VideoFormStatus(1));
            // The form is saved back and the caller is told through onSuccess, not onComplete, so
            // no further pending form is started from here.
            RealEstateDbHelper.getInstance(context).insertPhoto(videoForm);
            callback.onSuccess("No temp videos for processing", videoForm.getId());
        }
    }

    /**
     * Gathers the form's clips, voice-overs (getContacts) and PIP attachments (getAttachments),
     * fixes the output path and then starts exactly one of three merge routes.
     */
    public final void mergeVideoForm(final VideoForm videoForm, final boolean needToUpload) {
        RealEstateDbHelper dbHelper = RealEstateDbHelper.getInstance(context);
        String videoFormId = videoForm.getId();
        String recipient = videoForm.getRecipient().getName();
        StorageHelper storageHelper = StorageHelper.getInstance(context);
        ArrayList<TempVideo> tempVideos = videoForm.getTempVideos();
        ArrayList<TempVoiceOver> tempVoiceOvers = dbHelper.getContacts(videoFormId);
        ArrayList<Attachment> tempPips = dbHelper.getAttachments(videoFormId);

        int videoCode = videoForm.getVideoType().getCode();
        totalDuration = 0;
        // tempVideos is non-empty when this is reached through processVideoForm. Example: clips of
        // 4000 and 6000 ms give totalDuration 10000, the 100% mark for parseProgressLine.
        for (TempVideo clip : tempVideos) {
            totalDuration = totalDuration + clip.getDuration();
        }

        String mergedVideoPath;
        boolean storeVideo  = AppPreferences.getInstance(context).getStoreVideoGallery();

        // The gallery preference decides the location: DCIM/Camera with a name built from the
        // current time down to milliseconds, or a per-form file from StorageHelper.
        // onMergeComplete later tests the DCIM prefix to decide on media scanning.
        if (storeVideo) {
            String currentDateTime = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault()).format(new Date());
            String dcimPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath();
            mergedVideoPath = dcimPath + File.separator + "Camera" + File.separator +
                    "merged_video_" + currentDateTime + ".mp4";
        } else {
            File file = storageHelper.createMergedVideoFile(videoFormId);
            mergedVideoPath = file.getAbsolutePath();
        }

        // Records the job's inputs with ErrorLogger before any ffmpeg work starts; the voice-over
        // and PIP counts show 0 when their lists are null.
        ErrorLogger.recordMessage("Video for recipient: " + recipient);
        ErrorLogger.recordMessage("Resulting video local path: " + mergedVideoPath);
        ErrorLogger.recordMessage("Resulting video duration: " + totalDuration);
        ErrorLogger.recordMessage("Temp video clips count: " + tempVideos.size());
        ErrorLogger.recordMessage("Temp voice overs: " + (tempVoiceOvers != null ? tempVoiceOvers.size() : 0));
        ErrorLogger.recordMessage("Temp PIP videos: " + (tempPips != null ? tempPips.size() : 0));

        // One MergeCallbacks instance serves all three routes. It captures videoFormId, recipient,
        // needToUpload and mergedVideoPath, and turns ffmpeg events into MergeResult objects for
        // onMergeProgress, onMergeComplete and onMergeFailed.
        MergeCallbacks mergeCallback = new MergeCallbacks() {
            private long currentTime;
            // Throttle timestamp for this job only; it starts at 0.
            private long lastProgressTime;
            private int progress;
            @Override
            public void onStart() {

                MergeResult result = new MergeResult(videoFormId,
                    "Processing video for '" + recipient + "'...",
                    needToUpload, 0);
                onMergeProgress(result);
            }

            @Override
            public void onProgress(@NonNull String message) {
                currentTime = Clock.now();
                // throttle progress updates to at most one per second
                if (currentTime - lastProgressTime > 1000) {
                    // A line that yields 0 (no time field, or no new progress) is dropped without
                    // moving lastProgressTime, so the very next line may be tried at once.
                    progress = parseProgressLine(message);
                    if (progress > 0) {
                        MergeResult result = new MergeResult(videoFormId,
                            "Processing video for '" + recipient + "'... " + message,
                            needToUpload, progress);
                        onMergeProgress(result);
                        // The timestamp advances only after an update is actually posted.
                        lastProgressTime = currentTime;
                    }
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onSuccess(@NonNull String message) {
                String logMessage = "[FFmpeg] Video processing failed SUCCESS";
                ErrorLogger.log(Log.DEBUG, TAG, logMessage);
                // The result carries progress 100 and the merged path, which onMergeComplete uses
                // for the gallery check, the thumbnail and the stored MergedVideo.
                MergeResult result = new MergeResult(videoFormId,
                    "Video for " + recipient + " is processed",
                    needToUpload, 100);
                result.setMergedPath(mergedVideoPath);
                onMergeComplete(result);
            }

            @Override
            public void onFailure(@NonNull String message) {
                String logMessage = "[FFmpeg] Video processing FAILED: " + message;
                ErrorLogger.recordError(new Throwable(logMessage));
                // The ffmpeg message goes both into the recorded error and into the user text,
                // with progress 0.
                MergeResult result = new MergeResult(videoFormId,
                    "Processing video for '" + recipient + "' is failed." +
                        "\n\n" + message, needToUpload, 0);
                onMergeFailed(result);
            }
        };

        // several clips of identical dimensions without overlays can be concatenated directly
        if (videoCode != 1) {
            // Any voice-over or PIP attachment rules out the direct concat.
            boolean merge = true;
            if (tempVoiceOvers != null && !tempVoiceOvers.isEmpty()) {
                merge = false;
            }
            if (tempPips != null && !tempPips.isEmpty()) {
                merge = false;
            }
            if (merge) {
                int clipsCount = tempVideos.size();
                // merge is reset before the loop, so a single clip never sets it: with one clip, j
                // never falls below clipsCount, and the helpers handle that case.
                merge = false;
                // Compares each clip with the next and stops at the first mismatch. Example: sizes
                // 1080x1920, 1080x1920, 720x1280 set true, then false and break.
                for (int i = 0; i < clipsCount; i++) {
                    int[] dimen1 = tempVideos.get(i).getDimensions();
                    int w1 = dimen1[0];
                    int h1 = dimen1[1];
                    int j = (i + 1);
                    if (j < clipsCount) {
                        int[] dimen2 = tempVideos.get(j).getDimensions();
                        int w2 = dimen2[0];
                        int h2 = dimen2[1];
                        if (dimen1[0] == w2 && dimen1[1] == h2) {
                            merge = true;
                        } else {
                            merge = false;
                            break;
                        }
                    }
                }
                if (merge) {
                    // The direct concat returns here, so neither helper route below runs.
                    mergeSimpleVideos(videoForm, mergedVideoPath, mergeCallback);
                    return;
                }
            }
        }

        // A single clip with voice-overs goes to MergeVideoHelper2. Everything else, including
        // video type 1, mismatched sizes and overlay jobs, goes to MergeVideoHelper.
        if (tempVideos.size() == 1 && tempVoiceOvers != null && !tempVoiceOvers.isEmpty()) {
            MergeVideoHelper2 mergeHelper = new MergeVideoHelper2(context,  mergeCallback);
            mergeHelper.mergeVideo(videoForm, mergedVideoPath);
        } else {
            MergeVideoHelper mergeHelper = new MergeVideoHelper(context,  mergeCallback);
            mergeHelper.startMerge(videoForm, mergedVideoPath);
            // The helper's mode replaces status after startMerge returns. The other two routes
            // keep the 1 that VideoMerger.startMerge set.
            status = mergeHelper.mode;
        }
    }

    /**
     * Uses the concat demuxer on a list file with stream copy, so the clips are joined without
     * re-encoding. "-safe 0" lets the list hold absolute paths.
     */
    public final void mergeSimpleVideos(VideoForm videoForm, String mergedVideoPath,
            @NonNull MergeCallbacks callback) {
        ArrayList<String> inputs = new ArrayList<>();
        ArrayList<TempVideo> tempVideos = videoForm.getTempVideos();

        inputs.add("-f");
        inputs.add("concat");
        inputs.add("-safe");
        inputs.add("0");
        inputs.add("-i");
        inputs.add(writeConcatList(videoForm.getId(), tempVideos));
        inputs.add("-c");
        inputs.add("copy");

        inputs.add(mergedVideoPath);

        // The arguments are joined into a single space-separated string for executeAsync and for
        // the log.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < inputs.size(); i++) {
            builder.append(inputs.get(i));
            builder.append(" ");
        }
        String command = builder.toString();
        ErrorLogger.recordMessage("[FFMpeg] Merge simple videos: " + command);
        // executeAsync returns at once. The session callback decides between success and failure,
        // the log callback forwards each ffmpeg output line as progress text, and the statistics
        // callback does nothing.
        FFmpegKit.executeAsync(
            command.trim(),
            success -> onConcatFinished(callback, success),
            failure -> onConcatFailed(callback, failure),
            statistics -> {
            }
        );
    }

    /**
     * Runs once when the concat session ends.
     */
    private static void onConcatFinished(MergeCallbacks callback, FFmpegSession result) {
        SessionState state = result.getState();
        ReturnCode rtc = result.getReturnCode();
        // onSuccess fires only when ReturnCode.isSuccess accepts the return code. Otherwise the state, code
        // and output go to onFailure.
        if (ReturnCode.isSuccess(rtc)) {
            ErrorLogger.log(Log.DEBUG, TAG, "[FFMpeg] Simple concat videos SUCCESS");
            callback.onSuccess("");
        } else {
            // The failure text includes the session state, the return code and the full ffmpeg
            // output.
            String errMessage = String.format("Command failed with state %s and code %s:\n%s", state, rtc, result.getOutput());
            ErrorLogger.log(Log.DEBUG, TAG, "[FFMpeg] Concat multi video clips with PIP FAILED: " + errMessage);
            callback.onFailure(errMessage);
        }
    }

    /**
     * Each ffmpeg log entry is passed to onProgress, where parseProgressLine picks out the lines
     * that carry a time field.
     */
    private static void onConcatFailed(MergeCallbacks callback, com.arthenica.ffmpegkit.Log result) {
        callback.onProgress(result.getMessage());
    }

    // writes the clip list file for the ffmpeg concat demuxer; "/" when nothing was written
    public final String writeConcatList(String videoFormId, ArrayList<TempVideo> tempVideos) {
        // A null or empty clip list returns without touching storage.
        if (tempVideos == null || tempVideos.size() == 0) {
            return "/";
        }
        BufferedWriter out = null;
        File file = null;
        StorageHelper storageHelper = StorageHelper.getInstance(context);
        String tempVideosPath = storageHelper.getTempVideosPath(videoFormId);
        File folder = new File(tempVideosPath);
        try {
            // The list goes into the form's temp video folder under a unique ffmpeg-list*.txt
            // name; onMergeComplete later deletes that folder recursively, list included.
            file = File.createTempFile("ffmpeg-list", ".txt", folder);
            file.setWritable(true);
            out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file)));
            for (TempVideo video : tempVideos) {
                // Each line follows the concat demuxer syntax file '<path>', in clip order.
                out.write("file '" + video.getPath() + "'\n");
                video.getPath();
            }
        } catch (IOException e) {
            // An IOException while creating or writing the file returns "/" after the finally
            // block has closed the writer.
            e.printStackTrace();
            return "/";
        } finally {
            // Closing flushes the BufferedWriter; without it, buffered lines might never reach the
            // file ffmpeg reads.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        file.getAbsolutePath();
        return  file.getAbsolutePath();
    }

    /**
     * Creates a thumbnail of the merged video in the form's merged-video folder via
     * VideoThumbnailHelper; returns null when there is no video path.
     */
    public final File getMergedFile(String videoFormId, String videoPath) {
        if (TextUtils.isEmpty(videoPath)) {
            return null;
        }
        StorageHelper storageHelper = StorageHelper.getInstance(context);
        String savePath = storageHelper.getVehicleMergedVideoPath(videoFormId);
        return VideoThumbnailHelper.createThumbnail(context,
                videoPath, savePath);
    }

    // lets the media scanner index the video saved to the gallery
    public final void scanMediaFile(final String filepath) {
        // Registers the file with the media scanner as video/mp4; MediaScanListener ignores the
        // result.
        MediaScannerConnection.scanFile(context,
            new String[]{ filepath },
            new String[]{ "video/mp4" },
            new MediaScanListener());
    }

    /**
     * Sets status code 9 on a stored form and saves it, returning insertPhoto's result, or false
     * when no form has the key. The record is kept; only its status changes.
     */
    public static boolean removeVideoForm(Context context, String key) {
        RealEstateDbHelper dbHelper = RealEstateDbHelper.getInstance(context);
        VideoForm photo;
        photo = dbHelper.findPhotoByKey(key);
        if (photo != null) {
            photo.setStatus(new VideoFormStatus(9));
        } else {
            return false;
        }
        return dbHelper.insertPhoto(photo);
    }

    /**
     * Sets status code 9 on each of the current dealer's forms fetched with the argument 2, and
     * reports whether at least one save succeeded; an empty list returns false.
     */
    public static boolean clearAllVideoForms(Context context) {
        RealEstateDbHelper dbHelper = RealEstateDbHelper.getInstance(context);
        AppPreferences preferences = AppPreferences.getInstance(context);
        ArrayList<VideoForm> videoForms = dbHelper.getPhotosFor(preferences.getCurrentDealer(), 2);
        int cleared = 0;
        for (VideoForm videoForm : videoForms) {
            videoForm.setStatus(new VideoFormStatus(9));
            boolean success = dbHelper.insertPhoto(videoForm);
            if (success) cleared++;
        }
        return cleared > 0;
    }

    /**
     * Writes status code 2 to the form and stores the progress on its MergedVideo, creating a
     * record with empty url and thumbnail when none exists. Each call costs a lookup and several
     * writes, which the one-second throttle in the merge callback limits. The caller is notified
     * even when the id is empty or the form is missing.
     */
    public final void onMergeProgress(MergeResult result) {
        RealEstateDbHelper dbHelper = RealEstateDbHelper.getInstance(context);
        String videoId = result.getVideoFormId();
        if (!TextUtils.isEmpty(videoId)) {
            VideoForm videoForm = dbHelper.findPhotoByKey(videoId);
            if (videoForm != null) {
                videoForm.setStatus(new VideoFormStatus(2));
                dbHelper.insertPhoto(videoForm);

                MergedVideo mergedVideo = videoForm.getMergedVideo();
                if (mergedVideo == null) {
                    mergedVideo = new MergedVideo(videoId, "", "", "",
                            0,
                            0L, null,
                            null,
                            result.getProgress(),
                            null,
                            null);
                }
                mergedVideo.setProgress(result.getProgress());
                dbHelper.insertCategory(mergedVideo);
            }
        }
        if (callback != null) {
            callback.onProgress(result.getMessage(), result.getProgress());
        }
    }

    /**
     * The final status and MergedVideo are saved before the temp folders and the form-related rows
     * are deleted. The caller hears onComplete before the next pending form is started with upload
     * set to true.
     */
    public final void onMergeComplete(MergeResult result) {
        RealEstateDbHelper dbHelper = RealEstateDbHelper.getInstance(context);
        StorageHelper storageHelper = StorageHelper.getInstance(context);

        String videoFormId = result.getVideoFormId();
        String mergedVideoPath = result.getMergedPath();

        boolean savedInGallery = mergedVideoPath != null && mergedVideoPath.startsWith(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath());
        // The gallery location is taken from the merged path chosen at the start of the merge.
        if (savedInGallery) scanMediaFile(mergedVideoPath);

        if (!TextUtils.isEmpty(videoFormId)) {
            VideoForm videoForm = dbHelper.findPhotoByKey(videoFormId);
            if (videoForm != null) {
                // needToUpload selects status code 4; otherwise 7.
                videoForm.setStatus(new VideoFormStatus(result.needToUpload ? 4 : 7));
                dbHelper.insertPhoto(videoForm);
            }
            String mergedVideoURL = mergedVideoPath;
            File thumbnail = getMergedFile(videoFormId, mergedVideoPath);
            String mergedVideoThumb = thumbnail != null ? thumbnail.getAbsolutePath() : "";
            // The stored record holds the merged path, the thumbnail path (empty when none) and
            // the finish time from Clock.now(), with progress 0.
            MergedVideo mergedVideo = new MergedVideo(videoFormId, mergedVideoURL,
                mergedVideoThumb, "", 0, Clock.now(),null, null,
                0, null, null, false);
            dbHelper.insertCategory(mergedVideo);
        }
        // This cleanup runs outside the id check, so it runs for every completed result.
        storageHelper.deleteRecursively(new File(storageHelper.getTempVideosPath(videoFormId)));
        storageHelper.deleteRecursively(new File(storageHelper.getTempVoiceOversPath(videoFormId)));
        dbHelper.deleteForm(videoFormId);
        dbHelper.deleteVehiclesByKey(videoFormId);
        dbHelper.deleteByFormId(videoFormId);
        if (callback != null) {
            callback.onComplete(result.getMessage(), result.getVideoFormId(), result.needToUpload);
        }
        // Continues the queue through startMerge, so pending forms are processed one after another
        // from this point.
        ArrayList<VideoForm> videoForms = findPendingVideoForms();
        if (videoForms != null && videoForms.size() > 0) {
            startMerge(videoForms.get(0).getId(), true);
        }
    }

    /**
     * Returns the form to status code 1, removes its row through deleteAccount and deletes its
     * merged-video folder, then reports through callback.onSuccess. Unlike onMergeComplete, it
     * keeps the temp clips and starts no other pending form.
     */
    public final void onMergeFailed(MergeResult result) {
        RealEstateDbHelper dbHelper = RealEstateDbHelper.getInstance(context);
        StorageHelper storageHelper = StorageHelper.getInstance(context);

        String videoId = result.getVideoFormId();
        if (!TextUtils.isEmpty(videoId)) {
            VideoForm videoForm = dbHelper.findPhotoByKey(videoId);
            if (videoForm != null) {
                videoForm.setStatus(new VideoFormStatus(1));
                dbHelper.insertPhoto(videoForm);
                dbHelper.deleteAccount(videoId);
                storageHelper.deleteRecursively(new File(storageHelper.getVehicleMergedVideoPath(videoId)));
            }
        }
        if (callback != null) {
            callback.onSuccess(result.getMessage(), result.videoFormId);
        }
    }

    // progress from the ffmpeg "time=" value relative to the total clip duration
    public final int parseProgressLine(String message) {
        String stringTime;
        if (TextUtils.isEmpty(message)) {
            return 0;
        }
        // Only lines whose time field has a zero hour part are considered; all others give 0.
        if (!message.contains("time=00:")) {
            return 0;
        }
        int index = message.indexOf("time=");
        // A missing " bitrate=" gives -1, which also fails this check, since index is at least 0
        // here.
        int index2 = message.indexOf(" bitrate=");
        if (index2 < index) {
            return 0;
        }
        // Example: "time=00:00:05.20 bitrate=..." yields "00:00:05.20", which parses to 5000 ms.
        stringTime = message.substring(index + 5, index2);
        long time = parseTimeToMillis(stringTime);
        // Only forward movement counts: if the time goes back, nothing is added and lastTime
        // restarts from the new value.
        long duration = time > lastTime ? time - lastTime : 0;
        processedTime = processedTime + duration;
        // Example: totalDuration 10000, status 1 and processedTime 2500 give 25; with status 2 the
        // same gives 12. Output that runs past the summed clip length yields more than 100.
        int progress = (int) (((processedTime * 100) / status) / totalDuration);
        lastTime = time;
        return progress;
    }

    /**
     * Drops the fractional part, and text that does not match gives 0. Example: "01:02:03.50"
     * gives 3600000 + 120000 + 3000 = 3723000.
     */
    public static long parseTimeToMillis(String durationStr) {
        Matcher m = TIME_PATTERN.matcher(durationStr);
        if (m.matches()) {
            int hours = Integer.parseInt(m.group(1));
            int minutes = Integer.parseInt(m.group(2));
            int secs = Integer.parseInt(m.group(3));
            return hours * 3600000L + minutes * 60000 + secs * 1000;
        }
        return 0;
    }

    /**
     * Body of the scan-completed listener: nothing is done with the scanned file.
     */
    public static void onScanCompleted(String path, Uri uri) {
    }

    /**
     * Body of the ffmpeg statistics callbacks: statistics are not used.
     */
    public static void onVideoSkipped(com.arthenica.ffmpegkit.Statistics statistics) {
    }

    /**
     * This is the listener instance scanMediaFile passes to scanFile.
     */
    private static class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
        @Override
        public void onScanCompleted(String path, Uri uri) {
        }
    }

    /**
     * Carries updates from the merge callbacks to onMergeProgress, onMergeComplete and
     * onMergeFailed. mergedPath stays null unless set, and within this class only the merge
     * callback's onSuccess sets it.
     */
    public static class MergeResult {
        public String mergedPath;
        public String message;
        public int progress;
        public String videoFormId;
        public boolean needToUpload;

        public MergeResult(String videoFormId, String message, boolean needToUpload, int progress) {
            this.message = message;
            this.videoFormId = videoFormId;
            this.needToUpload = needToUpload;
            this.progress = progress;
        }

        public String getMergedPath() {
            return mergedPath;
        }

        public String getMessage() {
            return message;
        }

        public int getProgress() {
            return progress;
        }

        public String getVideoFormId() {
            return videoFormId;
        }

        public void setMergedPath(String mergedPath) {
            this.mergedPath = mergedPath;
        }
    }
}
