package com.melrerix.videosuite.pipeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.melrerix.data.service.MainService;
import com.melrerix.videosuite.testing.AppState;
import com.melrerix.videosuite.testing.AppTestRunner;
import com.melrerix.videosuite.testing.Backend;
import com.melrerix.youtubeauth.AuthUrlHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import app.db.RealEstateDbHelper;
import app.model2.AgentInfo;
import app.model2.ContactInfo;
import app.model2.DealerTypes;
import app.model2.MergedVideo;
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
 * videos.insert, which stores it; the form gets the YouTube id and status 12.
 */
@RunWith(AppTestRunner.class)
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
        File file = new File(temp.getRoot(), name);
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "testsrc=size=160x120:rate=10", "-t", "1", "-pix_fmt", "yuv420p", file.getPath())
                .redirectErrorStream(true).start();
        assertEquals(new String(ffmpeg.getInputStream().readAllBytes()), 0, ffmpeg.waitFor());
        return file;
    }
}
