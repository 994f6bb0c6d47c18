/*
 * Registered in the slideshow maker scope under GetDraftVideoFormUseCase, this factory is invoked
 * by Koin the first time a scope instance needs that use case. The result is reused from then on.
 */
package di;

import org.jetbrains.annotations.NotNull;

import qualifiers.ThreadQualifier;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.videoform2.GetDraftVideoFormUseCase;

import app.video.maker.VideoFormRepository;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

/**
 * Builds the scoped GetDraftVideoFormUseCase from two schedulers and VideoFormRepository.
 */
public final class SlideShowTransitionFactory extends Lambda<GetDraftVideoFormUseCase> implements Function2<Scope, ParametersHolder, GetDraftVideoFormUseCase> {
   /**
    * Shared instance with arity 2 for the scope and parameters arguments.
    */
   @NotNull
   public static final SlideShowTransitionFactory INSTANCE = new SlideShowTransitionFactory(2);

   public SlideShowTransitionFactory() {
      super(2);
   }

   @Override
   @NotNull
   public final GetDraftVideoFormUseCase invoke(@NotNull Scope $this$scoped, @NotNull ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
      Intrinsics.checkNotNullParameter(it, "it");
      // The IO and main qualifiers select among named scheduler definitions. VideoFormRepository
      // is looked up unnamed, as AudioTrackFactory and TransitionRepositoryFactory also do, and
      // SlideShowMakerInteractor consumes the result.
      return new GetDraftVideoFormUseCase((SchedulerProvider)$this$scoped.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), QualifierKt.named(ThreadQualifier.THREAD_IO), null), (ThreadSchedulerProvider)$this$scoped.get(Reflection.getOrCreateKotlinClass(ThreadSchedulerProvider.class), QualifierKt.named(ThreadQualifier.THREAD_MAIN), null), (VideoFormRepository)$this$scoped.get(Reflection.getOrCreateKotlinClass(VideoFormRepository.class), null, null));
   }

   public SlideShowTransitionFactory(int arity) {
      super(arity);
   }
}
