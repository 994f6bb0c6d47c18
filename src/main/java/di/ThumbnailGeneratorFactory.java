package di;

import agent.GetAgentInfoUseCase;

import agent2.AgentInfoSource;

import org.jetbrains.annotations.NotNull;

import qualifiers.ThreadQualifier;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import sb.p_2;

import tb.L_2;
import tb.N_2;
import tb.m0_2;

/**
 * Builds the scoped GetAgentInfoUseCase from two schedulers and AgentInfoSource.
 */
public final class ThumbnailGeneratorFactory extends N_2<GetAgentInfoUseCase> implements p_2<Qd.a_2, Nd.a_2, GetAgentInfoUseCase> {
   @NotNull
   public static final ThumbnailGeneratorFactory INSTANCE = new ThumbnailGeneratorFactory(2);

   public ThumbnailGeneratorFactory() {
      super(2);
   }

   @Override
   @NotNull
   public final GetAgentInfoUseCase Y(@NotNull Qd.a_2 $this$scoped, @NotNull Nd.a_2 it) {
      L_2.p($this$scoped, "$this$scoped");
      L_2.p(it, "it");
      // The first argument is bound to THREAD_IO and the second to THREAD_MAIN. AgentInfoSource is
      // looked up without a qualifier and must be registered outside this scope.
      return new GetAgentInfoUseCase((SchedulerProvider)$this$scoped.p(m0_2.d(SchedulerProvider.class), Od.b_2.d(ThreadQualifier.THREAD_IO), null), (ThreadSchedulerProvider)$this$scoped.p(m0_2.a.d(ThreadSchedulerProvider.class), Od.b_2.d(ThreadQualifier.THREAD_MAIN), null), (AgentInfoSource)$this$scoped.p(m0_2.a.d(AgentInfoSource.class), null, null));
   }

   public ThumbnailGeneratorFactory(int arity) {
      super(arity);
   }
}
