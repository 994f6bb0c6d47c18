/*
 * Contract for the current form's output file, track info and clips, and for adding one clip
 * asynchronously, with the outcome reported through PromoCallback.
 */
package app.promo;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;

import track.MusicTrack;
import media.MediaClip;

public interface PromoVideoStore {

    interface PromoCallback {
        void onComplete();
        void onFail(String message);
    }

    File getOutputFile();
    MusicTrack getVideoInfo();
    String getOutputPath();
    void addVideo(@NonNull MediaClip video, @NonNull PromoCallback callbacks);
    ArrayList<MediaClip> getVideos();
}
