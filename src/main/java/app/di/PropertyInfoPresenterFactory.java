/*
 * Creates the PropertyInfoPresenterImpl behind PropertyInfoScope's presenter definition. The use
 * cases built by PropertyInfoDataFactory and PropertyInfoModelFactory are fetched from the same
 * scope and passed in.
 */
package app.di;

import app.domain.GetPropertiesUseCase;
import app.domain.SavePropertyUseCase;

import app.presenter.PropertyInfoPresenter;
import app.presenter.PropertyInfoPresenterImpl;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * PropertyInfoPresenter
 */
public final class PropertyInfoPresenterFactory extends Lambda<PropertyInfoPresenter> implements Function2<Scope, ParametersHolder, PropertyInfoPresenter> {

    public static final PropertyInfoPresenterFactory INSTANCE = new PropertyInfoPresenterFactory(2);

    public PropertyInfoPresenterFactory() {
        super(2);
    }

    /**
     * Resolves both use cases by class with no qualifier, matching the null qualifier in their
     * definitions in PropertyInfoScope. The presenter sees whichever instances those Kind.Scoped
     * definitions produce.
     */
    @Override
    @NotNull
    public final PropertyInfoPresenter invoke(@NotNull Scope $this$scoped, @NotNull ParametersHolder it) {
        //--- fetching dependencies
        GetPropertiesUseCase getPropertiesUseCase = (GetPropertiesUseCase) $this$scoped.get(Reflection.getOrCreateKotlinClass(GetPropertiesUseCase.class), null, null);
        SavePropertyUseCase savePropertyUseCase = (SavePropertyUseCase) $this$scoped.get(Reflection.getOrCreateKotlinClass(SavePropertyUseCase.class), null, null);

        // PropertyInfoScope also indexes this definition under a secondary type, so the same
        // object answers lookups for PropertyDescriptionPresenter.
        return new PropertyInfoPresenterImpl(
                        getPropertiesUseCase,
                        savePropertyUseCase);
    }

    public PropertyInfoPresenterFactory(int i) {
        super(i);
    }
}
