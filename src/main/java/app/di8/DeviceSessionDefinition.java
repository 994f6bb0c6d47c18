package app.di8;

import analytics.Analytics;

import android.content.res.AssetManager;

import app.assets.AssetDataSource;
import app.assets.AssetDataSourceImpl;
import app.preferences.AppPreferences;
import app.preferences.AppSettings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds AssetDataSourceImpl for the AssetDataSource binding. It is registered with kind Factory
 * in DeviceModule.
 */
public final class DeviceSessionDefinition extends Lambda<AssetDataSource> implements Function2<Scope, ParametersHolder, AssetDataSource> {
    public static final DeviceSessionDefinition instance = new DeviceSessionDefinition();

    public DeviceSessionDefinition() {
        super(2);
    }

    public DeviceSessionDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final AssetDataSource invoke(@NotNull Scope factory, @NotNull ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // It needs dependencies from two modules. Analytics, AppPreferences and AppSettings are
        // Singleton kind in CoreModule, and AssetManager is Singleton kind in FirebaseModule. The
        // argument order follows the constructor.
        return new AssetDataSourceImpl((Analytics) factory.get(Reflection.getOrCreateKotlinClass(Analytics.class), null, null), (AppPreferences) factory.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null), (AppSettings) factory.get(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null), (AssetManager) factory.get(Reflection.getOrCreateKotlinClass(AssetManager.class), null, null));
    }
}
