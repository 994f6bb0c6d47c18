/*
 * Checks that the active, muted and timeout settings changed through the settings presenter are
 * kept for the current dealer. Setup stores dealer 1001 in a fresh database and marks it as
 * current. After each setter the test drains pending work with stored. A second presenter then
 * reads the settings back.
 */
package com.melrerix.videosuite.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.melrerix.videosuite.customers.Services;
import com.melrerix.videosuite.testing.AppState;
import com.melrerix.videosuite.testing.AppTestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import app.db.RealEstateDbHelper;
import app.model2.UserAccount;
import app.preferences.AppPreferences;
import app.settings.model.SettingsModel;
import app.settings.presenter.SettingsPresenterImpl;

/** K6: the dealer's upload defaults set through the settings presenter are stored and read back. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DealerDefaultsTest {
    private Application app;

    /**
     * Clears the cached database and preference singletons, so the dealer inserted below goes into
     * a fresh store.
     */
    @Before
    public void start() throws Exception {
        AppState.reset();
        RealEstateDbHelper.instance = null;
        AppPreferences.instance = null;
        app = RuntimeEnvironment.getApplication();
        AppPreferences.getInstance(app).setCurrentDealer(1001);
        RealEstateDbHelper.getInstance(app)
                .insertDealer(new UserAccount(1001, "Ann Agent", "code-1", "UA-1", "agent@example.com", "p"));
    }

    @After
    public void stop() throws Exception {
        AppState.reset();
    }

    /**
     * Calls Services.runNext and then idles the main looper. Each setter is followed by this, so
     * its write finishes before the next change or the final read.
     */
    private static void stored(Application app) throws Exception {
        Services.runNext(app);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void flagsAndTimeoutAreStoredForTheDealer() throws Exception {
        SettingsPresenterImpl settings = new SettingsPresenterImpl(app);
        settings.setActive(true);
        stored(app);
        settings.setMuted(true);
        stored(app);
        settings.setTimeout(true, 45);
        stored(app);

        // The read uses a second presenter, so the check does not rely on fields of the presenter
        // that did the writing.
        SettingsModel read = new SettingsPresenterImpl(app).getSettings();
        assertEquals(1001, read.getId());
        assertTrue(read.isActive());
        assertTrue(read.isMuted());
        // Visible was never set, so it is expected to stay false.
        assertFalse(read.isVisible());
        assertTrue(read.isTimeoutEnabled());
        assertEquals(45, read.getTimeoutSeconds());
    }
}
