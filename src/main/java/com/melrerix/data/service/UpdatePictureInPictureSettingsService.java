/*
 * Stores a PictureInPictureSettings object from the intent through the database helper's
 * updateSignature. onHandleIntent reads the receiver and the parcelable into the receiver and
 * qualaZo fields, answers a null object with code 0, and otherwise calls updateQualaZo.
 * updateQualaZo both writes and replies: code 1 on success, or code 0 with a message under
 * key.result.message.
 */
package com.melrerix.data.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import app.receiver.CallbackResultReceiver;
import app.db.RealEstateDbHelper;
import app.model2.PictureInPictureSettings;

/**
 * Update Picture-in-Picture settings in DB
 */
public class UpdatePictureInPictureSettingsService extends IntentService {

    public static final String RECEIVER_KEY = "key.receiver";
    public static final String PIP_SETTINGS_KEY = "key.pip.settings";

    public CallbackResultReceiver receiver;
    public PictureInPictureSettings qualaZo;

    public UpdatePictureInPictureSettingsService() {
        super("update-picture-in-picture-settings");
    }

    /**
     * Reads qualaZo and receiver from the fields. It depends on onHandleIntent having set both for
     * the current intent.
     */
    public final void updateQualaZo() {
        boolean isResult = RealEstateDbHelper.getInstance(getApplicationContext())
                .updateSignature(qualaZo);

        if (receiver != null) {
            if (isResult) {
                receiver.send(1, null);
            } else {
                Bundle bundleBad = new Bundle();
                bundleBad.putString("key.result.message", "Update PIP settings failed");
                receiver.send(0, bundleBad);
            }
        }
    }

    @Override
    public void onHandleIntent(Intent intent) {

        if (intent == null) {
            return;
        }

        Bundle bundle = intent.getExtras();
        receiver = bundle.getParcelable(RECEIVER_KEY);
        qualaZo = bundle.getParcelable(PIP_SETTINGS_KEY);

        // A null settings object ends the request with code 0 before any database work.
        if (qualaZo == null) {
            if (receiver != null) {
                Bundle bundleBad = new Bundle();
                bundleBad.putString("key.result.message", "Update failed: PIP settings is null");
                receiver.send(0, bundleBad);
            }
            return;
        }

        updateQualaZo();
    }
}
