/*
 * Builds an AuthRepository, returned as AuthSource, around the AuthRemoteSource that CoreModule
 * registers; DeviceModule binds it with kind Factory.
 */
package app.di8;

import auth.AuthRepository;
import auth.AuthSource;
import auth.remote.AuthRemoteSource;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class NotificationDefinition extends Lambda<AuthSource> implements Function2<Scope, ParametersHolder, AuthSource> {
    /**
     * Holds no state, so one shared object serves every lookup.
     */
    public static final NotificationDefinition instance = new NotificationDefinition();

    public NotificationDefinition() {
        super(2);
    }

    public NotificationDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final AuthSource invoke(@NotNull Scope factory, @NotNull ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each lookup of AuthSource creates a new AuthRepository and, because AuthRemoteSource is
        // also a Factory, a new remote source beneath it.
        return new AuthRepository((AuthRemoteSource) factory.get(Reflection.getOrCreateKotlinClass(AuthRemoteSource.class), null, null));
    }
}
