package app.di8;

import auth.remote.AuthRemoteSource;
import auth.remote.AuthRemoteSourceImpl;

import com.melrerix.network.client.ApiLocateMyHouseClient;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds AuthRemoteSourceImpl for the AuthRemoteSource binding (kind Factory in CoreModule), over the
 * ApiLocateMyHouseClient singleton of the network module; NotificationDefinition hands it to AuthRepository.
 */
public final class AuthRemoteSourceDefinition extends Lambda<AuthRemoteSource>
        implements Function2<Scope, ParametersHolder, AuthRemoteSource> {
    public static final AuthRemoteSourceDefinition instance = new AuthRemoteSourceDefinition();

    public AuthRemoteSourceDefinition() {
        super(2);
    }

    @Override
    @NotNull
    public final AuthRemoteSource invoke(@NotNull Scope factory, @NotNull ParametersHolder it) {
        return new AuthRemoteSourceImpl((ApiLocateMyHouseClient) factory.get(
                Reflection.getOrCreateKotlinClass(ApiLocateMyHouseClient.class), null, null));
    }
}
