package app.settings.service;

import app.model2.Account;

import java.io.File;

/**
 * API Interface to get settings from Music Service
 */

public interface ServiceSettingsApi {

	File getTrackFile(int trackId);

	Account getSettings();

	/**
	 * The outcome is reported only through the callback; the shown implementations accept a null
	 * callback.
	 */
	void saveSettings(Account track, SettingsResultCallback callback);

	/**
	 * Callback from service when background music settings saved
	 */
	interface SettingsResultCallback {
		void onSuccess();

		void onFail(String errorMessage);
	}
}
