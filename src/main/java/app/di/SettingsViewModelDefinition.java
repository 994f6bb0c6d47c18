package app.di;

import app.errors.ErrorMessageProvider;
import app.videoform.viewmodel.PropertyAddVideoViewModel;
import videoform.VideoFormService;

import org.jetbrains.annotations.NotNull;

import sb.Function2;

import tb.Lambda;
import tb.Reflection;

/**
 * Video form View model definition
 */
public final class SettingsViewModelDefinition extends Lambda<PropertyAddVideoViewModel>
        implements Function2<Qd.a_2, Nd.a_2, PropertyAddVideoViewModel> {

    public static final SettingsViewModelDefinition INSTANCE = new SettingsViewModelDefinition(2);

    public SettingsViewModelDefinition() {
        super(2);
    }

    @NotNull
    @Override
    public final PropertyAddVideoViewModel Y(@NotNull Qd.a_2 viewModel, @NotNull Nd.a_2 it) {
        // Both p calls pass no qualifier. VideoFormService is built by SettingsRootDefinition as a
        // VideoFormManager, so this view model depends on all seven use cases that manager takes.
        return new PropertyAddVideoViewModel(
            (ErrorMessageProvider) viewModel.p(Reflection.d(ErrorMessageProvider.class), null, null),
            (VideoFormService) viewModel.p(Reflection.a.d(VideoFormService.class), null, null)
        );
    }

    public SettingsViewModelDefinition(int arity) {
        super(arity);
    }
}
