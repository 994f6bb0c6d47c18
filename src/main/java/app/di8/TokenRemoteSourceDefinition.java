/*
 * Supplies TokenRemoteSource as a Kotlin two-argument function whose invoke reads neither the
 * scope nor the parameters and returns a new TokenRemoteSourceImpl on each call.
 */
package app.di8;

import auth.remote.TokenRemoteSource;
import auth.remote.TokenRemoteSourceImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds TokenRemoteSourceImpl for the TokenRemoteSource binding (kind Factory in CoreModule); AlarmDefinition
 * hands it to TokenRepositoryImpl.
 */
public final class TokenRemoteSourceDefinition extends Lambda<TokenRemoteSource>
        implements Function2<Scope, ParametersHolder, TokenRemoteSource> {
    /**
     * Shared object used at registration. The constructor is public, so further instances can
     * exist, but with no fields they act alike.
     */
    public static final TokenRemoteSourceDefinition instance = new TokenRemoteSourceDefinition();

    public TokenRemoteSourceDefinition() {
        // Arity 2 matches the two parameters of invoke.
        super(2);
    }

    @Override
    @NotNull
    public final TokenRemoteSource invoke(@NotNull Scope factory, @NotNull ParametersHolder it) {
        return new TokenRemoteSourceImpl();
    }
}
