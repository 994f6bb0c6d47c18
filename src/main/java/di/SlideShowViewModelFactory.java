/*
 * Produces the scoped GetSlideshowSettingsUseCase from the IO and main named schedulers and
 * VideoFormDataSource, resolved through the requesting Koin scope.
 */
package di;

import org.jetbrains.annotations.NotNull;

import qualifiers.ThreadQualifier;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import kotlin.jvm.functions.Function2;

import slideshow2.GetSlideshowSettingsUseCase;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.videoform5.VideoFormDataSource;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

public final class SlideShowViewModelFactory extends Lambda<GetSlideshowSettingsUseCase> implements Function2<Scope, ParametersHolder, GetSlideshowSettingsUseCase> {
   /**
    * Single shared instance registered as the definition lambda.
    */
   @NotNull
   public static final SlideShowViewModelFactory INSTANCE = new SlideShowViewModelFactory(2);

   public SlideShowViewModelFactory() {
      super(2);
   }

   @Override
   @NotNull
   public final GetSlideshowSettingsUseCase invoke(@NotNull Scope $this$scoped, @NotNull ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
      Intrinsics.checkNotNullParameter(it, "it");
      // Lookups run in argument order, IO SchedulerProvider first, and a missing definition for
      // any of them throws before the constructor runs. The ParametersHolder is not read, so every
      // scope instance builds this use case the same way, and SlideShowMakerInteractor receives
      // it.
      return new GetSlideshowSettingsUseCase((SchedulerProvider)$this$scoped.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), QualifierKt.named(ThreadQualifier.THREAD_IO), null), (ThreadSchedulerProvider)$this$scoped.get(Reflection.getOrCreateKotlinClass(ThreadSchedulerProvider.class), QualifierKt.named(ThreadQualifier.THREAD_MAIN), null), (VideoFormDataSource)$this$scoped.get(Reflection.getOrCreateKotlinClass(VideoFormDataSource.class), null, null));
   }

   public SlideShowViewModelFactory(int arity) {
      super(arity);
   }
}
