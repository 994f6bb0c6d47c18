package di;

import app.errors.ErrorMessageProvider;

import slideshow3.SlideShowMaker;

import org.jetbrains.annotations.NotNull;

import sb.p_2;

import tb.L_2;
import tb.N_2;
import tb.m0_2;

import slideshow.maker.SlideshowMakerViewModel;

/**
 * Runs on every view model request, because this definition is of Factory kind rather than scoped.
 */
public final class SlideShowMakerViewModelFactory extends N_2<SlideshowMakerViewModel> implements p_2<Qd.a_2, Nd.a_2, SlideshowMakerViewModel> {
   @NotNull
   public static final SlideShowMakerViewModelFactory INSTANCE = new SlideShowMakerViewModelFactory(2);

   public SlideShowMakerViewModelFactory() {
      super(2);
   }

   @Override
   @NotNull
   public final SlideshowMakerViewModel Y(@NotNull Qd.a_2 $this$viewModel, @NotNull Nd.a_2 it) {
      L_2.p($this$viewModel, "$this$viewModel");
      L_2.p(it, "it");
      // Both inputs are resolved on each call. The SlideShowMaker is the scoped one, so view
      // models created in the same scope share it.
      return new SlideshowMakerViewModel((ErrorMessageProvider)$this$viewModel.p(m0_2.d(ErrorMessageProvider.class), null, null), (SlideShowMaker)$this$viewModel.p(m0_2.a.d(SlideShowMaker.class), null, null));
   }

   public SlideShowMakerViewModelFactory(int arity) {
      super(arity);
   }
}
