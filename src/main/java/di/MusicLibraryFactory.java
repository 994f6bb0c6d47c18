package di;

import org.jetbrains.annotations.NotNull;

import app.domain.GetPropertiesUseCase;

import app.property2.PropertyRepository;

import qualifiers.ThreadQualifier;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import sb.p_2;

import tb.L_2;
import tb.N_2;
import tb.m0_2;

/**
 * Builds the scoped GetPropertiesUseCase from two schedulers and PropertyRepository.
 */
public final class MusicLibraryFactory extends N_2<GetPropertiesUseCase> implements p_2<Qd.a_2, Nd.a_2, GetPropertiesUseCase> {
   @NotNull
   public static final MusicLibraryFactory INSTANCE = new MusicLibraryFactory(2);

   public MusicLibraryFactory() {
      super(2);
   }

   @Override
   @NotNull
   public final GetPropertiesUseCase Y(@NotNull Qd.a_2 $this$scoped, @NotNull Nd.a_2 it) {
      L_2.p($this$scoped, "$this$scoped");
      L_2.p(it, "it");
      // The schedulers are resolved with THREAD_IO and then THREAD_MAIN, in that argument order.
      // PropertyRepository carries no qualifier and is not registered in this scope.
      return new GetPropertiesUseCase((SchedulerProvider)$this$scoped.p(m0_2.d(SchedulerProvider.class), Od.b_2.d(ThreadQualifier.THREAD_IO), null), (ThreadSchedulerProvider)$this$scoped.p(m0_2.a.d(ThreadSchedulerProvider.class), Od.b_2.d(ThreadQualifier.THREAD_MAIN), null), (PropertyRepository)$this$scoped.p(m0_2.a.d(PropertyRepository.class), null, null));
   }

   public MusicLibraryFactory(int arity) {
      super(arity);
   }
}
