/*
 * Converts between the settings model that callers use and the PictureInPictureSettings request
 * handled by a ServiceQualaZoUpdater, which is built from the context in the constructor. Reads go
 * through loadSettings and then toModel. Saves go through toRequest and then updateSettings, and
 * the updater's result is passed on to the caller's callback.
 */
package app.network2;

import android.content.Context;

import app.model2.PictureInPictureSettings;
import app.pip.QualaZoModel;
import app.qualazo.QualaZoUpdater;
import app.qualazo.ServiceQualaZoUpdater;
import app.preferences.AppPreferences;

public class SettingsRepositoryImpl implements SettingsRepository {

    public QualaZoUpdater settingsSource;
    public Context context;

    public SettingsRepositoryImpl(Context context) {
        this.context = context;
        this.settingsSource = new ServiceQualaZoUpdater(context);
    }

    @Override
    public QualaZoModel getSettings() {
        // Returns null when the updater gives no settings, because toModel passes null through.
        return toModel(settingsSource.loadSettings());
    }

    @Override
    public void saveSettings(QualaZoModel settings, SaveCallback callback) {
        // toRequest turns null settings into a null request, and updateSettings still receives
        // that null.
        PictureInPictureSettings updateRequest = toRequest(settings);
        settingsSource.updateSettings(updateRequest, new QualaZoUpdater.UpdateCallback() {
            @Override
            public void onSuccess() {
                // The caller may pass a null callback, in which case the result is dropped.
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFail(String message) {
                if (callback != null) {
                    callback.onFail(message);
                }
            }
        });
    }

    public final PictureInPictureSettings toRequest(QualaZoModel settings) {
        if (settings == null) {
            return null;
        }
        // The account id is not in the model, so it is read from preferences at save time and
        // belongs to whichever dealer is current then.
        int accountId = AppPreferences.getInstance(context).getCurrentDealer();

        return new PictureInPictureSettings(
                accountId,
                settings.getSize(),
                settings.getPosition());
    }

    public final QualaZoModel toModel(PictureInPictureSettings qualaZo) {
        if (qualaZo == null) {
            return null;
        } else {
            // Only the position and the on/off flag come back; the request's size and account id
            // have no place in the model built here.
            return new QualaZoModel(qualaZo.getPosition(), qualaZo.isTurnedOn());
        }
    }

}
