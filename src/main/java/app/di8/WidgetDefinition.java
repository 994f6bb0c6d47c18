/*
 * Builds LegacyDealerInteractorImpl over a LegacyDealerSource for DeviceModule's Factory-kind
 * LegacyDealerInteractor definition. The source is a fresh LegacyDealerSourceImpl from
 * SyncDefinition in CoreModule, so interactors never share a source object, though all of them
 * reach the same database helper and preferences.
 */
package app.di8;

import app.legacymigration.LegacyDealerSource;
import app.legacymigration.domain.LegacyDealerInteractor;
import app.legacymigration.domain.LegacyDealerInteractorImpl;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class WidgetDefinition extends Lambda<LegacyDealerInteractor> implements Function2<Scope, ParametersHolder, LegacyDealerInteractor> {
    /**
     * Holds no state, so one shared object serves every lookup.
     */
    public static final WidgetDefinition instance = new WidgetDefinition();

    public WidgetDefinition() {
        super(2);
    }

    public WidgetDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final LegacyDealerInteractor invoke(@NotNull Scope factory, @NotNull ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        return new LegacyDealerInteractorImpl((LegacyDealerSource) factory.get(Reflection.getOrCreateKotlinClass(LegacyDealerSource.class), null, null));
    }
}
