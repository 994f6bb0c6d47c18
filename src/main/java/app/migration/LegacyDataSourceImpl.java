/*
 * Backs the legacy source with an old database helper and app preferences. Each method wraps one
 * synchronous call in Completable.create or Single.create, so nothing runs until subscription, and
 * the work then runs on the subscribing thread. The user fetch reads the current dealer from
 * preferences and looks it up in the database. The token methods touch only preferences.
 */
package app.migration;

import app.db.RealEstateDbHelper;
import app.model2.UserAccount;
import app.preferences.AppPreferences;

import io.reactivex.Completable;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class LegacyDataSourceImpl implements LegacyDataSource {
    public final RealEstateDbHelper oldDatabase;
    public final AppPreferences preferencesHelper;

    public LegacyDataSourceImpl(RealEstateDbHelper oldDatabase, AppPreferences preferencesHelper) {
        Intrinsics.checkNotNullParameter(oldDatabase, "oldDatabase");
        Intrinsics.checkNotNullParameter(preferencesHelper, "preferencesHelper");

        this.oldDatabase = oldDatabase;
        this.preferencesHelper = preferencesHelper;
    }

    @Override
    public Completable clearPreferences() {
        Completable create = Completable.create(emitter -> {
            Intrinsics.checkNotNullParameter(emitter, "emitter");

            // If the subscriber has already disposed, the work is skipped and no terminal signal
            // is sent. The same check guards each method below.
            if (emitter.isDisposed()) return;

            preferencesHelper.incrementUploadedVideosCount();
            emitter.onComplete();
        });
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return create;
    }

    @Override
    public Completable saveToken(String token) {
        // The null check runs when saveToken is called, before the Completable exists, so a null
        // token fails at once rather than through onError.
        Intrinsics.checkNotNullParameter(token, "token");
        Completable create = Completable.create(emitter -> {
            Intrinsics.checkNotNullParameter(emitter, "emitter");

            if (emitter.isDisposed()) return;

            preferencesHelper.setUserLoginToken(token);
            emitter.onComplete();
        });
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return create;
    }

    @Override
    public Single<UserAccount> fetchUser() {
        Single create = Single.create(emitter -> {
            Intrinsics.checkNotNullParameter(emitter, "emitter");

            if (emitter.isDisposed()) return;

            // The preference read and the database lookup both happen per subscription. An
            // exception from either is delivered as onError. In RxJava 2, a null result passed to
            // onSuccess is also turned into an error.
            emitter.onSuccess(oldDatabase.findDealer(preferencesHelper.getCurrentDealer()));
        });
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return create;
    }

    @Override
    public Single<String> fetchToken() {
        Single create = Single.create(emitter -> {
            Intrinsics.checkNotNullParameter(emitter, "emitter");

            if (emitter.isDisposed()) return;

            emitter.onSuccess(preferencesHelper.getUserLoginToken());
        });
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return create;
    }

    @Override
    public Completable clearToken() {
        Completable create = Completable.create(emitter -> {
            Intrinsics.checkNotNullParameter(emitter, "emitter");

            if (emitter.isDisposed()) return;

            preferencesHelper.setUserLoginToken("");
            emitter.onComplete();
        });
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return create;
    }

    @Override
    public Completable saveUser(UserAccount user) {
        // The null check on user runs at call time, outside the deferred work.
        Intrinsics.checkNotNullParameter(user, "user");
        Completable create = Completable.create(emitter -> {
            Intrinsics.checkNotNullParameter(emitter, "emitter");

            if (emitter.isDisposed()) return;

            // onComplete is signalled only after insertDealer returns. If it throws, the
            // subscriber gets onError instead.
            oldDatabase.insertDealer(user);

            emitter.onComplete();
        });
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return create;
    }
}
