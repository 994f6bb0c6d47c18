package settings2;

import app.data.MediaEntry;

import ka.Completable;
import ka.Single;

import org.jetbrains.annotations.NotNull;

public interface SettingsDataSource {
    @NotNull
    Completable saveSettings(@NotNull MediaEntry networkSettings);

    @NotNull
    Single<MediaEntry> loadSettings(int source);
}
