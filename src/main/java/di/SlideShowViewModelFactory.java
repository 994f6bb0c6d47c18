package di;

import org.jetbrains.annotations.NotNull;

import qualifiers.ThreadQualifier;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import sb.p_2;

import slideshow2.GetSlideshowSettingsUseCase;

import tb.L_2;
import tb.N_2;
import tb.m0_2;

import app.videoform5.VideoFormDataSource;

/**
 * Builds the scoped GetSlideshowSettingsUseCase from two schedulers and VideoFormDataSource.
 */
public final class SlideShowViewModelFactory extends N_2<GetSlideshowSettingsUseCase> implements p_2<Qd.a_2, Nd.a_2, GetSlideshowSettingsUseCase> {
   @NotNull
   public static final SlideShowViewModelFactory INSTANCE = new SlideShowViewModelFactory(2);

   public SlideShowViewModelFactory() {
      super(2);
   }

   @Override
   @NotNull
   public final GetSlideshowSettingsUseCase Y(@NotNull Qd.a_2 $this$scoped, @NotNull Nd.a_2 it) {
      L_2.p($this$scoped, "$this$scoped");
      L_2.p(it, "it");
      // The SchedulerProvider must be the THREAD_IO one and the ThreadSchedulerProvider the
      // THREAD_MAIN one, in this argument order. VideoFormDataSource carries no qualifier and is
      // not registered in this scope.
      return new GetSlideshowSettingsUseCase((SchedulerProvider)$this$scoped.p(m0_2.d(SchedulerProvider.class), Od.b_2.d(ThreadQualifier.THREAD_IO), null), (ThreadSchedulerProvider)$this$scoped.p(m0_2.a.d(ThreadSchedulerProvider.class), Od.b_2.d(ThreadQualifier.THREAD_MAIN), null), (VideoFormDataSource)$this$scoped.p(m0_2.a.d(VideoFormDataSource.class), null, null));
   }

   public SlideShowViewModelFactory(int arity) {
      super(arity);
   }
}
