package app.di;

import Sd.e_2;

import Va.Pair;
import Va.Unit;

import app.login.LoginUseCase;
import app.login.viewmodel.LoginViewModel;
import app.login2.LoginRepository;
import app.registration.FactoryRegistration;

import org.jetbrains.annotations.NotNull;

import sb.Function1;

import tb.Lambda;
import tb.Reflection;

/**
 * Login scope definition
 */
public final class LoginScopeDefinition extends Lambda implements Function1 {

    public static final LoginScopeDefinition INSTANCE = new LoginScopeDefinition(1);

    public LoginScopeDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {

        registerScopeDefinitions((e_2) o);

        return Unit.a;
    }

    /**
     * Registers three entries, all under the scope builder's qualifier a: LoginViewModel with kind
     * Factory, then LoginUseCase and LoginRepository with kind Scoped. The view model takes the
     * repository and the repository takes the use case, so all three must stay in this scope.
     */
    public final void registerScopeDefinitions(@NotNull e_2 scopeBuilder) {

        //----Login Feature----------------------------------------------------------
        LoginViewModelDefinition viewModelDefinition = LoginViewModelDefinition.INSTANCE;
        Ld.a_2 scopeModule = scopeBuilder.b;
        Od.a_2 viewModelQualifier = scopeBuilder.a;
        Id.e_2 factoryKind = Id.e_2.Factory;
        Xa.L_2 noSecondaryTypes = Xa.L_2.n;
        // The view model goes through FactoryRegistration.register, while the two Scoped entries
        // below are wrapped in Jd.e_2 and handed to scopeBuilder.b.p directly.
        Jd.a_2 viewModelFactory = FactoryRegistration.register(
                new Id.a_2<>(
                        viewModelQualifier,
                        Reflection.d(LoginViewModel.class),
                        null,
                        viewModelDefinition,
                        factoryKind,
                        noSecondaryTypes
                ),
                scopeModule
        );
        new Pair<>(scopeModule, viewModelFactory);

        LoginScopedServiceDefinition useCaseDefinition = LoginScopedServiceDefinition.INSTANCE;
        Od.a_2 useCaseQualifier = scopeBuilder.a;
        Id.e_2 scopedKind = Id.e_2.Scoped;
        Id.a_2 useCaseBean = new Id.a_2<>(
                useCaseQualifier,
                Reflection.a.d(LoginUseCase.class),
                null,
                useCaseDefinition,
                scopedKind,
                noSecondaryTypes
        );
        // LoginRepositoryImpl is built from LoginUseCase, so dropping this entry breaks the
        // repository registered below.
        Jd.e_2 useCaseFactory = new Jd.e_2<>(useCaseBean);
        scopeBuilder.b.p(useCaseFactory);
        new Pair<>(scopeBuilder.b, useCaseFactory);

        LoginRepositoryDefinition repositoryDefinition = LoginRepositoryDefinition.INSTANCE;
        Od.a_2 repositoryQualifier = scopeBuilder.a;
        Id.a_2 repositoryBean = new Id.a_2<>(
                repositoryQualifier,
                Reflection.a.d(LoginRepository.class),
                null,
                repositoryDefinition,
                scopedKind,
                noSecondaryTypes
        );
        Jd.e_2 repositoryFactory = new Jd.e_2<>(repositoryBean);
        scopeBuilder.b.p(repositoryFactory);
        new Pair<>(scopeBuilder.b, repositoryFactory);
        //----------------------------------------------------------------------------
    }

    public LoginScopeDefinition(int arity) {
        super(arity);
    }
}
