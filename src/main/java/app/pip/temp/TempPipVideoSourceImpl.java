/*
 * Backs TempPipVideoSource with the app database and a background service. The form is looked up
 * once in the constructor from the dealer id in AppPreferences, so getFormId reflects that
 * preference as it was at construction. getPipCount re-reads the preference and the database on
 * every call. Removal hands the list to RemoveTempPipVideosService and reports back through a
 * ResultReceiver.
 */
package app.pip.temp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.melrerix.data.service.RemoveTempPipVideosService;

import java.util.ArrayList;

import app.db.RealEstateDbHelper;
import app.model2.Attachment;
import app.model2.PictureInPictureSettings;
import app.model2.VideoForm;
import app.preferences.AppPreferences;
import app.receiver.CallbackResultReceiver;

public class TempPipVideoSourceImpl implements TempPipVideoSource {

    public Context context;
    public VideoForm form;

    public TempPipVideoSourceImpl(Context appContext) {
        this.context = appContext;
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(appContext);
        int formId = AppPreferences.getInstance(context).getCurrentDealer();
        // If findPhoto returns null, form stays null for this object's lifetime and getFormId
        // returns an empty string.
        form = db.findPhoto(formId);
    }

    @Override
    public String getFormId() {
        return form != null ? form.getId() : "";
    }

    @Override
    public int getPipCount() {
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(context);
        int formId = AppPreferences.getInstance(context).getCurrentDealer();
        PictureInPictureSettings sign = db.findSignature(formId);
        // Returns 0 when no PictureInPictureSettings row exists for the current dealer id.
        return sign != null ? sign.getPipCount() : 0;
    }

    @Override
    public ArrayList<Attachment> loadTempVideos(String videoFormId) {
        ArrayList<Attachment> list = RealEstateDbHelper.getInstance(context).getAttachments(videoFormId);
        return list;
    }

    @Override
    public void removeTempVideos(ArrayList<Attachment> pipVideosList, @NonNull final RemoveCallback callback) {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, and the callback later runs on that thread.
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

        // startService returns at once; the callback fires only when the service sends a result
        // code to the receiver.
        Intent intent = new Intent(context, RemoveTempPipVideosService.class);
        intent.putExtra("key.receiver", mReceiver);
        intent.putExtra("key.pip.videos.list", pipVideosList);
        context.startService(intent);
    }
}
