package app.di8;

import analytics.Analytics;

import app.estate.AgentSource;
import app.estate.AgentSourceImpl;
import app.preferences.AppPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import sb.p_2;

import tb.m0_2;

/**
 * Builds AgentSourceImpl for the AgentSource binding. It is registered with kind Factory in
 * CoreModule and is needed by ThemeDefinition.
 */
public final class CacheRepositoryDefinition extends Lambda<AgentSource> implements p_2<Qd.a_2, Nd.a_2, AgentSource> {
    public static final CacheRepositoryDefinition instance = new CacheRepositoryDefinition();

    public CacheRepositoryDefinition() {
        super(2);
    }

    public CacheRepositoryDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final AgentSource Y(@NotNull Qd.a_2 factory, @NotNull Nd.a_2 it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Analytics and AppPreferences are both declared with kind Singleton in CoreModule.
        return new AgentSourceImpl((Analytics) factory.p(m0_2.d(Analytics.class), null, null), (AppPreferences) factory.p(m0_2.a.d(AppPreferences.class), null, null));
    }
}
