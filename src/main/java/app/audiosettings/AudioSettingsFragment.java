/*
 * Shows the audio settings screen as a preference list and relays each switch or seek-bar change
 * to a music settings presenter. The presenter is created once in onCreate and sends state back
 * through the View2 setters. onCreatePreferences inflates one of two preference XMLs, depending on
 * whether the host is GuideActivity. onCreateView then looks up seven preferences by key and
 * registers this fragment as their change listener. The presenter is initialized in onStart and
 * released in onStop, so it only pushes state while the fragment is started.
 */
package app.audiosettings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import com.melrerix.videosuite.R;
import com.melrerix.videosuite.ui.customviews.CustomSeekBarPreference;
import com.melrerix.videosuite.ui.guide.view.GuideActivity;
import com.melrerix.videosuite.ui.mainsettings.view.ExtraMainSettingsActivity;

import base.BaseFragment2;
import app.base2.ActionBarHost;
import app.musicsettings.MusicSettingsContract;
import app.musicsettings.MusicSettingsPresenterImpl;

/**
 * Fragment with audio settings (music level, music mode etc.)
 */
public class AudioSettingsFragment extends BaseFragment2 implements MusicSettingsContract.View2,
        Preference.OnPreferenceChangeListener {
    /**
     * These keys must match the keys declared in both preference XMLs, because onCreateView looks
     * preferences up by them and onPreferenceChange switches on them.
     */
    public static final String KEY_MUSIC_LEVEL = "key.preference.music.level";
    public static final String KEY_SILENCE = "key.preference.silence";
    public static final String KEY_ORIGINAL_AUDIO = "key.preference.original.audio";
    public static final String KEY_MUSIC_1 = "key.preference.music_1";
    public static final String KEY_MUSIC_2 = "key.preference.music_2";
    public static final String KEY_MUSIC_3 = "key.preference.music_3";
    public static final String KEY_MUSIC_4 = "key.preference.music_4";

    /**
     * Created in onCreate, so it is set before onStart calls initialize and before any change
     * reaches onPreferenceChange.
     */
    public MusicSettingsContract.Presenter presenter;
    /**
     * The preference fields stay null before onCreateView runs, or when the loaded XML has no
     * preference with the matching key; every setter below checks for null first.
     */
    public SwitchPreferenceCompat silencePref;
    public SwitchPreferenceCompat originalAudioPref;
    public SwitchPreferenceCompat music1Pref;
    public SwitchPreferenceCompat music2Pref;
    public SwitchPreferenceCompat music3Pref;
    public SwitchPreferenceCompat music4Pref;
    public CustomSeekBarPreference musicLevelPref;


    public static AudioSettingsFragment newInstance() {
        return new AudioSettingsFragment();
    }

    /**
     * Called by the presenter to move the seek bar, for example after initialize has read the
     * stored level.
     */
    @Override
    public void setVolumeLevel(int levelProgress) {
        if (musicLevelPref != null) {
            musicLevelPref.setValue(levelProgress);
        }
    }

    @Override
    public int getColorRes() {
        return R.color.settings_background;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // A GuideActivity host gets the XML variant with a back button, and any other host gets
        // the plain one. Both variants need the same keys, or the matching field stays null.
        if (!(getActivity() instanceof GuideActivity)) {
            setPreferencesFromResource(R.xml.preferences_audio_setting, rootKey);
        } else {
            setPreferencesFromResource(R.xml.preferences_audio_setting_with_back_btn, rootKey);
        }
    }

    /**
     * The original-audio switch shows the presenter's looping state, and changes to it go back
     * through setRepeat.
     */
    @Override
    public void setLooping(boolean looping) {
        if (originalAudioPref != null) {
            originalAudioPref.setChecked(looping);
        }
    }

    @Override
    public void setModeTwoSelected(boolean isModeTwo) {
        if (music2Pref != null) {
            music2Pref.setChecked(isModeTwo);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance, and with it the presenter, across configuration changes,
        // so onCreate does not build a second presenter.
        setRetainInstance(true);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        presenter = new MusicSettingsPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // The preference screen must already be inflated here. If the XML declares a key with
        // another preference type, the cast throws a ClassCastException.
        silencePref = (SwitchPreferenceCompat) getPreferenceScreen()
                .findPreference(KEY_SILENCE);

        originalAudioPref = (SwitchPreferenceCompat) getPreferenceScreen()
                .findPreference(KEY_ORIGINAL_AUDIO);

        music1Pref = (SwitchPreferenceCompat) getPreferenceScreen()
                .findPreference(KEY_MUSIC_1);

        music2Pref = (SwitchPreferenceCompat) getPreferenceScreen()
                .findPreference(KEY_MUSIC_2);

        music3Pref = (SwitchPreferenceCompat) getPreferenceScreen()
                .findPreference(KEY_MUSIC_3);

        music4Pref = (SwitchPreferenceCompat) getPreferenceScreen()
                .findPreference(KEY_MUSIC_4);

        musicLevelPref = (CustomSeekBarPreference) getPreferenceScreen()
                .findPreference(KEY_MUSIC_LEVEL);

        // With this fragment as listener, every change to these switches and the seek bar passes
        // through onPreferenceChange before it is stored.
        if (silencePref != null) {
            silencePref.setOnPreferenceChangeListener(this);
        }
        if (originalAudioPref != null) {
            originalAudioPref.setOnPreferenceChangeListener(this);
        }
        if (music1Pref != null) {
            music1Pref.setOnPreferenceChangeListener(this);
        }
        if (music2Pref != null) {
            music2Pref.setOnPreferenceChangeListener(this);
        }
        if (music3Pref != null) {
            music3Pref.setOnPreferenceChangeListener(this);
        }
        if (music4Pref != null) {
            music4Pref.setOnPreferenceChangeListener(this);
        }

        if (musicLevelPref != null) {
            musicLevelPref.setOnPreferenceChangeListener(this);
        }

        // The lookups happen before the view is built, so the listeners are in place before the
        // user can touch anything.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with release in onStop. Each start re-initializes the presenter, which can push
        // fresh values into the setters.
        presenter.initialize();
    }

    @Override
    public void onStop() {
        presenter.release();
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Context context = getActivity();

        // Only an ExtraMainSettingsActivity host gets the screen title and back arrow. The cast
        // assumes that activity implements ActionBarHost.
        if (context instanceof ExtraMainSettingsActivity) {
            ActionBarHost actionBarHost = (ActionBarHost) context;
            actionBarHost.setTitle3(context.getResources().getString(R.string.screen_title_audio_settings));
            actionBarHost.setHomeIndicator(R.drawable.ic_arrow_back_black_24dp);
        }
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {

        // The returned boolean decides whether the preference accepts the new value. If the
        // presenter returns false, the switch or seek bar keeps its old state.
        switch (preference.getKey()) {
            case KEY_MUSIC_LEVEL:
                // The seek bar delivers an Integer, while every switch delivers a Boolean, so each
                // case casts to the type its preference emits.
                return presenter.setVolume((Integer) newValue);

            case KEY_SILENCE:
                return presenter.setMuted((Boolean) newValue);

            case KEY_ORIGINAL_AUDIO:
                return presenter.setRepeat((Boolean) newValue);

            case KEY_MUSIC_1:
                return presenter.setModeOne((Boolean) newValue);
            case KEY_MUSIC_2:
                return presenter.setModeTwo((Boolean) newValue);
            case KEY_MUSIC_3:
                return presenter.setModeThree((Boolean) newValue);
            case KEY_MUSIC_4:
                return presenter.setModeFour((Boolean) newValue);

            // Any key not listed here shows a work-in-progress toast and rejects the change.
            default:
                Toast.makeText(getActivity(),
                        getResources().getString(R.string.msg_work_in_progress),
                        Toast.LENGTH_SHORT)
                        .show();
                return false;
        }
    }

    @Override
    public void setModeOneSelected(boolean isModeOne) {
        if (music1Pref != null) {
            music1Pref.setChecked(isModeOne);
        }
    }

    @Override
    public void setModeThreeSelected(boolean isModeThree) {
        if (music3Pref != null) {
            music3Pref.setChecked(isModeThree);
        }
    }

    @Override
    public void setModeFourSelected(boolean isModeFour) {
        if (music4Pref != null) {
            music4Pref.setChecked(isModeFour);
        }
    }

    /**
     * The presenter's muted state drives the silence switch.
     */
    @Override
    public void setDefaultSelected(boolean isMuted) {
        if (silencePref != null) {
            silencePref.setChecked(isMuted);
        }
    }

    /**
     * While progress is visible, the original-audio switch is disabled and forced off. When
     * progress hides, the switch is only re-enabled and stays unchecked until setLooping sets it
     * again.
     */
    @Override
    public void setProgressVisible(boolean isProgressVisible) {
        if (originalAudioPref == null) {
            return;
        }

        originalAudioPref.setEnabled(!isProgressVisible);
        if (isProgressVisible) {
            originalAudioPref.setChecked(false);
        }
    }

}
