/*
 * Stores the Account settings object taken from the intent by passing it to the database helper's
 * updateAccount. onHandleIntent reads the receiver and the parcelable into fields, answers a null
 * object with code 0, and otherwise calls updateMusicSettings. Unlike the simpler services,
 * updateMusicSettings sends the reply itself, code 1 on success or code 0 with a message, so
 * calling it needs both fields set.
 */
package com.melrerix.data.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import app.receiver.CallbackResultReceiver;
import app.db.RealEstateDbHelper;
import app.model2.Account;

/**
 * Update background music settings in DB
 */
public class UpdateBackgroundMusicSettingsService extends IntentService {

    public static final String RECEIVER_KEY = "key.receiver";
    public static final String MUSIC_SETTINGS_KEY = "key.music.settings";

    public CallbackResultReceiver receiver;
    public Account musicSettings;

    public UpdateBackgroundMusicSettingsService() {
        super("update-background-music-settings");
    }

    /**
     * Reads musicSettings and receiver from the fields. A call made before onHandleIntent has
     * filled them would work on stale or null values.
     */
    public final void updateMusicSettings() {
        boolean isResult = RealEstateDbHelper.getInstance(getApplicationContext())
                .updateAccount(musicSettings);

        if (receiver != null) {
            if (isResult) {
                receiver.send(1, null);
            } else {
                Bundle bundleBad = new Bundle();
                bundleBad.putString("key.result.message", "Update music settings failed");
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
        musicSettings = bundle.getParcelable(MUSIC_SETTINGS_KEY);

        // A null settings object ends the request with code 0 before any database call.
        if (musicSettings == null) {
            if (receiver != null) {
                Bundle bundleBad = new Bundle();
                bundleBad.putString("key.result.message", "Update failed: Music settings is null");
                receiver.send(0, bundleBad);
            }
            return;
        }

        updateMusicSettings();
    }
}
