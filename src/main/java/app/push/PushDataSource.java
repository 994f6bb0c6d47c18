/*
 * Contract for device registration, video-form and push-list operations. Results come back as
 * Single or Completable, or, for loadVideos, through the observer passed in. PushListener pairs a
 * success callback with a failure callback that carries a message.
 */
package app.push;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.observers.DisposableCompletableObserver;

public interface PushDataSource {
    Single<Boolean> registerDevice();
    void submitVideoForm(String videoFormId);
    boolean isPushEnabled();
    void clearToken(String token);
    void saveVideo(String videoId);
    void deleteVideo(String videoId);
    String getVideoName(String videoId);
    String getVideoUrl(String videoId);
    void loadVideos(String videoId, DisposableCompletableObserver observer);
    boolean isReady();
    boolean isVideoStored(String videoId);
    boolean hasPermission();

    void reset();

    Single<Integer> countVideos();

    Single<Boolean> updateVideos(String token);
    Completable syncVideos();

    interface PushListener {
        void onSuccess();
        void onFail(String message);
    }
}
