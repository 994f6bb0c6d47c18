/*
 * Tests that send a video form's link to the customer. EmailSender and SmsSender are called
 * directly on forms that Forms.save stores, and one test takes the path a user does, from the
 * hub's forms list through the composer to MainService. Both callback objects append tagged
 * strings to a single results list, so its order matches the order of the sends. The test then
 * searches Backend.state() for what the server received and reads each form's status code back
 * from the database.
 */
package com.melrerix.videosuite.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.melrerix.data.service.MainService;
import com.melrerix.videosuite.R;
import com.melrerix.videosuite.testing.AppState;
import com.melrerix.videosuite.testing.AppTestRunner;
import com.melrerix.videosuite.testing.Backend;
import com.melrerix.videosuite.testing.FirstRun;
import com.melrerix.videosuite.ui.videoformslist.view.VideoFormsListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.db.RealEstateDbHelper;
import app.estate.video.EmailSender;
import app.estate.video.SmsSender;
import app.preferences.AppPreferences;

/** I1 and I2: the link of a sent video goes to the customer by email, then by text (server or phone queue). */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class EmailAndSmsTest {
    private Application app;
    /**
     * JUnit makes a new instance for each test, so this list starts empty every time.
     */
    private final List<String> results = new ArrayList<>();

    @Before
    public void start() throws Exception {
        AppState.reset();
        RealEstateDbHelper.instance = null;
        AppPreferences.instance = null;
        Backend.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stop() throws Exception {
        AppState.reset();
    }

    /**
     * The "ok " and "fail " prefixes let assertions check both the outcome and the message text.
     */
    private final EmailSender.EmailCallbacks email = new EmailSender.EmailCallbacks() {
        @Override public void onSuccess(String message) { results.add("ok " + message); }
        @Override public void onSkipped() { results.add("skipped"); }
        @Override public void onFail(String message) { results.add("fail " + message); }
    };

    private final SmsSender.SmsCallbacks sms = new SmsSender.SmsCallbacks() {
        // showMessage is how SmsSender reports a server send that succeeded, so it is recorded as
        // ok.
        @Override public void showMessage(String message) { results.add("ok " + message); }
        @Override public void onSkipped() { results.add("skipped"); }
        @Override public void onSentViaDevice() { results.add("device"); }
        @Override public void onFail(String message) { results.add("fail " + message); }
    };

    @Test
    public void emailGoesToTheServerAndMarksTheFormSentOrFailed() throws Exception {
        // The three forms differ only in the customer's email: a valid one, a malformed one and an
        // empty one.
        Forms.save(app, "f-mail-1", 7, "bea@example.com", "5550001111", "United States");
        Forms.save(app, "f-mail-2", 7, "not-an-address", "5550001111", "United States");
        Forms.save(app, "f-mail-3", 7, "", "5550001111", "United States");
        EmailSender sender = new EmailSender(app);
        sender.send("f-mail-1", email);
        sender.send("f-mail-2", email);
        sender.send("f-mail-3", email);

        // The results are checked straight after the calls with no wait, so each send must report
        // before it returns.
        assertEquals(3, results.size());
        assertTrue(results.get(0), results.get(0).startsWith("ok ") && results.get(0).contains("Bea"));
        assertTrue(results.get(1), results.get(1).startsWith("fail "));
        // An empty address is skipped, which is not counted as a failure.
        assertEquals("skipped", results.get(2));
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(app);
        // The successful send leaves code 8 and the failed one code 13. The skipped form's status
        // is not checked.
        assertEquals(8, db.findPhotoByKey("f-mail-1").getStatus().getCode());
        assertEquals(13, db.findPhotoByKey("f-mail-2").getStatus().getCode());
        String state = Backend.state();
        // The request uses the customer's address as recipient, the agent's as reply-to, and a
        // subject built from the customer's first name.
        assertTrue(state, state.contains("\"email_to\":\"bea@example.com\",\"email_reply_to\":\"agent@example.com\","
                + "\"email_subject\":\"Your property video, Bea\"") && state.contains("https://youtu.be/yt-f-mail-1"));
    }

    @Test
    public void textGoesToTheServerWithTheCountryCode() throws Exception {
        // The country sets the dialling code: the Australian "0412345678" loses its leading 0 and
        // gains +61, giving "+61412345678", and the US "5550002222" becomes "+15550002222".
        Forms.save(app, "f-sms-1", 8, "bea@example.com", "0412345678", "Australia");
        Forms.save(app, "f-sms-2", 7, "bea@example.com", "5550002222", "United States");
        // A two-digit number is refused before any request is made.
        Forms.save(app, "f-sms-3", 7, "bea@example.com", "12", "United States");
        SmsSender sender = new SmsSender(app);
        sender.sendSms("f-sms-1", sms);
        sender.sendSms("f-sms-2", sms);
        sender.sendSms("f-sms-3", sms);
        // An id with no stored form still gets a callback, a failure.
        sender.sendSms("no-such-form", sms);

        assertEquals(results.toString(), 4, results.size());
        assertTrue(results.get(0).startsWith("ok "));
        assertTrue(results.get(1).startsWith("ok "));
        assertTrue(results.get(2), results.get(2).startsWith("fail ") && results.get(2).contains("Invalid phone"));
        assertTrue(results.get(3).startsWith("fail "));
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(app);
        // The first form moves from 8 to 11, and the second from 7 to 10.
        assertEquals(11, db.findPhotoByKey("f-sms-1").getStatus().getCode());
        assertEquals(10, db.findPhotoByKey("f-sms-2").getStatus().getCode());
        String state = Backend.state();
        assertTrue(state, state.contains("+61412345678") && state.contains("+15550002222")
                && state.contains("https://youtu.be/yt-f-sms-2"));
    }

    /**
     * I1 and I2 as a new user reaches them (launcher, guide, hub, its forms list), with the app's own server token: a
     * sent form's resend goes to MainService 1004, whose email reaches email/send.php and whose text then reaches
     * texting/textMessage.php, with the customer's address and number.
     */
    @Test
    public void aSentFormResentFromTheHubsListIsMailedAndTexted() throws Exception {
        // Clearing EventBus's default instance by reflection drops subscribers that activities
        // from earlier tests registered, so they miss this test's events.
        Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Activity hub = FirstRun.hub();
        // Uses the dealer that FirstRun left current rather than Forms.DEALER, so the form appears
        // in the hub's list.
        Forms.save(app, AppPreferences.getInstance(app).getCurrentDealer(), "f-hub-1", 8, "dee@example.com",
                "5550007777", "United States");
        hub.findViewById(R.id.ibVideoFormsList).performClick();
        Intent shown = shadowOf(hub).getNextStartedActivity();
        Activity list = Robolectric.buildActivity(VideoFormsListActivity.class, shown).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = list.findViewById(R.id.rvMergedVideoList);
        // Without a measure and layout pass the RecyclerView creates no child views, and
        // getChildAt(0) would be null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).findViewById(R.id.btn_resend_email).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent email = shadowOf(list).getNextStartedActivityForResult().intent;
        // Answers the composer with the form id, as EmailActivity returns it after a send.
        shadowOf(list).receiveResult(email, Activity.RESULT_OK, new Intent().putExtra("key.videoform.id", "f-hub-1"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent prepare;
        // Discards started services until one carries command 1004 for this form. It ends with
        // null if none was started.
        while ((prepare = shadowOf(app).getNextStartedService()) != null
                && !(prepare.getIntExtra("key.command", 0) == 1004 && "f-hub-1".equals(prepare.getStringExtra("key.videoform.id")))) {
            // the hub's own start-up commands
        }
        assertTrue("no MainService 1004 for the form", prepare != null);

        // Robolectric does not run started services on its own, so the command is delivered to a
        // service built here.
        Robolectric.buildService(MainService.class, prepare).create().startCommand(0, 1);
        String state = Backend.state();
        // The email and then the text are sent off the test thread, so the loop polls the server
        // state, up to 200 times at 50 ms, for the phone number.
        for (int i = 0; i < 200 && !state.contains("+15550007777"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            state = Backend.state();
        }
        assertTrue(state, state.contains("\"email_to\":\"dee@example.com\"") && state.contains("+15550007777")
                && state.contains("https://youtu.be/yt-f-hub-1"));
    }

    @Test
    public void nativeTextingQueuesTheFormForThePhone() throws Exception {
        // The telephony feature and the native-SMS preference are both set, so texts go to the
        // phone queue instead of the server.
        Shadows.shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        AppPreferences.getInstance(app).setUseNativeSms(true);
        Forms.save(app, "f-q-1", 8, "bea@example.com", "5550003333", "United States");
        Forms.save(app, "f-q-2", 8, "bea@example.com", "5550004444", "United States");
        SmsSender sender = new SmsSender(app);
        sender.sendSms("f-q-1", sms);
        sender.sendSms("f-q-2", sms);

        // Each text is queued without a server call, leaving one pending entry per form for the
        // dealer.
        assertEquals("[device, device]", results.toString());
        assertEquals(2, RealEstateDbHelper.getInstance(app).getInspections(Forms.DEALER).size());
    }
}
