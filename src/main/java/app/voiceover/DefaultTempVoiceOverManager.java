package app.voiceover;

import app.receiver.CallbackResultReceiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;

import app.db.RealEstateDbHelper;
import app.preferences.AppPreferences;
import app.preferences.StorageHelper;

import com.melrerix.data.service.InsertTempVoiceOverService;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import app.model2.Account;
import app.model2.TempVoiceOver;
import app.model2.VideoForm;

public class DefaultTempVoiceOverManager implements TempVoiceOverManager {
    public Context context;

    public VideoForm videoForm;

    public DefaultTempVoiceOverManager(Context context) {
        this.context = context;
    }

    /**
     * Gets the temp audio records from DB
     *
     * @return list of the audio records
     */
    @Override
    public ArrayList<TempVoiceOver> loadVoiceOvers(String videoFormId) {
        return RealEstateDbHelper.getInstance(context).getContacts(videoFormId);
    }

    /**
     * Inserts the temp audio record to DB
     * and call callback.onSuccess() if succeed or callback.onFail() otherwise
     *
     * @param tempVoiceOver   voice over to insert to DB
     * @param callback I/F callback : on success or on fail
     */
    @Override
    public void insertVoiceOver(String videoFormId, @NonNull TempVoiceOver tempVoiceOver, @NonNull final InsertCallback callback) {
        // Results are posted through a Handler on the calling thread, which therefore needs a
        // Looper.
        CallbackResultReceiver resultReceiver = new CallbackResultReceiver(new Handler(), new CallbackResultReceiver.ResultCallback() {
            @Override
            public void onResult(int resultCode, Bundle resultData) {
                // 1 means success, 0 means failure
                switch (resultCode) {
                    // Any result code other than 1 or 0 calls neither callback method.
                    case 1: {
                        callback.onSuccess();
                        break;
                    }

                    case 0: {
                        // A failure without result data reports an empty message instead of null.
                        String error = (resultData != null) ? resultData.getString("key.result.message") : "";
                        callback.onFail(error);
                        break;
                    }
                }
            }
        });

        Intent startServiceIntent = new Intent(context, InsertTempVoiceOverService.class);
        startServiceIntent.putExtra("key.receiver", resultReceiver);
        startServiceIntent.putExtra("key.videoform.id",videoFormId);
        startServiceIntent.putExtra("key.voiceover", tempVoiceOver);

        // Returns before the insert completes; completion comes only through the callback.
        context.startService(startServiceIntent);
    }

    /**
     * Gets the account of the current dealer.
     *
     * @return Account account
     */
    @Override
    public Account getVideoForm() {
        return RealEstateDbHelper.getInstance(context).findAccount(AppPreferences.getInstance(context).getCurrentDealer());
    }

    /**
     * Gets the id of the video form of the current dealer.
     *
     * @return VideoForm id
     */
    @Override
    public String getVideoFormId() {
        if (videoForm == null) {
            // Looked up on first use and cached. A null result is retried on the next call, but
            // once a form is found, dealer changes are not picked up.
            videoForm = RealEstateDbHelper.getInstance(context).findPhoto(AppPreferences.getInstance(context).getCurrentDealer());
        }
        // Empty string when no form exists for the current dealer.
        return (videoForm != null) ? videoForm.getId() : "";
    }

    @Override
    public File getTrackFile(int bgMusicIndex) {
        return StorageHelper.getInstance(context).getBackgroundMusicFile(context, bgMusicIndex);
    }

    /**
     * Creates the temp voice over file for the video form.
     *
     * @return the file, or null on an I/O error
     */
    @Override
    public File getVideoFile(String videoFormId) {

        File f;
        try {
            f = StorageHelper.getInstance(context).createTempVoiceOverFile(videoFormId);
        } catch (IOException e) {
            // The I/O error is not passed on; callers must handle a null file.
            return null;
        }

        return f;
    }
}
