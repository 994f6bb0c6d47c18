/*
 * Adapts a settings.SettingsDataSource to this package's SettingsDataSource. A load passes the int
 * straight to the local source's get and maps the emitted value to a MediaEntry with an
 * IndexedSettingsMapper bound to that same int. A save passes the MediaEntry through untouched.
 * The wrapped source is the only state.
 */
package settings2;

import app.data.MediaEntry;


import util.FunctionWrapper;

import io.reactivex.Completable;
import io.reactivex.Single;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SettingsRepository implements SettingsDataSource {

    @NotNull
    public final settings.SettingsDataSource localSource;

    public SettingsRepository(@NotNull settings.SettingsDataSource localSource) {
        Intrinsics.checkNotNullParameter(localSource, "localSource");
        this.localSource = localSource;
    }

    /**
     * Forwards to mapSettings with the same mapper and raw emitted value.
     */
    public static MediaEntry mapSettingsBridge(Function1 function1, Object obj) {
        return mapSettings(function1, obj);
    }

    /**
     * Hands function1 and obj to FunctionWrapper.checkAndInvoke and casts what comes back to
     * MediaEntry, so a non-MediaEntry result throws ClassCastException here.
     */
    public static final MediaEntry mapSettings(Function1 function1, Object obj) {
        return (MediaEntry) FunctionWrapper.checkAndInvoke(function1, "$tmp0", obj, "p0", obj);
    }

    @Override // settings2.SettingsDataSource
    @NotNull
    public Single<MediaEntry> loadSettings(int i) {
        Single todo = this.localSource.get(i);
        final IndexedSettingsMapper indexedSettingsMapper = new IndexedSettingsMapper(i);
        // The mapper runs only when get succeeds; an error from get reaches the subscriber without
        // being mapped. Example: loadSettings(3) reads get(3) and maps its value with index 3.
        Single<MediaEntry> s0 = todo.map(obj -> SettingsRepository.mapSettings(indexedSettingsMapper, obj));
        Intrinsics.checkNotNullExpressionValue(s0, "map(...)");
        return s0;
    }

    @Override // settings2.SettingsDataSource
    @NotNull
    public Completable saveSettings(@NotNull MediaEntry networkSettings) {
        Intrinsics.checkNotNullParameter(networkSettings, "networkSettings");
        return this.localSource.saveSettings(networkSettings);
    }
}
