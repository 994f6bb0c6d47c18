package app.di8;

import analytics.Analytics;

import app.legacymigration.LegacyDealerSource;
import app.legacymigration.LegacyDealerSourceImpl;
import app.preferences.AppPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import sb.p_2;

import tb.m0_2;

/**
 * Builds LegacyDealerSourceImpl for the LegacyDealerSource binding. It has kind Factory in
 * CoreModule and is needed by WidgetDefinition in DeviceModule.
 */
public final class SyncDefinition extends Lambda<LegacyDealerSource> implements p_2<Qd.a_2, Nd.a_2, LegacyDealerSource> {
    public static final SyncDefinition instance = new SyncDefinition();

    public SyncDefinition() {
        super(2);
    }

    public SyncDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final LegacyDealerSource Y(@NotNull Qd.a_2 factory, @NotNull Nd.a_2 it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Analytics and AppPreferences are both declared with kind Singleton in CoreModule.
        return new LegacyDealerSourceImpl((Analytics) factory.p(m0_2.d(Analytics.class), null, null), (AppPreferences) factory.p(m0_2.a.d(AppPreferences.class), null, null));
    }
}
