package app.di8;

import app.preferences.AppSettings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import sb.p_2;

/**
 * Supplies AppSettings through AppSettings.get. It is registered with kind Singleton in
 * CoreModule.
 */
public final class SettingsDefinition extends Lambda<AppSettings> implements p_2<Qd.a_2, Nd.a_2, AppSettings> {
    public static final SettingsDefinition instance = new SettingsDefinition();

    public SettingsDefinition() {
        super(2);
    }

    public SettingsDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final AppSettings Y(@NotNull Qd.a_2 single, @NotNull Nd.a_2 it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        AppSettings settings = AppSettings.get(sd.b_2.b(single).getApplicationContext());
        // A null from AppSettings.get throws NullPointerException here instead of reaching
        // dependants.
        Intrinsics.checkNotNullExpressionValue(settings, "get(...)");
        return settings;
    }
}
