/*
 * Builds AgentSourceImpl from the RealEstateDbHelper and AppPreferences singletons for
 * CoreModule's Factory-kind AgentSource definition. ThemeDefinition wraps the result in an
 * AgentInfoSourceAdapter.
 */
package app.di8;

import app.db.RealEstateDbHelper;

import app.estate.AgentSource;
import app.estate.AgentSourceImpl;
import app.preferences.AppPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class CacheRepositoryDefinition extends Lambda<AgentSource> implements Function2<Scope, ParametersHolder, AgentSource> {
    public static final CacheRepositoryDefinition instance = new CacheRepositoryDefinition();

    public CacheRepositoryDefinition() {
        super(2);
    }

    public CacheRepositoryDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final AgentSource invoke(@NotNull Scope factory, @NotNull ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // The helper is looked up before the preferences, matching the constructor order. Because
        // both are singletons, every AgentSourceImpl shares the same two objects even though the
        // source itself is new per lookup.
        return new AgentSourceImpl((RealEstateDbHelper) factory.get(Reflection.getOrCreateKotlinClass(RealEstateDbHelper.class), null, null), (AppPreferences) factory.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
    }
}
