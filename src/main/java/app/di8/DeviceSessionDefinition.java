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

import sb.p_2;

import tb.m0_2;

/**
 * Builds AssetDataSourceImpl for the AssetDataSource binding. It is registered with kind Factory
 * in DeviceModule.
 */
public final class DeviceSessionDefinition extends Lambda<AssetDataSource> implements p_2<Qd.a_2, Nd.a_2, AssetDataSource> {
    public static final DeviceSessionDefinition instance = new DeviceSessionDefinition();

    public DeviceSessionDefinition() {
        super(2);
    }

    public DeviceSessionDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final AssetDataSource Y(@NotNull Qd.a_2 factory, @NotNull Nd.a_2 it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // It needs dependencies from two modules. Analytics, AppPreferences and AppSettings are
        // Singleton kind in CoreModule, and AssetManager is Singleton kind in FirebaseModule. The
        // argument order follows the constructor.
        return new AssetDataSourceImpl((Analytics) factory.p(m0_2.d(Analytics.class), null, null), (AppPreferences) factory.p(m0_2.a.d(AppPreferences.class), null, null), (AppSettings) factory.p(m0_2.a.d(AppSettings.class), null, null), (AssetManager) factory.p(m0_2.a.d(AssetManager.class), null, null));
    }
}
