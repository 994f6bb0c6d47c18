package storage;

import android.content.Context;

import androidx.annotation.NonNull;

import app.db.RealEstateDbHelper;
import app.model2.EmailData;
import app.model2.VideoForm;
import app.preferences.AppPreferences;

/**
 * SessionStore in the local SQLite database; the current key is the video form id that the email
 * composer has open (AppPreferences).
 */
public class LocalSessionStore implements SessionStore {

    private final RealEstateDbHelper dbHelper;
    private final AppPreferences preferences;

    public LocalSessionStore(@NonNull Context context) {
        this.dbHelper = RealEstateDbHelper.getInstance(context);
        this.preferences = AppPreferences.getInstance(context);
    }

    @Override
    public void save(EmailData emailData, Callback callback) {
        if (emailData != null && dbHelper.insertEmailData(emailData)) {
            callback.onSuccess();
        } else {
            callback.onFail("Email data not saved");
        }
    }

    /** The stored form with this id and its email data, or null. */
    @Override
    public VideoForm load(String key) {
        return dbHelper.findPhotoByKey(key);
    }

    /**
     * Makes this form id the current key, the form the composer has open (getKey, load): the composer names its form
     * only through this call, and nothing else sets that key.
     */
    @Override
    public void remove(String key) {
        preferences.setEmailComposerVideoFormId(key);
    }

    @Override
    public String getKey() {
        return preferences.getEmailComposerVideoFormId();
    }
}
