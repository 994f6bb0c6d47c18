/*
 * Creates the PipVideoSaveUseCase for the slideshow maker scope. It wires the IO and main
 * schedulers together with the PipVideoRepository taken from the same Koin scope.
 */
package di;

import org.jetbrains.annotations.NotNull;

import app.pip2.PipVideoSaveUseCase;

import app.pipvideo.PipVideoRepository;

import qualifiers.ThreadQualifier;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

public final class EffectRepositoryFactory extends Lambda<PipVideoSaveUseCase> implements Function2<Scope, ParametersHolder, PipVideoSaveUseCase> {
   /**
    * Single shared instance used as the definition lambda; invoke ignores its ParametersHolder
    * argument.
    */
   @NotNull
   public static final EffectRepositoryFactory INSTANCE = new EffectRepositoryFactory(2);

   public EffectRepositoryFactory() {
      super(2);
   }

   @Override
   @NotNull
   public final PipVideoSaveUseCase invoke(@NotNull Scope $this$scoped, @NotNull ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
      Intrinsics.checkNotNullParameter(it, "it");
      // Arguments go in this order: IO SchedulerProvider, main ThreadSchedulerProvider, then the
      // repository. Swapping the two named qualifiers would still compile, so the qualifier on
      // each lookup is the only thing tying it to its named definition.
      return new PipVideoSaveUseCase((SchedulerProvider)$this$scoped.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), QualifierKt.named(ThreadQualifier.THREAD_IO), null), (ThreadSchedulerProvider)$this$scoped.get(Reflection.getOrCreateKotlinClass(ThreadSchedulerProvider.class), QualifierKt.named(ThreadQualifier.THREAD_MAIN), null), (PipVideoRepository)$this$scoped.get(Reflection.getOrCreateKotlinClass(PipVideoRepository.class), null, null));
   }

   public EffectRepositoryFactory(int arity) {
      super(arity);
   }
}
