package app.di;

import app.subscription.SubscriptionViewModel;

import app.di8.ObservableFactory;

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

/**
 * Subscription Screen Scope
 */
public final class SubscriptionScope extends Lambda implements Function1 {

    public static final SubscriptionScope INSTANCE = new SubscriptionScope(1);

    public SubscriptionScope() {
        super(1);
    }

    /**
     * Holds a single definition, built through ObservableFactory like PropertyInfoScope's form
     * view model. It uses Kind.Factory rather than Scoped and has no qualifier.
     */
    public final void defineScope(@NotNull ScopeDSL $this$scope) {

        //--- Subscription View Model
        FactoryInstanceFactory view = ObservableFactory.create(
                new BeanDefinition<>(
                        $this$scope.getScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(SubscriptionViewModel.class),
                        null,
                        SubscriptionViewModelFactory.INSTANCE,
                        Kind.Factory,
                        EmptyList.INSTANCE
                ), $this$scope.getModule());
        // The view model definition is wrapped in Pair only. It is not handed to $this$scope.getModule().indexPrimaryType,
        // unlike the scoped definitions in PropertyInfoScope.
        new Pair<>($this$scope.getModule(), view);


    }

    @Override
    public Object invoke(Object scope) {
        this.defineScope((ScopeDSL) scope);
        return Unit.INSTANCE;
    }

    public SubscriptionScope(int i) {
        super(i);
    }
}
