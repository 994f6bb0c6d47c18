/*
 * For each intent, an IntentService worker clears a record and sets a flag for one video form id
 * through RealEstateDbHelper. It then reports through an optional CallbackResultReceiver: code 1
 * with no data on success, or code 0 with a "key.result.message" string.
 */
package com.melrerix.data.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.db.RealEstateDbHelper;
import app.receiver.CallbackResultReceiver;

public class PrepareFilesToMergeService
        extends IntentService {

    /**
     * Extra key for the form id, spelled as it stands; senders must use this constant.
     */
    public static final String KEY_VIDEO_FORM_ID = "key.vdeoform.id";
    public static final String KEY_RECEIVER = "key.receiver";

    /**
     * Set per intent in onHandleIntent before prepareFilesForMerge reads it.
     */
    public String videoFormId;

    public PrepareFilesToMergeService() {
        super("prepare-files-to-merge-service");
    }

    /**
     * Deletes the form's record, then returns whatever setFlag returns.
     */
    public final boolean prepareFilesForMerge() {
        RealEstateDbHelper dbHelper = RealEstateDbHelper.getInstance(getApplicationContext());

        dbHelper.deleteAccount(videoFormId);

        return dbHelper.setFlag(videoFormId, true);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // Skips any null intent.
        if (intent == null) return;

        Bundle args = intent.getExtras();
        videoFormId = args.getString(KEY_VIDEO_FORM_ID);
        //noinspection ResourceType
        CallbackResultReceiver receiver = args.getParcelable(KEY_RECEIVER);

        //check video form id
        if (TextUtils.isEmpty(videoFormId)) {
            if (receiver != null) {
                Bundle resultData = new Bundle();
                resultData.putString("key.result.message",
                        "Files are not ready for merge: video form id is empty");
                receiver.send(0, resultData);
            }
            return;
        }

        boolean isFilesReady = prepareFilesForMerge();

        if (receiver != null) {

            if (isFilesReady) {

                receiver.send(1, null);

            } else {

                Bundle resultData = new Bundle();
                resultData.putString("key.result.message",
                        "Files are not ready for merge");
                receiver.send(0, resultData);
            }
        }
    }
}
