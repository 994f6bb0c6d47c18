/*
 * Contract for loading the picture-in-picture settings directly and saving them asynchronously,
 * with success or an error message reported through UpdateCallback.
 */
package app.qualazo;

import app.model2.PictureInPictureSettings;

public interface QualaZoUpdater {

    PictureInPictureSettings loadSettings();

    void updateSettings(PictureInPictureSettings settings, UpdateCallback callback);

    interface UpdateCallback {
        void onSuccess();

        void onFail(String errorMessage);
    }
}
