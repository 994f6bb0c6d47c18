package app.di8;

import app.account2.AccountRepository;
import app.account2.AccountRepositoryImpl;
import app.migration.LegacyDataSource;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import sb.p_2;

import tb.m0_2;

/**
 * Builds AccountRepositoryImpl for the AccountRepository binding. It is the only Singleton-kind
 * definition in DeviceModule.
 */
public final class ScreenDefinition extends Lambda<AccountRepository> implements p_2<Qd.a_2, Nd.a_2, AccountRepository> {
    public static final ScreenDefinition instance = new ScreenDefinition();

    public ScreenDefinition() {
        super(2);
    }

    public ScreenDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final AccountRepository Y(@NotNull Qd.a_2 single, @NotNull Nd.a_2 it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // LegacyDataSource is declared with kind Factory in CoreModule, while this definition has
        // kind Singleton.
        return new AccountRepositoryImpl((LegacyDataSource) single.p(m0_2.d(LegacyDataSource.class), null, null));
    }
}
