/*
 * Supplies temp voice-over records for the current dealer's video form and removes records through
 * a background service. The video form is looked up only once, in the constructor, from the dealer
 * stored in app preferences, so getVideoFormId does not follow later dealer changes. Loading reads
 * the database helper synchronously on the calling thread. Removal hands the list to
 * RemoveTempVoiceOversService and reports the outcome through a result receiver.
 */
package app.voiceover;

import app.receiver.CallbackResultReceiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;

import app.db.RealEstateDbHelper;
import app.preferences.AppPreferences;

import com.melrerix.data.service.RemoveTempVoiceOversService;

import java.util.ArrayList;

import app.model2.TempVoiceOver;
import app.model2.VideoForm;

public class DefaultTempVoiceOverSource implements TempVoiceOverSource {

    public Context context;

    public VideoForm videoForm;

    public DefaultTempVoiceOverSource(Context context) {
        this.context = context;
        // Stays null when no record matches the dealer; getVideoFormId then returns an empty
        // string instead of an id.
        videoForm = RealEstateDbHelper.getInstance(context).findPhoto(AppPreferences.getInstance(this.context).getCurrentDealer());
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
     * Deletes temp audio records from DB
     * and call callback
     *
     * @param toBeRemoved list of the audio records to be deleted
     */
    @Override
    public void removeVoiceOvers(ArrayList<TempVoiceOver> toBeRemoved, @NonNull final RemoveCallback callback) {
        // The no-argument Handler binds to the calling thread's Looper, so results arrive on that
        // thread, and the call fails on a thread without a Looper.
        CallbackResultReceiver resultReceiver = new CallbackResultReceiver(new Handler(), new CallbackResultReceiver.ResultCallback() {
            @Override
            public void onResult(int resultCode, Bundle resultData) {
                // 1 means success, 0 means failure
                switch (resultCode) {
                    case 1: {
                        callback.onSuccess();
                        break;
                    }

                    case 0: {
                        // A null bundle gives an empty message rather than null, though a bundle
                        // without the key still yields null.
                        String error = (resultData != null) ? resultData.getString("key.result.message") : "";
                        callback.onFail(error);
                        break;
                    }
                }
            }
        });

        Intent startServiceIntent = new Intent(context, RemoveTempVoiceOversService.class);
        startServiceIntent.putExtra("key.receiver", resultReceiver);
        startServiceIntent.putExtra("key.voiceovers.list", toBeRemoved);

        context.startService(startServiceIntent);
    }

    @Override
    public String getVideoFormId() {
        return videoForm != null ? videoForm.getId() : "";
    }
}
