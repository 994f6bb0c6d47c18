/*
 * Builds an UpdateDraftVideoFormSenderInfoUseCase for a Koin scope by resolving three dependencies
 * from that scope: a SchedulerProvider named with THREAD_IO, a ThreadSchedulerProvider named with
 * THREAD_MAIN, and VideoFormRepository. The scope module registers it as a scoped definition, so
 * each scope instance builds this use case once.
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

import app.videoform2.UpdateDraftVideoFormSenderInfoUseCase;

import app.video.maker.VideoFormRepository;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

public final class AudioTrackFactory extends Lambda<UpdateDraftVideoFormSenderInfoUseCase> implements Function2<Scope, ParametersHolder, UpdateDraftVideoFormSenderInfoUseCase> {
   /**
    * Stateless shared instance handed to the bean definition; arity 2 matches the scope and
    * parameters arguments.
    */
   @NotNull
   public static final AudioTrackFactory INSTANCE = new AudioTrackFactory(2);

   public AudioTrackFactory() {
      super(2);
   }

   @Override
   @NotNull
   public final UpdateDraftVideoFormSenderInfoUseCase invoke(@NotNull Scope $this$scoped, @NotNull ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
      Intrinsics.checkNotNullParameter(it, "it");
      // The parameters holder is checked for null but never read, so values passed at get time
      // have no effect. Each get throws if its class and qualifier cannot be resolved.
      return new UpdateDraftVideoFormSenderInfoUseCase((SchedulerProvider)$this$scoped.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), QualifierKt.named(ThreadQualifier.THREAD_IO), null), (ThreadSchedulerProvider)$this$scoped.get(Reflection.getOrCreateKotlinClass(ThreadSchedulerProvider.class), QualifierKt.named(ThreadQualifier.THREAD_MAIN), null), (VideoFormRepository)$this$scoped.get(Reflection.getOrCreateKotlinClass(VideoFormRepository.class), null, null));
   }

   public AudioTrackFactory(int arity) {
      super(arity);
   }
}
