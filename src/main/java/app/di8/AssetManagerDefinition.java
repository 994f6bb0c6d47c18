/*
 * Supplies the application's AssetManager for FirebaseModule's Singleton-kind definition.
 * DeviceSessionDefinition resolves it as the last constructor argument of the videoform5
 * VideoFormRepository.
 */
package app.di8;

import android.content.res.AssetManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class AssetManagerDefinition extends Lambda<AssetManager> implements Function2<Scope, ParametersHolder, AssetManager> {
    public static final AssetManagerDefinition instance = new AssetManagerDefinition();

    public AssetManagerDefinition() {
        super(2);
    }

    public AssetManagerDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final AssetManager invoke(@NotNull Scope single, @NotNull ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Assets come from the application context whichever scope asks first, and androidContext
        // fails if Koin has no Android context.
        AssetManager assets = ModuleExtKt.androidContext(single).getApplicationContext().getAssets();
        // Throws if getAssets returned null rather than letting Koin cache a null.
        Intrinsics.checkNotNullExpressionValue(assets, "getAssets(...)");
        return assets;
    }
}
