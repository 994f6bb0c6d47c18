/*
 * Fills the PropertyDescriptionFragment scope when Koin invokes it with the scope's ScopeDSL. A
 * view model bound to SettingsViewModel is declared with Kind.Factory and passed to
 * ObservableFactory.create. The get-properties use case, save-property use case and presenter are
 * scoped and indexed by primary type. The view model factory resolves the scoped presenter, so
 * every view model built in one scope instance talks to the same presenter and use cases.
 */
package app.di;

import app.domain.GetPropertiesUseCase;
import app.domain.SavePropertyUseCase;
import app.di8.ObservableFactory;
import app.propertydescription.PropertyDescriptionPresenter;
import settings.SettingsViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.instance.ScopedInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.dsl.ScopeDSL;

public final class PropertyDescriptionScopeDefinition extends Lambda implements Function1 {
    public static final PropertyDescriptionScopeDefinition INSTANCE = new PropertyDescriptionScopeDefinition(1);

    public PropertyDescriptionScopeDefinition() {
        super(1);
    }

    public final void declareDefinitions(@NotNull ScopeDSL scope) {
        // view model: created anew on every request
        PropertyDescriptionViewModelFactory viewModelDefinition = PropertyDescriptionViewModelFactory.INSTANCE;
        // Module and scope qualifier come from the ScopeDSL that PropertyDescriptionModule created
        // with the fragment's TypeQualifier.
        Module module = scope.getModule();
        Qualifier scopeQualifier = scope.getScopeQualifier();
        // Kind.Factory means Koin runs the view model definition on every request rather than
        // caching it.
        Kind factoryKind = Kind.Factory;
        EmptyList noSecondaryTypes = EmptyList.INSTANCE;
        // The bean is keyed by SettingsViewModel, which is what
        // PropertyDescriptionViewModelFactory returns, so a request for that type in this scope
        // reaches it.
        InstanceFactory viewModelFactory = ObservableFactory.create(
                new BeanDefinition<>(scopeQualifier, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null,
                        viewModelDefinition, factoryKind, noSecondaryTypes), module);
        new Pair<>(module, viewModelFactory);

        // the rest live once per scope
        PropertyDescriptionRepositoryFactory getPropertiesDefinition = PropertyDescriptionRepositoryFactory.INSTANCE;
        Qualifier getPropertiesQualifier = scope.getScopeQualifier();
        // Kind.Scoped plus ScopedInstanceFactory gives one cached instance per scope instance for
        // the remaining beans.
        Kind scopedKind = Kind.Scoped;
        BeanDefinition getPropertiesBean = new BeanDefinition<>(getPropertiesQualifier,
                Reflection.getOrCreateKotlinClass(GetPropertiesUseCase.class), null,
                getPropertiesDefinition, scopedKind, noSecondaryTypes);
        ScopedInstanceFactory getPropertiesFactory = new ScopedInstanceFactory<>(getPropertiesBean);
        // Indexing by primary type is what lets the presenter factory find GetPropertiesUseCase
        // with an unqualified get.
        scope.getModule().indexPrimaryType(getPropertiesFactory);
        new Pair<>(scope.getModule(), getPropertiesFactory);

        PropertyDescriptionUseCaseFactory savePropertyDefinition = PropertyDescriptionUseCaseFactory.INSTANCE;
        Qualifier savePropertyQualifier = scope.getScopeQualifier();
        BeanDefinition savePropertyBean = new BeanDefinition<>(savePropertyQualifier,
                Reflection.getOrCreateKotlinClass(SavePropertyUseCase.class), null,
                savePropertyDefinition, scopedKind, noSecondaryTypes);
        ScopedInstanceFactory savePropertyFactory = new ScopedInstanceFactory<>(savePropertyBean);
        scope.getModule().indexPrimaryType(savePropertyFactory);
        new Pair<>(scope.getModule(), savePropertyFactory);

        PropertyDescriptionPresenterFactory presenterDefinition = PropertyDescriptionPresenterFactory.INSTANCE;
        Qualifier presenterQualifier = scope.getScopeQualifier();
        // The presenter is bound to the interface type, matching the type that
        // PropertyDescriptionViewModelFactory asks the scope for.
        BeanDefinition presenterBean = new BeanDefinition<>(presenterQualifier,
                Reflection.getOrCreateKotlinClass(PropertyDescriptionPresenter.class), null,
                presenterDefinition, scopedKind, noSecondaryTypes);
        ScopedInstanceFactory presenterFactory = new ScopedInstanceFactory<>(presenterBean);
        scope.getModule().indexPrimaryType(presenterFactory);
        new Pair<>(scope.getModule(), presenterFactory);
    }

    @Override
    public Object invoke(Object o) {
        declareDefinitions((ScopeDSL) o);
        return Unit.INSTANCE;
    }

    public PropertyDescriptionScopeDefinition(int arity) {
        super(arity);
    }
}
