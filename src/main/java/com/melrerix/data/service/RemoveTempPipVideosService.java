/*
 * Deletes the files of a list of attachments from local storage, then passes the whole list to the
 * database helper's insertAttachments. onHandleIntent reads the receiver and the parcelable list
 * from the extras into fields, rejects an absent or empty list, and then calls removePipVideos.
 * The file deletions always run before the database call. The boolean sent back reflects only that
 * database call. Result code 1 means success; code 0 carries a message under key.result.message.
 */
package com.melrerix.data.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.receiver.CallbackResultReceiver;
import app.db.RealEstateDbHelper;
import app.model2.Attachment;
import app.preferences.StorageHelper;

import java.util.ArrayList;

/**
 * Remove temp PIP videos from local storage
 */
public class RemoveTempPipVideosService extends IntentService {

    public static final String RECEIVER_KEY = "key.receiver";
    public static final String PIP_VIDEOS_LIST_KEY = "key.pip.videos.list";

    public CallbackResultReceiver receiver;
    public ArrayList<Attachment> pipVideos;

    public RemoveTempPipVideosService() {
        super("remove-temp-pip-videos-service");
    }

    public final boolean removePipVideos() {
        StorageHelper storageHelper = StorageHelper.getInstance(getApplicationContext());

        // Entries with a null or empty path are skipped, and the list is still passed on whole
        // below. Each deleteFileByPath result is ignored, so a file that fails to delete does not
        // change the reported outcome.
        for (Attachment attachment : pipVideos) {
            String path = attachment.getPath();
            if (!TextUtils.isEmpty(path)) {
                storageHelper.deleteFileByPath(path);
            }
        }

        // The database call runs even when no file was deleted. For example, if every attachment
        // had an empty path, only this call decides between code 1 and code 0.
        return RealEstateDbHelper.getInstance(getApplicationContext()).insertAttachments(pipVideos);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        Bundle bundle = intent.getExtras();
        receiver = bundle.getParcelable(RECEIVER_KEY);
        pipVideos = bundle.getParcelableArrayList(PIP_VIDEOS_LIST_KEY);

        // An empty list ends the request early, so neither storage nor the database is touched.
        if (pipVideos == null || pipVideos.size() == 0) {
            if (receiver != null) {
                Bundle bundleBad = new Bundle();
                bundleBad.putString("key.result.message", "Remove failed: list is empty");
                receiver.send(0, bundleBad);
            }
            return;
        }

        boolean isSuccess = removePipVideos();
        if (receiver != null) {
            if (isSuccess) {
                receiver.send(1, null);
            } else {
                Bundle bundleBad = new Bundle();
                bundleBad.putString("key.result.message", "Pip videos were not removed");
                receiver.send(0, bundleBad);
            }
        }
    }
}
