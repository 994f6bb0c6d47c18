package app.di;

import app.subscription.SubscriptionViewModel;

import app.di8.ObservableFactory;

import Sd.e_2;

import Va.D_2;
import Va.t0_2;

import org.jetbrains.annotations.NotNull;

import sb.l_2;

import tb.N_2;
import tb.m0_2;

/**
 * Subscription Screen Scope
 */
public final class SubscriptionScope extends N_2 implements l_2 {

    public static final SubscriptionScope INSTANCE = new SubscriptionScope(1);

    public SubscriptionScope() {
        super(1);
    }

    /**
     * Holds a single definition, built through ObservableFactory like PropertyInfoScope's form
     * view model. It uses Id.e_2.Factory rather than Scoped and has no qualifier.
     */
    public final void defineScope(@NotNull e_2 $this$scope) {

        //--- Subscription View Model
        Jd.a_2 view = ObservableFactory.create(
                new Id.a_2<>(
                        $this$scope.a,
                        m0_2.d(SubscriptionViewModel.class),
                        null,
                        SubscriptionViewModelFactory.INSTANCE,
                        Id.e_2.Factory,
                        Xa.L_2.n
                ), $this$scope.b);
        // The view model definition is wrapped in D_2 only. It is not handed to $this$scope.b.p,
        // unlike the scoped definitions in PropertyInfoScope.
        new D_2<>($this$scope.b, view);


    }

    @Override
    public Object invoke(Object scope) {
        this.defineScope((e_2) scope);
        return t0_2.a;
    }

    public SubscriptionScope(int i) {
        super(i);
    }
}
