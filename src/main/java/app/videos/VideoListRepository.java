/*
 * Implements VideoListSource with fixed results, running on the io scheduler and delivering on the
 * main thread.
 */
package app.videos;

import android.content.Context;

import app.videoform.repository.VideoFormRepository;
import app.videoform.repository.VideoFormRepositoryImpl;

import java.util.ArrayList;

import app.model2.VideoForm;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class VideoListRepository implements VideoListSource {

    public VideoFormRepository storage;

    public VideoListRepository(Context mContext) {
        storage = new VideoFormRepositoryImpl(mContext);
    }

    @Override
    public Single<ArrayList<VideoForm>> getVideos() {
        // The source list is always empty, so the mapper always throws and the Single always fails
        // with "This feature has been disabled".
        return Single.just(new ArrayList())
                .map(new NonEmptyListMapper(0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static ArrayList requireNonEmpty(ArrayList it) throws Exception {
        // Throwing inside map turns the exception into the Single's onError instead of crashing
        // the caller.
        if (it.isEmpty()) {
            throw new RuntimeException("This feature has been disabled");
        }
        return it;
    }

    @Override
    public Single<Boolean> checkVideoExists(String videoName, String videoUrl) {
        // Always emits FALSE, whatever name and URL are passed.
        return Single.just(Boolean.FALSE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
