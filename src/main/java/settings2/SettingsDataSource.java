/*
 * Contract for storing a MediaEntry as a Completable and reading one back, keyed by an int source,
 * as a Single.
 */
package settings2;

import app.data.MediaEntry;

import io.reactivex.Completable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface SettingsDataSource {
    @NotNull
    Completable saveSettings(@NotNull MediaEntry networkSettings);

    @NotNull
    Single<MediaEntry> loadSettings(int source);
}
