/*
 * Drives the forms list and the pending Facebook screen under Robolectric and checks what they
 * hand to the system and to the database. Each test starts from reset app state, with the database
 * and preferences singletons dropped and the shared dealer made current, so every lookup builds
 * fresh instances over the current application. The share test calls the list presenter directly
 * and inspects the chooser intent the activity started. The two Facebook tests pump the main
 * looper with short sleeps until a toast appears, so work posted from other threads can land
 * first.
 */
package com.melrerix.videosuite.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.melrerix.videosuite.testing.AppState;
import com.melrerix.videosuite.testing.AppTestRunner;
import com.melrerix.videosuite.ui.pendingfacebookvideo.view.PendingFacebookVideoActivity;
import com.melrerix.videosuite.ui.videoformslist.view.VideoFormsListActivity;
import com.melrerix.videosuite.ui.videoformslist.view.VideoFormsListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.db.RealEstateDbHelper;
import app.preferences.AppPreferences;
import app.social.MainActivityPresenter;
import app.videolist.VideoListPresenter;

/** I6 and I5: a form's link goes to the system share sheet; the pending Facebook list reports its feature off. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ShareAndFacebookTest {
    /**
     * Set before each test from Robolectric's current application; the saved forms and the
     * activity intents use it.
     */
    private Application app;

    @Before
    public void start() throws Exception {
        // Clears shared state left by an earlier test before the singletons below are dropped.
        AppState.reset();
        // Nulling the static instances makes the next getInstance build them over this test's
        // application instead of reusing ones bound to an earlier one.
        RealEstateDbHelper.instance = null;
        AppPreferences.instance = null;
        app = RuntimeEnvironment.getApplication();
        // Forms saved under Forms.DEALER are the ones the list screen and its presenter look up.
        AppPreferences.getInstance(app).setCurrentDealer(Forms.DEALER);
    }

    @After
    public void stop() throws Exception {
        // Resets again so the next test class starts clean too.
        AppState.reset();
    }

    @Test
    public void aFormsLinkGoesToTheShareSheet() {
        // Saves form f-s-1; the link asserted at the end carries this key.
        Forms.save(app, "f-s-1", 11, "bea@example.com", "5550001111", "United States");
        FragmentActivity list = Robolectric.buildActivity(VideoFormsListActivity.class,
                new Intent(app, VideoFormsListActivity.class)).setup().get();
        // Runs the pending fragment commit so findFragmentById can see the list fragment in the
        // container.
        list.getSupportFragmentManager().executePendingTransactions();
        VideoFormsListFragment fragment = (VideoFormsListFragment) list.getSupportFragmentManager()
                .findFragmentById(com.melrerix.videosuite.R.id.container);
        // Shares through the presenter rather than a row click; the chooser is still started from
        // the list activity.
        VideoFormsListFragment.getPresenter(fragment).shareLink("f-s-1");

        // The share is wrapped: the started intent is a chooser whose EXTRA_INTENT holds the
        // plain-text SEND carrying the link.
        Intent chooser = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://youtu.be/yt-f-s-1", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void thePendingFacebookListReportsTheFeatureOff() {
        Activity pending = Robolectric.buildActivity(PendingFacebookVideoActivity.class,
                new Intent(app, PendingFacebookVideoActivity.class)).setup().get();
        // Up to 50 rounds of idling plus a 20 ms sleep, about one second, stopping as soon as any
        // toast exists.
        for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertEquals("Error: This feature has been disabled", ShadowToast.getTextOfLatestToast());
        // The disabled feature leaves the screen where it is and opens nothing else.
        assertNull(shadowOf(pending).getNextStartedActivity());
    }

    /**
     * Same polling as the loop above but with 100 rounds, about two seconds; it returns null if no
     * toast shows in time, which the caller's assertEquals then reports.
     */
    private static String toast() throws InterruptedException {
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * I5 cancel submit, through the forms list's presenter (MainActivityPresenter.submitFacebookPost; no screen of the
     * app calls it): the form's video is marked cancelled in merged_video.
     */
    @Test
    public void aCancelledFacebookSubmitIsMarkedOnTheVideo() throws Exception {
        Forms.save(app, "f-fb-1", 11, "bea@example.com", "5550001111", "United States");
        // The flag starts false, so a true value later can only come from the submit.
        assertFalse(RealEstateDbHelper.getInstance(app).findCategory("f-fb-1").isFacebookShareCancelled());
        VideoFormsListActivity list = Robolectric.buildActivity(VideoFormsListActivity.class,
                new Intent(app, VideoFormsListActivity.class)).setup().get();
        // The presenter is read from the activity's field so submitFacebookPost can be called
        // without any screen.
        MainActivityPresenter presenter = (MainActivityPresenter) list.mPresenter;

        presenter.submitFacebookPost("f-fb-1");
        // The cancelled toast is polled for first; only after it appears is the stored flag read
        // again.
        assertEquals("Facebook submit is cancelled", toast());
        assertTrue(RealEstateDbHelper.getInstance(app).findCategory("f-fb-1").isFacebookShareCancelled());
    }
}
