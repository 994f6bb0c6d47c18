/*
 * Drives the main settings screen through its preference fragment and checks the results in
 * AppPreferences. The activity is fully set up and pending fragment transactions are executed, so
 * the fragment sits in its container. Two switches are then clicked and the slide duration is
 * changed. A click on the music entry is expected to start the sub-screen activity with code 4.
 */
package com.melrerix.videosuite.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.TwoStatePreference;

import com.melrerix.videosuite.testing.AppState;
import com.melrerix.videosuite.testing.AppTestRunner;
import com.melrerix.videosuite.ui.mainsettings.view.ExtraMainSettingsActivity;
import com.melrerix.videosuite.ui.mainsettings.view.MainSettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import app.preferences.AppPreferences;

/** K1: the main settings switches and slide duration land in the app's preferences; entries open the sub-screens. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MainSettingsTest {
    private Application app;

    @Before
    public void start() throws Exception {
        AppState.reset();
        // A fresh preferences instance means the checks on starting values below see stored
        // defaults, not values cached by an earlier test.
        AppPreferences.instance = null;
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stop() throws Exception {
        AppState.reset();
    }

    @Test
    public void switchesAndDurationAreStoredAndEntriesOpenTheirScreens() {
        FragmentActivity activity = Robolectric.buildActivity(MainSettingsActivity.class,
                new Intent(app, MainSettingsActivity.class)).setup().get();
        // Until pending transactions run, the fragment may not yet be attached, and
        // findFragmentById could return null.
        activity.getSupportFragmentManager().executePendingTransactions();
        PreferenceFragmentCompat screen = (PreferenceFragmentCompat) activity.getSupportFragmentManager()
                .findFragmentById(com.melrerix.videosuite.R.id.fl_fragment_container);
        AppPreferences prefs = AppPreferences.getInstance(app);
        // The native SMS switch starts off, so the single click below must turn it on.
        assertFalse(prefs.getUseNativeSms());

        ((TwoStatePreference) screen.findPreference(AppPreferences.USE_NATIVE_SMS)).performClick();
        ((TwoStatePreference) screen.findPreference(AppPreferences.STORE_VIDEO_GALLERY)).performClick();
        // callChangeListener and then setValue copy what a user's choice does: the listener runs
        // first and may reject the value, which the assertTrue rules out, and only then is the
        // value set.
        ListPreference duration = screen.findPreference(AppPreferences.SLIDE_DURATION);
        // 3000 is the starting value the list shows before any change.
        assertEquals("3000", duration.getValue());
        assertTrue(duration.callChangeListener("7000"));
        duration.setValue("7000");

        assertTrue(prefs.getUseNativeSms());
        assertTrue(prefs.getStoreVideoGallery());
        // The list holds the value as the string "7000", but preferences return it as the Long
        // 7000.
        assertEquals(Long.valueOf(7000), prefs.getSlideDuration());

        screen.findPreference("key.settings.music").performClick();
        // Robolectric records the intent the activity tried to start instead of launching it, and
        // getNextStartedActivity returns that intent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExtraMainSettingsActivity.class.getName(), next.getComponent().getClassName());
        // Code 4 is the one SettingsHostTest maps to AudioSettingsFragment; the default 0 would
        // mean the extra was missing.
        assertEquals(4, next.getIntExtra(ExtraMainSettingsActivity.KEY_START_FRAGMENT, 0));
    }
}
