/*
 * Produces the scoped GetAgentInfoUseCase from the IO and main named schedulers and an
 * AgentInfoSource, all resolved through the Koin scope passed to invoke.
 */
package di;

import agent.GetAgentInfoUseCase;

import agent2.AgentInfoSource;

import org.jetbrains.annotations.NotNull;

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

public final class ThumbnailGeneratorFactory extends Lambda<GetAgentInfoUseCase> implements Function2<Scope, ParametersHolder, GetAgentInfoUseCase> {
   @NotNull
   public static final ThumbnailGeneratorFactory INSTANCE = new ThumbnailGeneratorFactory(2);

   public ThumbnailGeneratorFactory() {
      super(2);
   }

   @Override
   @NotNull
   public final GetAgentInfoUseCase invoke(@NotNull Scope $this$scoped, @NotNull ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
      Intrinsics.checkNotNullParameter(it, "it");
      // AgentInfoSource is requested with no qualifier, while the two scheduler types need their
      // ThreadQualifier names. The scope module indexes the result under GetAgentInfoUseCase, so
      // one scope instance builds it once and SlideShowMakerInteractor reuses that object. The
      // ParametersHolder is checked for null but otherwise ignored.
      return new GetAgentInfoUseCase((SchedulerProvider)$this$scoped.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), QualifierKt.named(ThreadQualifier.THREAD_IO), null), (ThreadSchedulerProvider)$this$scoped.get(Reflection.getOrCreateKotlinClass(ThreadSchedulerProvider.class), QualifierKt.named(ThreadQualifier.THREAD_MAIN), null), (AgentInfoSource)$this$scoped.get(Reflection.getOrCreateKotlinClass(AgentInfoSource.class), null, null));
   }

   public ThumbnailGeneratorFactory(int arity) {
      super(arity);
   }
}
