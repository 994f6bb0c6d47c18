/*
 * Produces the scoped GetListSlideShowPhotosUseCase from the IO and main schedulers and the
 * scope's VideoDataSource. It is paired with UpdateListSlideShowPhotosUseCase from
 * SlideShowExporterFactory.
 */
package di;

import org.jetbrains.annotations.NotNull;

import app.data2.VideoDataSource;

import qualifiers.ThreadQualifier;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import kotlin.jvm.functions.Function2;

import slideshow4.GetListSlideShowPhotosUseCase;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

public final class SlideShowProcessorFactory extends Lambda<GetListSlideShowPhotosUseCase> implements Function2<Scope, ParametersHolder, GetListSlideShowPhotosUseCase> {
   @NotNull
   public static final SlideShowProcessorFactory INSTANCE = new SlideShowProcessorFactory(2);

   public SlideShowProcessorFactory() {
      super(2);
   }

   @Override
   @NotNull
   public final GetListSlideShowPhotosUseCase invoke(@NotNull Scope $this$scoped, @NotNull ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
      Intrinsics.checkNotNullParameter(it, "it");
      // If nothing in the scope has requested VideoDataSource yet, resolving it here first builds
      // the PhotoRepository chain. That chain reaches PhotoDraftDataSource,
      // OldVideoFormLocalSource and the database and preference objects behind them. Later
      // requests in the same scope instance reuse those cached objects.
      return new GetListSlideShowPhotosUseCase((SchedulerProvider)$this$scoped.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), QualifierKt.named(ThreadQualifier.THREAD_IO), null), (ThreadSchedulerProvider)$this$scoped.get(Reflection.getOrCreateKotlinClass(ThreadSchedulerProvider.class), QualifierKt.named(ThreadQualifier.THREAD_MAIN), null), (VideoDataSource)$this$scoped.get(Reflection.getOrCreateKotlinClass(VideoDataSource.class), null, null));
   }

   public SlideShowProcessorFactory(int arity) {
      super(arity);
   }
}
