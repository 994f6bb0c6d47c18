/*
 * Definition lambda registered as the Scoped LoginUseCase of the login scope. Its invoke resolves
 * four dependencies from the calling scope and passes them straight to the LoginUseCase
 * constructor.
 */
package app.di;

import app.account2.AccountRepository;
import app.login.LoginUseCase;
import qualifiers.ThreadQualifier;
import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import auth.AuthSource;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

public final class LoginScopedServiceDefinition extends Lambda<LoginUseCase>
        implements Function2<Scope, ParametersHolder, LoginUseCase> {

    public static final LoginScopedServiceDefinition INSTANCE = new LoginScopedServiceDefinition(2);

    public LoginScopedServiceDefinition() {
        super(2);
    }

    @NotNull
    @Override
    public final LoginUseCase invoke(@NotNull Scope scope, @NotNull ParametersHolder it) {
        // The arguments follow the constructor's order: a SchedulerProvider named THREAD_IO, a
        // ThreadSchedulerProvider named THREAD_MAIN, then an unnamed AuthSource and an unnamed
        // AccountRepository. None of the four is declared in the login scope. Each must therefore
        // come from a definition that Koin can reach from that scope with exactly this type and
        // name.
        return new LoginUseCase(
            scope.get(
                Reflection.getOrCreateKotlinClass(SchedulerProvider.class),
                QualifierKt.named(ThreadQualifier.THREAD_IO),
                null
            ),
            scope.get(
                Reflection.getOrCreateKotlinClass(ThreadSchedulerProvider.class),
                QualifierKt.named(ThreadQualifier.THREAD_MAIN),
                null
            ),
            scope.get(
                Reflection.getOrCreateKotlinClass(AuthSource.class),
                null,
                null
            ),
            scope.get(
                Reflection.getOrCreateKotlinClass(AccountRepository.class),
                null,
                null
            )
        );
    }

    public LoginScopedServiceDefinition(int arity) {
        super(arity);
    }
}
