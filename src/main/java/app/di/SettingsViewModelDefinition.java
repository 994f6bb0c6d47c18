/*
 * Definition lambda for PropertyAddVideoViewModel, combining the root ErrorMessageProvider with
 * the VideoFormService built by SettingsRootDefinition.
 */
package app.di;

import app.errors.ErrorMessageProvider;
import app.videoform.viewmodel.PropertyAddVideoViewModel;
import videoform.VideoFormService;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Video form View model definition
 */
public final class SettingsViewModelDefinition extends Lambda<PropertyAddVideoViewModel>
        implements Function2<Scope, ParametersHolder, PropertyAddVideoViewModel> {

    public static final SettingsViewModelDefinition INSTANCE = new SettingsViewModelDefinition(2);

    public SettingsViewModelDefinition() {
        super(2);
    }

    @NotNull
    @Override
    public final PropertyAddVideoViewModel invoke(@NotNull Scope viewModel, @NotNull ParametersHolder it) {
        // The Scope parameter is named viewModel. VideoFormService is asked for by its interface
        // type, so it matches only a binding keyed on VideoFormService, the type
        // SettingsRootDefinition returns, and not one keyed on VideoFormManager. Neither lookup
        // uses a name or parameters.
        return new PropertyAddVideoViewModel(
            (ErrorMessageProvider) viewModel.get(Reflection.getOrCreateKotlinClass(ErrorMessageProvider.class), null, null),
            (VideoFormService) viewModel.get(Reflection.getOrCreateKotlinClass(VideoFormService.class), null, null)
        );
    }

    public SettingsViewModelDefinition(int arity) {
        super(arity);
    }
}
