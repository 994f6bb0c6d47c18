/*
 * Fills the LoginFragment scope with three entries: LoginViewModel as a Factory, and LoginUseCase
 * and LoginRepository as Scoped. Each entry pairs a BeanDefinition, tagged with the builder's
 * scope qualifier, with an instance factory and the definition lambda that builds it. No instance
 * is created here, because Koin calls the lambdas only on get. That is why the entries can be
 * registered in the reverse of their dependency order: LoginViewModel needs LoginRepository, which
 * needs LoginUseCase.
 */
package app.di;

import org.koin.dsl.ScopeDSL;

import kotlin.Pair;
import kotlin.Unit;

import app.login.LoginUseCase;
import app.login.viewmodel.LoginViewModel;
import app.login2.LoginRepository;
import app.koin.FactoryInstanceFactoryCreator;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.EmptyList;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.ScopedInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;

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

        // Koin hands a ScopeDSL to the lambda given to module.scope; any other argument fails the
        // cast.
        registerScopeDefinitions((ScopeDSL) o);

        return Unit.INSTANCE;
    }

    public final void registerScopeDefinitions(@NotNull ScopeDSL scopeBuilder) {

        //----Login Feature----------------------------------------------------------
        LoginViewModelDefinition viewModelDefinition = LoginViewModelDefinition.INSTANCE;
        Module scopeModule = scopeBuilder.getModule();
        Qualifier viewModelQualifier = scopeBuilder.getScopeQualifier();
        // Factory means each get builds a new LoginViewModel rather than reusing one.
        Kind factoryKind = Kind.Factory;
        // With no secondary types, each entry resolves only by its primary class. A
        // LoginRepositoryImpl, for example, is reachable as LoginRepository but not as
        // LoginRepositoryImpl.
        EmptyList noSecondaryTypes = EmptyList.INSTANCE;
        // The view model goes through FactoryRegistration.register, while the two Scoped entries
        // below are wrapped in ScopedInstanceFactory and handed to scopeBuilder.getModule().indexPrimaryType directly.
        FactoryInstanceFactory viewModelFactory = FactoryInstanceFactoryCreator.create(
                new BeanDefinition<>(
                        viewModelQualifier,
                        Reflection.getOrCreateKotlinClass(LoginViewModel.class),
                        null,
                        viewModelDefinition,
                        factoryKind,
                        noSecondaryTypes
                ),
                scopeModule
        );
        new Pair<>(scopeModule, viewModelFactory);

        LoginScopedServiceDefinition useCaseDefinition = LoginScopedServiceDefinition.INSTANCE;
        Qualifier useCaseQualifier = scopeBuilder.getScopeQualifier();
        // Scoped means one instance per opened LoginFragment scope, reused by every get on that
        // scope and dropped when the scope closes.
        Kind scopedKind = Kind.Scoped;
        // The null third argument leaves the entry without a name qualifier, so the unqualified
        // lookups in the other definitions match it.
        BeanDefinition useCaseBean = new BeanDefinition<>(
                useCaseQualifier,
                Reflection.getOrCreateKotlinClass(LoginUseCase.class),
                null,
                useCaseDefinition,
                scopedKind,
                noSecondaryTypes
        );
        ScopedInstanceFactory useCaseFactory = new ScopedInstanceFactory<>(useCaseBean);
        // Indexing under the primary type and scope qualifier is what lets scope.get for
        // LoginUseCase in LoginRepositoryDefinition find this factory.
        scopeBuilder.getModule().indexPrimaryType(useCaseFactory);
        new Pair<>(scopeBuilder.getModule(), useCaseFactory);

        LoginRepositoryDefinition repositoryDefinition = LoginRepositoryDefinition.INSTANCE;
        Qualifier repositoryQualifier = scopeBuilder.getScopeQualifier();
        BeanDefinition repositoryBean = new BeanDefinition<>(
                repositoryQualifier,
                Reflection.getOrCreateKotlinClass(LoginRepository.class),
                null,
                repositoryDefinition,
                scopedKind,
                noSecondaryTypes
        );
        ScopedInstanceFactory repositoryFactory = new ScopedInstanceFactory<>(repositoryBean);
        scopeBuilder.getModule().indexPrimaryType(repositoryFactory);
        new Pair<>(scopeBuilder.getModule(), repositoryFactory);
        //----------------------------------------------------------------------------
    }

    public LoginScopeDefinition(int arity) {
        super(arity);
    }
}
