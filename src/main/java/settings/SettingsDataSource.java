/*
 * Contract for saving and reading network settings as deferred Rx results: a Completable save and
 * a Single read by id.
 */
package settings;

import app.data.MediaEntry;
import app.model2.UserAccount;
import io.reactivex.Completable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface SettingsDataSource {

    @NotNull Completable saveSettings(@NotNull MediaEntry settings);

    @NotNull Single<UserAccount.NetworkSettings> get(int id);
}
