/*
 * Background job that polls the YouTube Data API until the database list of videos to check is
 * empty, marks processed videos in their forms, sends email and SMS about them and shows
 * notifications. onRunJob builds the status client and subscribes to observeVideoStatus, whose
 * emitter sleeps, checks each listed video and stores how many remain in pendingVideoCount;
 * repeatUntil reruns it until that count is zero. Messages emitted along the way collect in
 * pendingMessages and are broadcast and shown once the repeated stream completes or fails. The
 * static isRunning flag stays true from the start of a run until its stream finishes.
 */
package app.youtube;

import app.network.ServerUrls;

import app.R;
import app.estate.video.EmailSender;
import app.estate.video.ErrorLogger;
import app.estate.video.SmsSender;
import app.db.RealEstateDbHelper;
import app.model2.MergedVideo;
import app.model2.VideoForm;
import app.model2.VideoFormStatus;

import io.reactivex.observers.DisposableObserver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.evernote.android.job.Job;
import com.google.api.client.googleapis.json.GoogleJsonError;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.Video;
import com.google.api.services.youtube.model.VideoListResponse;
import com.google.api.services.youtube.model.VideoStatus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class VideoStatusJob extends Job {

    /**
     * Compared with equals against the API's upload status, so only this exact lowercase value
     * starts the processed path.
     */
    public static final String PROCESSED_STATUS = "processed";
    /**
     * Static, so shared by all instances; set when runStatusCheck starts and cleared by finishRun
     * or when the client cannot be built.
     */
    public static boolean isRunning = false;
    /**
     * Incremented before each post in showPendingNotifications, so the first notification uses 401
     * and each message gets its own id.
     */
    public int notificationId = 400;
    public NotificationManager notificationManager;
    public NotificationCompat.Builder notificationBuilder;
    /**
     * Size of the video list read at the end of the latest poll; isPollingComplete stops the
     * repeat when it is zero.
     */
    public int pendingVideoCount = 1;
    public ArrayList<String> pendingMessages = new ArrayList<>();

    /**
     * Returns the contact name of the form with this key, or an empty string for an empty key, a
     * missing form or missing contact info.
     */
    private String getOwnerName(String videoFormId) {
        if (TextUtils.isEmpty(videoFormId)) return "";
        String videoOwnerName = "";
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(getContext().getApplicationContext());
        VideoForm form = db.findPhotoByKey(videoFormId);
        if (form != null && form.getContactInfo() != null) {
            videoOwnerName = form.getContactInfo().getName();
        }
        return videoOwnerName;
    }

    /**
     * Videos.list request used to query the upload status of videos.
     */
    public YouTube.Videos.List statusList;

    /**
     * Builds a videos.list request that asks only for the status part and carries the API key;
     * fetchUploadStatus reuses it for every video by changing its id.
     */
    private void initStatusClient() throws IOException, NullPointerException {
        com.google.api.services.youtube.YouTube youtube = new com.google.api.services.youtube.YouTube.Builder(
                new NetHttpTransport(), new GsonFactory(), new StatusRequestInitializer())
                .setApplicationName(getContext().getResources().getString(R.string.app_name))
                .setRootUrl(ServerUrls.of(com.google.api.services.youtube.YouTube.DEFAULT_ROOT_URL))
                .build();

        statusList = youtube.videos().list(java.util.Collections.singletonList("status"));
        statusList.setKey(getContext().getResources().getString(R.string.youtube_api_key));
    }

    public static void configureStatusRequest(final HttpRequest request) throws IOException {
    }

    /**
     * Called from doFinally after completion, error or disposal, so the flag is cleared however
     * the stream ends.
     */
    private void finishRun() throws Exception {
        cancel();
        isRunning = false;
    }

    /**
     * Returns SUCCESS as soon as the stream is subscribed; the polling continues after this method
     * returns.
     */
    private Job.Result runStatusCheck() {
        isRunning = true;
        try {
            initStatusClient();

            // Polling runs on the io scheduler because it sleeps and makes blocking network calls,
            // and results arrive on the main thread. repeatUntil resubscribes after each completed
            // cycle until isPollingComplete is true, so downstream onComplete arrives only once,
            // after the last cycle.
            observeVideoStatus()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .repeatUntil(this::isPollingComplete)
                    .doFinally(this::finishRun)
                    .subscribe(new DisposableObserver<String>() {
                        @Override
                        public void onNext(@NonNull String message) {
                            if (TextUtils.isEmpty(message)) return;
                            if(pendingMessages == null){
                                pendingMessages = new ArrayList<>();
                            }
                            pendingMessages.add(message);
                        }

                        @Override
                        public void onComplete() {
                            // Runs only after the final cycle, so messages gathered over all
                            // cycles are broadcast and shown together; onError does the same with
                            // whatever was gathered before the failure.
                            if (pendingMessages != null && !pendingMessages.isEmpty()) {
                                broadcastListUpdate();
                                showPendingNotifications();
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable throwable) {
                            if (pendingMessages != null && !pendingMessages.isEmpty()) {
                                broadcastListUpdate();
                                showPendingNotifications();
                            }
                        }
                    });
        } catch (IOException | NullPointerException e) {
            // A null statusList makes a later fetchUploadStatus try to build the client again.
            statusList = null;
            isRunning = false;
            ErrorLogger.recordError(new Throwable("[Update Video status] "
                    + "Init Youtube API Exception: "
                    + e.getLocalizedMessage()));
            return Job.Result.RESCHEDULE;
        }

        return Job.Result.SUCCESS;
    }

    /**
     * Asks for a run 30 to 40 seconds from now on a connected network; setUpdateCurrent replaces a
     * pending request with the same tag, and the job id is returned.
     */
    public static int scheduleStatusJob(){
        com.evernote.android.job.JobRequest.Builder builder = new com.evernote.android.job.JobRequest.Builder(VideoJobCreator.VIDEO_STATUS_JOB_TAG)
                .setExecutionWindow(TimeUnit.SECONDS.toMillis(30), TimeUnit.SECONDS.toMillis(40));
        builder.setRequiredNetworkType(com.evernote.android.job.JobRequest.NetworkType.CONNECTED);
        builder.setUpdateCurrent(true);
        return builder.build().schedule();
    }

    /**
     * Sends the same local broadcast action as ViewersCounterJob so listeners can refresh the
     * video list.
     */
    private void broadcastListUpdate() {
        Intent intent = new Intent("UpdateVideosListUI");
        LocalBroadcastManager.getInstance(getContext().getApplicationContext()).sendBroadcast(intent);
    }

    public static void initStatusRequest(HttpRequest request) {
    }

    @NonNull
    @Override
    public Job.Result onRunJob(@NonNull Job.Params params) {
        return runStatusCheck();
    }

    public final Observable<String> observeVideoStatus() {
        return Observable.create(this::pollVideoStatuses);
    }

    /**
     * Calls the videos.list method to get the status of an uploaded video.
     *
     * @param youtubeVideoId unique youtube id for the video
     * @return upload status, or null if it is unknown
     */
    public final String fetchUploadStatus(String youtubeVideoId) {
        // Starts as null, so an empty id, a client that cannot be built, an empty response or any
        // caught exception all return null.
        String uploadStatus = null;
        if (TextUtils.isEmpty(youtubeVideoId))
            return uploadStatus;

        if (statusList == null) {
            try {
                initStatusClient();
            } catch (IOException | NullPointerException e) {
                statusList = null;
            }
        }

        if (statusList == null) return uploadStatus;

        try {
            // The shared request gets this video's id before each execute.
            statusList.setId(java.util.Collections.singletonList(youtubeVideoId));
            // Call the API.
            VideoListResponse response = statusList.execute();
            if (response.getItems().size() == 0) {
                return null;
            }

            Video video = response.getItems().get(0);
            VideoStatus status = video.getStatus();
            uploadStatus = status.getUploadStatus(); // "processed" "uploaded"
            status.toString();
        } catch (GoogleJsonResponseException e) {
            GoogleJsonError details = e.getDetails();
            ErrorLogger.recordError(new Throwable("[Update Video status] "
                    + "There was a service error: " + (details == null? "unknown code" : details.getCode())
                            + " : " + (details == null? "unknown message" : details.getMessage())));
        } catch (IOException e) {
            ErrorLogger.recordError(new Throwable("[Update Video status] "
                    + "There was an IO error: " + e.getCause() + " : " + e.getMessage()));
        } catch (Exception e) {
            ErrorLogger.recordError(new Throwable("[Update Video status] "
                    + "There was an Exception: " + e.getCause() + " : " + e.getMessage()));
        }

        return uploadStatus;
    }

    public final void showPendingNotifications() {

        if (pendingMessages!=null && !pendingMessages.isEmpty()) {
            for (String message : pendingMessages) {
                ++notificationId;
                showNotification(message);
            }
            pendingMessages.clear();
        }
    }

    /**
     * Creates the shared builder and manager, and on Android 8.0 and later the channel with the
     * same CHANNEL_ID, because notifications posted to a missing channel are not shown on those
     * versions.
     */
    public final void initNotifications() {
        notificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        String CHANNEL_ID = "1004";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getContext(), CHANNEL_ID);
        builder.setContentTitle(getContext().getResources().getString(R.string.video_processed_title));
        builder.setAutoCancel(true); // auto-cancel flag
        notificationBuilder = builder.setDefaults(1);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Youtube video processed", NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableVibration(true);
            channel.setVibrationPattern(null);
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * One polling cycle: waits 30 seconds, checks each listed video and ends with onComplete so
     * repeatUntil can decide whether to run another cycle.
     */
    public final void pollVideoStatuses(ObservableEmitter emitter) throws Exception {
        if (emitter.isDisposed())
            return;
        // Sleeping at the start of every cycle keeps API rounds at least 30 seconds apart and
        // blocks the io thread meanwhile.
        Thread.sleep(30000L);
        RealEstateDbHelper database = RealEstateDbHelper.getInstance(getContext().getApplicationContext());
        ArrayList<MergedVideo> statusVideos = database.getCategories();
        // An empty list sets the count to zero, so the repeat stops after this cycle.
        if (statusVideos.size() == 0) { // no videos left to check
            pendingVideoCount = 0;
            emitter.onComplete();
            return;
        }

        for (MergedVideo video : statusVideos) {
            // A null result from a failed lookup skips the video for this cycle; only a processed
            // status whose form is then saved with status 6 leads to the messages and sends below,
            // since updateVideoStatus is evaluated last in the condition.
            String status = fetchUploadStatus(video.getYoutubeId());

            // if status is PROCESSED, it is time to send the video by email
            if (status != null && status.equals(PROCESSED_STATUS) && updateVideoStatus(database, video.getVideoFormId(), 6)) {
                // Notify about processing
                String videoOwnerName = getOwnerName(video.getVideoFormId());
                if (!TextUtils.isEmpty(videoOwnerName)) {
                    String msg = "Youtube video for " + videoOwnerName + " has been processed.";
                    emitter.onNext(msg);
                } else {
                    emitter.onNext("Youtube video has been processed."); // no name to display
                }

                // Email goes first; the SMS step follows only when the email callback reports
                // success or a skip.
                sendVideoMessage(video.getVideoFormId(), emitter);
            }
        }

        // Read again after this cycle's updates: if two videos are still listed, pendingVideoCount
        // becomes 2 and another cycle runs after the next 30 second sleep.
        ArrayList<MergedVideo> videos = database.getCategories();
        videos.size();
        pendingVideoCount = videos.size();
        emitter.onComplete();
    }

    public final boolean isPollingComplete() throws Exception {
        return pendingVideoCount == 0;
    }

    /**
     * Builds the shared builder and manager on first use, then overwrites the builder's text and
     * style with msg before each post.
     */
    public final void showNotification(String msg) {
        if (notificationBuilder == null) {
            initNotifications();
        }

        NotificationCompat.Builder builder = notificationBuilder.setContentText(msg)
                .setSmallIcon(R.drawable.ic_notification);

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(msg);
        builder.setStyle(bigTextStyle);

        Intent notificationIntent = new Intent();
        notificationIntent.setAction("com.lesa.realestate.OPEN_APP");
        // Tapping opens an activity for the custom open-app action; every notification uses
        // request code 0 and the same intent.
        PendingIntent contentIntent = PendingIntent.getActivity(getContext().getApplicationContext(), 0,
                notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        notificationBuilder.setContentIntent(contentIntent);
        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    /**
     * Emails the form's owner; success emits the success text and then runs the SMS step, a skip
     * runs the SMS step without a message, and a failure emits only the error text.
     */
    public final void sendVideoMessage(final String videoFormId, ObservableEmitter<String> emitter) {
        // send email
        EmailSender emailSender = new EmailSender(getContext().getApplicationContext());
        emailSender.send(videoFormId, new EmailSender.EmailCallbacks() {
            @Override
            public void onSuccess(String successMsg) {
                emitter.onNext(successMsg);
                fetchCompletionMessage(videoFormId, emitter);
            }

            @Override
            public void onSkipped() {
                fetchCompletionMessage(videoFormId, emitter);
            }

            @Override
            public void onFail(String errMessage) {
                emitter.onNext(errMessage);
            }
        });
    }

    /**
     * Sends the form's SMS and emits its success or failure text; a skip or a send through the
     * device emits nothing.
     */
    public final void fetchCompletionMessage(final String videoFormId, ObservableEmitter<String> emitter) {
        // send SMS
        SmsSender smsSender = new SmsSender(getContext().getApplicationContext());
        smsSender.sendSms(videoFormId, new SmsSender.SmsCallbacks() {
            @Override
            public void showMessage(String successMsg) {
                emitter.onNext(successMsg); // completion message
            }

            @Override
            public void onSkipped() {
                // nothing to send - move to the next video
            }

            @Override
            public void onSentViaDevice() {
            }

            @Override
            public void onFail(String errMessage) {
                emitter.onNext(errMessage); // failure errMessage
            }
        });
    }

    /**
     * Loads the form by key, sets the given status and returns whether insertPhoto saved it; a
     * missing form returns false, so pollVideoStatuses sends nothing for that video.
     */
    public final boolean updateVideoStatus(RealEstateDbHelper db, String videoFormId, int status) {
        VideoForm form = db.findPhotoByKey(videoFormId);
        if (form != null) {
            form.setStatus(new VideoFormStatus(status));
            return db.insertPhoto(form);
        }

        return false;
    }
}
