/*
 * Creates a SlideshowMakerViewModel from an ErrorMessageProvider and the scope's SlideShowMaker.
 * The scope module registers it as a factory, so each request runs this body again.
 */
package di;

import app.errors.ErrorMessageProvider;

import slideshow3.SlideShowMaker;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import slideshow.maker.SlideshowMakerViewModel;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SlideShowMakerViewModelFactory extends Lambda<SlideshowMakerViewModel> implements Function2<Scope, ParametersHolder, SlideshowMakerViewModel> {
   @NotNull
   public static final SlideShowMakerViewModelFactory INSTANCE = new SlideShowMakerViewModelFactory(2);

   public SlideShowMakerViewModelFactory() {
      super(2);
   }

   @Override
   @NotNull
   public final SlideshowMakerViewModel invoke(@NotNull Scope $this$viewModel, @NotNull ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
      Intrinsics.checkNotNullParameter(it, "it");
      // Only the view model is rebuilt on each call: SlideShowMaker is scoped and comes back as
      // its cached instance. ErrorMessageProvider is resolved through the scope with no qualifier,
      // and the parameters holder is not read.
      return new SlideshowMakerViewModel((ErrorMessageProvider)$this$viewModel.get(Reflection.getOrCreateKotlinClass(ErrorMessageProvider.class), null, null), (SlideShowMaker)$this$viewModel.get(Reflection.getOrCreateKotlinClass(SlideShowMaker.class), null, null));
   }

   public SlideShowMakerViewModelFactory(int arity) {
      super(arity);
   }
}
