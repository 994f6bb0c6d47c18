/*
 * Deletes the audio file of each voiceover from local storage, then passes the list to the
 * database helper's insertContacts and reports that call's boolean. onHandleIntent reads the
 * receiver and the parcelable list from the extras into fields, stops early on an absent or empty
 * list, and otherwise calls removeTempVoiceOvers. The file loop always finishes before the
 * database call. Code 1 is success with no extras. Code 0 carries a message under
 * key.result.message.
 */
package com.melrerix.data.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.receiver.CallbackResultReceiver;
import app.db.RealEstateDbHelper;
import app.model2.TempVoiceOver;
import app.preferences.StorageHelper;

import java.util.ArrayList;

/**
 * Remove temp voiceovers from local storage
 */
public class RemoveTempVoiceOversService extends IntentService {

    public static final String RECEIVER_KEY = "key.receiver";
    public static final String VOICEOVERS_LIST_KEY = "key.voiceovers.list";

    public CallbackResultReceiver receiver;
    public ArrayList<TempVoiceOver> voiceOvers;

    public RemoveTempVoiceOversService() {
        super("remove-temp-voiceovers-service");
    }

    public final boolean removeTempVoiceOvers() {
        StorageHelper storageHelper = StorageHelper.getInstance(getApplicationContext());

        // Voiceovers whose path is null or empty are skipped for file deletion but stay in the
        // list sent to the database. The deletion results are not collected.
        for (TempVoiceOver voiceOver : voiceOvers) {
            String path = voiceOver.getPath();
            if (!TextUtils.isEmpty(path)) {
                storageHelper.deleteFileByPath(path);
            }
        }

        // Only this call determines the reported result. File deletions that fail above do not
        // turn it into a failure.
        return RealEstateDbHelper.getInstance(getApplicationContext()).insertContacts(voiceOvers);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        Bundle bundle = intent.getExtras();
        receiver = bundle.getParcelable(RECEIVER_KEY);
        voiceOvers = bundle.getParcelableArrayList(VOICEOVERS_LIST_KEY);

        // An absent or empty list is reported as code 0 before storage or the database is touched.
        if (voiceOvers == null || voiceOvers.size() == 0) {
            if (receiver != null) {
                Bundle bundleBad = new Bundle();
                bundleBad.putString("key.result.message", "Remove failed: list is empty");
                receiver.send(0, bundleBad);
            }
            return;
        }

        boolean isSuccess = removeTempVoiceOvers();
        if (receiver != null) {
            if (isSuccess) {
                receiver.send(1, null);
            } else {
                Bundle bundleBad = new Bundle();
                bundleBad.putString("key.result.message", "Voice overs were not removed");
                receiver.send(0, bundleBad);
            }
        }
    }
}
