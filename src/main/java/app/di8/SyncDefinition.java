/*
 * Builds LegacyDealerSourceImpl, returned as LegacyDealerSource, from the database helper and
 * preferences singletons for CoreModule's Factory-kind definition. WidgetDefinition places it
 * under LegacyDealerInteractorImpl.
 */
package app.di8;

import app.db.RealEstateDbHelper;

import app.legacymigration.LegacyDealerSource;
import app.legacymigration.LegacyDealerSourceImpl;
import app.preferences.AppPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SyncDefinition extends Lambda<LegacyDealerSource> implements Function2<Scope, ParametersHolder, LegacyDealerSource> {
    public static final SyncDefinition instance = new SyncDefinition();

    public SyncDefinition() {
        super(2);
    }

    public SyncDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final LegacyDealerSource invoke(@NotNull Scope factory, @NotNull ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Looks up the helper, then the preferences, matching the constructor. Both are
        // singletons, so all dealer sources share them while each lookup still yields a new
        // LegacyDealerSourceImpl.
        return new LegacyDealerSourceImpl((RealEstateDbHelper) factory.get(Reflection.getOrCreateKotlinClass(RealEstateDbHelper.class), null, null), (AppPreferences) factory.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
    }
}
