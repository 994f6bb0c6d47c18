/*
 * Background job that reads the stored videos, asks the YouTube Data API for each one's view
 * count, saves counts that changed and then broadcasts so the video list can refresh. onRunJob
 * builds the statistics client and subscribes to an Observable that runs emitViewers once on the
 * io scheduler. emitViewers walks the list through notifyViewerUpdates, which combines
 * resetVideoForm, fetchViewCount, saveVideo and getOwnerName for each video. The youtubeVideosList
 * request is shared by all of those calls, and the static isRunning flag marks a run in progress.
 */
package app.youtube;

import app.network.ServerUrls;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.evernote.android.job.Job;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.Video;
import com.google.api.services.youtube.model.VideoListResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.R;
import app.db.RealEstateDbHelper;
import app.estate.video.ErrorLogger;
import app.model2.MergedVideo;
import app.model2.VideoForm;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class ViewersCounterJob extends Job {

    public static final String JOB_TAG = "UpdateVideoViewersCounter"
                                    + "Job";
    /**
     * Static, so it is shared by every instance. Set in startViewerCheck and cleared in
     * onRunFinally, or in startViewerCheck when the client cannot be built.
     */
    public static boolean isRunning = false;

    // Youtube API objects
    public YouTube.Videos.List youtubeVideosList;

    public static void initializeRequest(HttpRequest request) {
    }

    /**
     * Schedules this job under VideoJobCreator.VIEWERS_JOB_TAG for 30 to 40 seconds from now on a
     * connected network; setUpdateCurrent replaces a pending request with the same tag, and the
     * job id is returned.
     */
    public static int scheduleJob(){
        com.evernote.android.job.JobRequest.Builder builder = new com.evernote.android.job.JobRequest.Builder(VideoJobCreator.VIEWERS_JOB_TAG)
                .setExecutionWindow(TimeUnit.SECONDS.toMillis(30), TimeUnit.SECONDS.toMillis(40));
        builder.setRequiredNetworkType(com.evernote.android.job.JobRequest.NetworkType.CONNECTED);
        builder.setUpdateCurrent(true);
        return builder.build().schedule();
    }

    /**
     * For each video whose form exists, a fetched count that is known and differs from the stored
     * one is saved and reported: stored 10 and fetched 12 saves 12 and emits a message, while a
     * fetched -1 or 10 changes nothing.
     */
    public final void notifyViewerUpdates(ArrayList<MergedVideo> catsList, ObservableEmitter<String> emitter) {
        for (MergedVideo cat : catsList) {
            try {
                if (resetVideoForm(cat)) {
                    int viewers = fetchViewCount(cat.getYoutubeId());
                    if (viewers > -1 && cat.getViewCount() != viewers) { // change the counter value
                        cat.setViewCount(viewers);
                        saveVideo(cat);
                        String videoOwnerName = getOwnerName(cat.getVideoFormId());
                        String msg = videoOwnerName + " watched your video";
                        emitter.onNext(msg);
                    }
                }
            } catch (NullPointerException e) {
                // A null pointer failure for one video is logged and the loop goes on to the next
                // video.
                Log.e("estate_error", "UpdateVideoViewersCounterService.onHandleIntent: NullPointerException - " + e.getLocalizedMessage(), e);
            }
        }
    }

    /**
     * Returns the form's contact name, or an empty string for an empty key, a missing form or
     * missing contact info.
     */
    public final String getOwnerName(String videoFormId) {
        if (TextUtils.isEmpty(videoFormId)) return "";
        String videoOwnerName = "";
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(getContext().getApplicationContext());
        VideoForm form = db.findPhotoByKey(videoFormId);
        if (form != null && form.getContactInfo() != null) {
            videoOwnerName = form.getContactInfo().getName();
        }
        return videoOwnerName;
    }

    public final ArrayList<MergedVideo> loadVideos() {
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(getContext().getApplicationContext());
        return db.listCategories();
    }

    /**
     * Calls the videos.list method to get the statistics of an uploaded video.
     *
     * @param youtubeVideoId unique YouTube id for the video
     * @return the number of viewers for the video, or -1 if it is unknown
     */
    public final int fetchViewCount(String youtubeVideoId) {
        // Starts at -1, so an empty id, a client that cannot be built, an empty response or any
        // caught exception all return -1.
        int viewers = -1;
        if (TextUtils.isEmpty(youtubeVideoId))
            return viewers;

        // Rebuilds the client when an earlier build failed and left the field null.
        if (youtubeVideosList == null) {
            try {
                initYoutubeClient();
            } catch (IOException | NullPointerException e) {
                youtubeVideosList = null;
            }
        }

        if (youtubeVideosList == null) return viewers;

        try {
            // The shared request gets this video's id before each execute.
            youtubeVideosList.setId(java.util.Collections.singletonList(youtubeVideoId));
            // Call the API.
            VideoListResponse response = youtubeVideosList.execute();
            if (response.getItems().size() == 0) {
                return -1;
            }
            Video video = response.getItems().get(0);
            // A missing statistics part or count throws inside the try, is logged by the last
            // catch and leaves -1.
            viewers = video.getStatistics().getViewCount().intValue();
            Objects.toString(video.getStatistics().getViewCount());
            video.getStatistics().toString();
        } catch (GoogleJsonResponseException e) {
            ErrorLogger.log(Log.ERROR, ViewersCounterJob.class.getName(),
                    "There was a service error: " + e.getDetails().getCode() + " : "
                            + e.getDetails().getMessage());
        } catch (IOException e) {
            ErrorLogger.log(Log.ERROR, ViewersCounterJob.class.getName(),
                    "There was an IO error: " + e.getCause() + " : " + e.getMessage());
        } catch (Exception e) {
            ErrorLogger.log(Log.ERROR, ViewersCounterJob.class.getName(),
                    "There was an Exception: " + e.getCause() + " : " + e.getMessage());
        }

        return viewers;
    }

    /**
     * Builds the client with the statistics part and API key; a failure propagates to
     * startViewerCheck or fetchViewCount, which each leave the field null.
     */
    public final void initYoutubeClient() throws IOException, NullPointerException {
        YouTube youtube = new YouTube.Builder(
                          new NetHttpTransport(),
                          new GsonFactory(),
                          new ViewersRequestInitializer())
                .setApplicationName(getContext().getResources().getString(R.string.app_name))
                .setRootUrl(ServerUrls.of(YouTube.DEFAULT_ROOT_URL))
                .build();
        youtubeVideosList = youtube.videos().list(java.util.Collections.singletonList("statistics"));
        youtubeVideosList.setKey(getContext().getResources().getString(R.string.youtube_api_key));
    }

    /**
     * Returns false for a null video or a form that cannot be found, which makes
     * notifyViewerUpdates skip that video; otherwise it calls reset on the form's video, and
     * nothing here writes the form back.
     */
    public final boolean resetVideoForm(MergedVideo video) {
        if (video == null) return false;

        RealEstateDbHelper db = RealEstateDbHelper.getInstance(getContext().getApplicationContext());
        VideoForm form = db.findPhotoByKey(video.getVideoFormId());
        if (form == null) return false;
        form.getVideo().reset();
        return true;
    }

    public static void configureRequest(final HttpRequest request) throws IOException {
    }

    /**
     * Emits updates for every listed video and then completes; a null or empty list completes at
     * once, which still triggers the completion broadcast.
     */
    public final void emitViewers(ObservableEmitter emitter) throws Exception {
        ArrayList<MergedVideo> videos = loadVideos();
        if (videos == null || videos.isEmpty()) { // if no videos, do nothing
            emitter.onComplete();
            return;
        }

        // request the view count for every video in the list
        notifyViewerUpdates(videos, emitter);
        emitter.onComplete();
    }

    public final void onRunCompleted() throws Exception {
        broadcastListUpdate();
    }

    public final void onRunError(Throwable err) throws Exception{
        broadcastListUpdate();
    }

    public final void onRunFinally() throws Exception {
        cancel();
        isRunning = false;
    }

    /**
     * Returns SUCCESS once the stream is subscribed, while the work continues on the io scheduler;
     * a failed client build instead returns RESCHEDULE with the flag cleared.
     */
    public final Job.Result startViewerCheck() {
        isRunning = true;
        try {
            initYoutubeClient();

            // Emitted messages are discarded by the subscriber, so the only visible result is the
            // broadcast sent on completion or error; doFinally cancels the job and clears
            // isRunning however the stream ends.
            Observable.create(this::emitViewers)
                    .doOnComplete(this::broadcastListUpdate)
                    .doOnError(err->broadcastListUpdate())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(this::onRunFinally)
                    .subscribe(msg -> { }, err -> ErrorLogger.log(Log.ERROR,
                            ViewersCounterJob.class.getName(), "There was an Exception: " + err.getMessage()));
        } catch (IOException | NullPointerException e) {
            youtubeVideosList = null;
            isRunning = false;
            return Job.Result.RESCHEDULE;
        }

        return Job.Result.SUCCESS;
    }

    public final void broadcastListUpdate() {
        Intent intent = new Intent("UpdateVideosListUI");
        LocalBroadcastManager.getInstance(getContext().getApplicationContext()).sendBroadcast(intent);
    }

    /**
     * insertCategory stores the video with its updated view count.
     */
    public final void saveVideo(MergedVideo video) {
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(getContext().getApplicationContext());
        db.insertCategory(video);
    }

    @NonNull
    @Override
    public Job.Result onRunJob(@NonNull Job.Params params) {
        return startViewerCheck();
    }
}
