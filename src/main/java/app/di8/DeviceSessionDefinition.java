/*
 * Builds the app.videoform5 VideoFormRepository, returned as app.videoform5.VideoFormDataSource
 * for DeviceModule's Factory-kind definition. Its four dependencies are all singletons:
 * RealEstateDbHelper, AppPreferences and StorageHelper from CoreModule, and AssetManager from
 * FirebaseModule. Every new repository therefore shares the same underlying objects.
 */
package app.di8;

import app.db.RealEstateDbHelper;

import android.content.res.AssetManager;

import app.videoform5.VideoFormDataSource;
import app.videoform5.VideoFormRepository;
import app.preferences.AppPreferences;
import app.preferences.StorageHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class DeviceSessionDefinition extends Lambda<VideoFormDataSource> implements Function2<Scope, ParametersHolder, VideoFormDataSource> {
    public static final DeviceSessionDefinition instance = new DeviceSessionDefinition();

    public DeviceSessionDefinition() {
        super(2);
    }

    public DeviceSessionDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final VideoFormDataSource invoke(@NotNull Scope factory, @NotNull ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Lookups run left to right and must match the constructor order of helper, preferences,
        // storage helper and assets. The AssetManager lookup fails unless firebaseModule is loaded
        // alongside this module.
        return new VideoFormRepository((RealEstateDbHelper) factory.get(Reflection.getOrCreateKotlinClass(RealEstateDbHelper.class), null, null), (AppPreferences) factory.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null), (StorageHelper) factory.get(Reflection.getOrCreateKotlinClass(StorageHelper.class), null, null), (AssetManager) factory.get(Reflection.getOrCreateKotlinClass(AssetManager.class), null, null));
    }
}
