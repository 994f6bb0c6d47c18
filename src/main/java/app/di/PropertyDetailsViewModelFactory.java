/*
 * Builds a PropertyVideoViewModel for Koin from an ErrorMessageProvider and a
 * PropertyVideoInteractor, both resolved unqualified from the calling scope.
 */
package app.di;

import app.videoform.customerinfo.PropertyVideoInteractor;

import app.errors.ErrorMessageProvider;

import property.PropertyVideoViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class PropertyDetailsViewModelFactory {

    /**
     * The interactor is requested by the type PropertyVideoInteractor, which
     * PropertyDetailsDataFactory satisfies with a VideoFormCustomerInfoRepositoryImpl.
     */
    public static final Function2<Scope, ParametersHolder, PropertyVideoViewModel> viewModelFactory = (scope, parameters) ->
            new PropertyVideoViewModel(
                    (ErrorMessageProvider) scope.get(Reflection.getOrCreateKotlinClass(ErrorMessageProvider.class), null, null),
                    (PropertyVideoInteractor) scope.get(Reflection.getOrCreateKotlinClass(PropertyVideoInteractor.class), null, null));
}
