/*
 * Deletes each temp video's media file and preview file from local storage, then passes the list
 * to the database helper's updateVehicles. onHandleIntent loads the receiver and the parcelable
 * list into fields, rejects an absent or empty list, and only then calls removeTempVideos, which
 * reads that field. Deletion results are not checked, so the reply to the receiver depends only on
 * the database call. Code 1 signals success. Code 0 carries a message under key.result.message.
 */
package com.melrerix.data.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.receiver.CallbackResultReceiver;
import app.db.RealEstateDbHelper;
import app.model2.TempVideo;
import app.preferences.StorageHelper;

import java.util.ArrayList;

/**
 * Remove temp videos from local storage
 */
public class RemoveTempVideosService extends IntentService {

    public static final String RECEIVER_KEY = "key.receiver";
    public static final String VIDEOS_LIST_KEY = "key.videos.list";

    public CallbackResultReceiver receiver;
    public ArrayList<TempVideo> tempVideos;

    public RemoveTempVideosService() {
        super("remove-temp-videos-service");
    }

    public final boolean removeTempVideos() {
        StorageHelper storageHelper = StorageHelper.getInstance(getApplicationContext());

        // Each video can own two files, checked independently. A video with a path but an empty
        // preview path still has its main file deleted.
        for (TempVideo tempVideo : tempVideos) {
            String path = tempVideo.getPath();
            if (!TextUtils.isEmpty(path)) {
                storageHelper.deleteFileByPath(path);
            }

            String previewPath = tempVideo.getPreviewPath();
            if (!TextUtils.isEmpty(previewPath)) {
                storageHelper.deleteFileByPath(previewPath);
            }
        }

        // Runs after every file deletion has been attempted. Its boolean alone decides whether
        // code 1 or code 0 is sent back.
        return RealEstateDbHelper.getInstance(getApplicationContext()).updateVehicles(tempVideos);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        Bundle bundle = intent.getExtras();
        receiver = bundle.getParcelable(RECEIVER_KEY);
        tempVideos = bundle.getParcelableArrayList(VIDEOS_LIST_KEY);

        // A null or empty list is answered with code 0 without deleting anything.
        if (tempVideos == null || tempVideos.size() == 0) {
            if (receiver != null) {
                Bundle bundleBad = new Bundle();
                bundleBad.putString("key.result.message", "Remove failed: list is empty");
                receiver.send(0, bundleBad);
            }
            return;
        }

        boolean isSuccess = removeTempVideos();
        if (receiver != null) {
            if (isSuccess) {
                receiver.send(1, null);
            } else {
                Bundle bundleBad = new Bundle();
                bundleBad.putString("key.result.message", "Some of temp videos are not removed");
                receiver.send(0, bundleBad);
            }
        }
    }
}
