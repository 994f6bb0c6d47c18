/*
 * Builds VeltaVoUseCase from two scheduler providers and the scope's video source, all fetched
 * from the same Koin scope when the use case is first requested. DataModule marks it scoped, so
 * this runs once per scope instance.
 */
package app.di6;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;
import qualifiers.ThreadQualifier;
import app.veltavo.VeltaVoVideoSource;
import app.veltavo.usecase.VeltaVoUseCase;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class UseCaseDefinition extends Lambda<VeltaVoUseCase>
        implements Function2<Scope, ParametersHolder, VeltaVoUseCase> {

    public static final UseCaseDefinition instance = new UseCaseDefinition(2);

    public UseCaseDefinition() {
        super(2);
    }

    @Override
    @NotNull
    public final VeltaVoUseCase invoke(@NotNull Scope $this$video_source_use_case, @NotNull ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$video_source_use_case, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");

        // The IO provider must be registered as SchedulerProvider under this exact name; an
        // unnamed definition, or one under another name, does not match.
        Qualifier qualifier = QualifierKt.named(ThreadQualifier.THREAD_IO);
        Object ioSchedulerProvider = $this$video_source_use_case
                .get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), qualifier, null);

        // The main-thread provider is requested as the ThreadSchedulerProvider type, not
        // SchedulerProvider. Its definition must therefore be indexed under
        // ThreadSchedulerProvider together with the THREAD_MAIN name.
        qualifier = QualifierKt.named(ThreadQualifier.THREAD_MAIN);
        Object mainSchedulerProvider = $this$video_source_use_case
                .get(Reflection.getOrCreateKotlinClass(ThreadSchedulerProvider.class), qualifier, null);

        // Unqualified lookup, which picks DataModule's scoped VeltaVoVideoSource; that source is
        // itself built on the scope's AccountRepository.
        Object videoSource = $this$video_source_use_case
                .get(Reflection.getOrCreateKotlinClass(VeltaVoVideoSource.class), null, null);

        // Constructor argument order is IO provider, main-thread provider, video source.
        return new VeltaVoUseCase((SchedulerProvider) ioSchedulerProvider, (ThreadSchedulerProvider) mainSchedulerProvider, (VeltaVoVideoSource) videoSource);
    }

    public UseCaseDefinition(int i) {
        super(i);
    }
}
