/*
 * Wraps the shared RealEstateDbHelper in a DatabaseSettingsRepository returned as
 * settings.SettingsDataSource. DeviceInfoDefinition resolves this type and wraps it again in a
 * settings2.SettingsRepository.
 */
package app.di8;

import app.db.RealEstateDbHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import settings.SettingsDataSource;
import settings.DatabaseSettingsRepository;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds SettingsClientImpl for the SettingsClient binding. CoreModule registers it through
 * receiver.indexPrimaryType directly rather than through FactoryDefinitions.register.
 */
public final class ClientDefinition extends Lambda<SettingsDataSource> implements Function2<Scope, ParametersHolder, SettingsDataSource> {
    /**
     * Holds no state, so the same object can back the definition for every lookup.
     */
    public static final ClientDefinition instance = new ClientDefinition();

    public ClientDefinition() {
        super(2);
    }

    public ClientDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final SettingsDataSource invoke(@NotNull Scope factory, @NotNull ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Kind Factory in CoreModule means each lookup builds a new DatabaseSettingsRepository,
        // though all of them share one database helper. The lookup fails if CoreModule's helper
        // definition is not loaded.
        return new DatabaseSettingsRepository((RealEstateDbHelper) factory.get(Reflection.getOrCreateKotlinClass(RealEstateDbHelper.class), null, null));
    }
}
