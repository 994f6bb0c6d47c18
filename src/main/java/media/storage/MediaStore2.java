/*
 * Declares an asynchronous token request answered through Callback2, plus three synchronous string
 * getters.
 */
package media.storage;

import androidx.annotation.NonNull;

public interface MediaStore2 {
    void requestToken(String code, @NonNull MediaStore2.Callback2 callback);

    String getAccessToken();

    String getUserId();

    String getDeviceId();

    /**
     * Receives the outcome of requestToken as a plain string on either path.
     */
    interface Callback2 {
        void onSuccess(String response);

        void onFail(String response);
    }
}
