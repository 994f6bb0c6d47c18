package com.melrerix.data.service;

import app.preferences.StorageHelper;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

import app.db.RealEstateDbHelper;

import app.model2.Attachment;

import com.melrerix.data.network.ErrorLogger;

import app.receiver.CallbackResultReceiver;

/**
 * Copies a picture-in-picture video into the form's temp videos folder when it is not already
 * there, then updates its attachment record. onHandleIntent fills the pipVideo and videoFormId
 * fields and rejects a null video or an empty id before insertTempPipVideo reads them. The
 * optional receiver gets code 1 with no bundle on success, or code 0 with a message.
 */
public class InsertTempPipVideoService extends IntentService {
    public static final String KEY_RECEIVER = "key.receiver";
    public static final String KEY_PIP_VIDEO = "key.pip.video";
    public static final String KEY_VIDEO_FORM_ID = "key.videoform.id";

    public Attachment pipVideo;
    public String videoFormId;

    public InsertTempPipVideoService() {
        super("insert-temp-pip-video-service");
    }

    /**
     * Copy file to local temp videos folder,
     * saving path to db
     */
    public final boolean insertTempPipVideo() {
        if (pipVideo == null)
            return false;

        //Copy file to temp videos folder
        StorageHelper storageHelper = StorageHelper.getInstance(getApplicationContext());

        File srcFile;

        try {
            // The lookup path is the form's temp folder, the separator and the attachment's file
            // path. If a file already exists there it is used as is, and the attachment's path is
            // left unchanged.
            File checkedFile = new File(storageHelper.getTempVideosPath(videoFormId) + File.separator + pipVideo.getFilePath());
            if (checkedFile.exists()) {
                srcFile = checkedFile;
            } else {
                // A new temp file is created and the original is copied into it. If the copy
                // reports false, the original path is kept, yet the database update and the true
                // result still follow.
                srcFile = storageHelper.createTempVideoFile(videoFormId);
                boolean copied = storageHelper.copyFileToTempVideos(
                        videoFormId,
                        new File(pipVideo.getFilePath()),
                        srcFile);

                if (copied)
                    pipVideo.setFilePath(srcFile.getAbsolutePath());
            }

            //if we have just created file, the paths will be different
            RealEstateDbHelper.getInstance(getApplicationContext()).updateAttachment(
                    pipVideo,
                    videoFormId);

            return true;
        } catch (IOException ex) {
            // Only IOExceptions are caught; they are logged and the result is false.
            ErrorLogger.appendAndLog(ex, new StringBuilder("InsertTempVideoService.insertTempVideos: IOException - "), "estate_error", ex);
            return false;
        }
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent == null)
            return;

        Bundle bundle = intent.getExtras();

        // Every send below checks the receiver for null, so it may be absent.
        CallbackResultReceiver receiver = bundle.getParcelable("key.receiver");

        pipVideo = bundle.getParcelable("key.pip.video");
        videoFormId = bundle.getString("key.videoform.id");

        //Check PIP video
        if (pipVideo == null) {
            //send result
            if (receiver != null) {
                Bundle result = new Bundle();
                result.putString("key.result.message", "Insert failed: there is no PIP video");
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

        boolean isResultOk = insertTempPipVideo();

        //send result
        if (receiver != null) {
            if (isResultOk)
                receiver.send(1, null);
            else {
                Bundle result = new Bundle();
                result.putString("key.result.message", "Voice over is not inserted");
                receiver.send(0, result);
            }
        }
    }
}
