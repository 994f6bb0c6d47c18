/*
 * Reuses all of UploadRepository and adds the dealer-id lookups: the per-branch lookup always
 * yields 0, and the current dealer id is read from AppPreferences when the Single is subscribed.
 * Both constructors run the same base setup, so each one also sends the resume command to
 * MainService.
 */
package app.upload;

import android.content.Context;

import androidx.annotation.NonNull;

import app.preferences.AppPreferences;

import io.reactivex.Single;

public class FakeUploadRepository extends UploadRepository implements DealerUploadDataSource {

    public FakeUploadRepository(@NonNull Context context) {
        super(context);
    }

    @Override
    public Single<Integer> getDealerIdOf(int BranchId) {
        return Single.just(0);
    }

    @Override
    public Single<Integer> getCurrentDealerId() {
        return Single.create(emitter -> {
            if (emitter.isDisposed()) {
                return;
            }
            emitter.onSuccess(AppPreferences.getInstance(context).getCurrentDealer());
        });
    }

    public FakeUploadRepository(Context context, int ignored) {
        super(context);
    }
}
