/*
 * Contract for saving a contact record and handling its temporary avatar file, where save and
 * avatar results come back through the nested callbacks rather than return values.
 */
package download.storage;

import androidx.annotation.NonNull;

import contact.ContactModel;

import java.io.File;

public interface FileStorage {

    // crud for record
    void save(@NonNull ContactModel record, @NonNull SaveCallback callback);

    // crud for file
    boolean deleteFile(File file);
    void uploadAvatar(String url, @NonNull DownloadCallback callback);

    // getters
    File createTempAvatarFile();
    ContactModel getCurrentRecord();

    // callback
    interface SaveCallback {
        void onSuccess();
        void onFail(@NonNull String message);
    }

    interface DownloadCallback {
        void onSuccess(String filePath);
        void onFail(String message);
    }
}
