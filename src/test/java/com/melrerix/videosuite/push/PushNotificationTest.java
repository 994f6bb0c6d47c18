/*
 * Verifies that the messaging service turns each incoming data message into a separate
 * notification. The test passes two messages carrying title and body data straight to
 * onMessageReceived. It then inspects the shadow notification manager for the count and the
 * channel. It also checks the second notification's title and text, and the intent that
 * notification fires.
 */
package com.melrerix.videosuite.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.melrerix.data.service.FirebaseReceivingService;
import com.melrerix.videosuite.testing.AppState;
import com.melrerix.videosuite.testing.AppTestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowNotificationManager;

/** O1: each Firebase data message becomes its own notification on channel 1003 that opens the app. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PushNotificationTest {

    /**
     * Resets process state around each test, so nothing from one test carries into the next.
     */
    @Before
    @After
    public void reset() throws Exception {
        AppState.reset();
    }

    @Test
    public void eachDataMessageShowsItsOwnNotification() {
        Context app = RuntimeEnvironment.getApplication();
        FirebaseReceivingService service = Robolectric.buildService(FirebaseReceivingService.class).create().get();

        service.onMessageReceived(message("Ann watched your video", "Main St tour"));
        service.onMessageReceived(message("Bob watched your video", "Oak Ave tour"));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notifications = shadowOf(manager);
        // A count of two shows that the second message did not replace the first, which requires a
        // distinct id for each message.
        assertEquals(2, notifications.size());
        assertNotNull(manager.getNotificationChannel("1003"));
        // The test expects the second message's notification under id 302, so this lookup depends
        // on how the service numbers its notifications.
        Notification second = notifications.getNotification(302);
        assertEquals("Bob watched your video", second.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Oak Ave tour", second.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("com.example.realestate.OPEN_APP",
                shadowOf(second.contentIntent).getSavedIntent().getAction());
        // Resolving the saved intent through the package manager checks that an activity of the
        // app handles the OPEN_APP action, not just that the action string is set.
        assertNotNull("an activity of the app opens it", app.getPackageManager()
                .resolveActivity(shadowOf(second.contentIntent).getSavedIntent(), 0));
    }

    /**
     * Title and body travel as data entries, not as a notification payload, so the service itself
     * has to build the notification from them.
     */
    private static RemoteMessage message(String title, String body) {
        return new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("title", title).addData("body", body).build();
    }
}
