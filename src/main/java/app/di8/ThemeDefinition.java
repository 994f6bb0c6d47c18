/*
 * Adapts an AgentSource to AgentInfoSource by wrapping it in AgentInfoSourceAdapter, for
 * DeviceModule's Factory-kind definition. The wrapped source is a new AgentSourceImpl from
 * CacheRepositoryDefinition in CoreModule, over the shared database helper and preferences.
 */
package app.di8;

import agent2.AgentInfoSource;
import agent2.AgentInfoSourceAdapter;

import app.estate.AgentSource;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ThemeDefinition extends Lambda<AgentInfoSource> implements Function2<Scope, ParametersHolder, AgentInfoSource> {
    public static final ThemeDefinition instance = new ThemeDefinition();

    public ThemeDefinition() {
        super(2);
    }

    public ThemeDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final AgentInfoSource invoke(@NotNull Scope factory, @NotNull ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Fails at call time if CoreModule's AgentSource definition is not loaded.
        return new AgentInfoSourceAdapter((AgentSource) factory.get(Reflection.getOrCreateKotlinClass(AgentSource.class), null, null));
    }
}
