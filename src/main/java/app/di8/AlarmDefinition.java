/*
 * Builds a TokenRepositoryImpl around a TokenRemoteSource resolved from the requesting Koin scope.
 * DeviceModule registers this object as the Factory-kind definition of TokenRepository, so each
 * lookup yields a new repository over a new remote source.
 */
package app.di8;

import auth.token.TokenRepository;
import auth.token.TokenRepositoryImpl;
import auth.remote.TokenRemoteSource;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class AlarmDefinition extends Lambda<TokenRepository> implements Function2<Scope, ParametersHolder, TokenRepository> {
    public static final AlarmDefinition instance = new AlarmDefinition();

    public AlarmDefinition() {
        super(2);
    }

    public AlarmDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final TokenRepository invoke(@NotNull Scope factory, @NotNull ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Resolution is by type alone, with no qualifier or parameters, and fails at call time if
        // no TokenRemoteSource definition is loaded.
        return new TokenRepositoryImpl((TokenRemoteSource) factory.get(Reflection.getOrCreateKotlinClass(TokenRemoteSource.class), null, null));
    }
}
