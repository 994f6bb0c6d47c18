package app.di8;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import sb.p_2;

import settings.SettingsClient;
import settings.repository.SettingsDataSource;
import settings2.SettingsRepository;

import tb.m0_2;

/**
 * Builds SettingsRepository for the SettingsDataSource binding. It is registered with kind Factory
 * in DeviceModule.
 */
public final class DeviceInfoDefinition extends Lambda<SettingsDataSource> implements p_2<Qd.a_2, Nd.a_2, SettingsDataSource> {
    public static final DeviceInfoDefinition instance = new DeviceInfoDefinition();

    public DeviceInfoDefinition() {
        super(2);
    }

    public DeviceInfoDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final SettingsDataSource Y(@NotNull Qd.a_2 factory, @NotNull Nd.a_2 it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // SettingsClient is declared in CoreModule and registered there through receiver.p rather
        // than through FactoryDefinitions.register.
        return new SettingsRepository((SettingsClient) factory.p(m0_2.d(SettingsClient.class), null, null));
    }
}
