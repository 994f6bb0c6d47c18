package app.settings3;

import track.MusicTrack;

import java.io.File;

/**
 * Service Client for Background Music setting's requests to the Music Service
 */

public interface SettingsClient {

	MusicTrack getSettings();

	File getTrackFile(int trackIndex);

	/**
	 * The outcome arrives through the callback; the shown implementation accepts a null callback.
	 */
	void saveSettings(MusicTrack track, SettingsCallback callback);

	/**
	 * Callback from service when background music settings saved
	 */
	interface SettingsCallback {
		void onSuccess();

		void onFail(String errorMessage);
	}
}
