/*
 * Builds a SettingsViewModel from an error message provider and the scoped
 * PropertyDescriptionPresenter. PropertyDescriptionScopeDefinition registers INSTANCE with
 * Kind.Factory, so a new view model is built per request while the presenter stays shared within
 * the scope.
 */
package app.di;

import app.errors.ErrorMessageProvider;
import app.propertydescription.PropertyDescriptionPresenter;
import settings.SettingsViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class PropertyDescriptionViewModelFactory extends Lambda<SettingsViewModel>
        implements Function2<Scope, ParametersHolder, SettingsViewModel> {
    /**
     * One stateless function object serves every request; arity 2 matches invoke.
     */
    public static final PropertyDescriptionViewModelFactory INSTANCE = new PropertyDescriptionViewModelFactory(2);

    public PropertyDescriptionViewModelFactory() {
        super(2);
    }

    @Override
    @NotNull
    public final SettingsViewModel invoke(@NotNull Scope scope, @NotNull ParametersHolder parameters) {
        // ErrorMessageProvider is not declared in the description scope, so it has to come from a
        // definition reachable outside it, or this get throws.
        ErrorMessageProvider messageProvider = scope.get(Reflection.getOrCreateKotlinClass(ErrorMessageProvider.class), null, null); //inject error messages provider
        PropertyDescriptionPresenter presenter = scope.get(Reflection.getOrCreateKotlinClass(PropertyDescriptionPresenter.class), null, null); //inject presenter
        // Every new view model receives the scope's one presenter instance.
        return new SettingsViewModel(messageProvider, presenter);
    }

    public PropertyDescriptionViewModelFactory(int arity) {
        super(arity);
    }
}
