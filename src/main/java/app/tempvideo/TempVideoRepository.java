package app.tempvideo;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import io.reactivex.Single;

import app.model2.TempVideo;

/**
 * Contract for the current form's temp videos. Inserting, reordering, removing and preparing them
 * for merging report through callbacks, while creating and saving the promo video return RxJava
 * Singles. InsertCallback, TaskCallback and RemoveCallback share one shape: a success method and a
 * failure method with a message.
 */
public interface TempVideoRepository {

    interface InsertCallback {
        void onComplete();
        void onFail(String message);
    }

    interface TaskCallback {
        void onComplete();
        void onFail(String message);
    }

    interface RemoveCallback {
        void onComplete();
        void onFail(String message);
    }

    void insertTempVideos(ArrayList<String> videoPathsList, boolean addToBeginning, @NonNull InsertCallback callbacks);
    ArrayList<TempVideo> getTempVideos();
    ArrayList<TempVideo> getPreparedVideos();
    long getAvailableSpace();
    ArrayList<TempVideo> getPendingVideos();
    Single<TempVideo> createPromoVideo();
    void updateTempVideoPositions(ArrayList<TempVideo> videoList, @NonNull TaskCallback callback);
    Single<Boolean> savePromoVideo(TempVideo promoVideo);
    void removeTempVideos(ArrayList<TempVideo> videoList, @NonNull RemoveCallback callbacks);
    void prepareFilesToMerge(@NonNull TaskCallback callbacks);
}
