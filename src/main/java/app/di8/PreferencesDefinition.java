/*
 * Supplies AppPreferences for CoreModule's Singleton-kind definition by calling
 * AppPreferences.getInstance with the application context. Koin keeps that first result, so every
 * definition here that resolves AppPreferences, such as CacheRepository, Sync and
 * InstallationRepository, shares it.
 */
package app.di8;

import app.preferences.AppPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class PreferencesDefinition extends Lambda<AppPreferences> implements Function2<Scope, ParametersHolder, AppPreferences> {
    public static final PreferencesDefinition instance = new PreferencesDefinition();

    public PreferencesDefinition() {
        super(2);
    }

    public PreferencesDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final AppPreferences invoke(@NotNull Scope single, @NotNull ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        AppPreferences preferences = AppPreferences.getInstance(ModuleExtKt.androidContext(single).getApplicationContext());
        // Throws if getInstance returned null; androidContext before it fails if Koin has no
        // Android context.
        Intrinsics.checkNotNullExpressionValue(preferences, "getInstance(...)");
        return preferences;
    }
}
