/*
 * Factory lambda for LoginViewModel in the login scope, building a fresh view model on each get
 * from an ErrorMessageProvider and the scope's LoginRepository.
 */
package app.di;

import app.errors.ErrorMessageProvider;
import app.login.viewmodel.LoginViewModel;
import app.login2.LoginRepository;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Login View model definition
 */
public final class LoginViewModelDefinition extends Lambda<LoginViewModel>
        implements Function2<Scope, ParametersHolder, LoginViewModel> {

    /**
     * Arity 2 matches invoke's two parameters.
     */
    public static final LoginViewModelDefinition INSTANCE = new LoginViewModelDefinition(2);

    public LoginViewModelDefinition() {
        super(2);
    }

    @NotNull
    @Override
    public final LoginViewModel invoke(@NotNull Scope viewModel, @NotNull ParametersHolder it) {
        // The Scope parameter is named viewModel, and both lookups are by type alone.
        // ErrorMessageProvider is the root-scope singleton from ResourcesModuleDefinition, shared
        // across scopes. LoginRepository is the per-scope instance, so two view models from one
        // scope share a repository.
        return new LoginViewModel(
            (ErrorMessageProvider) viewModel.get(Reflection.getOrCreateKotlinClass(ErrorMessageProvider.class), null, null),
            (LoginRepository) viewModel.get(Reflection.getOrCreateKotlinClass(LoginRepository.class), null, null)
        );
    }

    public LoginViewModelDefinition(int arity) {
        super(arity);
    }
}
