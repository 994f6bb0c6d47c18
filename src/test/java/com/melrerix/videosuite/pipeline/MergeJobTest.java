package com.melrerix.videosuite.pipeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melrerix.data.service.MainService;
import com.melrerix.videosuite.R;
import com.melrerix.videosuite.testing.AppState;
import com.melrerix.videosuite.testing.AppTestRunner;
import com.melrerix.videosuite.ui.choosevideotype.view.ChooseVideoActivity;
import com.melrerix.videosuite.ui.videoformslist.view.VideoFormsListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.db.RealEstateDbHelper;
import app.model2.AgentInfo;
import app.model2.ContactInfo;
import app.model2.DealerTypes;
import app.model2.MergedVideo;
import app.model2.TempVideo;
import app.model2.VideoForm;
import app.model2.VideoFormStatus;
import app.preferences.AppPreferences;
import app.preferences.StorageHelper;
import app.upload.UploadRepository;

/**
 * H2 and H7: the forms list's "merge" sends MainService command 1001 (UploadRepository.startVideoForm); the service
 * joins the form's clips through VideoMerger and the FFmpegKit replacement (the machine's ffmpeg) into one MP4.
 * Robolectric's MediaMetadataRetriever reads no file, so each clip's size and length are told to its shadow.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MergeJobTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Before
    @After
    public void reset() throws Exception {
        AppState.reset();
        // singletons a new process would not have: they keep the previous test's App
        app.preferences.AppPreferences.instance = null;
        app.db.RealEstateDbHelper.instance = null;
    }

    @Test
    public void mergeCommandJoinsTwoClipsIntoOneMp4() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(app);
        saveForm(app, "form-merge", 1, clip(temp.getRoot(), "a.mp4"), clip(temp.getRoot(), "b.mp4"));

        List<Integer> mergeResults = listen(app, MainService.COMMAND_QUEUE_MERGE);

        new UploadRepository(app).startVideoForm("form-merge");
        runStartedServices(app);

        waitFor(() -> mergeResults.contains(MainService.RESULT_NEEDS_UPLOAD)
                || mergeResults.contains(MainService.RESULT_ERROR));
        assertTrue("merge failed", mergeResults.contains(MainService.RESULT_NEEDS_UPLOAD));
        MergedVideo merged = db.findCategory("form-merge");
        File mp4 = new File(merged.getPath());
        assertTrue(mp4.getPath(), mp4.isFile());
        assertEquals(2.0, durationSeconds(mp4), 0.3);
        assertTrue("temp clips of the form are cleared", db.getVehicles("form-merge").isEmpty());
    }

    /** H7: a merge left running (status 2) when the app stopped is set back to the queue (9) and merged again. */
    @Test
    public void resumeCommandRequeuesAnInterruptedMerge() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(app);
        saveForm(app, "form-left", 2, clip(temp.getRoot(), "c.mp4"), clip(temp.getRoot(), "d.mp4"));

        List<Integer> mergeResults = listen(app, MainService.COMMAND_QUEUE_MERGE);

        new UploadRepository(app); // every repository start asks MainService to resume (1006)
        runStartedServices(app);

        waitFor(() -> mergeResults.contains(MainService.RESULT_NEEDS_UPLOAD)
                || mergeResults.contains(MainService.RESULT_ERROR));
        assertTrue("merge failed", mergeResults.contains(MainService.RESULT_NEEDS_UPLOAD));
        assertEquals("cleared first", MainService.RESULT_SUCCESS, (int) mergeResults.get(0));
        assertTrue(new File(db.findCategory("form-left").getPath()).isFile());
    }

    /**
     * H7: the hub's start asks MainService to resume three times (its presenter's repositories each send 1006); the
     * interrupted merge is run once: one result, one merged file, no failed run. Several rounds, each a new start.
     */
    @Test
    public void interruptedMergeResumedAtHubStartEndsMergedOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<Integer> mergeResults = listen(app, MainService.COMMAND_QUEUE_MERGE);
        for (int round = 0; round < 3; round++) {
            String id = "form-hub-" + round;
            saveForm(app, id, 2, clip(temp.getRoot(), id + "a.mp4"), clip(temp.getRoot(), id + "b.mp4"));
            mergeResults.clear();

            Robolectric.buildActivity(ChooseVideoActivity.class).setup();
            runStartedServices(app, null);

            waitFor(() -> mergeResults.contains(MainService.RESULT_NEEDS_UPLOAD)
                    || mergeResults.contains(MainService.RESULT_ERROR));
            for (int i = 0; i < 20; i++) { // time for a second run to end
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
            assertFalse(id + " " + mergeResults, mergeResults.contains(MainService.RESULT_ERROR));
            assertEquals(id, 1, mergeResults.stream().filter(r -> r == MainService.RESULT_NEEDS_UPLOAD).count());
            File[] merged = new File(StorageHelper.getInstance(app).getVehicleMergedVideoPath(id))
                    .listFiles((dir, name) -> name.endsWith(".mp4"));
            assertEquals(id, 1, merged.length);
            assertEquals(2.0, durationSeconds(merged[0]), 0.3);
        }
    }

    /**
     * H1: with the forms list open, its row's merge runs in MainService; the open list then shows the form's new
     * status (here after the upload that follows the merge, refused for a dealer not signed in).
     */
    @Test
    public void openListShowsTheStatusAfterItsMerge() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        saveForm(app, "form-listed", 1, clip(temp.getRoot(), "e.mp4"), clip(temp.getRoot(), "f.mp4"));
        android.app.Activity list = Robolectric.buildActivity(VideoFormsListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ready to merge", status(list));

        row(list).findViewById(R.id.btn_merge_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        runStartedServices(app);
        waitFor(() -> "Not uploaded".equals(status(list)));
        assertEquals("Not uploaded", RealEstateDbHelper.getInstance(app).findPhotoByKey("form-listed").getStatus().getTitle());
    }

    /** A form with no clips: each merge command ends in the error, with no progress after it, is not queued, and leaves the form unprocessed. */
    @Test
    public void mergeOfAFormWithoutClipsEndsInItsErrorEachTime() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        saveForm(app, "form-empty", 1);
        List<Integer> mergeResults = listen(app, MainService.COMMAND_QUEUE_MERGE);
        UploadRepository repository = new UploadRepository(app);
        ServiceController<MainService> service = runStartedServices(app, null); // its resume: nothing to do
        // Android refuses a foreground notification without a small icon ("Bad notification for startForeground").
        assertNotNull("no small icon", shadowOf(service.get()).getLastForegroundNotification().getSmallIcon());

        for (int run = 1; run <= 2; run++) {
            repository.startVideoForm("form-empty");
            runStartedServices(app, service);
            int runs = run;
            waitFor(() -> mergeResults.stream().filter(r -> r == MainService.RESULT_ERROR).count() == runs
                    || mergeResults.contains(MainService.RESULT_SUCCESS));
            for (int i = 0; i < 10; i++) { // time for any late update
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
            assertEquals(mergeResults.toString(), MainService.RESULT_ERROR,
                    (int) mergeResults.get(mergeResults.size() - 1));
            assertEquals(1, RealEstateDbHelper.getInstance(app).findPhotoByKey("form-empty").getStatus().getStatusId());
        }
    }

    static android.view.View row(android.app.Activity list) {
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.rvMergedVideoList);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        return rows.getChildAt(0);
    }

    static String status(android.app.Activity list) {
        return ((android.widget.TextView) row(list).findViewById(R.id.tv_video_form_status)).getText().toString();
    }

    private void saveForm(Application app, String id, int status, File... clips) {
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(app);
        int dealer = AppPreferences.getInstance(app).getCurrentDealer();
        ContactInfo buyer = new ContactInfo(0, "Ann", "Buyer", "CA", "Fresno", "US", "5550100", "ann@example.com",
                "", "1 Main St");
        AgentInfo agent = new AgentInfo(0, "Al", "Agent", "", "", "", "", 0, "", "agent@example.com", "", "", "",
                false, "", "", true, "");
        assertTrue(db.insertPhoto(new VideoForm(dealer, id, new DealerTypes(2), buyer, agent,
                new VideoFormStatus(status), null, null, null, false, false, "", "t", "d", false, false, false,
                1L, "")));
        for (File clip : clips) {
            db.updateVehicle(new TempVideo(0, clip.getPath(), "", -1), id);
        }
        db.setFlag(id, true);
    }

    public static File clip(File dir, String name) throws Exception {
        File file = new File(dir, name);
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "testsrc=size=160x120:rate=10", "-t", "1", "-pix_fmt", "yuv420p", file.getPath())
                .redirectErrorStream(true).start();
        assertEquals(new String(ffmpeg.getInputStream().readAllBytes()), 0, ffmpeg.waitFor());
        return measured(file);
    }

    /** Tells Robolectric's MediaMetadataRetriever, which reads no file, the length and size of a clip made by clip. */
    public static File measured(File file) {
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "160");
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "120");
        return file;
    }

    /** Runs each MainService start the app asked for on one service, as Android would. */
    static void runStartedServices(Application app) {
        runStartedServices(app, null);
    }

    /** Runs the MainService starts the app asked for on the given service (a new one if null); others are left. */
    static ServiceController<MainService> runStartedServices(Application app, ServiceController<MainService> service) {
        Intent intent;
        for (int id = 1; (intent = shadowOf(app).getNextStartedService()) != null; id++) {
            if (intent.getComponent() == null
                    || !MainService.class.getName().equals(intent.getComponent().getClassName())) {
                continue;
            }
            service = service == null ? Robolectric.buildService(MainService.class, intent).create()
                    : service.withIntent(intent);
            service.startCommand(0, id);
        }
        return service;
    }

    /** The result codes MainService broadcasts for one command, as the forms list receives them. */
    public static List<Integer> listen(Application app, int command) {
        List<Integer> results = new CopyOnWriteArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getIntExtra(MainService.EXTRA_COMMAND, 0) == command) {
                    results.add(intent.getIntExtra(MainService.EXTRA_RESULT_CODE, -1));
                }
            }
        }, new IntentFilter(MainService.className));
        return results;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    public static double durationSeconds(File video) throws Exception {
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of",
                "csv=p=0", video.getPath()).start();
        String out = new String(probe.getInputStream().readAllBytes()).trim();
        assertEquals(0, probe.waitFor());
        assertFalse(out.isEmpty());
        return Double.parseDouble(out);
    }
}
