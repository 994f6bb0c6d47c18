/*
 * Contract for storing temporary picture-in-picture videos. It resolves the current form, account,
 * and music or video files, lists existing attachments, and inserts a new one asynchronously via
 * InsertCallback.
 */
package app.pip.temp;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;

import app.model2.Account;
import app.model2.Attachment;

public interface TempPipVideoStore {

    File getTrackFile(int index);

    Account getPipVideoRepo();

    String getFormId();

    ArrayList<Attachment> loadTempVideos(String formId);

    File getVideoFile(String attachmentId);

    void insertTempVideo(String formId, @NonNull Attachment vid, @NonNull InsertCallback callback);

    interface InsertCallback {

        void onSuccess();

        void onFail(String errorMessage);
    }
}
