/*
 * Builds the scope's AccountRepository as an AccountRepositoryImpl over an ApiLocateMyHouseClient
 * taken from the same Koin scope. DataModule registers it as scoped, so it runs at most once per
 * scope instance.
 */
package app.di6;

import app.account.AccountRepository;
import app.account.AccountRepositoryImpl;

import com.melrerix.network.client.ApiLocateMyHouseClient;

import org.jetbrains.annotations.NotNull;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class RemoteDataSourceDefinition extends Lambda<AccountRepository>
        implements Function2<Scope, ParametersHolder, AccountRepository> {

    public static final RemoteDataSourceDefinition instance = new RemoteDataSourceDefinition(2);

    public RemoteDataSourceDefinition() {
        super(2);
    }

    @Override
    @NotNull
    public final AccountRepository invoke(@NotNull Scope $this$accounts, @NotNull ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$accounts, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        // The client is looked up with no qualifier and no parameters. DataModule registers no
        // ApiLocateMyHouseClient, so resolution fails unless some other reachable definition
        // provides one.
        return (AccountRepository) (new AccountRepositoryImpl((ApiLocateMyHouseClient)
                $this$accounts.get(Reflection.getOrCreateKotlinClass(ApiLocateMyHouseClient.class), null, null)));
    }

    public RemoteDataSourceDefinition(int i) {
        super(i);
    }
}
