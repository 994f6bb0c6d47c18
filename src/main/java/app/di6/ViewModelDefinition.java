package app.di6;

import app.errors.ErrorMessageProvider;

import app.veltavo.repository.VeltaVoRepository;

import org.jetbrains.annotations.NotNull;

import Nd.ParametersHolder;
import Qd.Scope;

import sb.Function2;

import tb.Intrinsics;
import tb.Lambda;
import tb.Reflection;

import veltavo.VeltaVoViewModel;

/**
 * Builds the view model from two unqualified lookups in the calling scope; creation parameters are
 * ignored.
 */
public final class ViewModelDefinition extends Lambda<VeltaVoViewModel>
        implements Function2<Scope, ParametersHolder, VeltaVoViewModel> {
  public static final ViewModelDefinition instance = new ViewModelDefinition(2);

  public ViewModelDefinition() {
    super(2);
  }

  @Override
  @NotNull
  public final VeltaVoViewModel invoke(@NotNull Scope $this$viewModel, @NotNull ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
      Intrinsics.checkNotNullParameter(it, "it");

      // ErrorMessageProvider is not declared in DataModule, so it must resolve from a scope this
      // one can reach, or creation fails.
      Object errorMessageProvider = $this$viewModel.get(Reflection.getOrCreateKotlinClass(ErrorMessageProvider.class), null, null);
      Object repository = $this$viewModel.get(Reflection.getOrCreateKotlinClass(VeltaVoRepository.class), null, null);
      return new VeltaVoViewModel((ErrorMessageProvider) errorMessageProvider, (VeltaVoRepository) repository);
  }

  public ViewModelDefinition(int i) {
    super(i);
  }
}
