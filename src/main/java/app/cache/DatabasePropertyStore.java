/*
 * Stores property entities through the property DAO of one AppNewDatabase and exposes reads and
 * writes as RxJava streams. save wraps a DAO insert in a Single that emits true, and get returns
 * the DAO's observable of stored properties unchanged. Both use the same database held in the
 * final field.
 */
package app.cache;

import app.entity.PropertyEntity;

import com.melrerix.database.AppNewDatabase;

import io.reactivex.Observable;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class DatabasePropertyStore implements PropertyStore {
    @NotNull
    public final AppNewDatabase database;

    public DatabasePropertyStore(@NotNull AppNewDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        this.database = database;
    }

    // Writes the property unless the subscriber has already gone away
    public static final void save$lambda$0(DatabasePropertyStore this$0, PropertyEntity property, SingleEmitter emitter) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(property, "$property");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        // Checking disposal first skips the insert when the subscriber has already cancelled. Once
        // past this check, the insert runs even if disposal happens afterwards.
        if (emitter.isDisposed()) {
            return;
        }
        this$0.database.getPropertyDao().insert(property);
        emitter.onSuccess(Boolean.TRUE);
    }

    @Override
    @NotNull
    public Single<Boolean> save(@NotNull final PropertyEntity property) {
        Intrinsics.checkNotNullParameter(property, "property");
        // The Single is lazy, so nothing is inserted until something subscribes, and each
        // subscription inserts again. Success with true comes only after insert returns. An
        // exception thrown by insert is caught by Single.create and delivered as onError.
        Single<Boolean> single = Single.create(emitter -> save$lambda$0(this, property, emitter));
        Intrinsics.checkNotNullExpressionValue(single, "create(...)");
        return single;
    }

    @Override
    @NotNull
    public Observable<PropertyEntity> get() {
        // Reads go straight to the DAO stream, with no mapping or scheduling added here.
        return this.database.getPropertyDao().observeProperties();
    }
}
