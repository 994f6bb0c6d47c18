/*
 * Stores and reads a record's network settings through RealEstateDbHelper, wrapping each database
 * access in an Rx source that runs only when subscribed. saveSettings loads the record by the
 * entry's index, copies three entry fields into its network settings and writes the record back.
 * get returns the network settings of the record found by the given id.
 */
package settings;

import app.data.MediaEntry;
import app.db.RealEstateDbHelper;
import app.model2.UserAccount;
import io.reactivex.Completable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class DatabaseSettingsRepository implements SettingsDataSource {
    public final @NotNull
    RealEstateDbHelper database;

    public DatabaseSettingsRepository(@NotNull RealEstateDbHelper oldDatabase) {
        super();
        Intrinsics.checkNotNullParameter(oldDatabase, "oldDatabase");
        this.database = oldDatabase;
    }

    @Override
    public @NotNull
    Completable saveSettings(final @NotNull MediaEntry settings) {
        Intrinsics.checkNotNullParameter(settings, "settings");

        Completable completable = Completable.create(emitter -> {
            Intrinsics.checkNotNullParameter(emitter, "emitter");
            // A subscriber that disposed before the work started gets no signal, and the database
            // is not touched.
            if (emitter.isDisposed()) {
                return;
            }
            UserAccount photo = database.findDealer(settings.index);
            final UserAccount.NetworkSettings setEmail = photo.getNetworkSettings();
            // The fields map as follows: selected goes to the signed-in flag, caption to the
            // token, and thumbnail to the user name.
            setEmail.setGoogleSignedIn(settings.selected);
            setEmail.setGoogleApiToken(settings.caption);
            setEmail.setGoogleUserName(settings.thumbnail);
            // The record is written back after its settings change, and the Completable completes
            // only after this write returns.
            database.insertDealer(photo);
            emitter.onComplete();
        });
        Intrinsics.checkNotNullExpressionValue(completable, "create(...)");
        return completable;
    }

    @Override
    public @NotNull
    Single<UserAccount.NetworkSettings> get(int role) {
        Single single = Single.create(emitter -> {
            Intrinsics.checkNotNullParameter(emitter, "emitter");
            if (emitter.isDisposed()) {
                return;
            }
            UserAccount.NetworkSettings setEmail = database.findDealer(role).getNetworkSettings();
            emitter.onSuccess(setEmail);
        });
        Intrinsics.checkNotNullExpressionValue(single, "create(...)");
        return single;
    }
}
