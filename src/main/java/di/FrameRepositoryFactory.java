package di;

import org.jetbrains.annotations.NotNull;

import qualifiers.ThreadQualifier;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import sb.p_2;

import tb.L_2;
import tb.N_2;
import tb.m0_2;

import voiceaudio.VoiceAudioRepository;

import voiceover.UpdateVoiceOverUseCase;

/**
 * Builds the scoped UpdateVoiceOverUseCase from two schedulers and VoiceAudioRepository.
 */
public final class FrameRepositoryFactory extends N_2<UpdateVoiceOverUseCase> implements p_2<Qd.a_2, Nd.a_2, UpdateVoiceOverUseCase> {
   @NotNull
   public static final FrameRepositoryFactory INSTANCE = new FrameRepositoryFactory(2);

   public FrameRepositoryFactory() {
      super(2);
   }

   @Override
   @NotNull
   public final UpdateVoiceOverUseCase Y(@NotNull Qd.a_2 $this$scoped, @NotNull Nd.a_2 it) {
      L_2.p($this$scoped, "$this$scoped");
      L_2.p(it, "it");
      // The first scheduler comes from the THREAD_IO qualifier and the second from THREAD_MAIN.
      // Swapping the qualifiers hands the use case the wrong threads. VoiceAudioRepository is
      // looked up without a qualifier.
      return new UpdateVoiceOverUseCase((SchedulerProvider)$this$scoped.p(m0_2.d(SchedulerProvider.class), Od.b_2.d(ThreadQualifier.THREAD_IO), null), (ThreadSchedulerProvider)$this$scoped.p(m0_2.a.d(ThreadSchedulerProvider.class), Od.b_2.d(ThreadQualifier.THREAD_MAIN), null), (VoiceAudioRepository)$this$scoped.p(m0_2.a.d(VoiceAudioRepository.class), null, null));
   }

   public FrameRepositoryFactory(int arity) {
      super(arity);
   }
}
