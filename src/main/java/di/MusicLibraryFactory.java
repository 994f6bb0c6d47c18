/*
 * Creates the scoped GetPropertiesUseCase from two named schedulers and PropertyRepository,
 * resolving each through the Koin scope that asks for it.
 */
package di;

import org.jetbrains.annotations.NotNull;

import app.domain.GetPropertiesUseCase;

import app.property2.PropertyRepository;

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

public final class MusicLibraryFactory extends Lambda<GetPropertiesUseCase> implements Function2<Scope, ParametersHolder, GetPropertiesUseCase> {
   @NotNull
   public static final MusicLibraryFactory INSTANCE = new MusicLibraryFactory(2);

   public MusicLibraryFactory() {
      super(2);
   }

   @Override
   @NotNull
   public final GetPropertiesUseCase invoke(@NotNull Scope $this$scoped, @NotNull ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
      Intrinsics.checkNotNullParameter(it, "it");
      // The qualifier names come from ThreadQualifier constants. A SchedulerProvider registered
      // without the THREAD_IO name, or a ThreadSchedulerProvider without THREAD_MAIN, is not
      // matched here, while PropertyRepository is looked up with no qualifier. The
      // ParametersHolder is ignored, so every call builds the use case the same way, and
      // SlideShowMakerInteractor receives the one instance cached in its scope.
      return new GetPropertiesUseCase((SchedulerProvider)$this$scoped.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), QualifierKt.named(ThreadQualifier.THREAD_IO), null), (ThreadSchedulerProvider)$this$scoped.get(Reflection.getOrCreateKotlinClass(ThreadSchedulerProvider.class), QualifierKt.named(ThreadQualifier.THREAD_MAIN), null), (PropertyRepository)$this$scoped.get(Reflection.getOrCreateKotlinClass(PropertyRepository.class), null, null));
   }

   public MusicLibraryFactory(int arity) {
      super(arity);
   }
}
