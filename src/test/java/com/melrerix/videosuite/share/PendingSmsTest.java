/*
 * Tests the pending-text screen. Two forms are queued as PendingSms entries and PendingSmsActivity
 * is opened. The list loads on a background thread, so await idles the main looper until it shows
 * both rows. Tapping the second row starts an ACTION_SENDTO intent to that customer's number with
 * the video link in sms_body, finishes the activity, takes the form off the queue and changes its
 * status code.
 */
package com.melrerix.videosuite.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.melrerix.videosuite.testing.AppState;
import com.melrerix.videosuite.testing.AppTestRunner;
import com.melrerix.videosuite.ui.pendingsms.view.PendingSmsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.function.BooleanSupplier;

import app.db.RealEstateDbHelper;
import app.model2.PendingSms;
import app.preferences.AppPreferences;

/** I3: the queued texts are listed; a tap opens the SMS app with the link and takes the form off the queue. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PendingSmsTest {
    private Application app;

    @Before
    public void start() throws Exception {
        AppState.reset();
        RealEstateDbHelper.instance = null;
        AppPreferences.instance = null;
        app = RuntimeEnvironment.getApplication();
        // The queue is kept per dealer, so both the screen and getInspections look under
        // Forms.DEALER.
        AppPreferences.getInstance(app).setCurrentDealer(Forms.DEALER);
    }

    @After
    public void stop() throws Exception {
        AppState.reset();
    }

    /** Runs the main looper until the condition holds (work on RxJava's io threads comes back through it). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Tries up to 250 times at 20 ms, about 5 s. The final assertion turns a timeout into a
        // "timed out" failure instead of a silent return.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    @Test
    public void tappingAQueuedTextOpensTheSmsAppAndDequeuesIt() throws Exception {
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(app);
        Forms.save(app, "f-p-1", 8, "bea@example.com", "5550005555", "United States");
        Forms.save(app, "f-p-2", 7, "cy@example.com", "5550006666", "United States");
        db.insertInspection(new PendingSms("f-p-1", Forms.DEALER));
        db.insertInspection(new PendingSms("f-p-2", Forms.DEALER));

        Activity activity = Robolectric.buildActivity(PendingSmsActivity.class,
                new Intent(app, PendingSmsActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(com.melrerix.videosuite.R.id.rv_sms_list);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The layout pass creates the view holders; without it findViewHolderForAdapterPosition
        // returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Position 1 is the second entry inserted, f-p-2, since the rows follow insertion order.
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        assertNotNull(second);
        second.itemView.performClick();

        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("sms:5550006666", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body"), sms.getStringExtra("sms_body").contains("https://youtu.be/yt-f-p-2"));
        assertTrue(activity.isFinishing());
        // The entry is removed after the activity finishes, so this waits for it instead of
        // checking at once.
        await(() -> db.getInspections(Forms.DEALER).size() == 1);
        assertEquals("f-p-1", db.getInspections(Forms.DEALER).get(0).getFormId());
        // f-p-2 was saved with code 7 and ends with code 10 once its text has been opened.
        assertEquals(10, db.findPhotoByKey("f-p-2").getStatus().getCode());
    }
}
