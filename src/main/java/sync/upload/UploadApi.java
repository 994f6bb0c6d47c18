/*
 * Contract for the upload side: settings and file lookups for the current form, its pending
 * voice-overs, and an asynchronous upload reporting through UploadCallback.
 */
package sync.upload;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;

import track.MusicTrack;

import pending.PendingItem;

public interface UploadApi {
    MusicTrack getSettings();
    String getFilePath();
    ArrayList<PendingItem> getPendingItems();
    File getFile();
    void upload(@NonNull PendingItem pendingItem, @NonNull UploadCallback uploadCallback);

    interface UploadCallback {
        void onSuccess();
        void onFail(String error);
    }
}
