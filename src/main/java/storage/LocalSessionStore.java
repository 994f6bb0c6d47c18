package storage;

import android.content.Context;

import androidx.annotation.NonNull;

import app.db.RealEstateDbHelper;
import app.estate.video.EmailFormatter;
import app.model2.EmailData;
import app.model2.VideoForm;
import app.preferences.AppPreferences;

/**
 * SessionStore in the local SQLite database; the current key is the video form id that the email
 * composer has open (AppPreferences).
 */
public class LocalSessionStore implements SessionStore {

    private final Context context;
    private final RealEstateDbHelper dbHelper;
    private final AppPreferences preferences;

    public LocalSessionStore(@NonNull Context context) {
        this.context = context;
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

    /**
     * The stored form with this id and its email data, or null. A form with no stored email data gets the one
     * EmailFormatter builds for it (the email EmailSender would send), so the composer opens filled.
     */
    @Override
    public VideoForm load(String key) {
        VideoForm form = dbHelper.findPhotoByKey(key);
        if (form != null && form.getEmailData() == null) {
            EmailFormatter.getInstance().buildEmail(context, form);
        }
        return form;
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
