package app.di8;

import agent2.AgentInfoSource;
import agent2.AgentInfoSourceAdapter;

import app.estate.AgentSource;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import sb.p_2;

import tb.m0_2;

/**
 * Adapts AgentSource to AgentInfoSource through AgentInfoSourceAdapter. It is registered with kind
 * Factory in DeviceModule.
 */
public final class ThemeDefinition extends Lambda<AgentInfoSource> implements p_2<Qd.a_2, Nd.a_2, AgentInfoSource> {
    public static final ThemeDefinition instance = new ThemeDefinition();

    public ThemeDefinition() {
        super(2);
    }

    public ThemeDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final AgentInfoSource Y(@NotNull Qd.a_2 factory, @NotNull Nd.a_2 it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // AgentSource is declared with kind Factory in CoreModule and is built by
        // CacheRepositoryDefinition.
        return new AgentInfoSourceAdapter((AgentSource) factory.p(m0_2.d(AgentSource.class), null, null));
    }
}
