package app.di;

import app.login.LoginUseCase;
import app.login2.LoginRepository;
import app.login2.LoginRepositoryImpl;

import org.jetbrains.annotations.NotNull;

import sb.Function2;

import tb.Lambda;
import tb.Reflection;

public final class LoginRepositoryDefinition extends Lambda<LoginRepository>
        implements Function2<Qd.a_2, Nd.a_2, LoginRepository> {

    public static final LoginRepositoryDefinition INSTANCE = new LoginRepositoryDefinition(2);

    public LoginRepositoryDefinition() {
        super(2);
    }

    @NotNull
    @Override
    public final LoginRepository Y(@NotNull Qd.a_2 scope, @NotNull Nd.a_2 it) {
        // The repository is built from the LoginUseCase of the same scope. Both are Scoped in
        // LoginScopeDefinition, so LoginUseCase must be registered there too.
        return new LoginRepositoryImpl(
            scope.p(
                Reflection.d(LoginUseCase.class),
                null,
                null
            )
        );
    }

    public LoginRepositoryDefinition(int arity) {
        super(arity);
    }
}
