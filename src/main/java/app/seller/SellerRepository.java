/*
 * Declares the seller contact operations an editing screen relies on: lookup, update and deletion
 * of a contact, temporary avatar files, the editable-seller session, and avatar upload with an
 * asynchronous callback.
 */
package app.seller;

import androidx.annotation.NonNull;

import java.io.File;

import app.model2.AgentInfo;

public interface SellerRepository {
    AgentInfo getContact(int id);

    File createTempAvatarFile();

    AgentInfo findContactByName(String firstName, String lastName);

    boolean deleteContact(int sellerId);

    boolean deleteTempFile(File file);

    int getEditableSellerId();

    boolean updateContact(@NonNull AgentInfo contact);

    void clearSession();

    /**
     * Upload a photo file
     *
     * @param imageLocalPath image local path
     * @param callback callback
     */
    void uploadAvatar(String imageLocalPath, @NonNull UploadCallback callback);

    /**
     * Receives the upload outcome; in the implementation shown, result code 1 calls onSuccess, 0
     * calls onFail, and other codes call neither.
     */
    interface UploadCallback {
        void onSuccess(String remoteImageUrl);

        void onFail(String errorMessage);
    }
}
