package di;

import org.jetbrains.annotations.NotNull;

import qualifiers.ThreadQualifier;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import sb.p_2;

import tb.L_2;
import tb.N_2;
import tb.m0_2;

import app.videoform2.UpdateDraftVideoFormSenderInfoUseCase;

import app.video.maker.VideoFormRepository;

/**
 * Builds the scoped UpdateDraftVideoFormSenderInfoUseCase from two schedulers and
 * VideoFormRepository.
 */
public final class AudioTrackFactory extends N_2<UpdateDraftVideoFormSenderInfoUseCase> implements p_2<Qd.a_2, Nd.a_2, UpdateDraftVideoFormSenderInfoUseCase> {
   @NotNull
   public static final AudioTrackFactory INSTANCE = new AudioTrackFactory(2);

   public AudioTrackFactory() {
      super(2);
   }

   @Override
   @NotNull
   public final UpdateDraftVideoFormSenderInfoUseCase Y(@NotNull Qd.a_2 $this$scoped, @NotNull Nd.a_2 it) {
      L_2.p($this$scoped, "$this$scoped");
      L_2.p(it, "it");
      // The IO scheduler comes first and the main-thread scheduler second, matching the
      // constructor. VideoFormRepository is unqualified and is the same type the other video form
      // use cases resolve.
      return new UpdateDraftVideoFormSenderInfoUseCase((SchedulerProvider)$this$scoped.p(m0_2.d(SchedulerProvider.class), Od.b_2.d(ThreadQualifier.THREAD_IO), null), (ThreadSchedulerProvider)$this$scoped.p(m0_2.a.d(ThreadSchedulerProvider.class), Od.b_2.d(ThreadQualifier.THREAD_MAIN), null), (VideoFormRepository)$this$scoped.p(m0_2.a.d(VideoFormRepository.class), null, null));
   }

   public AudioTrackFactory(int arity) {
      super(arity);
   }
}
