package com.melrerix.videosuite.pipeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.melrerix.data.service.MainService;
import com.melrerix.videosuite.testing.AppState;
import com.melrerix.videosuite.testing.AppTestRunner;
import com.melrerix.videosuite.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowNotificationManager;

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.db.RealEstateDbHelper;
import app.model2.MergedVideo;
import app.model2.PropertyInfo;
import app.preferences.AppPreferences;
import app.promo.PromoVideoItem;
import app.promo.video.PromoVideoManager;
import app.resources.ResourceIds;
import app.upload.UploadRepository;
import app.youtube.VideoJobCreator;
import app.youtube.VideoStatusJob;

/** The jobs an upload schedules on the app's JobManager, run as the JobManager runs them. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class YouTubeJobsTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Before
    @After
    public void reset() throws Exception {
        AppState.reset();
    }

    /** O3: after an upload the viewer job reads the video's view count from videos.list into merged_video. */
    @Test
    public void viewerJobStoresViewCount() throws Exception {
        String root = Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(app);
        String youtubeId = upload(app, db, "form-views-1");
        for (int i = 0; i < 2; i++) {
            HttpURLConnection watch = (HttpURLConnection) new URL(root + "youtube/watch?v=" + youtubeId)
                    .openConnection();
            watch.getInputStream().readAllBytes();
            watch.disconnect();
        }

        assertEquals(Job.Result.SUCCESS, runScheduled(app, VideoJobCreator.VIEWERS_JOB_TAG));
        MergeJobTest.waitFor(() -> db.findCategory("form-views-1").getViewCount() == 2);
    }

    /**
     * O2: after an upload the status job reads the video's upload status from videos.list (API key only) and marks
     * the processed form 6. Its poll sleeps 30 s first, so its fetch and update steps are called as the poll calls them.
     */
    @Test
    public void statusJobMarksProcessedForm() throws Exception {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(app);
        String youtubeId = upload(app, db, "form-status-1");
        VideoStatusJob job = (VideoStatusJob) createScheduled(app, VideoJobCreator.VIDEO_STATUS_JOB_TAG);

        assertEquals(VideoStatusJob.PROCESSED_STATUS, job.fetchUploadStatus(youtubeId));
        assertTrue(job.updateVideoStatus(db, "form-status-1", 6));
        assertEquals(6, db.findPhotoByKey("form-status-1").getStatus().getValue());
    }

    /**
     * O2: one status poll over two uploaded forms, the first without a property description: both are marked
     * processed (6) and each gets its notification. The poll sleeps 30 s first.
     */
    @Test
    public void statusPollMarksAndNotifiesFormWithoutDescription() throws Exception {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(app);
        String[] ids = {"form-status-2", "form-status-3"};
        java.util.Map<String, String> youtubeIds = new java.util.HashMap<>();
        for (String id : ids) {
            youtubeIds.put(id, upload(app, db, id));
        }
        app.model2.VideoForm bare = db.findPhotoByKey(ids[0]);
        bare.setPropertyInfo(new PropertyInfo(300000f, 2f, 1f, 900f, 0f, 1980, "Condo", "", null, "", "2 Elm St",
                "Fresno", "CA", "93650", ""));
        assertTrue(db.insertPhoto(bare));

        assertEquals(Job.Result.SUCCESS, runScheduled(app, VideoJobCreator.VIDEO_STATUS_JOB_TAG));
        Thread.sleep(30_000);
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(
                Context.NOTIFICATION_SERVICE));
        MergeJobTest.waitFor(() -> notifications.getAllNotifications().stream().filter(n -> String.valueOf(
                n.extras.getCharSequence(Notification.EXTRA_TEXT)).endsWith("has been processed.")).count() == 2);
        MergeJobTest.waitFor(() -> db.getCategories().isEmpty()); // none left waiting to be processed
        for (String id : ids) {
            assertTrue(id, Backend.state().contains("youtu.be/" + youtubeIds.get(id))); // its email
        }
    }

    /**
     * H9: saving a promo form online inserts its YouTube link into the dealer's list on ws_youtube.php; saving it
     * offline removes it again. Each save emits the form's published flag once the server answered 200.
     */
    @Test
    public void promoSaveInsertsAndDeletesDealerVideo() throws Exception {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(app);
        UploadJobTest.signInDealer(app, "");
        UploadJobTest.pendingForm(db, "form-promo-1", temp.newFile("promo.mp4"));
        db.insertCategory(new MergedVideo("form-promo-1", "", "", "", 0, 1L, "promoYt0001", "", 0, "", ""));
        PromoVideoManager.instance = null; // the shared manager keeps the first App it saw
        PromoVideoManager promo = PromoVideoManager.getInstance(app);
        app.video.form.VideoForm form = promo.toVideoForm(db.findPhotoByKey("form-promo-1"));
        form.promoVideos.add(new PromoVideoItem("clip.mp4", "clip", 1000L, ""));

        for (boolean online : new boolean[] {true, false}) {
            List<Object> saved = new CopyOnWriteArrayList<>();
            promo.saveVideoAndSync(form, online).subscribe(saved::add, saved::add);
            MergeJobTest.waitFor(() -> !saved.isEmpty());
            assertTrue(saved.toString(), saved.get(0) instanceof Boolean);
            assertEquals(online, Backend.state().contains("watch?v=promoYt0001"));
        }
    }

    /** Uploads a merged form through MainService (H3) and gives its YouTube id. */
    String upload(Application app, RealEstateDbHelper db, String formId) throws Exception {
        UploadJobTest.signInDealer(app, UploadJobTest.authCode(app.getString(ResourceIds.string.YOUTUBE_CLIENT_ID)));
        UploadJobTest videos = new UploadJobTest();
        videos.temp = temp;
        UploadJobTest.pendingForm(db, formId, videos.video(formId + ".mp4"));
        MergeJobTest.listen(app, MainService.COMMAND_UPLOAD);
        new UploadRepository(app).submitVideoForm(formId);
        MergeJobTest.runStartedServices(app);
        MergeJobTest.waitFor(() -> db.findPhotoByKey(formId).getStatus().getValue() == 12);
        return db.findCategory(formId).getYoutubeId();
    }

    /** Runs the job scheduled under the tag through the JobManager's creator, as its job service would. */
    static Job.Result runScheduled(Application app, String tag) throws Exception {
        MergeJobTest.waitFor(() -> !JobManager.instance().getAllJobRequestsForTag(tag).isEmpty());
        JobRequest request = JobManager.instance().getAllJobRequestsForTag(tag).iterator().next();
        return new JobProxy.Common(app, new JobCat(tag), request.getJobId()).executeJobRequest(request, null);
    }

    /** Makes the job scheduled under the tag with the app's creator, given its context as the JobManager gives it. */
    static Job createScheduled(Application app, String tag) throws Exception {
        MergeJobTest.waitFor(() -> !JobManager.instance().getAllJobRequestsForTag(tag).isEmpty());
        Job job = new VideoJobCreator().create(tag);
        Method setContext = Job.class.getDeclaredMethod("setContext", android.content.Context.class);
        setContext.setAccessible(true);
        return (Job) setContext.invoke(job, app);
    }
}
