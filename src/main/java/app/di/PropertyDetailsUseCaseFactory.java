/*
 * Builds an UpdateVideoFormCustomerInfoUseCase for Koin from the same three dependencies the
 * read-side use-case factories use: an IO-named SchedulerProvider, a main-named
 * ThreadSchedulerProvider and the app.video.maker VideoFormRepository. PropertyDetailsDataFactory
 * requests this use case when it assembles VideoFormCustomerInfoRepositoryImpl.
 */
package app.di;

import qualifiers.ThreadQualifier;

import app.video.maker.VideoFormRepository;

import kotlin.jvm.functions.Function2;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import kotlin.jvm.internal.Reflection;

import app.videoform2.UpdateVideoFormCustomerInfoUseCase;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

public final class PropertyDetailsUseCaseFactory {

    public static final Function2<Scope, ParametersHolder, UpdateVideoFormCustomerInfoUseCase> useCaseFactory = (scope, parameters) -> {
        Qualifier ioQualifier = QualifierKt.named(ThreadQualifier.THREAD_IO);
        SchedulerProvider schedulerProvider =
                (SchedulerProvider) scope.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), ioQualifier, null);
        Qualifier mainQualifier = QualifierKt.named(ThreadQualifier.THREAD_MAIN);
        // named(THREAD_MAIN) selects the main-thread ThreadSchedulerProvider. Resolving it without
        // the name would look for an unqualified definition instead.
        ThreadSchedulerProvider mainThreadSchedulerProvider =
                (ThreadSchedulerProvider) scope.get(Reflection.getOrCreateKotlinClass(ThreadSchedulerProvider.class), mainQualifier, null);
        VideoFormRepository videoFormRepository =
                (VideoFormRepository) scope.get(Reflection.getOrCreateKotlinClass(VideoFormRepository.class), null, null);
        return new UpdateVideoFormCustomerInfoUseCase(schedulerProvider, mainThreadSchedulerProvider,
                videoFormRepository);
    };
}
