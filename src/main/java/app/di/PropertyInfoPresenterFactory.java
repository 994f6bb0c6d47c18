package app.di;

import app.domain.GetPropertiesUseCase;
import app.domain.SavePropertyUseCase;

import app.presenter.PropertyInfoPresenter;
import app.presenter.PropertyInfoPresenterImpl;

import org.jetbrains.annotations.NotNull;

import sb.p_2;

import tb.N_2;
import tb.m0_2;

/**
 * PropertyInfoPresenter
 */
public final class PropertyInfoPresenterFactory extends N_2<PropertyInfoPresenter> implements p_2<Qd.a_2, Nd.a_2, PropertyInfoPresenter> {

    public static final PropertyInfoPresenterFactory INSTANCE = new PropertyInfoPresenterFactory(2);

    public PropertyInfoPresenterFactory() {
        super(2);
    }

    /**
     * Resolves both use cases by class with no qualifier, matching the null qualifier in their
     * definitions in PropertyInfoScope. The presenter sees whichever instances those Id.e_2.Scoped
     * definitions produce.
     */
    @Override
    @NotNull
    public final PropertyInfoPresenter Y(@NotNull Qd.a_2 $this$scoped, @NotNull Nd.a_2 it) {
        //--- fetching dependencies
        GetPropertiesUseCase getPropertiesUseCase = (GetPropertiesUseCase) $this$scoped.p(m0_2.d(GetPropertiesUseCase.class), null, null);
        SavePropertyUseCase savePropertyUseCase = (SavePropertyUseCase) $this$scoped.p(m0_2.d(SavePropertyUseCase.class), null, null);

        // Get comes before save, as the PropertyInfoPresenterImpl constructor takes them.
        return new PropertyInfoPresenterImpl(
                        getPropertiesUseCase,
                        savePropertyUseCase);
    }

    public PropertyInfoPresenterFactory(int i) {
        super(i);
    }
}
