/*
 * Wraps the settings.SettingsDataSource in a settings2.SettingsRepository, returned as
 * settings2.SettingsDataSource for DeviceModule's Factory-kind definition. The two
 * SettingsDataSource interfaces live in different packages and are separate Koin keys.
 */
package app.di8;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import settings2.SettingsDataSource;
import settings2.SettingsRepository;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class DeviceInfoDefinition extends Lambda<SettingsDataSource> implements Function2<Scope, ParametersHolder, SettingsDataSource> {
    /**
     * Holds no state, so one shared object serves every lookup.
     */
    public static final DeviceInfoDefinition instance = new DeviceInfoDefinition();

    public DeviceInfoDefinition() {
        super(2);
    }

    public DeviceInfoDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final SettingsDataSource invoke(@NotNull Scope factory, @NotNull ParametersHolder it) {
        // Each call builds a new wrapper over a new DatabaseSettingsRepository, since
        // ClientDefinition's binding also has kind Factory.
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // SettingsClient is declared in CoreModule and registered there through receiver.indexPrimaryType rather
        // than through FactoryDefinitions.register.
        return new SettingsRepository((settings.SettingsDataSource) factory.get(Reflection.getOrCreateKotlinClass(settings.SettingsDataSource.class), null, null));
    }
}
