package di;

import org.jetbrains.annotations.NotNull;

import app.pip2.PipVideoSaveUseCase;

import pipvideo.PipVideoRepository;

import qualifiers.ThreadQualifier;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import sb.p_2;

import tb.L_2;
import tb.N_2;
import tb.m0_2;

/**
 * Builds the scoped PipVideoSaveUseCase from two schedulers and PipVideoRepository.
 */
public final class EffectRepositoryFactory extends N_2<PipVideoSaveUseCase> implements p_2<Qd.a_2, Nd.a_2, PipVideoSaveUseCase> {
   @NotNull
   public static final EffectRepositoryFactory INSTANCE = new EffectRepositoryFactory(2);

   public EffectRepositoryFactory() {
      super(2);
   }

   @Override
   @NotNull
   public final PipVideoSaveUseCase Y(@NotNull Qd.a_2 $this$scoped, @NotNull Nd.a_2 it) {
      L_2.p($this$scoped, "$this$scoped");
      L_2.p(it, "it");
      // The IO scheduler must precede the main-thread one, as the constructor expects.
      // PipVideoRepository is looked up without a qualifier and must be registered outside this
      // scope.
      return new PipVideoSaveUseCase((SchedulerProvider)$this$scoped.p(m0_2.d(SchedulerProvider.class), Od.b_2.d(ThreadQualifier.THREAD_IO), null), (ThreadSchedulerProvider)$this$scoped.p(m0_2.a.d(ThreadSchedulerProvider.class), Od.b_2.d(ThreadQualifier.THREAD_MAIN), null), (PipVideoRepository)$this$scoped.p(m0_2.a.d(PipVideoRepository.class), null, null));
   }

   public EffectRepositoryFactory(int arity) {
      super(arity);
   }
}
