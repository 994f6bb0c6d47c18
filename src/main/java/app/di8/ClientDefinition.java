package app.di8;

import analytics.Analytics;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import sb.p_2;

import settings.SettingsClient;
import settings.SettingsClientImpl;

import tb.m0_2;

/**
 * Builds SettingsClientImpl for the SettingsClient binding. CoreModule registers it through
 * receiver.p directly rather than through FactoryDefinitions.register.
 */
public final class ClientDefinition extends Lambda<SettingsClient> implements p_2<Qd.a_2, Nd.a_2, SettingsClient> {
    public static final ClientDefinition instance = new ClientDefinition();

    public ClientDefinition() {
        super(2);
    }

    public ClientDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final SettingsClient Y(@NotNull Qd.a_2 factory, @NotNull Nd.a_2 it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Its only dependency, Analytics, is declared with kind Singleton in CoreModule.
        return new SettingsClientImpl((Analytics) factory.p(m0_2.d(Analytics.class), null, null));
    }
}
