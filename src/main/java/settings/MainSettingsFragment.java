package settings;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.melrerix.videosuite.R;
import com.melrerix.videosuite.ui.mainsettings.view.ExtraMainSettingsActivity;

import app.preferences.AppPreferences;

/**
 * Main settings screen (MainSettingsActivity). The general switches (native SMS, store video in the gallery,
 * picture-in-picture) are stored straight into the app's preference file under the keys AppPreferences reads;
 * the slide duration is a long there, so it is shown from and written back through AppPreferences. The other
 * entries open their screens in ExtraMainSettingsActivity by its start codes.
 */
public class MainSettingsFragment extends PreferenceFragmentCompat {

    public static final String KEY_SELLERS = "key.settings.sellers";
    public static final String KEY_CUSTOMERS = "key.settings.customers";
    public static final String KEY_MESSAGE_TEMPLATES = "key.settings.message.templates";
    public static final String KEY_MUSIC = "key.settings.music";
    public static final String KEY_PIP = "key.settings.pip";
    public static final String KEY_NETWORKS = "key.settings.networks";

    public static MainSettingsFragment newInstance() {
        Bundle args = new Bundle();
        MainSettingsFragment fragment = new MainSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreatePreferences(@Nullable Bundle savedInstanceState, @Nullable String rootKey) {
        // The switches persist into the same file AppPreferences reads.
        getPreferenceManager().setSharedPreferencesName(AppPreferences.PREFERENCES_FILE);
        setPreferencesFromResource(R.xml.preferences_main_settings, rootKey);

        final AppPreferences preferences = AppPreferences.getInstance(requireContext());
        ListPreference slideDuration = findPreference(AppPreferences.SLIDE_DURATION);
        if (slideDuration != null) {
            slideDuration.setValue(String.valueOf(preferences.getSlideDuration()));
            slideDuration.setOnPreferenceChangeListener((preference, newValue) -> {
                preferences.setSlideDuration(Long.valueOf((String) newValue));
                return true;
            });
        }

        bindScreen(KEY_SELLERS, ExtraMainSettingsActivity.FRAGMENT_ACTION_1);
        bindScreen(KEY_CUSTOMERS, ExtraMainSettingsActivity.FRAGMENT_ACTION_2);
        bindScreen(KEY_MESSAGE_TEMPLATES, ExtraMainSettingsActivity.FRAGMENT_ACTION_3);
        bindScreen(KEY_MUSIC, ExtraMainSettingsActivity.FRAGMENT_ACTION_4);
        bindScreen(KEY_PIP, ExtraMainSettingsActivity.FRAGMENT_ACTION_5);
        bindScreen(KEY_NETWORKS, ExtraMainSettingsActivity.FRAGMENT_ACTION_6);
    }

    private void bindScreen(String key, final int startCode) {
        Preference preference = findPreference(key);
        if (preference == null) {
            return;
        }
        preference.setOnPreferenceClickListener(p -> {
            Intent intent = new Intent(requireContext(), ExtraMainSettingsActivity.class);
            intent.putExtra(ExtraMainSettingsActivity.KEY_START_FRAGMENT, startCode);
            startActivity(intent);
            return true;
        });
    }
}
