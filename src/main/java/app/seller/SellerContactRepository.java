/*
 * Backs seller contact editing with the local database, app preferences, a storage helper and an
 * upload service. Lookups and updates are scoped to the current dealer id, read from preferences
 * once at construction; the editable seller id lives in preferences and clearSession removes it.
 * uploadAvatar starts a background service with a result receiver and turns its result code into
 * the caller's success or failure callback.
 */
package app.seller;

import app.receiver.CallbackResultReceiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.melrerix.data.service.UploadImageService;

import java.io.File;
import java.io.IOException;

import app.db.RealEstateDbHelper;
import app.model2.AgentInfo;
import app.preferences.AppPreferences;
import app.preferences.StorageHelper;

/**
 * Class for managing editing a Seller Contact
 */

public class SellerContactRepository implements SellerRepository {
    public Context context;
    /**
     * Dealer id captured once in the constructor; a later change in preferences is not seen by
     * this instance.
     */
    public int userId;

    public SellerContactRepository(@NonNull Context context) {
        this.context = context;
        userId = AppPreferences
                .getInstance(this.context)
                .getCurrentDealer();
    }

    @Override
    public AgentInfo getContact(int sellerId) {
        return RealEstateDbHelper
                .getInstance(this.context)
                .findTemplateByIds(userId, sellerId);
    }

    @Override
    public File createTempAvatarFile() {
        StorageHelper sh = StorageHelper.getInstance(this.context);
        // Returns null when external storage is not mounted, or when creating the file throws an
        // IOException or NullPointerException, which is logged.
        if (sh.isExternalStorageMounted()) {
            try {
                return sh.createAvatarFile();
            } catch (IOException | NullPointerException error) {
                Log.e("estate_error", "SellerContactRepository.createTempAvatarFile: " +
                        "Exception - " + error.getLocalizedMessage(), error);
            }
        }

        return null;
    }

    @Override
    public AgentInfo findContactByName(String firstName, String lastName) {
        return RealEstateDbHelper
                .getInstance(this.context)
                .findTemplateBy(userId, firstName, lastName);
    }

    @Override
    public boolean deleteContact(int sellerId) {
        // Unlike the lookups and the update, deletion passes only the seller id, not the dealer
        // id.
        return RealEstateDbHelper
                .getInstance(this.context)
                .deleteSignature(sellerId);
    }

    @Override
    public boolean deleteTempFile(File file) {
        return StorageHelper
                .getInstance(this.context)
                .deleteFileIfMounted(file);
    }

    @Override
    public int getEditableSellerId() {
        return AppPreferences
                .getInstance(this.context)
                .getEditableSellerId();
    }

    @Override
    public boolean updateContact(@NonNull AgentInfo contact) {
        return RealEstateDbHelper
                .getInstance(this.context)
                .updateTemplate(userId, contact);
    }

    @Override
    public void clearSession() {
        AppPreferences
                .getInstance(this.context)
                .clearEditableSellerId();
    }

    /**
     * Upload a photo file
     *
     * @param imageLocalPath image local path
     * @param callback callback
     */
    @Override
    public void uploadAvatar(String imageLocalPath,
                             @NonNull final UploadCallback callback) {
        // The no-argument Handler binds to the calling thread's Looper, so results are posted back
        // to that thread, and the calling thread must have a Looper.
        CallbackResultReceiver receiver = new CallbackResultReceiver(
                new Handler(),
                new CallbackResultReceiver.ResultCallback() {
                    @Override
                    public void onResult(int resultCode, Bundle resultData) {

                        // A null result bundle yields an empty message.
                        final String message = resultData != null ?
                                resultData.getString("key.result.message") : "";

                        // 0 - failure, 1 - success
                        switch (resultCode) {
                            case 0:
                                // An empty or missing message on failure becomes the fixed text,
                                // so onFail always receives non-empty text.
                                final String errorText = TextUtils.isEmpty(message) ?
                                        "Network error" : message;
                                callback.onFail(errorText);
                                break;

                            // Success passes the message as is, possibly empty; result codes other
                            // than 0 and 1 reach neither callback.
                            case 1:
                                callback.onSuccess(message);
                                break;
                        }
                    }
                });

        // The receiver and image path go to the service as intent extras under these keys; the
        // receiver is what carries the result back to the callback above.
        Intent uploadIntent = new Intent(this.context, UploadImageService.class);
        uploadIntent.putExtra("key.receiver", receiver);
        uploadIntent.putExtra("key.image.file.path", imageLocalPath);

        this.context.startService(uploadIntent);
    }
}
