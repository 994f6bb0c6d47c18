/*
 * Declares keyed saving of email data with completion callbacks, loading of the current video form
 * session, and removal by key.
 */
package sessionstore;

import model.EmailDataModel;
import app.video.form.VideoForm;

import androidx.annotation.NonNull;

public interface SessionStorage {
    void save(String key, @NonNull EmailDataModel value, @NonNull Callback2 callback);
    VideoForm getSession();
    void remove(String key);

    public interface Callback2 {
        void onSuccess();
        void onFail(String error);
    }
}
