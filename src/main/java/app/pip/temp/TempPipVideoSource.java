/*
 * Contract for reading the current form's temporary picture-in-picture videos and removing them
 * asynchronously, with the outcome reported through RemoveCallback.
 */
package app.pip.temp;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import app.model2.Attachment;

public interface TempPipVideoSource {

    int getPipCount();

    String getFormId();

    ArrayList<Attachment> loadTempVideos(String formId);

    void removeTempVideos(ArrayList<Attachment> list, @NonNull RemoveCallback callback);

    interface RemoveCallback {

        void onSuccess();

        void onFail(String errorMessage);
    }
}
