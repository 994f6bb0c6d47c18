package com.melrerix.videosuite.pipeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melrerix.data.service.MainService;
import com.melrerix.videosuite.R;
import com.melrerix.videosuite.testing.AppState;
import com.melrerix.videosuite.testing.AppTestRunner;
import com.melrerix.videosuite.testing.Backend;
import com.melrerix.videosuite.ui.choosevideotype.view.ChooseVideoActivity;
import com.melrerix.videosuite.ui.videoformslist.view.VideoFormsListActivity;
import com.melrerix.youtubeauth.AuthUrlHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.db.RealEstateDbHelper;
import app.model2.AgentInfo;
import app.model2.ContactInfo;
import app.model2.DealerTypes;
import app.model2.MergedVideo;
import app.model2.PropertyInfo;
import app.model2.TempVideo;
import app.model2.UserAccount;
import app.model2.VideoForm;
import app.model2.VideoFormStatus;
import app.network.ServerUrls;
import app.preferences.AppPreferences;
import app.resources.ResourceIds;
import app.upload.UploadRepository;

/**
 * H3: the forms list's "upload" sends MainService command 1002 (UploadRepository.submitVideoForm); the service
 * exchanges the dealer's YouTube sign-in code for a token and sends the merged MP4 to the server replacement's
 * videos.insert, which stores it; the form gets the YouTube id and status 12. Also H4 (a real video to the landing
 * page) and H8 (still photos from the uploaded video). Native graphics: the thumbnail and stills are real images.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UploadJobTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Before
    @After
    public void reset() throws Exception {
        AppState.reset();
    }

    @Test
    public void uploadCommandSendsMergedVideoToYouTube() throws Exception {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(app);
        signInDealer(app, authCode(app.getString(ResourceIds.string.YOUTUBE_CLIENT_ID)));
        File mp4 = video("merged.mp4");
        pendingForm(db, "form-up-1", mp4);
        pendingForm(db, "form-up-2", video("merged2.mp4"));

        List<Integer> results = MergeJobTest.listen(app, MainService.COMMAND_UPLOAD);
        new UploadRepository(app).submitVideoForm("form-up-1");
        MergeJobTest.runStartedServices(app);

        MergeJobTest.waitFor(() -> results.contains(MainService.RESULT_ERROR)
                || db.findPhotoByKey("form-up-2").getStatus().getValue() == 12);
        assertFalse("upload failed", results.contains(MainService.RESULT_ERROR));
        for (String id : new String[] {"form-up-1", "form-up-2"}) {
            assertEquals(12, db.findPhotoByKey(id).getStatus().getValue());
            String youtubeId = db.findCategory(id).getYoutubeId();
            assertFalse(id, youtubeId.isEmpty());
            assertTrue(Backend.state().contains(youtubeId));
        }
        assertEquals(2, AppPreferences.getInstance(app).getUploadedVideosCount());
    }

    /**
     * H3/N1: a dealer signed in to YouTube uploads two forms whose uploads had failed (7), one after the other, from
     * the forms list's upload buttons, MainService run as Android runs it: each counts once (13 -> 14 -> 15), and at
     * 15 the hub's paid types need a subscription.
     */
    @Test
    public void twoUploadsFromTheListCountTwoAndTheGateHoldsAt15() throws Exception {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(app);
        signInDealer(app, authCode(app.getString(ResourceIds.string.YOUTUBE_CLIENT_ID)));
        AppPreferences prefs = AppPreferences.getInstance(app);
        for (int i = 0; i < 13; i++) prefs.incrementUploadedVideosCount();
        for (String id : new String[] {"form-list-1", "form-list-2"}) {
            pendingForm(db, id, video(id + ".mp4"));
            VideoForm failed = db.findPhotoByKey(id);
            failed.setStatus(new VideoFormStatus(7));
            db.insertPhoto(failed);
        }
        android.app.Activity list = Robolectric.buildActivity(VideoFormsListActivity.class).setup().get();

        for (int uploaded = 1; uploaded <= 2; uploaded++) {
            shadowOf(Looper.getMainLooper()).idle();
            upload(list);
            MergeJobTest.runStartedServices(app);
            int done = uploaded;
            MergeJobTest.waitFor(() -> db.getPhotosFor(1001, 12).size() == done);
            for (int i = 0; i < 20; i++) { // time for a second report to come
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
            assertEquals(13 + uploaded, prefs.getUploadedVideosCount());
        }
        assertTrue(Robolectric.buildActivity(ChooseVideoActivity.class).setup().get().needsSubscription());
    }

    /** Taps the first row's upload button that shows. */
    static void upload(android.app.Activity list) {
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.rvMergedVideoList);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        for (int i = 0; i < rows.getChildCount(); i++) {
            android.view.View button = rows.getChildAt(i).findViewById(R.id.btn_upload);
            if (button.getVisibility() == android.view.View.VISIBLE) {
                button.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no upload button");
    }

    /** A form whose upload fails (no YouTube sign-in) is marked failed (7) and the error is broadcast. */
    @Test
    public void uploadWithoutSignInFails() throws Exception {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(app);
        signInDealer(app, "");
        pendingForm(db, "form-up-3", video("merged3.mp4"));

        List<Integer> results = MergeJobTest.listen(app, MainService.COMMAND_UPLOAD);
        new UploadRepository(app).submitVideoForm("form-up-3");
        MergeJobTest.runStartedServices(app);

        MergeJobTest.waitFor(() -> results.contains(MainService.RESULT_ERROR));
        assertEquals(7, db.findPhotoByKey("form-up-3").getStatus().getValue());
    }

    /**
     * A dealer who never signed in to YouTube (no code at all): the upload ends in the app's own sign-in error, and
     * once signed in the next upload on the same service goes through rather than waiting behind the failed one.
     */
    @Test
    public void uploadByDealerNeverSignedInFailsAndNextProceeds() throws Exception {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(app);
        db.insertDealer(new UserAccount(1001, "Dealer", "", "", new UserAccount.AppSettings(),
                new UserAccount.NetworkSettings(), "agent@example.com", "agent-pass-1"));
        AppPreferences.getInstance(app).setCurrentDealer(1001);
        pendingForm(db, "form-up-4", video("merged4.mp4"));
        List<String> errors = new java.util.concurrent.CopyOnWriteArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getIntExtra(MainService.EXTRA_RESULT_CODE, -1) == MainService.RESULT_ERROR) {
                    errors.add(intent.getStringExtra(MainService.EXTRA_RESULT_MESSAGE));
                }
            }
        }, new IntentFilter(MainService.className));

        new UploadRepository(app).submitVideoForm("form-up-4");
        ServiceController<MainService> service = MergeJobTest.runStartedServices(app, null);
        MergeJobTest.waitFor(() -> !errors.isEmpty());
        assertEquals(app.getString(com.melrerix.videosuite.R.string.youtube_account_unauthorized), errors.get(0));

        signInDealer(app, authCode(app.getString(ResourceIds.string.YOUTUBE_CLIENT_ID)));
        pendingForm(db, "form-up-5", video("merged5.mp4"));
        new UploadRepository(app).submitVideoForm("form-up-5");
        MergeJobTest.runStartedServices(app, service);
        MergeJobTest.waitFor(() -> db.findPhotoByKey("form-up-5").getStatus().getValue() == 12);
    }

    /** An upload command with no form while nothing waits ends; a form's upload asked for later goes through. */
    @Test
    public void uploadWithNothingPendingLeavesTheNextUploadFree() throws Exception {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(app);
        signInDealer(app, authCode(app.getString(ResourceIds.string.YOUTUBE_CLIENT_ID)));
        List<Integer> results = MergeJobTest.listen(app, MainService.COMMAND_UPLOAD);
        UploadRepository repository = new UploadRepository(app);
        repository.submitVideoForm("");
        ServiceController<MainService> service = MergeJobTest.runStartedServices(app, null);
        for (int i = 0; i < 20; i++) { // time for it to end
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }

        pendingForm(db, "form-later", video("later.mp4"));
        repository.submitVideoForm("form-later");
        MergeJobTest.runStartedServices(app, service);
        MergeJobTest.waitFor(() -> !results.isEmpty() && results.get(results.size() - 1) != MainService.RESULT_IN_QUEUE);
        assertEquals(results.toString(), 12, db.findPhotoByKey("form-later").getStatus().getValue());
    }

    /**
     * H4: a real-video property form (type 1, one clip) as the upload step sends it, MainService 1007: no merge is
     * needed, so the service uploads it in three steps — the video's details and thumbnail to index-real-video2.php
     * (which gives the key), a storage token from get-gcs-token.php, the MP4 to the storage bucket — and the form
     * gets status 6 with the key and the landing page link.
     */
    @Test
    public void realVideoGoesToTheLandingPage() throws Exception {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(app);
        signInDealer(app, "");
        File clip = realVideoForm(app, db, "form-real-1");

        List<Integer> results = MergeJobTest.listen(app, MainService.COMMAND_UPLOAD);
        List<String> progress = new java.util.concurrent.CopyOnWriteArrayList<>();
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(app).registerReceiver(
                new android.content.BroadcastReceiver() {
                    @Override
                    public void onReceive(android.content.Context context, Intent intent) {
                        if (intent.getIntExtra(MainService.EXTRA_RESULT_CODE, -1) == MainService.RESULT_IN_QUEUE) {
                            progress.add(intent.getStringExtra(MainService.EXTRA_RESULT_MESSAGE));
                        }
                    }
                }, new android.content.IntentFilter(MainService.className));
        app.startService(new Intent(app, MainService.class).putExtra("key.videoform.id", "form-real-1")
                .putExtra("key.command", 1007));
        MergeJobTest.runStartedServices(app);

        MergeJobTest.waitFor(() -> results.contains(MainService.RESULT_SUCCESS)
                || results.contains(MainService.RESULT_ERROR));
        assertFalse("upload failed", results.contains(MainService.RESULT_ERROR));
        assertEquals(6, db.findPhotoByKey("form-real-1").getStatus().getValue());
        assertEquals("Uploading the video for Ann Buyer…", progress.get(0));
        MergedVideo stored = db.findCategory("form-real-1");
        String key = stored.getYoutubeId();
        assertFalse(key.isEmpty());
        assertTrue(stored.getYoutubeVideoUrl(), stored.getYoutubeVideoUrl().endsWith("landingPage/index.php?key=" + key));
        String state = Backend.state();
        Matcher link = Pattern.compile("\"" + key + "\".*?\"video\"\\s*:\\s*\"https://cdn\\.example/realestate/saveVideo/"
                + "([0-9a-f-]+\\.mp4)\"").matcher(state);
        assertTrue(state, link.find());
        assertTrue(state, state.contains("\"name\":\"realestate/saveVideo/" + link.group(1) + "\",\"size\":\""
                + clip.length() + "\""));
    }

    /**
     * H4's first step refused for a token the server neither issued nor was handed: nothing is stored, the form is
     * failed (7), the error told.
     */
    @Test
    public void realVideoWithATokenTheServerNeverSawIsRefused() throws Exception {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(app);
        signInDealer(app, "");
        AppPreferences.getInstance(app).setUserLoginToken("eyJhbGciOiJIUzI1NiJ9.eyJzdWIiOiJhZ2VudEBleGFtcGxlLmNvbSJ9.bm90LXNpZ25lZA");
        realVideoForm(app, db, "form-real-2");

        List<Integer> results = MergeJobTest.listen(app, MainService.COMMAND_UPLOAD);
        app.startService(new Intent(app, MainService.class).putExtra("key.videoform.id", "form-real-2")
                .putExtra("key.command", 1007));
        MergeJobTest.runStartedServices(app);

        MergeJobTest.waitFor(() -> results.contains(MainService.RESULT_ERROR));
        assertEquals(7, db.findPhotoByKey("form-real-2").getStatus().getValue());
        assertFalse(Backend.state().contains("saveVideo"));
    }

    /**
     * H8: with the dealer's photo extraction on (3 photos), an uploaded video is cut into 3 JPEG stills in the public
     * pictures folder, each handed to the media scanner, and the app says so. Robolectric's MediaMetadataRetriever
     * decodes nothing: the clip's length and its frames at 0, 1 and 2 s, decoded by ffmpeg, are told to its shadow.
     */
    @Test
    public void uploadedVideoGivesStillPhotos() throws Exception {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(app);
        signInDealer(app, authCode(app.getString(ResourceIds.string.YOUTUBE_CLIENT_ID)));
        UserAccount dealer = db.findDealer(1001);
        dealer.getSettings().setExtractPhotos(true);
        dealer.getSettings().setExtractPhotosNumber(3);
        assertTrue(db.insertDealer(dealer));
        File mp4 = video("stills.mp4", 3);
        for (int second = 0; second < 3; second++) {
            ShadowMediaMetadataRetriever.addFrame(mp4.getAbsolutePath(), second * 1_000_000L, frame(mp4, second));
        }
        ShadowMediaMetadataRetriever.addMetadata(mp4.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION,
                "3000");
        freeSpace(2048);
        pendingForm(db, "form-stills-1", mp4);

        List<Integer> results = MergeJobTest.listen(app, MainService.COMMAND_UPLOAD);
        new UploadRepository(app).submitVideoForm("form-stills-1");
        MergeJobTest.runStartedServices(app);

        MergeJobTest.waitFor(() -> "Photos extracted".equals(ShadowToast.getTextOfLatestToast())
                || results.contains(MainService.RESULT_ERROR));
        java.util.Set<String> scanned = ShadowMediaScannerConnection.getSavedPaths();
        assertEquals(scanned.toString(), 3, scanned.size());
        for (String path : scanned) {
            byte[] jpeg = java.nio.file.Files.readAllBytes(new File(path).toPath());
            assertTrue(path, jpeg.length > 100 && (jpeg[0] & 0xff) == 0xff && (jpeg[1] & 0xff) == 0xd8);
            assertTrue(path, path.startsWith(Environment.getExternalStoragePublicDirectory("Real Estate Vids")
                    + "/Real Estate Vids | Ann Buyer/"));
        }
    }

    /** H8's storage rule: with 1000 MB free or less nothing is extracted and the app says why. */
    @Test
    public void noStillPhotosWhenStorageIsFull() throws Exception {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(app);
        signInDealer(app, authCode(app.getString(ResourceIds.string.YOUTUBE_CLIENT_ID)));
        UserAccount dealer = db.findDealer(1001);
        dealer.getSettings().setExtractPhotos(true);
        dealer.getSettings().setExtractPhotosNumber(3);
        assertTrue(db.insertDealer(dealer));
        freeSpace(1000);
        pendingForm(db, "form-stills-2", video("full.mp4"));

        new UploadRepository(app).submitVideoForm("form-stills-2");
        MergeJobTest.runStartedServices(app);

        MergeJobTest.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast()
                .contains("Device storage is full, available 1000 Mb"));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
    }

    /** The code the YouTube sign-in dialog receives: the auth page redirects to the app's redirect URI with it. */
    static String authCode(String clientId) throws Exception {
        HttpURLConnection auth = (HttpURLConnection) new URL(ServerUrls.of(AuthUrlHelper.buildAuthUrl(clientId)))
                .openConnection();
        auth.setInstanceFollowRedirects(false);
        String location = auth.getHeaderField("Location");
        auth.disconnect();
        String code = location.replaceAll(".*[?&]code=([^&]*).*", "$1");
        return java.net.URLDecoder.decode(code, "UTF-8");
    }

    static void signInDealer(Application app, String googleCode) {
        UserAccount.NetworkSettings network = new UserAccount.NetworkSettings();
        network.googleSignedIn = true;
        network.setAccessToken(googleCode);
        RealEstateDbHelper.getInstance(app).insertDealer(new UserAccount(1001, "Dealer", "", "",
                new UserAccount.AppSettings(), network, "agent@example.com", "agent-pass-1"));
        AppPreferences.getInstance(app).setCurrentDealer(1001);
    }

    /** A form merged and waiting for upload (status 4). */
    static void pendingForm(RealEstateDbHelper db, String id, File mp4) {
        ContactInfo buyer = new ContactInfo(0, "Ann", "Buyer", "CA", "Fresno", "US", "5550100", "ann@example.com",
                "", "1 Main St");
        AgentInfo agent = new AgentInfo(0, "Al", "Agent", "", "", "", "", 0, "", "agent@example.com", "", "", "",
                false, "", "", true, "");
        assertTrue(db.insertPhoto(new VideoForm(1001, id, new DealerTypes(2), buyer, agent, new VideoFormStatus(4),
                null, null, null, false, false, "", "t", "d", false, false, false, 1L, "")));
        db.insertCategory(new MergedVideo(id, mp4.getPath(), "", "", 0, 1L, "", "", 0, "", ""));
    }

    File video(String name) throws Exception {
        return video(name, 1);
    }

    File video(String name, int seconds) throws Exception {
        File file = new File(temp.getRoot(), name);
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "testsrc=size=160x120:rate=10", "-t", String.valueOf(seconds), "-pix_fmt", "yuv420p", file.getPath())
                .redirectErrorStream(true).start();
        assertEquals(new String(ffmpeg.getInputStream().readAllBytes()), 0, ffmpeg.waitFor());
        return file;
    }

    /** A type-1 (real video) form for dealer 1001 with one clip, a buyer, an agent and the property, not merged. */
    File realVideoForm(Application app, RealEstateDbHelper db, String id) throws Exception {
        File clip = video(id + ".mp4", 3);
        // The thumbnail the service makes: the frame at 2 s, as the device's decoder would give it.
        ShadowMediaMetadataRetriever.addFrame(app, android.net.Uri.parse(clip.getPath()), 2_000_000L, frame(clip, 2));
        ContactInfo buyer = new ContactInfo(0, "Ann", "Buyer", "CA", "Fresno", "US", "5550100", "ann@example.com",
                "", "1 Main St");
        AgentInfo agent = new AgentInfo(0, "Al", "Agent", "", "", "", "", 0, "5550199", "agent@example.com", "", "",
                "", false, "", "", true, "agent-uuid-1");
        PropertyInfo home = new PropertyInfo(450000f, 3f, 2f, 1800f, 5000f, 1999, "House", "", "Corner lot", "",
                "101 Example Avenue", "Springfield", "IL", "62701", "");
        assertTrue(db.insertPhoto(new VideoForm(1001, id, new DealerTypes(1), buyer, agent, new VideoFormStatus(0),
                home, null, null, false, false, "", "t", "d", false, false, false, 1L, "")));
        db.updateVehicle(new TempVideo(0, clip.getPath(), "", -1), id);
        db.setFlag(id, true);
        return clip;
    }

    /** The frame at the second, decoded from the MP4 by ffmpeg. */
    static Bitmap frame(File mp4, int second) throws Exception {
        File png = new File(mp4.getPath() + "." + second + ".png");
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-ss", String.valueOf(second), "-i",
                mp4.getPath(), "-frames:v", "1", png.getPath()).redirectErrorStream(true).start();
        assertEquals(new String(ffmpeg.getInputStream().readAllBytes()), 0, ffmpeg.waitFor());
        byte[] bytes = java.nio.file.Files.readAllBytes(png.toPath());
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertNotNull(png.getPath(), bitmap);
        return bitmap;
    }

    /** The free space the device reports for its data partition. */
    static void freeSpace(int mb) {
        int blocks = (int) (mb * 1048576L / 4096);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), blocks * 2, blocks, blocks);
    }
}
