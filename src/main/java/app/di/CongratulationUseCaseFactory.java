/*
 * Builds a GetVideoFormCustomerInfoUseCase for Koin from the IO-named SchedulerProvider, the
 * main-named ThreadSchedulerProvider and the unqualified app.video.maker VideoFormRepository.
 * PropertyDetailsRepositoryFactory.repositoryFactory builds the same type from the same three
 * lookups, so a change to this constructor means updating both.
 */
package app.di;

import qualifiers.ThreadQualifier;

import app.video.maker.VideoFormRepository;

import kotlin.jvm.functions.Function2;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import kotlin.jvm.internal.Reflection;

import app.videoform2.GetVideoFormCustomerInfoUseCase;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

public final class CongratulationUseCaseFactory {

    public static final Function2<Scope, ParametersHolder, GetVideoFormCustomerInfoUseCase> useCaseFactory = (scope, parameters) -> {
        // The two named qualifiers differ only in their ThreadQualifier value, THREAD_IO here and
        // THREAD_MAIN below. That value is what lets the two lookups in one scope reach two
        // separate scheduler definitions.
        Qualifier ioQualifier = QualifierKt.named(ThreadQualifier.THREAD_IO);
        SchedulerProvider schedulerProvider =
                (SchedulerProvider) scope.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), ioQualifier, null);
        Qualifier mainQualifier = QualifierKt.named(ThreadQualifier.THREAD_MAIN);
        ThreadSchedulerProvider mainThreadSchedulerProvider =
                (ThreadSchedulerProvider) scope.get(Reflection.getOrCreateKotlinClass(ThreadSchedulerProvider.class), mainQualifier, null);
        VideoFormRepository videoFormRepository =
                (VideoFormRepository) scope.get(Reflection.getOrCreateKotlinClass(VideoFormRepository.class), null, null);
        return new GetVideoFormCustomerInfoUseCase(schedulerProvider, mainThreadSchedulerProvider,
                videoFormRepository);
    };
}
