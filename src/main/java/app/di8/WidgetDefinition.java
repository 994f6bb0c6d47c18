package app.di8;

import app.legacymigration.LegacyDealerSource;
import app.legacymigration.domain.LegacyDealerInteractor;
import app.legacymigration.domain.LegacyDealerInteractorImpl;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import sb.p_2;

import tb.m0_2;

/**
 * Builds LegacyDealerInteractorImpl for the LegacyDealerInteractor binding. It is registered with
 * kind Factory in DeviceModule.
 */
public final class WidgetDefinition extends Lambda<LegacyDealerInteractor> implements p_2<Qd.a_2, Nd.a_2, LegacyDealerInteractor> {
    public static final WidgetDefinition instance = new WidgetDefinition();

    public WidgetDefinition() {
        super(2);
    }

    public WidgetDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final LegacyDealerInteractor Y(@NotNull Qd.a_2 factory, @NotNull Nd.a_2 it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // LegacyDealerSource is declared with kind Factory in CoreModule and is built by
        // SyncDefinition.
        return new LegacyDealerInteractorImpl((LegacyDealerSource) factory.p(m0_2.d(LegacyDealerSource.class), null, null));
    }
}
