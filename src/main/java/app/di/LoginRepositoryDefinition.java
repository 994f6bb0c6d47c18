/*
 * Definition lambda that the login scope registers as its Scoped LoginRepository entry. Koin calls
 * invoke with the resolving scope, and invoke wraps that scope's LoginUseCase in a
 * LoginRepositoryImpl.
 */
package app.di;

import app.login.LoginUseCase;
import app.login2.LoginRepository;
import app.login2.LoginRepositoryImpl;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class LoginRepositoryDefinition extends Lambda<LoginRepository>
        implements Function2<Scope, ParametersHolder, LoginRepository> {

    public static final LoginRepositoryDefinition INSTANCE = new LoginRepositoryDefinition(2);

    public LoginRepositoryDefinition() {
        super(2);
    }

    @NotNull
    @Override
    public final LoginRepository invoke(@NotNull Scope scope, @NotNull ParametersHolder it) {
        // LoginUseCase is asked for by type only, with no qualifier and no parameters, so it
        // matches the unnamed Scoped use case in the same scope. The ParametersHolder goes unused.
        return new LoginRepositoryImpl(
            scope.get(
                Reflection.getOrCreateKotlinClass(LoginUseCase.class),
                null,
                null
            )
        );
    }

    public LoginRepositoryDefinition(int arity) {
        super(arity);
    }
}
