/*
 * Builds a new VeltaVoViewModel from an ErrorMessageProvider and the scope's VeltaVoRepository
 * each time Koin resolves the factory definition registered in DataModule.
 */
package app.di6;

import app.errors.ErrorMessageProvider;

import app.veltavo.repository.VeltaVoRepository;

import org.jetbrains.annotations.NotNull;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import veltavo.VeltaVoViewModel;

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

      Object errorMessageProvider = $this$viewModel.get(Reflection.getOrCreateKotlinClass(ErrorMessageProvider.class), null, null);
      Object repository = $this$viewModel.get(Reflection.getOrCreateKotlinClass(VeltaVoRepository.class), null, null);
      return new VeltaVoViewModel((ErrorMessageProvider) errorMessageProvider, (VeltaVoRepository) repository);
  }

  public ViewModelDefinition(int i) {
    super(i);
  }
}
