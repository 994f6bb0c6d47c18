package app.di8;

import auth.token.TokenRepository;
import auth.token.TokenRepositoryImpl;
import auth.token.remote.TokenRemoteSource;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import sb.p_2;

import tb.m0_2;

/**
 * Builds TokenRepositoryImpl for the TokenRepository binding. It is registered with kind Factory
 * in DeviceModule.
 */
public final class AlarmDefinition extends Lambda<TokenRepository> implements p_2<Qd.a_2, Nd.a_2, TokenRepository> {
    public static final AlarmDefinition instance = new AlarmDefinition();

    public AlarmDefinition() {
        super(2);
    }

    public AlarmDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final TokenRepository Y(@NotNull Qd.a_2 factory, @NotNull Nd.a_2 it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // The single argument is cast to TokenRemoteSource, so a binding of a different type
        // throws ClassCastException.
        return new TokenRepositoryImpl((TokenRemoteSource) factory.p(m0_2.d(TokenRemoteSource.class), null, null));
    }
}
