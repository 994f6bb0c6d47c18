/*
 * Runs as a foreground service that takes numbered commands from start intents and drives a video
 * pipeline: readiness check, merge, upload, then email and SMS steps. onStartCommand dispatches
 * each command to a queue method, which starts an AsyncTask subclass through AsyncRunner or
 * subscribes an RxJava chain. Every step reports back through local broadcasts whose action is
 * className, carrying EXTRA_COMMAND, a RESULT_* code and a message, and it also updates a progress
 * notification. The merging and uploading flags are shared by tasks and callbacks and decide
 * whether new work starts a task or goes through VideoMerger.removeVideoForm or
 * UploadVideoHelper.cancelVideoForm instead. Terminal callbacks call stopSelf, and onDestroy then
 * releases the wake lock.
 */
package com.melrerix.data.service;

import app.R;
import app.db.RealEstateDbHelper;
import app.estate.video.AsyncRunner;
import app.estate.video.EmailSender;
import app.estate.video.ErrorLogger;
import app.estate.video.FrameExtractor;
import app.estate.video.SmsSender;
import app.estate.video.UploadVideoHelper;
import app.estate.video.VideoThumbnailHelper;
import app.merge.VideoMerger;
import app.model2.Attachment;
import app.model2.MergedVideo;
import app.model2.TempVideo;
import app.model2.TempVoiceOver;
import app.model2.VideoForm;
import app.model2.VideoFormStatus;
import app.preferences.AppPreferences;
import app.preferences.StorageHelper;
import app.repository.VideoRepository;
import app.repository.VideoRepositoryImpl;
import app.time.Clock;
import app.youtube.VideoStatusJob;
import app.youtube.ViewersCounterJob;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import java.io.File;
import java.util.ArrayList;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MainService
        extends Service {

    /**
     * Action of every broadcast Intent this service sends, so receivers must register a filter for
     * this fully qualified class name.
     */
    public static final String className = MainService.class.getName();

    /**
     * Action of the default content intent that showNotification builds when the caller passes no
     * PendingIntent.
     */
    public static final String ACTION_OPEN_APP = "example.realestate.OPEN_APP";

    /**
     * Read from start intents to pick a command, and put on result broadcasts to say which command
     * the result belongs to.
     */
    public static final String EXTRA_COMMAND = "key.command";

    /**
     * Read from start intents, where a missing value becomes "" in onStartCommand; the upload
     * error broadcast also carries it.
     */
    public static final String EXTRA_VIDEO_FORM_ID = "key.videoform.id";
    /**
     * Holds one of the RESULT_* codes below.
     */
    public static final String EXTRA_RESULT_CODE = "key.output.result.code";
    public static final String EXTRA_RESULT_MESSAGE = "key.output.result.message";
    /**
     * Percentage sent only with RESULT_IN_QUEUE progress broadcasts.
     */
    public static final String EXTRA_RESULT_PROGRESS = "key.output.result.progress";
    // Whether a merge or an upload is currently running
    public boolean merging;
    /**
     * uploading turns true when an UploadTask is queued; merging when a merge starts and on each merge
     * progress callback. Both are cleared in the success and error callbacks, and they gate the
     * queue methods and COMMAND_RESUME_PENDING.
     */
    public volatile boolean uploading;

    /**
     * Partial wake lock acquired in onCreate with no timeout and released only in onDestroy, so
     * the CPU stays awake for the whole service lifetime.
     */
    public PowerManager.WakeLock wakeLock;

    /**
     * Created in onCreate and used only by the prepareAndUpload chain and its helper methods.
     */
    public VideoRepository videoRepository;
    /**
     * Extra that carries the Intent handed to the upload onError callback; it is added only when
     * that Intent is non-null.
     */
    public static final String EXTRA_RESOLUTION_INTENT = "key.output.result.resolution.intent";
    /**
     * Command codes 1001 to 1007 are dispatched in onStartCommand; COMMAND_QUEUE_MERGE and
     * COMMAND_UPLOAD are also the first element of the pair that observeFilesReady emits.
     */
    public static final int COMMAND_QUEUE_MERGE = 1001;
    public static final int COMMAND_UPLOAD = 1002;
    public final IBinder binder = new LocalBinder();
    /**
     * Set to this in onCreate so the inner task callbacks can call service.stopSelf().
     */
    public MainService service;
    public static final int COMMAND_QUEUE_MERGE_NOW = 1003;
    public static final int COMMAND_PUBLISH_PREPARE = 1004;
    public static final int COMMAND_PUBLISH_FILE = 1005;
    public static final int COMMAND_RESUME_PENDING = 1006;
    public static final int COMMAND_CHECK_READY = 1007;
    /**
     * Values put under EXTRA_RESULT_CODE; RESULT_IN_QUEUE tags throttled progress broadcasts, and
     * RESULT_NEEDS_UPLOAD tags a finished merge and an upload that could not start at once.
     */
    public static final int RESULT_ERROR = 0;
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_IN_QUEUE = 2;
    public static final int RESULT_NEEDS_UPLOAD = 3;
    public static final String TAG = MainService.class.getSimpleName();
    /**
     * Id passed to notify in showNotification; each new job bumps it first, so its notification
     * does not overwrite the last message of the previous job. It starts at 0.
     */
    public int notificationId;
    public Context appContext;

    //notifications
    public NotificationCompat.Builder notificationBuilder;
    /**
     * Both fields are set in startForegroundNotification; showNotification returns early while
     * either is still null.
     */
    public NotificationManager notificationManager;

    /**
     * In-process clients bind and call LocalBinder.getService to reach this instance directly.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // getSystemService may return null, in which case no wake lock is held and onDestroy skips
        // the release.
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);

        if ((pm != null)) {
            wakeLock = pm.newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK,
                    "RealEstate:MainService");
            wakeLock.acquire();
        }

        //init context
        appContext = getApplicationContext();

        // appContext must be set before the repository is built, because the repository receives
        // it.
        service = this;

        videoRepository = new VideoRepositoryImpl(appContext);

        // Start foreground service
        startForegroundNotification();
    }

    /**
     * Releases the wake lock taken in onCreate and removes the foreground notification, since the
     * true argument also clears it.
     */
    @Override
    public void onDestroy() {
        if ((wakeLock != null)) wakeLock.release();

        stopForeground(true);

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With no extras the command stays -1 and the id stays "", which falls to the default
        // branch and starts a merge for a null id.
        Bundle params = intent.getExtras();
        int command = -1;
        String videoFormId = "";

        if (params != null) {
            command = params.getInt(EXTRA_COMMAND);
            videoFormId = params.getString(EXTRA_VIDEO_FORM_ID, "");
        }

        switch (command) {
            case COMMAND_QUEUE_MERGE:
                queueMergeAfterPrevious(appContext, videoFormId);
                break;
            case COMMAND_UPLOAD:
                prepareAndUpload(appContext, videoFormId);
                break;
            case COMMAND_QUEUE_MERGE_NOW:
                queueMerge(appContext, videoFormId);
                break;
            case COMMAND_PUBLISH_PREPARE:
                prepareFiles(appContext, videoFormId);
                break;
            case COMMAND_PUBLISH_FILE:
                publishVideo(appContext, videoFormId);
                break;
            case COMMAND_RESUME_PENDING:
                // Resuming runs only when idle, since ResumePendingTask calls
                // VideoMerger.clearAllVideoForms and UploadVideoHelper.cancelPendingUploads, which
                // would otherwise act while a job runs.
                if (!merging && !uploading) {
                    AsyncRunner.execute(new ResumePendingTask(appContext), new Void[0]);
                }
                break;
            case COMMAND_CHECK_READY:
                // The check touches the database and may build a thumbnail, so it runs on the io
                // scheduler, and its result is handled on the main thread. A missing form emits
                // (0, null), which matches neither branch, so nothing further starts.
                observeFilesReady(appContext, videoFormId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DisposableSingleObserver<Pair<Integer, String>>() {
                            @Override
                            public void onSuccess(Pair<Integer, String> mergeInfo) {
                                if (mergeInfo.first == COMMAND_QUEUE_MERGE) {
                                    queueMergeAfterPrevious(appContext, mergeInfo.second);
                                } else if (mergeInfo.first == COMMAND_UPLOAD) {
                                    prepareAndUpload(appContext, mergeInfo.second);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.e("estate_error", "MainService.onError: " + e.getLocalizedMessage(), e);
                            }
                        });
                break;
            default:
                queueMerge(appContext, null);
                break;
        }

        // START_NOT_STICKY means the system does not recreate the service after killing it, so
        // interrupted work continues only when another start intent arrives, such as
        // COMMAND_RESUME_PENDING.
        return START_NOT_STICKY;
    }

    /**
     * Builds the shared notification builder on channel "1005" and starts foreground with id 101.
     * The channel is created only on Android O and later, where channels exist, with sound turned
     * off.
     */
    public final void startForegroundNotification() {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationBuilder = new NotificationCompat.Builder(this, "1005");
        notificationBuilder.setContentTitle(getApplicationContext().getResources().getString(R.string.main_notification_title));
        notificationBuilder.setSmallIcon(R.drawable.ic_notification);
        notificationBuilder.setAutoCancel(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    "1005",
                    "Main notifications",
                    NotificationManager.IMPORTANCE_DEFAULT);

            channel.enableVibration(true);
            channel.setVibrationPattern(null);
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }

        startForeground(101, notificationBuilder.build());
    }

    public final SingleSource<ArrayList<MergedVideo>> prepareFile(Integer integer) throws Exception {
        return videoRepository.prepare(integer);
    }

    /**
     * Writes the code onto the passed MergedVideo as its remote id before handing it to the
     * repository, so the caller's object is changed.
     */
    public final SingleSource<Boolean> uploadFile(MergedVideo mergedVideo, String urlOrOauthCode) throws Exception {
        mergedVideo.setRemoteId(urlOrOauthCode);
        return videoRepository.upload(mergedVideo);
    }

    /**
     * The repository's upload source yields a code for the form and path. flatMap feeds that code
     * to uploadFile, and the result becomes an Observable so prepareAndUpload can flatMap it per
     * video.
     */
    public final ObservableSource<Boolean> uploadAllFiles(MergedVideo mergedVideo) throws Exception {
        return videoRepository.getUploadSource(mergedVideo.getVideoFormId(), mergedVideo.getPath())
                .flatMap(epCode -> uploadFile(mergedVideo, epCode))
                .toObservable();
    }

    /**
     * While a merge runs, this calls VideoMerger.removeVideoForm and broadcasts
     * COMMAND_QUEUE_MERGE_NOW success only when that returns true. Otherwise it starts a MergeTask
     * with needsUpload true. merging is set later, in MergeTask.onPreExecute, not here.
     */
    public final void queueMerge(Context context, String videoFormId) {
        if (merging) {
            if (VideoMerger.removeVideoForm(context, videoFormId)) {
                Intent mergeStarted = new Intent(className);
                mergeStarted.putExtra(EXTRA_COMMAND, COMMAND_QUEUE_MERGE_NOW);
                mergeStarted.putExtra(EXTRA_RESULT_CODE, RESULT_SUCCESS);
                mergeStarted.putExtra(EXTRA_RESULT_MESSAGE, "Added to queue for merge. Please, wait.");
                LocalBroadcastManager.getInstance(context).sendBroadcast(mergeStarted);
            }

        } else {
            AsyncRunner.execute(new MergeTask(context, videoFormId, true), new Void[0]);
        }
    }

    /**
     * Same gate as queueMerge; only the command tag and message of the broadcast differ.
     */
    public final void queueMergeAfterPrevious(Context context, String videoFormId) {
        if (merging) {
            if (VideoMerger.removeVideoForm(context, videoFormId)) {
                Intent mergeStarted = new Intent(className);
                mergeStarted.putExtra(EXTRA_COMMAND, COMMAND_QUEUE_MERGE);
                mergeStarted.putExtra(EXTRA_RESULT_CODE, RESULT_SUCCESS);
                mergeStarted.putExtra(EXTRA_RESULT_MESSAGE, "Added to queue for merge. Please, wait while previous merge is finished.");
                LocalBroadcastManager.getInstance(context).sendBroadcast(mergeStarted);
            }

        } else {
            AsyncRunner.execute(new MergeTask(context, videoFormId, true), new Void[0]);
        }
    }

    /**
     * Chain: pending id, then the list of prepared MergedVideos, flattened and uploaded one by
     * one. lastOrError fails with NoSuchElementException when nothing is emitted, for example when
     * the list is empty. Both outcomes end in queueUpload, so the upload queue is reached either
     * way, and a failure is also recorded.
     */
    public final void prepareAndUpload(Context context, String videoFormId) {
        // Upload every prepared merged video, then continue with the upload queue
        videoRepository
                .fetchPendingId()
                .flatMap(integer -> prepareFile(integer))
                .toObservable()
                .flatMapIterable(list -> list)
                .flatMap(mergedVideo -> uploadAllFiles(mergedVideo))
                .lastOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean accounts) {
                        queueUpload(context, videoFormId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorLogger.recordError(new Throwable("Prepare video to upload failed. Error: " + e.getLocalizedMessage()));
                        queueUpload(context, videoFormId);
                    }
                });
    }

    /**
     * PrepareTask runs the email step, and on success or skip it chains into publishVideo.
     */
    public final void prepareFiles(Context context, String videoFormId) {
        AsyncRunner.execute(new PrepareTask(context, videoFormId), new Void[0]);
    }

    public final void publishVideo(Context context, String videoFormId) {
        AsyncRunner.execute(new PublishTask(context, videoFormId), new Void[0]);
    }

    /**
     * synchronized, plus setting uploading before the task starts, means two calls, such as a
     * finished merge and prepareAndUpload, cannot both start an UploadTask. The loser goes through
     * cancelVideoForm and broadcasts RESULT_NEEDS_UPLOAD only if that returns true.
     */
    public final synchronized void queueUpload(Context context, String videoFormId) {
        if (uploading) {
            if (UploadVideoHelper.cancelVideoForm(context, videoFormId)) {
                Intent uploadStarted = new Intent(className);
                uploadStarted.putExtra(EXTRA_COMMAND, COMMAND_UPLOAD);
                uploadStarted.putExtra(EXTRA_RESULT_CODE, RESULT_NEEDS_UPLOAD);
                uploadStarted.putExtra(EXTRA_RESULT_MESSAGE, "Added to queue for upload. Please, wait while previous upload is finished.");
                LocalBroadcastManager.getInstance(context).sendBroadcast(uploadStarted);
            }

        } else {
            uploading = true;
            AsyncRunner.execute(new UploadTask(context, videoFormId), new Void[0]);
        }
    }

    /**
     * Single.create defers the check until subscription, and an exception thrown by
     * checkVideoFormReady reaches the observer's onError.
     */
    public final Single<Pair<Integer, String>> observeFilesReady(Context context, String videoFormId) {
        return Single
                .create(emitter -> checkVideoFormReady(context, videoFormId, emitter));
    }

    /**
     * Emits (COMMAND_UPLOAD, id) when the form has exactly one clip and no voice-overs or
     * attachments, after recording that clip as the merged video. Otherwise it emits
     * (COMMAND_QUEUE_MERGE, id). An unknown id emits (0, null).
     */
    public static void checkVideoFormReady(Context context, String videoFormId, SingleEmitter<Pair<Integer, String>> emitter) throws Exception {
        // Returns without emitting when the subscriber has already disposed.
        if (emitter.isDisposed()) return;

        final RealEstateDbHelper dbHelper = RealEstateDbHelper.getInstance(context);
        final ArrayList<TempVoiceOver> contacts;
        final ArrayList<Attachment> attachments;
        boolean hasVoiceOvers = false;
        boolean hasAttachments = false;
        int tempVideosSize = 0;

        VideoForm videoForm = dbHelper.findPhotoByKey(videoFormId);
        if (videoForm == null) {
            emitter.onSuccess(new Pair<>(0, null));
            return;
        }

        contacts = dbHelper.getContacts(videoForm.getId());
        // A non-empty list from getContacts sets hasVoiceOvers; null and empty both count as none.
        if ((contacts != null) && (!contacts.isEmpty())) hasVoiceOvers = true;

        attachments = dbHelper.getAttachments(videoForm.getId());
        if ((attachments != null) && (!attachments.isEmpty())) hasAttachments = true;

        final ArrayList<TempVideo> tempVideos = videoForm.getTempVideos();
        // A null clip list counts as 0 clips, so such a form is sent to merge.
        if (tempVideos != null) tempVideosSize = tempVideos.size();

        // A single clip without voice-overs or attachments needs no merge and goes straight to upload
        if (!hasVoiceOvers && !hasAttachments && tempVideosSize == 1) {
            // The form is saved with status 4 before the MergedVideo record is written.
            videoForm.setStatus(new VideoFormStatus(4));

            dbHelper.insertPhoto(videoForm);

            // The single clip's own path becomes the merged video path, so the upload uses the
            // recorded file with no merge. The creation time comes from Clock.now().
            MergedVideo mergedVideo = new MergedVideo(
                    videoForm.getId(),
                    tempVideos.get(0).getPath(),
                    null,
                    null,
                    0,
                    Clock.now(),
                    null,
                    null,
                    0,
                    null,
                    null);

            String mergedPath = StorageHelper.getInstance(context)
                    .getVehicleMergedVideoPath(videoForm.getId());

            // The thumbnail is built from the clip and placed using the form's merged-video path
            // from StorageHelper.
            File thumbnail = VideoThumbnailHelper
                    .createThumbnail(context, mergedVideo.getPath(), mergedPath);

            mergedVideo.setThumbnailPath(thumbnail.getAbsolutePath());

            // Persists the MergedVideo, thumbnail path included, through insertCategory before the
            // upload command is emitted.
            dbHelper.insertCategory(mergedVideo);

            emitter.onSuccess(new Pair<>(COMMAND_UPLOAD, videoForm.getId()));
        } else {
            emitter.onSuccess(new Pair<>(COMMAND_QUEUE_MERGE, videoForm.getId()));
        }
    }

    /**
     * progress -2 shows an indeterminate bar. -1 and 100 remove the bar and set defaults 1
     * (Notification.DEFAULT_SOUND), so finished jobs alert. Any other value shows a silent bar out
     * of 100; for example 40 shows 40/100 with defaults 0. The title is shown both as text and as
     * expanded big text.
     */
    public final void showNotification(String title, int progress, @DrawableRes int resId, PendingIntent intent) {
        if (notificationBuilder == null || notificationManager == null) {
            return;
        }

        // Update progress
        switch (progress) {
            case -2:
                notificationBuilder
                        .setProgress(100, progress, true)
                        .setDefaults(0);
                break;
            case -1:
            case 100:
                notificationBuilder
                        .setProgress(0, 0, false)
                        .setDefaults(1);
                break;
            default:
                notificationBuilder
                        .setProgress(100, progress, false)
                        .setDefaults(0);
        }

        notificationBuilder
                .setContentText(title)
                .setSmallIcon(resId);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(title);
        notificationBuilder.setStyle(bigTextStyle);

        if (intent != null) {
            notificationBuilder.setContentIntent(intent);

        } else {
            // With no caller intent, tapping opens whatever handles ACTION_OPEN_APP, through an
            // immutable PendingIntent with request code 0.
            Intent defaultIntent = new Intent();
            defaultIntent.setAction(ACTION_OPEN_APP);
            PendingIntent pendingIntent =
                    PendingIntent.getActivity(appContext, 0, defaultIntent, PendingIntent.FLAG_IMMUTABLE);
            notificationBuilder.setContentIntent(pendingIntent);
        }
        // Posted under the current job's notificationId, not the foreground id 101, so the
        // foreground notification stays as it is.
        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    /**
     * Hands bound clients the outer service instance.
     */
    public class LocalBinder
            extends Binder {

        public MainService getService() {
            return MainService.this;
        }
    }

    /**
     * Runs UploadVideoHelper.uploadPendingVideos for one form off the main thread. Success,
     * no-videos and error callbacks each clear uploading and stop the service.
     */
    public class UploadTask
            extends AsyncTask<Void, Void, Void> {

        /**
         * Timestamps for throttling progress; lastUpdateTime starts at 0, so the first callback is
         * sent whenever Clock.now() exceeds 2000.
         */
        public long currentTime;
        public long lastUpdateTime;
        public Context context;
        public String videoFormId;

        public UploadTask(Context context, String videoFormId) {
            this.videoFormId = videoFormId;
            this.context = context;
        }

        @Override
        public Void doInBackground(Void... voids) {
            runUpload(videoFormId);
            return null;
        }

        public final void runUpload(String videoFormId) {
            // Track uploading state
            notificationId++;
            // Already true when started through queueUpload; setting it again covers a direct run.
            uploading = true;

            UploadVideoHelper helper = new UploadVideoHelper(context);
            helper.uploadPendingVideos(videoFormId, new UploadVideoHelper.UploadCallbacks() {
                @Override
                public void onSuccess3(String successMessage, String youtubeVideoUrl, String videoFormId) {
                    // Reset uploading state
                    uploading = false;
                    Intent uploadCompleted = new Intent(className);
                    uploadCompleted.putExtra(EXTRA_COMMAND, COMMAND_UPLOAD);
                    uploadCompleted.putExtra(EXTRA_RESULT_CODE, RESULT_SUCCESS);
                    uploadCompleted.putExtra(EXTRA_RESULT_MESSAGE, successMessage);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(uploadCompleted);

                    Intent openUrlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(youtubeVideoUrl));
                    PendingIntent intentOnClick =
                            PendingIntent.getActivity(appContext, 0, openUrlIntent, PendingIntent.FLAG_IMMUTABLE);
                    showNotification(successMessage, 100, R.drawable.ic_notify_done, intentOnClick);

                    FrameExtractor.extractPhotosWithToast(getApplicationContext(), videoFormId);

                    // Checking isRunning before scheduling keeps a second copy of each job from
                    // being scheduled.
                    if (!VideoStatusJob.isRunning) {
                        VideoStatusJob.scheduleStatusJob();
                    }

                    if (!ViewersCounterJob.isRunning) {
                        ViewersCounterJob.scheduleJob();
                    }

                    AppPreferences.getInstance(getApplicationContext()).incrementUploadedVideosCount();

                    service.stopSelf();
                }

                @Override
                public void onNoVideos() {
                    uploading = false;
                    service.stopSelf();
                }

                @Override
                public void onError(String errorMessage, Intent resolutionIntent, String videoFormId) {
                    // Reset uploading state
                    uploading = false;
                    Intent uploadError = new Intent(className);
                    uploadError.putExtra(EXTRA_COMMAND, COMMAND_UPLOAD);
                    uploadError.putExtra(EXTRA_RESULT_CODE, RESULT_ERROR);
                    uploadError.putExtra(EXTRA_RESULT_MESSAGE, errorMessage);
                    uploadError.putExtra(EXTRA_VIDEO_FORM_ID, videoFormId);
                    if (resolutionIntent != null) {
                        uploadError.putExtra(EXTRA_RESOLUTION_INTENT, resolutionIntent);
                    }

                    showNotification(errorMessage, -1, R.drawable.ic_notify_error, null);

                    LocalBroadcastManager.getInstance(context).sendBroadcast(uploadError);

                    service.stopSelf();
                }

                @Override
                public void onProgress(int progress, String message) {
                    // A progress callback after uploading was cleared counts as a new job and
                    // takes a new notification id.
                    if (!uploading) notificationId++;
                    // Mark upload as in progress
                    uploading = true;
                    currentTime = Clock.now();
                    // Sends at most one update per 2 seconds: after an update at 10000, a call at
                    // 11500 is skipped (gap 1500), a call at 12100 is sent (gap 2100), and
                    // lastUpdateTime becomes 12100.
                    if ((currentTime - lastUpdateTime) > 2000) {
                        Intent uploadProgress = new Intent(className);
                        uploadProgress.putExtra(EXTRA_COMMAND, COMMAND_UPLOAD);
                        uploadProgress.putExtra(EXTRA_RESULT_CODE, RESULT_IN_QUEUE);
                        uploadProgress.putExtra(EXTRA_RESULT_MESSAGE, message);
                        uploadProgress.putExtra(EXTRA_RESULT_PROGRESS, progress);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(uploadProgress);
                        showNotification(message, progress, R.drawable.ic_notify_upload, null);

                        lastUpdateTime = currentTime;
                    }
                }

            });
        }

    }

    /**
     * Runs one VideoMerger job off the main thread. Its callbacks clear merging and either stop
     * the service or hand over to queueUpload.
     */
    public class MergeTask
            extends AsyncTask<Void, Void, Void> {

        public long currentTime;
        public long lastUpdateTime;
        public Context context;
        public String videoFormId;
        public boolean needsUpload;

        public MergeTask(Context context, String videoFormId, boolean isNeedToUpload) {
            this.context = context;
            this.videoFormId = videoFormId;
            needsUpload = isNeedToUpload;
        }

        @Override
        public void onPreExecute() {
            // onPreExecute runs on the calling thread before doInBackground, so merging is set
            // before the background work begins.
            super.onPreExecute();
            // Marked at the start, so a merge queued before the first progress callback waits
            if (!merging) notificationId++;
            merging = true;
        }

        @Override
        public Void doInBackground(Void... voids) {
            runMerge(videoFormId, needsUpload);
            return null;
        }

        public final void runMerge(String videoFormId, boolean isNeedToUpload) {

            // The callbacks report through broadcasts and notifications; needsUpload from the
            // constructor is passed to VideoMerger, and the onComplete flag then decides whether
            // an upload follows.
            new VideoMerger(context, videoFormId, isNeedToUpload, new VideoMerger.Callback2() {
                @Override
                public void onSuccess(String message, String videoFormId) {
                    // Reset merging state
                    merging = false;

                    Intent mergeCompleted = new Intent(className);
                    mergeCompleted.putExtra(EXTRA_COMMAND, COMMAND_QUEUE_MERGE);
                    mergeCompleted.putExtra(EXTRA_RESULT_CODE, RESULT_ERROR);
                    mergeCompleted.putExtra(EXTRA_RESULT_MESSAGE, message);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(mergeCompleted);
                    showNotification(message, -1, R.drawable.ic_notify_error, null);

                    service.stopSelf();
                }

                @Override
                public void onComplete(String message, String videoFormId, boolean isNeedToUpload) {
                    // Reset merging state
                    merging = false;

                    Intent mergeCompleted = new Intent(className);
                    mergeCompleted.putExtra(EXTRA_COMMAND, COMMAND_QUEUE_MERGE);
                    mergeCompleted.putExtra(EXTRA_RESULT_CODE, RESULT_NEEDS_UPLOAD);
                    mergeCompleted.putExtra(EXTRA_RESULT_MESSAGE, message);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(mergeCompleted);

                    showNotification(message, -1, R.drawable.ic_notify_done, null);

                    if (isNeedToUpload) {
                        queueUpload(context, videoFormId);
                    } else {
                        service.stopSelf();
                    }

                }

                @Override
                public void onProgress(String label, int progress) {
                    // Mark merge as in progress
                    if (!merging) notificationId++;
                    merging = true;
                    currentTime = Clock.now();
                    if ((currentTime - lastUpdateTime) > 2000) {
                        Intent mergeCompleted = new Intent(className);
                        mergeCompleted.putExtra(EXTRA_COMMAND, COMMAND_QUEUE_MERGE);
                        mergeCompleted.putExtra(EXTRA_RESULT_CODE, RESULT_IN_QUEUE);
                        mergeCompleted.putExtra(EXTRA_RESULT_PROGRESS, progress);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(mergeCompleted);
                        showNotification(label, progress, R.drawable.ic_notify_merge, null);

                        lastUpdateTime = currentTime;
                    }
                }
            });
        }

    }

    /**
     * Clears leftover merge and upload state in the background, then restarts merging or stops.
     */
    public class ResumePendingTask
            extends AsyncTask<Void, Void, Boolean> {

        public Context context;

        public ResumePendingTask(Context context) {
            this.context = context;
        }

        @Override
        public Boolean doInBackground(Void... voids) {
            // Both calls are made into separate variables before the OR, so the upload cleanup
            // runs even when the merge cleanup returned true.
            boolean needsMerge = resumeMerge(context);
            boolean needsUpload = resumeUpload(context);
            return (needsMerge || needsUpload);
        }

        @Override
        public void onPostExecute(Boolean needsRestart) {
            // onPostExecute runs on the main thread; a true result from either cleanup starts
            // queueMerge with a null id, and otherwise the service stops.
            if (needsRestart) {
                queueMerge(context, null);
            } else {
                service.stopSelf();
            }
        }

        /**
         * Returns true only when clearAllVideoForms does, and only then broadcasts a
         * COMMAND_QUEUE_MERGE success.
         */
        public final boolean resumeMerge(Context context) {
            if (VideoMerger.clearAllVideoForms(context)) {
                Intent mergeCleared = new Intent(className);
                mergeCleared.putExtra(EXTRA_COMMAND, COMMAND_QUEUE_MERGE);
                mergeCleared.putExtra(EXTRA_RESULT_CODE, RESULT_SUCCESS);
                LocalBroadcastManager.getInstance(context).sendBroadcast(mergeCleared);
                return true;
            }
            return false;
        }

        /**
         * Returns true only when cancelPendingUploads does, and only then broadcasts a
         * COMMAND_UPLOAD success.
         */
        public final boolean resumeUpload(Context context) {
            if (UploadVideoHelper.cancelPendingUploads(context)) {
                Intent uploadCleared = new Intent(className);
                uploadCleared.putExtra(EXTRA_COMMAND, COMMAND_UPLOAD);
                uploadCleared.putExtra(EXTRA_RESULT_CODE, RESULT_SUCCESS);
                LocalBroadcastManager.getInstance(context).sendBroadcast(uploadCleared);
                return true;
            }
            return false;
        }

    }

    /**
     * Runs the email step for a form. Success and skip both continue to publishVideo, so the
     * service keeps running into a PublishTask; failure broadcasts, notifies and stops.
     */
    public class PrepareTask
            extends AsyncTask<Void, Void, Void> {

        public Context context;
        public String videoFormId;

        public PrepareTask(Context context, String videoFormId) {
            this.videoFormId = videoFormId;
            this.context = context;
        }

        @Override
        public Void doInBackground(Void... voids) {
            runPrepare(videoFormId);
            return null;
        }

        public final void runPrepare(String videoFormId) {
            // A new notification id, so this step's message does not replace the previous job's
            // notification.
            notificationId = notificationId + 1;
            EmailSender sender = new EmailSender(context);
            sender.send(videoFormId, new EmailSender.EmailCallbacks() {
                @Override
                public void onSuccess(String message) {
                    Intent preparationCompleted = new Intent(className);
                    preparationCompleted.putExtra(EXTRA_COMMAND, COMMAND_PUBLISH_PREPARE);
                    preparationCompleted.putExtra(EXTRA_RESULT_CODE, RESULT_SUCCESS);
                    preparationCompleted.putExtra(EXTRA_RESULT_MESSAGE, message);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(preparationCompleted);
                    showNotification(message, 100, R.drawable.ic_notify_done, null);
                    publishVideo(context, videoFormId);
                }

                @Override
                public void onSkipped() {
                    publishVideo(context, videoFormId);
                }

                @Override
                public void onFail(String errorMessage) {
                    Intent preparationError = new Intent(className);
                    preparationError.putExtra(EXTRA_COMMAND, COMMAND_PUBLISH_PREPARE);
                    preparationError.putExtra(EXTRA_RESULT_CODE, RESULT_ERROR);
                    preparationError.putExtra(EXTRA_RESULT_MESSAGE, errorMessage);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(preparationError);
                    showNotification(errorMessage, 100, R.drawable.ic_notify_error, null);
                    service.stopSelf();
                }

            });
        }

    }

    /**
     * Runs the SMS step for a form. Every callback ends in stopSelf, and only showMessage and
     * onFail broadcast and notify.
     */
    public class PublishTask
            extends AsyncTask<Void, Void, Void> {

        public Context context;
        public String videoFormId;

        public PublishTask(Context context, String videoFormId) {
            this.videoFormId = videoFormId;
            this.context = context;
        }

        @Override
        public Void doInBackground(Void... voids) {
            runPublish(videoFormId);
            return null;
        }

        public final void runPublish(String videoFormId) {
            notificationId = notificationId + 1;
            SmsSender sender = new SmsSender(context);
            sender.sendSms(videoFormId, new SmsSender.SmsCallbacks() {

                @Override
                public void onSkipped() {
                    service.stopSelf();
                }

                @Override
                public void onSentViaDevice() {
                    service.stopSelf();
                }

                @Override
                public void showMessage(String message) {
                    Intent publishCompleted = new Intent(className);
                    publishCompleted.putExtra(EXTRA_COMMAND, COMMAND_PUBLISH_FILE);
                    publishCompleted.putExtra(EXTRA_RESULT_CODE, RESULT_SUCCESS);
                    publishCompleted.putExtra(EXTRA_RESULT_MESSAGE, message);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(publishCompleted);
                    showNotification(message, 100, R.drawable.ic_notify_done, null);
                    service.stopSelf();
                }

                @Override
                public void onFail(String errorMessage) {
                    Intent publishError = new Intent(className);
                    publishError.putExtra(EXTRA_COMMAND, COMMAND_PUBLISH_FILE);
                    publishError.putExtra(EXTRA_RESULT_CODE, RESULT_ERROR);
                    publishError.putExtra(EXTRA_RESULT_MESSAGE, errorMessage);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(publishError);
                    showNotification(errorMessage, 100, R.drawable.ic_notify_error, null);
                    service.stopSelf();
                }
            });
        }

    }
}
