/*
 * Exercises the audio and picture-in-picture sub-screens through the shared host in
 * SettingsHostTest, using codes 4 and 5. Each test clicks preferences on the shown fragment, calls
 * Services.runNext and idles the main looper. It then reads the stored values through a new
 * settings client or repository. A media info provider set in setup fakes playback, so the chosen
 * track can report that it is playing.
 */
package com.melrerix.videosuite.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.ListPreference;
import androidx.preference.SwitchPreferenceCompat;

import com.melrerix.videosuite.customers.Services;
import com.melrerix.videosuite.testing.AppState;
import com.melrerix.videosuite.testing.AppTestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.audiosettings.AudioSettingsFragment;
import app.db.RealEstateDbHelper;
import app.network2.SettingsRepositoryImpl;
import app.pip.QualaZoModel;
import app.preferences.AppPreferences;
import app.settings.service.ServiceSettingsClient;
import qualazo.QualaZoFragment;

/** K4 and K5: the background music and picture-in-picture choices are stored for the dealer and shown again. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MusicAndPipSettingsTest {
    private Application app;

    @Before
    public void start() throws Exception {
        AppState.reset();
        RealEstateDbHelper.instance = null;
        AppPreferences.instance = null;
        app = RuntimeEnvironment.getApplication();
        AppPreferences.getInstance(app).setCurrentDealer(1001);
        // Every data source gets a 3000 ms duration and a preparation delay of 0, so the shadow
        // media player can prepare and play whatever track the screen picks.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    @After
    public void stop() throws Exception {
        AppState.reset();
    }

    @Test
    public void aMusicTrackIsStoredAndPlayed() throws Exception {
        // Code 4 opens the audio settings screen, as the host test's mapping shows.
        FragmentActivity host = SettingsHostTest.open(app, 4);
        AudioSettingsFragment screen = (AudioSettingsFragment) SettingsHostTest.shown(host);
        screen.music3Pref.performClick();
        Services.runNext(app);
        shadowOf(Looper.getMainLooper()).idle();

        // Picking the third track stores index 3, read back through a new settings client.
        assertEquals(3, new ServiceSettingsClient(app).getSettings().getMusicTrackIndex());
        assertTrue(screen.music3Pref.isChecked());
        assertFalse(screen.music1Pref.isChecked());
        // The cast reaches into the presenter's media player to check that the chosen track is
        // playing, not only stored.
        assertTrue(ShadowMediaPlayer.class.getName(), ((app.musicsettings.MusicSettingsPresenterImpl) screen.presenter)
                .mediaPlayer.isPlaying());

        // Choosing silence is expected to uncheck the track chosen before, so the two choices
        // exclude each other on screen.
        screen.silencePref.performClick();
        Services.runNext(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new ServiceSettingsClient(app).getSettings().isSilence());
        assertFalse(screen.music3Pref.isChecked());
    }

    @Test
    public void pipOffAndPositionAreStored() throws Exception {
        FragmentActivity host = SettingsHostTest.open(app, 5);
        // Code 5 opens the picture-in-picture screen.
        QualaZoFragment screen = (QualaZoFragment) SettingsHostTest.shown(host);
        SwitchPreferenceCompat on = screen.findPreference(QualaZoFragment.KEY_TURNED_ON);
        ListPreference position = screen.findPreference(QualaZoFragment.KEY_POSITION);
        // Picture-in-picture starts on, so one click turns it off.
        assertTrue("picture-in-picture is on until the dealer turns it off", on.isChecked());
        on.performClick();
        // The switch change is drained before the position changes, so the two writes are applied
        // in that order.
        Services.runNext(app);
        // The third entry value is taken from the list rather than written as a literal, and it is
        // parsed as an int for the comparison below.
        assertTrue(position.callChangeListener(position.getEntryValues()[2].toString()));
        position.setValue(position.getEntryValues()[2].toString());
        Services.runNext(app);
        shadowOf(Looper.getMainLooper()).idle();

        QualaZoModel stored = new SettingsRepositoryImpl(app).getSettings();
        // The switch that was turned off is read back through getSize, which the test expects to
        // be false.
        assertFalse(stored.getSize());
        assertEquals(Integer.parseInt(position.getEntryValues()[2].toString()), stored.getPosition());
    }
}
