/*
 * Copies a list of TempVideo items into the form's temp videos folder and records each one in the
 * database together with the add-to-beginning flag. onHandleIntent fills all the fields, the
 * receiver among them, and rejects a null or empty list or an empty form id before
 * insertTempVideos runs. Videos are handled in list order, and an IOException ends the loop.
 * Videos already handled keep their copied files and database rows, later ones are skipped, and
 * the result is false.
 */
package com.melrerix.data.service;

import app.preferences.StorageHelper;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.receiver.CallbackResultReceiver;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import app.db.RealEstateDbHelper;

import app.model2.TempVideo;

import com.melrerix.data.network.ErrorLogger;

public class InsertTempVideoService extends IntentService {
    public static final String KEY_VIDEOS_LIST = "key.videos.list";
    public static final String KEY_VIDEO_FORM_ID = "key.videoform.id";
    /**
     * When this key is absent the flag defaults to false.
     */
    public static final String KEY_ADD_TO_BEGINNING = "key.add.videos.to.beginning";
    public static final String KEY_RECEIVER = "key.receiver";

    public ArrayList<TempVideo> tempVideos;
    public String videoFormId;
    public boolean addToBeginning;
    public CallbackResultReceiver receiver;

    public InsertTempVideoService() {
        super("insert-temp-video-service");
    }

    /**
     * Copy files to local temp videos folder,
     * saving paths to db
     */
    public final boolean insertTempVideos() {
        StorageHelper storageHelper = StorageHelper.getInstance(getApplicationContext());

        File srcFile;

        try {
            for (TempVideo video : tempVideos) {
                // The existence check uses the video's file name, while the copy below uses its
                // full file path as the source.
                File checkedFile = new File(storageHelper.getTempVideosPath(videoFormId) + File.separator + video.getFileName());
                if (checkedFile.exists()) {
                    srcFile = checkedFile;
                } else {
                    // Each missing video gets a fresh temp file. The stored path changes only when
                    // the copy reports success; otherwise the original path is recorded.
                    srcFile = storageHelper.createTempVideoFile(videoFormId);
                    boolean copied = storageHelper.copyFileToTempVideos(
                            videoFormId,
                            new File(video.getFilePath()),
                            srcFile);

                    if (copied)
                        video.setFilePath(srcFile.getAbsolutePath());
                }

                //if we have just created file, the paths will be different
                RealEstateDbHelper.getInstance(getApplicationContext()).updateVehicleFlag(
                        video,
                        addToBeginning,
                        videoFormId);
            }

            // Reached once every video has gone through the database update without an
            // IOException.
            return true;
        } catch (IOException ex) {
            ErrorLogger.appendAndLog(ex, new StringBuilder("InsertTempVideoService.insertTempVideos: IOException - "), "estate_error", ex);
            return false;
        }
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent == null)
            return;

        Bundle bundle = intent.getExtras();

        receiver = bundle.getParcelable("key.receiver");
        tempVideos = bundle.getParcelableArrayList("key.videos.list");
        videoFormId = bundle.getString("key.videoform.id");
        addToBeginning = bundle.getBoolean("key.add.videos.to.beginning", false);

        //Check exist videos
        if (tempVideos == null || tempVideos.size() == 0) {
            //send result
            if (receiver != null) {
                Bundle result = new Bundle();
                result.putString("key.result.message", "Insert failed: no temp videos");
                receiver.send(0, result);
            }

            return;
        }

        //check video form id
        if (TextUtils.isEmpty(videoFormId)) {
            //send result
            if (receiver != null) {
                Bundle result = new Bundle();
                result.putString("key.result.message", "Insert failed: wrong video form id");
                receiver.send(0, result);
            }
            return;
        }

        boolean isResultOk = insertTempVideos();

        //send result
        if (receiver != null) {
            if (isResultOk)
                receiver.send(1, null);
            else {
                Bundle result = new Bundle();
                result.putString("key.result.message", "Temp videos is not inserted");
                receiver.send(0, result);
            }
        }
    }
}
