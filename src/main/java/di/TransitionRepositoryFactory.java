/*
 * Produces the scoped UpdateVideoFormPropertyInfoUseCase from the IO and main named schedulers and
 * VideoFormRepository. GetDraftVideoFormUseCase and UpdateDraftVideoFormSenderInfoUseCase in this
 * scope use the same dependency set.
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

import app.videoform2.UpdateVideoFormPropertyInfoUseCase;

import app.video.maker.VideoFormRepository;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

public final class TransitionRepositoryFactory extends Lambda<UpdateVideoFormPropertyInfoUseCase> implements Function2<Scope, ParametersHolder, UpdateVideoFormPropertyInfoUseCase> {
   /**
    * Stateless singleton the scope module passes as the definition.
    */
   @NotNull
   public static final TransitionRepositoryFactory INSTANCE = new TransitionRepositoryFactory(2);

   public TransitionRepositoryFactory() {
      super(2);
   }

   @Override
   @NotNull
   public final UpdateVideoFormPropertyInfoUseCase invoke(@NotNull Scope $this$scoped, @NotNull ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
      Intrinsics.checkNotNullParameter(it, "it");
      // Each get passes null parameters, and the ParametersHolder argument is never read. A
      // missing scheduler or repository definition throws before the constructor runs. Once built,
      // the use case is cached per scope instance and handed to SlideShowMakerInteractor.
      return new UpdateVideoFormPropertyInfoUseCase((SchedulerProvider)$this$scoped.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), QualifierKt.named(ThreadQualifier.THREAD_IO), null), (ThreadSchedulerProvider)$this$scoped.get(Reflection.getOrCreateKotlinClass(ThreadSchedulerProvider.class), QualifierKt.named(ThreadQualifier.THREAD_MAIN), null), (VideoFormRepository)$this$scoped.get(Reflection.getOrCreateKotlinClass(VideoFormRepository.class), null, null));
   }

   public TransitionRepositoryFactory(int arity) {
      super(arity);
   }
}
