/*
 * Extends PushRepository with a second data source built from the same context. countStoredVideos
 * looks up the current dealer id and emits the Integer that getDealerIdOf returns for it. It
 * subscribes on the io scheduler and delivers on the Android main thread.
 */
package app.push;

import android.content.Context;

import androidx.annotation.NonNull;

import app.upload.DealerUploadDataSource;
import app.upload.FakeUploadRepository;

import io.reactivex.Single;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class VideoPushRepository extends PushRepository implements ExtendedPushDataSource {
    public DealerUploadDataSource store;


    public VideoPushRepository(@NonNull Context context) {
        super(context);
        this.store = new FakeUploadRepository(context, 0);
    }

    @Override
    public Single<Integer> countStoredVideos() {
        return store.getCurrentDealerId()
                .flatMap(dealerId -> store.getDealerIdOf(dealerId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
