/*
 * Backs the video form document operations with the local database and two background services.
 * The constructor loads the current dealer's form once and keeps it in the shared videoForm field.
 * Every later method reads that field, and while it is null each one returns an empty or null
 * value or does nothing. Flag updates and PDF creation pass the form to a service in an Intent,
 * together with a CallbackResultReceiver. The receiver turns result code 1 into the caller's
 * onSuccess and code 0 into onFail.
 */
package app.videoform.document;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;

import app.db.RealEstateDbHelper;

import app.model2.ContactInfo;
import app.model2.VideoForm;

import app.preferences.AppPreferences;
import app.preferences.StorageHelper;

import app.receiver.CallbackResultReceiver;

import com.melrerix.data.service.CreatePdfService;
import com.melrerix.data.service.UpdateVideoFormDataService;

import java.io.File;

public class VideoFormDocumentManager implements VideoFormDocumentStore {

    public Context context;
    /**
     * Cached form, reassigned by the database re-reads in attachCustomerContact and after a
     * successful PDF run.
     */
    public VideoForm videoForm;

    public VideoFormDocumentManager(Context context) {
        this.context = context;

        // The form is loaded once here, keyed by the current dealer from preferences. Later
        // changes in the database are not seen until a method re-reads it.
        int key = AppPreferences.getInstance(context).getCurrentDealer();
        videoForm = RealEstateDbHelper.getInstance(context).findPhoto(key);
    }

    @Override
    public String getFormPath() {
        // Returns an empty string, not null, when no form is loaded.
        return (videoForm != null) ? videoForm.getFormPath(context) : "";
    }

    @Override
    public ContactInfo getCustomerContact() {
        return videoForm != null ? videoForm.getContactInfo() : null;
    }

    @Override
    public void attachCustomerContact(@NonNull ContactInfo contactData) {
        if (videoForm == null) return;

        //re-read videoForm from DB
        videoForm = RealEstateDbHelper.getInstance(context).findPhotoByKey(videoForm.getId());

        //something wrong happened
        if (videoForm == null) return;

        // The contact is set on the freshly read copy, so the insert writes the latest stored
        // state plus the new contact rather than the copy cached since construction.
        videoForm.setContactInfo(contactData);
        RealEstateDbHelper.getInstance(context).insertPhoto(videoForm);
    }

    @Override
    public File getSpouseFile() {
        // Both signature getters pass the form id and a role label, "spouse" or "customer", to
        // StorageHelper. Both return null when no form is loaded.
        return (videoForm == null) ? null : StorageHelper.getInstance(context).createSignatureFile(videoForm.getId(), "spouse");
    }

    @Override
    public File getCustomerFile() {
        return (videoForm == null) ? null : StorageHelper.getInstance(context).createSignatureFile(videoForm.getId(), "customer");
    }

    @Override
    public void updateVideoFormFlag(boolean isFlagged, @NonNull UpdateCallback callback) {
        // With no form loaded the callback is never called, so a caller waiting on it gets no
        // answer.
        if (videoForm != null) {
            // The flag is changed on the cached object before the service runs, so it stays
            // changed in memory even if the service reports failure.
            videoForm.setFlagged(isFlagged);
            updateVideoFormData(videoForm, callback);
        }
    }

    @Override
    public void generatePdf(@NonNull PdfCallback callback) {
        // Returns without calling the callback when no form is loaded.
        if (videoForm == null) return;

        CallbackResultReceiver receiver = new CallbackResultReceiver(new Handler(), new CallbackResultReceiver.ResultCallback() {
            @Override
            public void onResult(int resultCode, Bundle resultData) {
                // Result codes other than 1 and 0 match no case and call neither callback method.
                switch (resultCode) {
                    case 1:
                        //read video into object again
                        videoForm = RealEstateDbHelper.getInstance(context).findPhotoByKey(videoForm.getId());
                        // The cached form is re-read by id before success is reported, so later
                        // calls see what the service stored.
                        callback.onSuccess();
                        break;

                    case 0: {
                        // If there is no result data, the message stays empty. If the message key
                        // is absent, Bundle.getString yields null.
                        String errorMessage = "";
                        if (resultData != null) {
                            errorMessage = resultData.getString("key.result.message");
                        }
                        callback.onFail(errorMessage);
                        break;
                    }
                }
            }
        });

        Intent service = new Intent(context, CreatePdfService.class);
        // The form goes into the Intent under key.video.form and the receiver under key.receiver.
        // The receiver is the only route back to the callback.
        service.putExtra("key.video.form", videoForm);
        service.putExtra("key.receiver", receiver);
        context.startService(service);
    }

    /**
     * Update video form data in DB
     *
     * @param videoForm - object we want to update in DB
     * @param callback  - callback function to call in onSuccess or onFail
     */
    public final void updateVideoFormData(VideoForm videoForm, @NonNull UpdateCallback callback) {

        // new Handler() binds to the calling thread's Looper, so results arrive on that thread.
        // This method must therefore run on a thread that has a Looper.
        CallbackResultReceiver receiver = new CallbackResultReceiver(new Handler(), new CallbackResultReceiver.ResultCallback() {
            @Override
            public void onResult(int resultCode, Bundle resultData) {
                switch (resultCode) {
                    case 1:
                        callback.onSuccess();
                        break;

                    case 0: {
                        String errorMessage = "";
                        if (resultData != null) {
                            errorMessage = resultData.getString("key.result.message");
                        }
                        callback.onFail(errorMessage);
                        break;
                    }
                }
            }
        });

        // Unlike generatePdf, a success here does not re-read the cached form.
        Intent service = new Intent(context, UpdateVideoFormDataService.class);
        service.putExtra("key.video.form", videoForm);
        service.putExtra("key.receiver", receiver);
        context.startService(service);
    }
}
