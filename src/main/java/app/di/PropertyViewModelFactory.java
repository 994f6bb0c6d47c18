/*
 * Builds a FormViewModel from an error message provider and a PropertyDescriptionPresenter, both
 * resolved in the requesting scope. It has the same dependencies as
 * PropertyDescriptionViewModelFactory but returns a different view model type.
 */
package app.di;

import app.errors.ErrorMessageProvider;
import viewmodel.FormViewModel;
import app.propertydescription.PropertyDescriptionPresenter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class PropertyViewModelFactory extends Lambda<FormViewModel>
        implements Function2<Scope, ParametersHolder, FormViewModel> {
    /**
     * Stateless shared instance; arity 2 matches the two arguments of invoke.
     */
    public static final PropertyViewModelFactory INSTANCE = new PropertyViewModelFactory(2);

    public PropertyViewModelFactory() {
        super(2);
    }

    @Override
    @NotNull
    public final FormViewModel invoke(@NotNull Scope scope, @NotNull ParametersHolder parameters) {
        // Each get throws if the scope cannot reach an unqualified definition for the type, and
        // the parameters argument is never read.
        ErrorMessageProvider messageProvider = scope.get(Reflection.getOrCreateKotlinClass(ErrorMessageProvider.class), null, null); //inject error messages provider
        PropertyDescriptionPresenter presenter = scope.get(Reflection.getOrCreateKotlinClass(PropertyDescriptionPresenter.class), null, null); //inject presenter
        // A presenter registered as scoped is shared by every FormViewModel built within the same
        // scope instance.
        return new FormViewModel(messageProvider, presenter);
    }

    public PropertyViewModelFactory(int arity) {
        super(arity);
    }
}
