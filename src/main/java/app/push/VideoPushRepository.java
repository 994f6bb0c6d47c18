package app.push;

import android.content.Context;

import androidx.annotation.NonNull;

import app.upload.DealerUploadDataSource;
import app.upload.FakeUploadRepository;

import ka.Single;

import Pa.Schedulers;
import na.AndroidSchedulers;

/**
 * Adds a stored-video count that is read from a separate FakeUploadRepository. All other calls
 * still go through PushRepository's api.
 */
public class VideoPushRepository extends PushRepository implements ExtendedPushDataSource {
    public DealerUploadDataSource store;


    public VideoPushRepository(@NonNull Context context) {
        super(context);
        this.store = new FakeUploadRepository(context, 0);
    }

    @Override
    public Single<Integer> countStoredVideos() {
        // Looks up the current dealer id first, then passes it to getDealerIdOf to get the count.
        return store.getCurrentDealerId()
                .a0(dealerId -> store.getDealerIdOf(dealerId))
                .c1(Schedulers.d())
                .H0(AndroidSchedulers.mainThread());
    }
}
