/*
 * Reads the current dealer's settings from the local database and saves changes by starting a
 * background service. updateSettings puts the settings and a result receiver into the start
 * Intent; the service answers later through that receiver, whose callback turns result codes into
 * UpdateCallback calls.
 */
package app.qualazo;

import app.db.RealEstateDbHelper;
import app.model2.PictureInPictureSettings;
import app.preferences.AppPreferences;
import app.receiver.CallbackResultReceiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.melrerix.data.service.UpdatePictureInPictureSettingsService;

public class ServiceQualaZoUpdater implements QualaZoUpdater {

    public Context context;

    public ServiceQualaZoUpdater(Context context) {
        this.context = context;
    }

    @Override
    public PictureInPictureSettings loadSettings() {
        RealEstateDbHelper dbHelper = RealEstateDbHelper.getInstance(this.context);
        // The lookup key is the dealer id held in app preferences, so the result follows whichever
        // dealer is current at call time.
        return dbHelper.findSignature(AppPreferences.getInstance(this.context).getCurrentDealer());
    }

    @Override
    public void updateSettings(PictureInPictureSettings settings, final UpdateCallback callback) {

        // The no-argument Handler binds to the calling thread's Looper, so this method must run on
        // a thread that has one, and results arrive on that thread. Codes other than 0 and 1 fire
        // neither callback.
        CallbackResultReceiver receiver = new CallbackResultReceiver(new Handler(), new CallbackResultReceiver.ResultCallback() {
            @Override
            public void onResult(int resultCode, Bundle resultData) {
                // 1 - success, 0 - error
                switch (resultCode) {
                    case 1: {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                        break;
                    }

                    case 0: {
                        if (callback != null) {
                            // A missing message key falls back to the generic text.
                            String errorMessage = resultData.getString("key.result.message", "Something went wrong");
                            callback.onFail(errorMessage);
                        }
                        break;
                    }
                }
            }
        });

        //start service
        Intent service = new Intent(this.context, UpdatePictureInPictureSettingsService.class);
        service.putExtra("key.pip.settings", settings);
        service.putExtra("key.receiver", receiver);

        this.context.startService(service);
    }
}
