package di;

import org.jetbrains.annotations.NotNull;

import qualifiers.ThreadQualifier;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import sb.p_2;

import tb.L_2;
import tb.N_2;
import tb.m0_2;

import app.videoform2.UpdateVideoFormPropertyInfoUseCase;

import app.video.maker.VideoFormRepository;

/**
 * Builds the scoped UpdateVideoFormPropertyInfoUseCase from two schedulers and
 * VideoFormRepository.
 */
public final class TransitionRepositoryFactory extends N_2<UpdateVideoFormPropertyInfoUseCase> implements p_2<Qd.a_2, Nd.a_2, UpdateVideoFormPropertyInfoUseCase> {
   @NotNull
   public static final TransitionRepositoryFactory INSTANCE = new TransitionRepositoryFactory(2);

   public TransitionRepositoryFactory() {
      super(2);
   }

   @Override
   @NotNull
   public final UpdateVideoFormPropertyInfoUseCase Y(@NotNull Qd.a_2 $this$scoped, @NotNull Nd.a_2 it) {
      L_2.p($this$scoped, "$this$scoped");
      L_2.p(it, "it");
      // THREAD_IO supplies the first argument and THREAD_MAIN the second. VideoFormRepository is
      // resolved unqualified, the same way as for the other video form use cases in this scope.
      return new UpdateVideoFormPropertyInfoUseCase((SchedulerProvider)$this$scoped.p(m0_2.d(SchedulerProvider.class), Od.b_2.d(ThreadQualifier.THREAD_IO), null), (ThreadSchedulerProvider)$this$scoped.p(m0_2.a.d(ThreadSchedulerProvider.class), Od.b_2.d(ThreadQualifier.THREAD_MAIN), null), (VideoFormRepository)$this$scoped.p(m0_2.a.d(VideoFormRepository.class), null, null));
   }

   public TransitionRepositoryFactory(int arity) {
      super(arity);
   }
}
