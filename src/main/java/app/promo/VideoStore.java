/*
 * Contract for the current form's stored clips: read, count, replace and remove them, with saving
 * and deleting reporting their outcome through VideoStoreCallback.
 */
package app.promo;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import media.MediaClip;

public interface VideoStore {
    ArrayList<MediaClip> getVideos();
    void clearVideos();
    void saveVideos(ArrayList<MediaClip> newList, @NonNull VideoStoreCallback callbacks);
    int getVideoCount();
    void deleteVideos(@NonNull VideoStoreCallback callbacks);

    interface VideoStoreCallback {
        void onComplete();
        void onFail(String message);
    }
}
