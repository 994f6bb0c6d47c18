package app.di8;

import app.preferences.AppPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import sb.p_2;

/**
 * Supplies AppPreferences from its own getInstance. It is registered with kind Singleton in
 * CoreModule.
 */
public final class PreferencesDefinition extends Lambda<AppPreferences> implements p_2<Qd.a_2, Nd.a_2, AppPreferences> {
    public static final PreferencesDefinition instance = new PreferencesDefinition();

    public PreferencesDefinition() {
        super(2);
    }

    public PreferencesDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final AppPreferences Y(@NotNull Qd.a_2 single, @NotNull Nd.a_2 it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Uses the application context rather than any shorter-lived one. A null result throws
        // NullPointerException on the next line.
        AppPreferences preferences = AppPreferences.getInstance(sd.b_2.b(single).getApplicationContext());
        Intrinsics.checkNotNullExpressionValue(preferences, "getInstance(...)");
        return preferences;
    }
}
