/*
 * Supplies StorageHelper for CoreModule's Singleton-kind definition from StorageHelper.getInstance
 * with the application context. The DatabaseRepository, RemoteService and DeviceSession
 * definitions resolve the cached instance.
 */
package app.di8;

import app.preferences.StorageHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SettingsDefinition extends Lambda<StorageHelper> implements Function2<Scope, ParametersHolder, StorageHelper> {
    /**
     * Holds no state, so one shared object serves every lookup.
     */
    public static final SettingsDefinition instance = new SettingsDefinition();

    public SettingsDefinition() {
        super(2);
    }

    public SettingsDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final StorageHelper invoke(@NotNull Scope single, @NotNull ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        StorageHelper settings = StorageHelper.getInstance(ModuleExtKt.androidContext(single).getApplicationContext());
        // Throws if getInstance returned null, so Koin never caches a null helper; androidContext
        // above fails without an Android context.
        Intrinsics.checkNotNullExpressionValue(settings, "get(...)");
        return settings;
    }
}
