package app.di8;

import auth.AuthRepository;
import auth.AuthSource;
import auth.remote.AuthRemoteSource;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import sb.p_2;

import tb.m0_2;

/**
 * Builds an AuthRepository as the AuthSource binding. It is registered with kind Factory in
 * DeviceModule.
 */
public final class NotificationDefinition extends Lambda<AuthSource> implements p_2<Qd.a_2, Nd.a_2, AuthSource> {
    public static final NotificationDefinition instance = new NotificationDefinition();

    public NotificationDefinition() {
        super(2);
    }

    public NotificationDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final AuthSource Y(@NotNull Qd.a_2 factory, @NotNull Nd.a_2 it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // The single argument is cast to AuthRemoteSource, so a binding of a different type throws
        // ClassCastException.
        return new AuthRepository((AuthRemoteSource) factory.p(m0_2.d(AuthRemoteSource.class), null, null));
    }
}
