package storage;

import app.model2.EmailData;
import app.model2.VideoForm;

/**
 * Keeps the email-composer session: the email data of the form being composed, under the form's
 * id.
 */
public interface SessionStore {

    void save(EmailData emailData, Callback callback);

    VideoForm load(String key);

    void remove(String key);

    String getKey();

    /** Result of a save. */
    interface Callback {
        void onSuccess();

        void onFail(String error);
    }
}
