package app.di;

import app.domain.GetPropertiesUseCase;
import app.domain.SavePropertyUseCase;

import app.di8.ObservableFactory;

import app.presenter.PropertyInfoPresenter;

import app.viewmodel.FormViewModel;

import Sd.e_2;

import Va.D_2;
import Va.t0_2;

import org.jetbrains.annotations.NotNull;

import sb.l_2;

import tb.N_2;
import tb.m0_2;

/**
 * PropertyInfo Scope
 */
public final class PropertyInfoScope extends N_2 implements l_2 {

    public static final PropertyInfoScope INSTANCE = new PropertyInfoScope(1);

    public PropertyInfoScope() {
        super(1);
    }

    /**
     * Declares the definitions for this screen's scope, all with a null qualifier. The form view
     * model goes through ObservableFactory with Id.e_2.Factory. The get use case, save use case
     * and presenter are Id.e_2.Scoped.
     */
    public final void defineScope(@NotNull e_2 $this$scope) {

        //--- Property Info Item View Model
        Jd.a_2 view = ObservableFactory.create(
                new Id.a_2<>(
                        $this$scope.a,
                        m0_2.d(FormViewModel.class),
                        null,
                        PropertyViewModelFactory.INSTANCE,
                        Id.e_2.Factory,
                        Xa.L_2.n
                ), $this$scope.b);
        new D_2<>($this$scope.b, view);


        //--- Property Info Databinding layer
        Jd.e_2 data = new Jd.e_2<>(new Id.a_2<>(
                        $this$scope.a,
                        m0_2.d(GetPropertiesUseCase.class),
                        null,
                        PropertyInfoDataFactory.INSTANCE,
                        Id.e_2.Scoped,
                        Xa.L_2.n));
        $this$scope.b.p(data);
        new D_2<>($this$scope.b, data);


        //--- Saving property info in model
        Jd.e_2 model = new Jd.e_2<>(new Id.a_2<>(
                $this$scope.a,
                m0_2.d(SavePropertyUseCase.class),
                null,
                PropertyInfoModelFactory.INSTANCE,
                Id.e_2.Scoped,
                Xa.L_2.n));
        $this$scope.b.p(model);
        new D_2<>($this$scope.b, model);


        //--- PropertyInfoPresenter Layer
        Jd.e_2 presenter = new Jd.e_2<>(new Id.a_2<>(
                        $this$scope.a,
                        m0_2.d(PropertyInfoPresenter.class),
                        null,
                        PropertyInfoPresenterFactory.INSTANCE,
                        Id.e_2.Scoped,
                        Xa.L_2.n));
        $this$scope.b.p(presenter);
        new D_2<>($this$scope.b, presenter);


    }

    /**
     * Casts the argument to e_2, so any other type throws ClassCastException. The result is always
     * t0_2.a, and the definitions are made by defineScope.
     */
    @Override
    public Object invoke(Object scope) {
        this.defineScope((e_2) scope);
        return t0_2.a;
    }

    public PropertyInfoScope(int i) {
        super(i);
    }
}
