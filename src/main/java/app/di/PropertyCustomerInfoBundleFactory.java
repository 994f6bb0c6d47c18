/*
 * Builds a GetDraftVideoFormUseCase for Koin. It resolves the I/O and main-thread scheduler
 * providers through named qualifiers, then the video form repository by type, and passes all three
 * to the constructor. PropertyCustomerInfoScopeDefinition binds INSTANCE with Kind.Scoped, so the
 * use case lives once per scope instance.
 */
package app.di;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;
import qualifiers.ThreadQualifier;
import app.video.maker.VideoFormRepository;
import app.videoform2.GetDraftVideoFormUseCase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

public final class PropertyCustomerInfoBundleFactory extends Lambda<GetDraftVideoFormUseCase>
        implements Function2<Scope, ParametersHolder, GetDraftVideoFormUseCase> {
    /**
     * Shared function object; it holds no state, so one instance serves every scope.
     */
    public static final PropertyCustomerInfoBundleFactory INSTANCE = new PropertyCustomerInfoBundleFactory(2);

    public PropertyCustomerInfoBundleFactory() {
        super(2);
    }

    @Override
    @NotNull
    public final GetDraftVideoFormUseCase invoke(@NotNull Scope scope, @NotNull ParametersHolder parameters) {
        Qualifier ioQualifier = QualifierKt.named(ThreadQualifier.THREAD_IO);
        // Both scheduler providers must be registered under these qualifier names, or the lookup
        // fails with a Koin exception.
        SchedulerProvider ioScheduler = scope.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), ioQualifier, null); //inject io scheduler
        Qualifier mainQualifier = QualifierKt.named(ThreadQualifier.THREAD_MAIN);
        ThreadSchedulerProvider mainScheduler = scope.get(Reflection.getOrCreateKotlinClass(ThreadSchedulerProvider.class), mainQualifier, null); //inject main scheduler
        // This is the same unqualified VideoFormRepository lookup that
        // PropertyDescriptionBundleFactory makes, so both use cases in a scope get whatever single
        // definition Koin finds for that type.
        VideoFormRepository repository = scope.get(Reflection.getOrCreateKotlinClass(VideoFormRepository.class), null, null); //inject repository
        return new GetDraftVideoFormUseCase(ioScheduler, mainScheduler, repository);
    }

    public PropertyCustomerInfoBundleFactory(int arity) {
        super(arity);
    }
}
