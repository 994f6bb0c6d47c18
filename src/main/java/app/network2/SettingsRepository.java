/*
 * Contract for reading the current settings model and saving one asynchronously, with the outcome
 * reported through a success or failure callback.
 */
package app.network2;

import app.pip.QualaZoModel;

public interface SettingsRepository {

    void saveSettings(QualaZoModel settings, SaveCallback callback);

    QualaZoModel getSettings();

    interface SaveCallback {

        void onSuccess();

        void onFail(String message);

    }

}
