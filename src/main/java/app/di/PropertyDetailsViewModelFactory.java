package app.di;

import app.videoform.customerinfo.PropertyVideoInteractor;

import app.errors.ErrorMessageProvider;

import property.PropertyVideoViewModel;

import sb.p_2;

import tb.m0_2;

public final class PropertyDetailsViewModelFactory {

    /**
     * PropertyVideoInteractor is resolved without a qualifier. PropertyDetailsDataFactory builds
     * that type.
     */
    public static final p_2<Qd.a_2, Nd.a_2, PropertyVideoViewModel> viewModelFactory = (scope, parameters) ->
            new PropertyVideoViewModel(
                    (ErrorMessageProvider) scope.p(m0_2.d(ErrorMessageProvider.class), null, null),
                    (PropertyVideoInteractor) scope.p(m0_2.a.d(PropertyVideoInteractor.class), null, null));
}
