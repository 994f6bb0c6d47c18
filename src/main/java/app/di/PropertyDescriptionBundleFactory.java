/*
 * Builds a DeleteVideoFormUseCase for Koin from the named I/O and main-thread scheduler providers
 * and the video form repository, all resolved in the requesting scope.
 * PropertyCustomerInfoScopeDefinition registers INSTANCE as a scoped definition, so invoke runs
 * once per scope instance.
 */
package app.di;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;
import qualifiers.ThreadQualifier;
import app.video.maker.VideoFormRepository;
import app.videoform2.DeleteVideoFormUseCase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

public final class PropertyDescriptionBundleFactory extends Lambda<DeleteVideoFormUseCase>
        implements Function2<Scope, ParametersHolder, DeleteVideoFormUseCase> {
    /**
     * Stateless shared function object; arity 2 covers the scope and parameters arguments.
     */
    public static final PropertyDescriptionBundleFactory INSTANCE = new PropertyDescriptionBundleFactory(2);

    public PropertyDescriptionBundleFactory() {
        super(2);
    }

    @Override
    @NotNull
    public final DeleteVideoFormUseCase invoke(@NotNull Scope scope, @NotNull ParametersHolder parameters) {
        Qualifier ioQualifier = QualifierKt.named(ThreadQualifier.THREAD_IO);
        // The named qualifiers must match how the scheduler providers were registered, or Koin
        // throws when this use case is first requested.
        SchedulerProvider ioScheduler = scope.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), ioQualifier, null); //inject io scheduler
        Qualifier mainQualifier = QualifierKt.named(ThreadQualifier.THREAD_MAIN);
        ThreadSchedulerProvider mainScheduler = scope.get(Reflection.getOrCreateKotlinClass(ThreadSchedulerProvider.class), mainQualifier, null); //inject main scheduler
        // The parameters argument is ignored, and the repository is resolved unqualified, so only
        // the default VideoFormRepository definition is used.
        VideoFormRepository repository = scope.get(Reflection.getOrCreateKotlinClass(VideoFormRepository.class), null, null); //inject repository
        return new DeleteVideoFormUseCase(ioScheduler, mainScheduler, repository);
    }

    public PropertyDescriptionBundleFactory(int arity) {
        super(arity);
    }
}
