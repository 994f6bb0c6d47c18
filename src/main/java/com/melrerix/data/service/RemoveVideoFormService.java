/*
 * Removes a form identified by a string id from two stores: the database helper and the
 * AppNewDatabase photo DAO. onHandleIntent reads the receiver and the id into fields, rejects an
 * empty id, and calls removeVideoForm. removeVideoForm runs deleteAttachments first. Only when
 * that succeeds does it delete the form's storage folder recursively and call deleteContactsFor.
 * The photo DAO deletion runs whatever the outcome. Code 1 or code 0 goes back to the optional
 * receiver.
 */
package com.melrerix.data.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.melrerix.database.AppNewDatabase;

import app.receiver.CallbackResultReceiver;
import app.db.RealEstateDbHelper;
import app.preferences.StorageHelper;

import java.io.File;

/**
 * Remove Video Form and its attachments
 */
public class RemoveVideoFormService extends IntentService {

    public static final String VIDEO_FORM_ID_KEY = "key.videoform.id";
    public static final String RECEIVER_KEY = "key.receiver";

    public CallbackResultReceiver receiver;
    public String videoFormId;

    public RemoveVideoFormService() {
        super("remove-videoform-service");
    }

    public final boolean removeVideoForm() {
        RealEstateDbHelper dbHelper = RealEstateDbHelper.getInstance(getApplicationContext());
        // Everything else in the helper-side cleanup depends on this call. If it returns false,
        // the form folder and its contacts are left in place.
        boolean isSuccess = dbHelper.deleteAttachments(videoFormId);
        if (isSuccess) {
            //remove form files from storage
            StorageHelper storageHelper = StorageHelper.getInstance(getApplicationContext());
            File formFolder =  storageHelper.getVideoFormFolder(videoFormId);
            storageHelper.deleteRecursively(formFolder);
        }

        if (isSuccess) {
            dbHelper.deleteContactsFor(videoFormId);
        }

        //remove related records by form id
        AppNewDatabase.Companion.create(getApplicationContext()).getPhotoDao().deleteByFormId(videoFormId);


        // The returned value is only the attachment deletion result. The photo DAO deletion above
        // runs in both cases, and its outcome is not part of the reply.
        return isSuccess;
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        Bundle bundle = intent.getExtras();
        receiver = bundle.getParcelable(RECEIVER_KEY);
        videoFormId = bundle.getString(VIDEO_FORM_ID_KEY);

        // TextUtils.isEmpty treats a missing id and an empty string alike, so both are answered
        // with code 0.
        if (TextUtils.isEmpty(videoFormId)) {
            if (receiver != null) {
                Bundle bundleBad = new Bundle();
                bundleBad.putString("key.result.message", "Video form ID is empty");
                receiver.send(0, bundleBad);
            }
            return;
        }

        boolean isSuccess = removeVideoForm();
        if (receiver != null) {
            if (isSuccess) {
                receiver.send(1, null);
            } else {
                Bundle bundleBad = new Bundle();
                bundleBad.putString("key.result.message", "Remove failed");
                receiver.send(0, bundleBad);
            }
        }
    }
}
