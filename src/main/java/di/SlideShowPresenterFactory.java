/*
 * Produces the scoped GetSlideshowDurationUseCase from the IO and main named schedulers and
 * VideoFormDataSource, all taken from the Koin scope that requests it.
 */
package di;

import org.jetbrains.annotations.NotNull;

import qualifiers.ThreadQualifier;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import kotlin.jvm.functions.Function2;

import slideshow2.GetSlideshowDurationUseCase;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.videoform5.VideoFormDataSource;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

public final class SlideShowPresenterFactory extends Lambda<GetSlideshowDurationUseCase> implements Function2<Scope, ParametersHolder, GetSlideshowDurationUseCase> {
   @NotNull
   public static final SlideShowPresenterFactory INSTANCE = new SlideShowPresenterFactory(2);

   public SlideShowPresenterFactory() {
      super(2);
   }

   @Override
   @NotNull
   public final GetSlideshowDurationUseCase invoke(@NotNull Scope $this$scoped, @NotNull ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
      Intrinsics.checkNotNullParameter(it, "it");
      // SlideShowViewModelFactory builds GetSlideshowSettingsUseCase from the same three lookups,
      // differing only in the class constructed. The ParametersHolder is unused, and each get
      // throws when its definition is absent, so the use case is never built with a null
      // dependency.
      return new GetSlideshowDurationUseCase((SchedulerProvider)$this$scoped.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), QualifierKt.named(ThreadQualifier.THREAD_IO), null), (ThreadSchedulerProvider)$this$scoped.get(Reflection.getOrCreateKotlinClass(ThreadSchedulerProvider.class), QualifierKt.named(ThreadQualifier.THREAD_MAIN), null), (VideoFormDataSource)$this$scoped.get(Reflection.getOrCreateKotlinClass(VideoFormDataSource.class), null, null));
   }

   public SlideShowPresenterFactory(int arity) {
      super(arity);
   }
}
