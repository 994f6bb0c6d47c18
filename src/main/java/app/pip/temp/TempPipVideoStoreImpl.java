/*
 * Implements TempPipVideoStore over the app database, StorageHelper and a background insert
 * service. Most lookups read the current dealer id from AppPreferences on each call. The form is
 * the exception: getFormId loads it lazily and caches it in the public field. insertTempVideo
 * starts InsertTempPipVideoService, and a ResultReceiver turns its result code into InsertCallback
 * calls.
 */
package app.pip.temp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.melrerix.data.service.InsertTempPipVideoService;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import app.db.RealEstateDbHelper;
import app.model2.Account;
import app.model2.Attachment;
import app.model2.VideoForm;
import app.preferences.AppPreferences;
import app.preferences.StorageHelper;
import app.receiver.CallbackResultReceiver;

public class TempPipVideoStoreImpl implements TempPipVideoStore {

    public Context context;
    public VideoForm form;

    public TempPipVideoStoreImpl(Context appContext) {
        this.context = appContext;
    }

    @Override
    public File getTrackFile(int trackIndex) {
        // The track index is passed straight to StorageHelper, which resolves it to a background
        // music file.
        return StorageHelper.getInstance(context).getBackgroundMusicFile(context, trackIndex);
    }

    @Override
    public Account getPipVideoRepo() {
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(context);
        int formId = AppPreferences.getInstance(context).getCurrentDealer();
        Account repo = db.findAccount(formId);
        return repo;
    }

    @Override
    public String getFormId() {
        // Loads the form only on first use. A null lookup is not cached, so later calls retry;
        // once a form is found, the dealer preference is no longer consulted.
        if (form == null) {
            RealEstateDbHelper db = RealEstateDbHelper.getInstance(context);
            int formId = AppPreferences.getInstance(context).getCurrentDealer();
            form = db.findPhoto(formId);
        }
        return form != null ? form.getId() : "";
    }

    @Override
    public ArrayList<Attachment> loadTempVideos(String videoFormId) {
        ArrayList<Attachment> list = RealEstateDbHelper.getInstance(context).getAttachments(videoFormId);
        return list;
    }

    @Override
    public File getVideoFile(String videoFormId) {
        // An IOException while creating the temp file is swallowed and reported as null, so
        // callers must null-check the returned File.
        try {
            return StorageHelper.getInstance(context).createTempVideoFile(videoFormId);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void insertTempVideo(String videoFormId, @NonNull Attachment tempVideo, @NonNull final InsertCallback callback) {
        // The Handler is tied to the calling thread's Looper, so the callback runs on that thread,
        // and calling from a thread without a Looper throws.
        CallbackResultReceiver mReceiver = new CallbackResultReceiver(new Handler(), new CallbackResultReceiver.ResultCallback() {
            @Override
            public void onResult(int resultCode, Bundle resultData) {
                // 1: success, 0: failure, other codes are ignored
                switch (resultCode) {
                    case 1:
                        callback.onSuccess();
                        break;

                    case 0:
                        String errMessage = resultData != null ? resultData.getString("key.result.message") : "";
                        callback.onFail(errMessage);
                        break;
                }
            }
        });

        // The form id and the attachment travel as extras under "key.videoform.id" and
        // "key.pip.video", together with the receiver that carries the result back.
        Intent intent = new Intent(context, InsertTempPipVideoService.class);
        intent.putExtra("key.receiver", mReceiver);
        intent.putExtra("key.videoform.id", videoFormId);
        intent.putExtra("key.pip.video", tempVideo);
        context.startService(intent);
    }
}
