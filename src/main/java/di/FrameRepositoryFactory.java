/*
 * Creates the UpdateVoiceOverUseCase held in the slideshow maker scope. It uses a
 * SchedulerProvider named with THREAD_IO, a ThreadSchedulerProvider named with THREAD_MAIN, and
 * VoiceAudioRepository, all looked up in the scope passed to invoke.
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

import voiceaudio.VoiceAudioRepository;

import voiceover.UpdateVoiceOverUseCase;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

public final class FrameRepositoryFactory extends Lambda<UpdateVoiceOverUseCase> implements Function2<Scope, ParametersHolder, UpdateVoiceOverUseCase> {
   @NotNull
   public static final FrameRepositoryFactory INSTANCE = new FrameRepositoryFactory(2);

   public FrameRepositoryFactory() {
      super(2);
   }

   @Override
   @NotNull
   public final UpdateVoiceOverUseCase invoke(@NotNull Scope $this$scoped, @NotNull ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
      Intrinsics.checkNotNullParameter(it, "it");
      // Each get throws when no definition matches the class and qualifier, so a failed lookup
      // stops creation instead of passing null. Because the definition is scoped, the built use
      // case is reused within one scope instance, including by SlideShowMakerInteractor.
      return new UpdateVoiceOverUseCase((SchedulerProvider)$this$scoped.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), QualifierKt.named(ThreadQualifier.THREAD_IO), null), (ThreadSchedulerProvider)$this$scoped.get(Reflection.getOrCreateKotlinClass(ThreadSchedulerProvider.class), QualifierKt.named(ThreadQualifier.THREAD_MAIN), null), (VoiceAudioRepository)$this$scoped.get(Reflection.getOrCreateKotlinClass(VoiceAudioRepository.class), null, null));
   }

   public FrameRepositoryFactory(int arity) {
      super(arity);
   }
}
