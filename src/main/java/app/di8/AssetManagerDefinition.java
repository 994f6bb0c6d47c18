package app.di8;

import android.content.res.AssetManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import sb.p_2;

/**
 * Supplies the AssetManager from the application context. It is registered with kind Singleton in
 * FirebaseModule and needed by DeviceSessionDefinition.
 */
public final class AssetManagerDefinition extends Lambda<AssetManager> implements p_2<Qd.a_2, Nd.a_2, AssetManager> {
    public static final AssetManagerDefinition instance = new AssetManagerDefinition();

    public AssetManagerDefinition() {
        super(2);
    }

    public AssetManagerDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final AssetManager Y(@NotNull Qd.a_2 single, @NotNull Nd.a_2 it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        AssetManager assets = sd.b_2.b(single).getApplicationContext().getAssets();
        // A null from getAssets() throws NullPointerException here, so callers never receive a
        // null AssetManager.
        Intrinsics.checkNotNullExpressionValue(assets, "getAssets(...)");
        return assets;
    }
}
