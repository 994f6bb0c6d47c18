/*
 * Backs FileStorage with a SellerContactRepository it builds from the context, converting between
 * ContactModel and AgentInfo at the boundary. Saving checks for a duplicate new contact, writes,
 * and clears the repository session only on success; avatar calls are forwarded with the callback
 * adapted.
 */
package download.storage;

import android.content.Context;

import androidx.annotation.NonNull;

import app.model2.AgentInfo;

import app.seller.SellerContactRepository;
import app.seller.SellerRepository;

import contact.ContactModel;

import debug2.R;

import java.io.File;

/**
 * Implementation of [FileStorage]
 */
public class FileStorageImpl implements FileStorage {

    public SellerRepository localStorage;
    public Context context;

    public FileStorageImpl(@NonNull Context context) {
        this.context = context;
        localStorage = new SellerContactRepository(context);
    }

    @Override
    public void save(@NonNull ContactModel record, @NonNull SaveCallback callback) {
        // check id
        if (record.getId() == -1 && localStorage.findContactByName(record.getName(), record.getPhone()) != null) {
            // Reached only for a new record (id -1) whose name and phone already match a stored
            // contact; nothing is written, and the message is the create-error resource formatted
            // with the display name.
            String errorMessage = String.format(context.getResources().getString(R.string.contact_create_error),
                    record.displayName());
            callback.onFail(errorMessage);
            return;
        }

        AgentInfo agent = ContactModel.toAgentInfo(record);
        // New and existing records both go through updateContact; a false result is reported with
        // the generic save-error resource and the session is left untouched.
        boolean status = localStorage.updateContact(agent);
        if (!status) {
            String errorMessage = context.getResources().getString(R.string.contact_save_error);
            callback.onFail(errorMessage);
        } else { // success
            callback.onSuccess();
            // Runs only after a successful write, and only once onSuccess has returned.
            localStorage.clearSession();
        }
    }

    @Override
    public boolean deleteFile(File file) {
        return localStorage.deleteTempFile(file);
    }

    @Override
    public void uploadAvatar(String url, @NonNull DownloadCallback callback) {
        localStorage.uploadAvatar(url, new SellerRepository.UploadCallback() {
            @Override
            public void onSuccess(String string) {
                callback.onSuccess(string);
            }

            @Override
            public void onFail(String error) {
                callback.onFail(error);
            }
        });
    }

    @Override
    public File createTempAvatarFile() {
        return localStorage.createTempAvatarFile();
    }

    @Override
    public ContactModel getCurrentRecord() {
        // Returns null when no record is being edited (id -1) or no contact exists for the id;
        // otherwise the stored contact is converted back to a ContactModel.
        int id = localStorage.getEditableSellerId();
        ContactModel record = null;
        if (id != -1) {
            AgentInfo agent = localStorage.getContact(id);
            if (agent != null) {
                record = ContactModel.fromAgentInfo(agent);
            }
        }

        return record;
    }
}
