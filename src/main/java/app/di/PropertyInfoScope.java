package app.di;

import app.domain.GetPropertiesUseCase;
import app.domain.SavePropertyUseCase;

import app.di8.ObservableFactory;

import app.presenter.PropertyInfoPresenter;

import viewmodel.FormViewModel;

import org.koin.dsl.ScopeDSL;

import kotlin.Pair;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.EmptyList;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.ScopedInstanceFactory;

/**
 * PropertyInfo Scope
 */
public final class PropertyInfoScope extends Lambda implements Function1 {

    public static final PropertyInfoScope INSTANCE = new PropertyInfoScope(1);

    public PropertyInfoScope() {
        super(1);
    }

    /**
     * Declares the definitions for this screen's scope, all with a null qualifier. The form view
     * model goes through ObservableFactory with Kind.Factory. The get use case, save use case
     * and presenter are Kind.Scoped.
     */
    public final void defineScope(@NotNull ScopeDSL $this$scope) {

        //--- Property Info Item View Model
        FactoryInstanceFactory view = ObservableFactory.create(
                new BeanDefinition<>(
                        $this$scope.getScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(FormViewModel.class),
                        null,
                        PropertyViewModelFactory.INSTANCE,
                        Kind.Factory,
                        EmptyList.INSTANCE
                ), $this$scope.getModule());
        new Pair<>($this$scope.getModule(), view);


        //--- Property Info Databinding layer
        ScopedInstanceFactory data = new ScopedInstanceFactory<>(new BeanDefinition<>(
                        $this$scope.getScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(GetPropertiesUseCase.class),
                        null,
                        PropertyInfoDataFactory.INSTANCE,
                        Kind.Scoped,
                        EmptyList.INSTANCE));
        $this$scope.getModule().indexPrimaryType(data);
        new Pair<>($this$scope.getModule(), data);


        //--- Saving property info in model
        ScopedInstanceFactory model = new ScopedInstanceFactory<>(new BeanDefinition<>(
                $this$scope.getScopeQualifier(),
                Reflection.getOrCreateKotlinClass(SavePropertyUseCase.class),
                null,
                PropertyInfoModelFactory.INSTANCE,
                Kind.Scoped,
                EmptyList.INSTANCE));
        $this$scope.getModule().indexPrimaryType(model);
        new Pair<>($this$scope.getModule(), model);


        //--- PropertyInfoPresenter Layer
        ScopedInstanceFactory presenter = new ScopedInstanceFactory<>(new BeanDefinition<>(
                        $this$scope.getScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(PropertyInfoPresenter.class),
                        null,
                        PropertyInfoPresenterFactory.INSTANCE,
                        Kind.Scoped,
                        EmptyList.INSTANCE));
        $this$scope.getModule().indexPrimaryType(presenter);
        new Pair<>($this$scope.getModule(), presenter);
        // FormViewModel (PropertyViewModelFactory) asks for this presenter by its PropertyDescriptionPresenter type.
        presenter.getBeanDefinition().setSecondaryTypes(kotlin.collections.CollectionsKt.listOf(
                Reflection.getOrCreateKotlinClass(app.propertydescription.PropertyDescriptionPresenter.class)));
        $this$scope.getModule().indexSecondaryTypes(presenter);


    }

    /**
     * Casts the argument to ScopeDSL, so any other type throws ClassCastException. The result is always
     * Unit.INSTANCE, and the definitions are made by defineScope.
     */
    @Override
    public Object invoke(Object scope) {
        this.defineScope((ScopeDSL) scope);
        return Unit.INSTANCE;
    }

    public PropertyInfoScope(int i) {
        super(i);
    }
}
