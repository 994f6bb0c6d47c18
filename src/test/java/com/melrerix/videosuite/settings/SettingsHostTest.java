/*
 * Checks the host activity that puts a sub-screen fragment into its container, chosen by an
 * integer code in the start intent. open builds and sets up the activity for a code. shown runs
 * pending transactions and returns whatever fragment sits in the container;
 * MusicAndPipSettingsTest uses both helpers too. One test walks codes 1 to 6 and compares the
 * fragment class names. The other passes an unknown code and expects a toast and a closing screen.
 */
package com.melrerix.videosuite.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melrerix.videosuite.testing.AppState;
import com.melrerix.videosuite.testing.AppTestRunner;
import com.melrerix.videosuite.ui.mainsettings.view.ExtraMainSettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.PrintWriter;
import java.io.StringWriter;

import app.db.RealEstateDbHelper;
import app.preferences.AppPreferences;

/** K2: the sub-screen host shows the screen each code names, and refuses an unknown code. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SettingsHostTest {
    private Application app;

    /**
     * Each test starts on fresh singletons with dealer 1001 marked as current.
     */
    @Before
    public void start() throws Exception {
        AppState.reset();
        RealEstateDbHelper.instance = null;
        AppPreferences.instance = null;
        app = RuntimeEnvironment.getApplication();
        AppPreferences.getInstance(app).setCurrentDealer(1001);
    }

    @After
    public void stop() throws Exception {
        AppState.reset();
    }

    /** The intent the settings screens send for a sub-screen. */
    public static FragmentActivity open(Application app, int code) {
        Intent intent = new Intent(app, ExtraMainSettingsActivity.class);
        intent.putExtra(ExtraMainSettingsActivity.KEY_START_FRAGMENT, code);
        // setup runs the activity through create, start and resume, so the fragment transaction
        // for the code has been issued when this returns.
        return Robolectric.buildActivity(ExtraMainSettingsActivity.class, intent).setup().get();
    }

    public static Fragment shown(FragmentActivity activity) {
        // Pending transactions run first, otherwise the lookup may miss a fragment that was only
        // just added.
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(com.melrerix.videosuite.R.id.fl_fragment_container);
    }

    @Test
    public void eachCodeShowsItsScreen() {
        String[] expected = {"SellersListFragment", "CustomersListFragment", "MessageTemplateTypeListFragment",
                "AudioSettingsFragment", "QualaZoFragment", "SocialSettingsFragment"};
        // Results for all six codes, including stack traces, go into one string. A single
        // assertEquals then shows every code's outcome instead of stopping at the first failure.
        StringBuilder got = new StringBuilder();
        for (int code = 1; code <= 6; code++) {
            try {
                Fragment fragment = shown(open(app, code));
                // A fragment without a view gets the suffix " (no view)", so it fails the
                // comparison even when its class is right.
                got.append(code).append('=').append(fragment == null ? "null" : fragment.getClass().getSimpleName())
                        .append(fragment != null && fragment.getView() != null ? "" : " (no view)").append('\n');
            } catch (Throwable e) {
                StringWriter trace = new StringWriter();
                e.printStackTrace(new PrintWriter(trace));
                // The trace is cut to at most its first 3000 characters; Math.min keeps the end
                // inside a shorter trace.
                got.append(code).append(" failed: ").append(trace.toString(), 0, Math.min(3000, trace.getBuffer().length())).append('\n');
            }
        }
        StringBuilder want = new StringBuilder();
        for (int code = 1; code <= 6; code++) {
            // expected starts at index 0, so code 1 maps to expected[0], SellersListFragment.
            want.append(code).append('=').append(expected[code - 1]).append('\n');
        }
        assertEquals(want.toString(), got.toString());
    }

    @Test
    public void anUnknownCodeIsReportedAndTheScreenCloses() {
        // 9 is outside the codes 1 to 6; the host is expected to show a toast naming the code and
        // then finish.
        FragmentActivity host = open(app, 9);
        assertEquals("Wrong action: fragment code - 9", ShadowToast.getTextOfLatestToast());
        assertTrue(host.isFinishing());
    }
}
