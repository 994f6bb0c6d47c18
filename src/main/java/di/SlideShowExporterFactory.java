package di;

import org.jetbrains.annotations.NotNull;

import photos.PhotoDataSource;

import qualifiers.ThreadQualifier;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import sb.p_2;

import slideshow4.UpdateListSlideShowPhotosUseCase;

import tb.L_2;
import tb.N_2;
import tb.m0_2;

/**
 * Builds the scoped UpdateListSlideShowPhotosUseCase that writes through PhotoDataSource.
 */
public final class SlideShowExporterFactory extends N_2<UpdateListSlideShowPhotosUseCase> implements p_2<Qd.a_2, Nd.a_2, UpdateListSlideShowPhotosUseCase> {
   @NotNull
   public static final SlideShowExporterFactory INSTANCE = new SlideShowExporterFactory(2);

   public SlideShowExporterFactory() {
      super(2);
   }

   @Override
   @NotNull
   public final UpdateListSlideShowPhotosUseCase Y(@NotNull Qd.a_2 $this$scoped, @NotNull Nd.a_2 it) {
      L_2.p($this$scoped, "$this$scoped");
      L_2.p(it, "it");
      // It uses the same scoped PhotoDataSource instance as GetListSlideShowPhotosUseCase, so
      // updates and reads share one repository. The schedulers are resolved with the THREAD_IO and
      // then THREAD_MAIN qualifiers.
      return new UpdateListSlideShowPhotosUseCase((SchedulerProvider)$this$scoped.p(m0_2.d(SchedulerProvider.class), Od.b_2.d(ThreadQualifier.THREAD_IO), null), (ThreadSchedulerProvider)$this$scoped.p(m0_2.a.d(ThreadSchedulerProvider.class), Od.b_2.d(ThreadQualifier.THREAD_MAIN), null), (PhotoDataSource)$this$scoped.p(m0_2.a.d(PhotoDataSource.class), null, null));
   }

   public SlideShowExporterFactory(int arity) {
      super(arity);
   }
}
