package di;

import org.jetbrains.annotations.NotNull;

import qualifiers.ThreadQualifier;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import sb.p_2;

import slideshow2.GetSlideshowDurationUseCase;

import tb.L_2;
import tb.N_2;
import tb.m0_2;

import app.videoform5.VideoFormDataSource;

/**
 * Builds the scoped GetSlideshowDurationUseCase from two schedulers and VideoFormDataSource.
 */
public final class SlideShowPresenterFactory extends N_2<GetSlideshowDurationUseCase> implements p_2<Qd.a_2, Nd.a_2, GetSlideshowDurationUseCase> {
   @NotNull
   public static final SlideShowPresenterFactory INSTANCE = new SlideShowPresenterFactory(2);

   public SlideShowPresenterFactory() {
      super(2);
   }

   @Override
   @NotNull
   public final GetSlideshowDurationUseCase Y(@NotNull Qd.a_2 $this$scoped, @NotNull Nd.a_2 it) {
      L_2.p($this$scoped, "$this$scoped");
      L_2.p(it, "it");
      // The first argument is resolved with THREAD_IO and the second with THREAD_MAIN, and that
      // order must match the constructor. VideoFormDataSource is resolved unqualified from outside
      // this scope.
      return new GetSlideshowDurationUseCase((SchedulerProvider)$this$scoped.p(m0_2.d(SchedulerProvider.class), Od.b_2.d(ThreadQualifier.THREAD_IO), null), (ThreadSchedulerProvider)$this$scoped.p(m0_2.a.d(ThreadSchedulerProvider.class), Od.b_2.d(ThreadQualifier.THREAD_MAIN), null), (VideoFormDataSource)$this$scoped.p(m0_2.a.d(VideoFormDataSource.class), null, null));
   }

   public SlideShowPresenterFactory(int arity) {
      super(arity);
   }
}
