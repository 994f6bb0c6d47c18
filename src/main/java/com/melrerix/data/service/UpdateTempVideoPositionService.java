/*
 * Passes a list of TempVideo objects from the intent to the database helper's insertVehicles and
 * reports the boolean it returns. onHandleIntent reads the receiver and the list into fields,
 * rejects an absent or empty list with code 0, and otherwise calls updateVideoPositions. That
 * method reads the videos field. Success is code 1 with no extras, and failure is code 0 with a
 * message under key.result.message.
 */
package com.melrerix.data.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import app.receiver.CallbackResultReceiver;
import app.db.RealEstateDbHelper;
import app.model2.TempVideo;

import java.util.ArrayList;

/**
 * Update a temp video position in DB
 */
public class UpdateTempVideoPositionService extends IntentService {

    public static final String RECEIVER_KEY = "key.receiver";
    public static final String VIDEOS_LIST_KEY = "key.videos.list";

    public CallbackResultReceiver receiver;
    public ArrayList<TempVideo> videos;

    public UpdateTempVideoPositionService() {
        super("update-temp-video-service");
    }

    public final boolean updateVideoPositions() {
        return RealEstateDbHelper.getInstance(getApplicationContext()).insertVehicles(videos);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        Bundle bundle = intent.getExtras();
        receiver = bundle.getParcelable(RECEIVER_KEY);
        videos = bundle.getParcelableArrayList(VIDEOS_LIST_KEY);

        // A null or empty list is answered with code 0, and insertVehicles is never called with
        // it.
        if (videos == null || videos.size() == 0) {
            if (receiver != null) {
                Bundle bundleBad = new Bundle();
                bundleBad.putString("key.result.message", "Update failed: no temp videos");
                receiver.send(0, bundleBad);
            }
            return;
        }

        // The whole list goes to the database in one call, so a failure is reported for the batch,
        // not per video.
        boolean isSuccess = updateVideoPositions();
        if (receiver != null) {
            if (isSuccess) {
                receiver.send(1, null);
            } else {
                Bundle bundleBad = new Bundle();
                bundleBad.putString("key.result.message", "Temp videos is not inserted");
                receiver.send(0, bundleBad);
            }
        }
    }
}
