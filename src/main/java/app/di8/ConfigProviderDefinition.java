/*
 * Builds LegacyDataSourceImpl from the database helper and preferences singletons for CoreModule's
 * Factory-kind LegacyDataSource definition.
 */
package app.di8;

import app.db.RealEstateDbHelper;

import app.migration.LegacyDataSource;
import app.migration.LegacyDataSourceImpl;
import app.preferences.AppPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ConfigProviderDefinition extends Lambda<LegacyDataSource> implements Function2<Scope, ParametersHolder, LegacyDataSource> {
    /**
     * Stateless shared object passed to CoreModule's BeanDefinition.
     */
    public static final ConfigProviderDefinition instance = new ConfigProviderDefinition();

    public ConfigProviderDefinition() {
        super(2);
    }

    public ConfigProviderDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final LegacyDataSource invoke(@NotNull Scope factory, @NotNull ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // ScreenDefinition resolves this type while creating the AccountRepository singleton, so
        // the instance built for that first lookup is the one the account repository keeps, while
        // later lookups get new ones. Argument order is helper first, then preferences.
        return new LegacyDataSourceImpl((RealEstateDbHelper) factory.get(Reflection.getOrCreateKotlinClass(RealEstateDbHelper.class), null, null), (AppPreferences) factory.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
    }
}
