package app.di8;

import analytics.Analytics;

import app.migration.LegacyDataSource;
import app.migration.LegacyDataSourceImpl;
import app.preferences.AppPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import sb.p_2;

import tb.m0_2;

/**
 * Builds LegacyDataSourceImpl for the LegacyDataSource binding. It is registered with kind Factory
 * in CoreModule, and ScreenDefinition depends on it.
 */
public final class ConfigProviderDefinition extends Lambda<LegacyDataSource> implements p_2<Qd.a_2, Nd.a_2, LegacyDataSource> {
    public static final ConfigProviderDefinition instance = new ConfigProviderDefinition();

    public ConfigProviderDefinition() {
        super(2);
    }

    public ConfigProviderDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final LegacyDataSource Y(@NotNull Qd.a_2 factory, @NotNull Nd.a_2 it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Analytics and AppPreferences are both declared with kind Singleton in CoreModule.
        return new LegacyDataSourceImpl((Analytics) factory.p(m0_2.d(Analytics.class), null, null), (AppPreferences) factory.p(m0_2.a.d(AppPreferences.class), null, null));
    }
}
