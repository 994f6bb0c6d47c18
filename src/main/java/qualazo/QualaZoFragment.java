/*
 * Shows the picture-in-picture on/off switch and corner list, both defined in the preferences
 * resource, and fills them from the dealer's stored settings. Each change builds a QualaZoModel
 * from the changed value plus the other preference's current value, then sends it to the
 * repository. A failed save shows the message as a toast and puts the stored values back on
 * screen.
 */
package qualazo;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.melrerix.videosuite.R;

import app.network2.SettingsRepository;
import app.network2.SettingsRepositoryImpl;
import app.pip.QualaZoModel;

/**
 * Picture-in-picture settings of the current dealer: on/off and the corner the PiP window sits in. The values
 * come from the dealer's stored settings (SettingsRepositoryImpl) and every change is sent to the update
 * service at once; a refused change is reported and the screen shows the stored values again.
 */
public class QualaZoFragment extends PreferenceFragmentCompat {

    public static final String KEY_TURNED_ON = "key.pip.settings.turned.on";
    public static final String KEY_POSITION = "key.pip.settings.position";

    public SettingsRepository repository;
    public SwitchPreferenceCompat turnedOnPreference;
    public ListPreference positionPreference;

    public static QualaZoFragment newInstance() {
        Bundle args = new Bundle();
        QualaZoFragment fragment = new QualaZoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreatePreferences(@Nullable Bundle savedInstanceState, @Nullable String rootKey) {
        setPreferencesFromResource(R.xml.preferences_pip_settings, rootKey);
        repository = new SettingsRepositoryImpl(requireContext().getApplicationContext());
        // Both keys must match keys in preferences_pip_settings; if one is missing, findPreference
        // returns null and the listener setup below throws.
        turnedOnPreference = findPreference(KEY_TURNED_ON);
        positionPreference = findPreference(KEY_POSITION);

        // Returning true lets the switch take the new value before the save answers. Only a
        // failure resets it, through showSettings. newValue is used because the preference does
        // not hold it yet.
        turnedOnPreference.setOnPreferenceChangeListener((preference, newValue) -> {
            save(new QualaZoModel(currentPosition(), (Boolean) newValue));
            return true;
        });
        positionPreference.setOnPreferenceChangeListener((preference, newValue) -> {
            // A ListPreference hands its value over as a String, so the entry values must be
            // numeric text or parseInt throws.
            save(new QualaZoModel(Integer.parseInt((String) newValue), turnedOnPreference.isChecked()));
            return true;
        });

        showSettings(repository.getSettings());
    }

    private int currentPosition() {
        String value = positionPreference.getValue();
        // Before any entry is chosen the value is null, which counts as position 0.
        return value != null ? Integer.parseInt(value) : 0;
    }

    private void showSettings(@Nullable QualaZoModel settings) {
        // With no stored settings, the switch shows off and the list shows "0".
        turnedOnPreference.setChecked(settings != null && settings.getSize());
        positionPreference.setValue(String.valueOf(settings != null ? settings.getPosition() : 0));
    }

    private void save(QualaZoModel settings) {
        repository.saveSettings(settings, new SettingsRepository.SaveCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFail(String message) {
                // The answer can come after the fragment has left its activity; getContext is then
                // null and nothing is shown.
                if (getContext() == null) {
                    return;
                }
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                showSettings(repository.getSettings());
            }
        });
    }
}
