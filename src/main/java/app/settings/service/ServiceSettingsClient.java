/*
 * Serves background music settings: it reads the current dealer's account from the local database,
 * finds track files through storage, and saves settings by starting a service with an Intent. The
 * Handler is created on the thread that calls saveSettings, so that thread needs a Looper, and the
 * service's answer is delivered there as a success or failure callback.
 */
package app.settings.service;

import app.db.RealEstateDbHelper;
import app.model2.Account;
import app.preferences.AppPreferences;
import app.preferences.StorageHelper;
import app.receiver.CallbackResultReceiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.melrerix.data.service.UpdateBackgroundMusicSettingsService;

import java.io.File;

/**
 * Service Client for Background Music setting's requests to the Music Service
 */

public class ServiceSettingsClient implements ServiceSettingsApi {

	public Context context;

	public ServiceSettingsClient(Context context) {
		this.context = context;
	}

	@Override
	public Account getSettings() {
		RealEstateDbHelper dbHelper = RealEstateDbHelper.getInstance(context);
		// Looks up the account keyed by the current dealer id kept in preferences.
		return dbHelper.findAccount(AppPreferences.getInstance(context)
			.getCurrentDealer());
	}

	@Override
	public File getTrackFile(int trackIndex) {
		return StorageHelper.getInstance(context).getBackgroundMusicFile(context,
			trackIndex);
	}

	@Override
	public void saveSettings(Account accountSettings, final SettingsResultCallback callback) {
		CallbackResultReceiver receiver =
			new CallbackResultReceiver(new Handler(),
				new CallbackResultReceiver.ResultCallback() {
					@Override
					public void onResult(int resultCode, Bundle resultData) {
						// Result code 0 means failure and 1 means success; any other code is
						// ignored and no callback fires.
						switch (resultCode) {
							// failure
							case 0:
								if (callback != null) {
									// Falls back to a generic message when the service sends none.
									String errorText = resultData.getString("key.result.message",
										"Something went wrong");
									callback.onFail(errorText);
								}
								break;

							// success
							case 1:
								if (callback != null) {
									callback.onSuccess();
								}
								break;
						}
					}
				}
			);

		Intent intent = new Intent(context, UpdateBackgroundMusicSettingsService.class);
		intent.putExtra("key.music.settings", accountSettings);
		intent.putExtra("key.receiver", receiver);
		context.startService(intent);
	}
}
