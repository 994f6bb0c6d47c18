package app.di8;

import analytics.Analytics;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import sb.p_2;

/**
 * Supplies Analytics. It is registered with kind Singleton in CoreModule, and most other
 * definitions here depend on it.
 */
public final class AnalyticsDefinition extends Lambda<Analytics> implements p_2<Qd.a_2, Nd.a_2, Analytics> {
    public static final AnalyticsDefinition instance = new AnalyticsDefinition();

    public AnalyticsDefinition() {
        super(2);
    }

    public AnalyticsDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final Analytics Y(@NotNull Qd.a_2 single, @NotNull Nd.a_2 it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        Analytics dbHelper = Analytics.getInstance(sd.b_2.b(single).getApplicationContext());
        // A null from getInstance throws NullPointerException here instead of reaching dependants.
        Intrinsics.checkNotNullExpressionValue(dbHelper, "getInstance(...)");
        return dbHelper;
    }
}
