package app.di;

import app.errors.ErrorMessageProvider;
import app.login.viewmodel.LoginViewModel;
import app.login2.LoginRepository;

import org.jetbrains.annotations.NotNull;

import sb.Function2;

import tb.Lambda;
import tb.Reflection;

/**
 * Login View model definition
 */
public final class LoginViewModelDefinition extends Lambda<LoginViewModel>
        implements Function2<Qd.a_2, Nd.a_2, LoginViewModel> {

    /**
     * Arity 2 matches Y's two parameters.
     */
    public static final LoginViewModelDefinition INSTANCE = new LoginViewModelDefinition(2);

    public LoginViewModelDefinition() {
        super(2);
    }

    @NotNull
    @Override
    public final LoginViewModel Y(@NotNull Qd.a_2 viewModel, @NotNull Nd.a_2 it) {
        // Both p calls pass no qualifier. ErrorMessageProvider is the type
        // ResourcesModuleDefinition registers as Singleton; LoginRepository is the Scoped entry
        // from LoginScopeDefinition.
        return new LoginViewModel(
            (ErrorMessageProvider) viewModel.p(Reflection.d(ErrorMessageProvider.class), null, null),
            (LoginRepository) viewModel.p(Reflection.a.d(LoginRepository.class), null, null)
        );
    }

    public LoginViewModelDefinition(int arity) {
        super(arity);
    }
}
