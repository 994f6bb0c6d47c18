/*
 * Builds AccountRepositoryImpl over a LegacyDataSource for DeviceModule's Singleton-kind
 * AccountRepository definition.
 */
package app.di8;

import app.account2.AccountRepository;
import app.account2.AccountRepositoryImpl;
import app.migration.LegacyDataSource;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ScreenDefinition extends Lambda<AccountRepository> implements Function2<Scope, ParametersHolder, AccountRepository> {
    public static final ScreenDefinition instance = new ScreenDefinition();

    public ScreenDefinition() {
        super(2);
    }

    public ScreenDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final AccountRepository invoke(@NotNull Scope single, @NotNull ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Because the result is cached as a singleton, the LegacyDataSourceImpl resolved here,
        // which is new per lookup in CoreModule, is created once and then kept for the life of the
        // repository.
        return new AccountRepositoryImpl((LegacyDataSource) single.get(Reflection.getOrCreateKotlinClass(LegacyDataSource.class), null, null));
    }
}
