package app.di;

import app.account2.AccountRepository;
import app.login.LoginUseCase;
import app.rx.qualifiers.SchedulerType;
import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import auth.AuthSource;

import org.jetbrains.annotations.NotNull;

import sb.Function2;

import tb.Lambda;
import tb.Reflection;

/**
 * Builds the Scoped LoginUseCase for the login scope from two schedulers, AuthSource and
 * AccountRepository.
 */
public final class LoginScopedServiceDefinition extends Lambda<LoginUseCase>
        implements Function2<Qd.a_2, Nd.a_2, LoginUseCase> {

    public static final LoginScopedServiceDefinition INSTANCE = new LoginScopedServiceDefinition(2);

    public LoginScopedServiceDefinition() {
        super(2);
    }

    @NotNull
    @Override
    public final LoginUseCase Y(@NotNull Qd.a_2 scope, @NotNull Nd.a_2 it) {
        // The two scheduler p calls differ in both class and qualifier, with THREAD_IO first and
        // THREAD_MAIN second. Arguments follow LoginUseCase's constructor order, so swapping them
        // swaps which scheduler each parameter gets.
        return new LoginUseCase(
            scope.p(
                Reflection.d(SchedulerProvider.class),
                Od.b_2.d(SchedulerType.THREAD_IO),
                null
            ),
            scope.p(
                Reflection.a.d(ThreadSchedulerProvider.class),
                Od.b_2.d(SchedulerType.THREAD_MAIN),
                null
            ),
            scope.p(
                Reflection.a.d(AuthSource.class),
                null,
                null
            ),
            scope.p(
                Reflection.a.d(AccountRepository.class),
                null,
                null
            )
        );
    }

    public LoginScopedServiceDefinition(int arity) {
        super(arity);
    }
}
