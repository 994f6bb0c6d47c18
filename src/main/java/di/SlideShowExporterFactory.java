/*
 * Builds the scoped UpdateListSlideShowPhotosUseCase on top of the scope's VideoDataSource and the
 * IO and main schedulers. SlideShowProcessorFactory builds GetListSlideShowPhotosUseCase with the
 * same three kinds of dependency.
 */
package di;

import org.jetbrains.annotations.NotNull;

import app.data2.VideoDataSource;

import qualifiers.ThreadQualifier;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import kotlin.jvm.functions.Function2;

import slideshow4.UpdateListSlideShowPhotosUseCase;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

public final class SlideShowExporterFactory extends Lambda<UpdateListSlideShowPhotosUseCase> implements Function2<Scope, ParametersHolder, UpdateListSlideShowPhotosUseCase> {
   @NotNull
   public static final SlideShowExporterFactory INSTANCE = new SlideShowExporterFactory(2);

   public SlideShowExporterFactory() {
      super(2);
   }

   @Override
   @NotNull
   public final UpdateListSlideShowPhotosUseCase invoke(@NotNull Scope $this$scoped, @NotNull ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
      Intrinsics.checkNotNullParameter(it, "it");
      // VideoDataSource is scoped, so within one slideshow maker scope instance this use case and
      // GetListSlideShowPhotosUseCase hold the same PhotoRepository instance rather than separate
      // ones. The parameters argument is not used.
      return new UpdateListSlideShowPhotosUseCase((SchedulerProvider)$this$scoped.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), QualifierKt.named(ThreadQualifier.THREAD_IO), null), (ThreadSchedulerProvider)$this$scoped.get(Reflection.getOrCreateKotlinClass(ThreadSchedulerProvider.class), QualifierKt.named(ThreadQualifier.THREAD_MAIN), null), (VideoDataSource)$this$scoped.get(Reflection.getOrCreateKotlinClass(VideoDataSource.class), null, null));
   }

   public SlideShowExporterFactory(int arity) {
      super(arity);
   }
}
