/*
 * Checks that a new push token ends up in local preferences and in the test backend. The test
 * stores dealer 1001, marks it as current and adds two forms whose merged videos carry YouTube
 * ids. It then passes a token to a service that Robolectric has created. It polls the backend's
 * recorded state until the second id appears or the wait runs out. The preference and database
 * singletons are cleared around each test, so every run gets fresh instances.
 */
package com.melrerix.videosuite.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.melrerix.data.service.FirebaseReceivingService;
import com.melrerix.videosuite.testing.AppState;
import com.melrerix.videosuite.testing.AppTestRunner;
import com.melrerix.videosuite.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import app.db.RealEstateDbHelper;
import app.model2.ContactInfo;
import app.model2.DealerTypes;
import app.model2.MergedVideo;
import app.model2.VideoForm;
import app.model2.VideoFormStatus;
import app.model2.UserAccount;
import app.preferences.AppPreferences;

/** O4: a new Firebase token is stored and registered with the server for the signed-in dealer (wsAPNS.php). */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DeviceTokenTest {

    /**
     * Runs both before and after each test, so process state and cached singletons from one test
     * never reach the next.
     */
    @Before
    @After
    public void reset() throws Exception {
        AppState.reset();
        // Nulling the cached instances makes the next getInstance call build a new one, instead of
        // reusing the previous test's instance.
        AppPreferences.instance = null;
        RealEstateDbHelper.instance = null;
    }

    @Test
    public void newTokenIsRegisteredWithTheServer() throws Exception {
        // Starts the test backend whose recorded state the assertions read through
        // Backend.state().
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        // the dealer as sign-in stores it
        RealEstateDbHelper.getInstance(app).insertDealer(new UserAccount(1001, "Dealer", "", "",
                new UserAccount.AppSettings(), new UserAccount.NetworkSettings(), "agent@example.com", "agent-pass-1"));
        // Dealer 1001 is made current; the forms added below are stored under the same dealer id.
        AppPreferences.getInstance(app).setCurrentDealer(1001);
        uploaded(app, "f1", "ytAnn00001", "Ann");
        uploaded(app, "f2", "ytBob00002", "Bob");

        // The service comes from Robolectric's controller rather than new, so its create step runs
        // before onNewToken is called.
        Robolectric.buildService(FirebaseReceivingService.class).create().get().onNewToken("token-o4-1");

        // Tries up to 100 times, idling the main looper and sleeping 100 ms each round, so the
        // wait lasts at most about 10 seconds. It stops as soon as the second video id appears in
        // the backend state.
        for (int i = 0; i < 100 && !Backend.state().contains("ytBob00002"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // These assertions run even if the poll timed out; the first one passes the whole state
        // string as its message, so a failure shows what the backend did record.
        assertEquals("token-o4-1", AppPreferences.getInstance(app).getFirebaseToken());
        String state = Backend.state();
        assertTrue(state, state.contains("token-o4-1"));
        assertTrue("pushed-video list sent", state.contains("ytAnn00001") && state.contains("ytBob00002"));
    }

    /** A form whose merged video is on YouTube, as an upload leaves it. */
    private static void uploaded(Application app, String formId, String youtubeId, String buyer) {
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(app);
        // The form and its merged video share formId, which links the two records. The merged
        // video holds the YouTube id that the pushed-video list is expected to contain.
        db.insertPhoto(new VideoForm(1001, formId, new DealerTypes(2), new ContactInfo(0, buyer, "Buyer", "", "", "", "",
                "", "", ""), null, new VideoFormStatus(7), null, null, null, false, false, "", "", "", true, false,
                false, 1L, ""));
        db.insertCategory(new MergedVideo(formId, "/v.mp4", "", "", 0, 1L, youtubeId,
                "https://youtu.be/" + youtubeId, 0, "", ""));
    }
}
