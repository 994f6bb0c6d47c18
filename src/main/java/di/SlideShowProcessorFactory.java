package di;

import org.jetbrains.annotations.NotNull;

import photos.PhotoDataSource;

import qualifiers.ThreadQualifier;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import sb.p_2;

import slideshow4.GetListSlideShowPhotosUseCase;

import tb.L_2;
import tb.N_2;
import tb.m0_2;

/**
 * Builds the scoped GetListSlideShowPhotosUseCase that reads through PhotoDataSource.
 */
public final class SlideShowProcessorFactory extends N_2<GetListSlideShowPhotosUseCase> implements p_2<Qd.a_2, Nd.a_2, GetListSlideShowPhotosUseCase> {
   @NotNull
   public static final SlideShowProcessorFactory INSTANCE = new SlideShowProcessorFactory(2);

   public SlideShowProcessorFactory() {
      super(2);
   }

   @Override
   @NotNull
   public final GetListSlideShowPhotosUseCase Y(@NotNull Qd.a_2 $this$scoped, @NotNull Nd.a_2 it) {
      L_2.p($this$scoped, "$this$scoped");
      L_2.p(it, "it");
      // The scheduler order is THREAD_IO first and then THREAD_MAIN, as the constructor expects.
      // PhotoDataSource is the scoped PhotoRepository, so it is shared with the update use case.
      return new GetListSlideShowPhotosUseCase((SchedulerProvider)$this$scoped.p(m0_2.d(SchedulerProvider.class), Od.b_2.d(ThreadQualifier.THREAD_IO), null), (ThreadSchedulerProvider)$this$scoped.p(m0_2.a.d(ThreadSchedulerProvider.class), Od.b_2.d(ThreadQualifier.THREAD_MAIN), null), (PhotoDataSource)$this$scoped.p(m0_2.a.d(PhotoDataSource.class), null, null));
   }

   public SlideShowProcessorFactory(int arity) {
      super(arity);
   }
}
