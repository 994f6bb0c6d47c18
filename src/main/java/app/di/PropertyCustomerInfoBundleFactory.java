package app.di;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;
import app.threads.Dispatchers;
import app.video.maker.VideoFormRepository;
import app.videoform2.GetVideoFormDraftUseCase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;

import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

/**
 * Builds the draft use case for the customer-info scope. It holds no state, so the one INSTANCE
 * serves every resolution.
 */
public final class PropertyCustomerInfoBundleFactory extends Lambda<GetVideoFormDraftUseCase>
        implements Function2<Scope, ParametersHolder, GetVideoFormDraftUseCase> {
    public static final PropertyCustomerInfoBundleFactory INSTANCE = new PropertyCustomerInfoBundleFactory(2);

    public PropertyCustomerInfoBundleFactory() {
        super(2);
    }

    @Override
    @NotNull
    public final GetVideoFormDraftUseCase invoke(@NotNull Scope scope, @NotNull ParametersHolder parameters) {
        // Only the Dispatchers qualifiers tell the IO scheduler from the main one, so they must
        // not be swapped or dropped.
        Qualifier ioQualifier = QualifierKt.d(Dispatchers.THREAD_IO);
        SchedulerProvider ioScheduler = scope.p(Reflection.d(SchedulerProvider.class), ioQualifier, null); //inject io scheduler
        Qualifier mainQualifier = QualifierKt.d(Dispatchers.THREAD_MAIN);
        ReflectionFactory reflectionFactory = Reflection.a;
        ThreadSchedulerProvider mainScheduler = scope.p(reflectionFactory.d(ThreadSchedulerProvider.class), mainQualifier, null); //inject main scheduler
        VideoFormRepository repository = scope.p(reflectionFactory.d(VideoFormRepository.class), null, null); //inject repository
        return new GetVideoFormDraftUseCase(ioScheduler, mainScheduler, repository);
    }

    public PropertyCustomerInfoBundleFactory(int arity) {
        super(arity);
    }
}
