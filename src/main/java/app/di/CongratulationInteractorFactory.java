/*
 * Builds a GetVideoFormSenderInfoUseCase for Koin. It resolves the IO-named SchedulerProvider,
 * then the main-named ThreadSchedulerProvider, then the unqualified app.video.maker
 * VideoFormRepository, and hands them to the constructor in that order.
 */
package app.di;

import qualifiers.ThreadQualifier;

import app.video.maker.VideoFormRepository;

import kotlin.jvm.functions.Function2;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import kotlin.jvm.internal.Reflection;

import app.videoform2.GetVideoFormSenderInfoUseCase;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

public final class CongratulationInteractorFactory {

    public static final Function2<Scope, ParametersHolder, GetVideoFormSenderInfoUseCase> interactorFactory = (scope, parameters) -> {
        Qualifier ioQualifier = QualifierKt.named(ThreadQualifier.THREAD_IO);
        SchedulerProvider schedulerProvider =
                (SchedulerProvider) scope.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), ioQualifier, null);
        Qualifier mainQualifier = QualifierKt.named(ThreadQualifier.THREAD_MAIN);
        ThreadSchedulerProvider mainThreadSchedulerProvider =
                (ThreadSchedulerProvider) scope.get(Reflection.getOrCreateKotlinClass(ThreadSchedulerProvider.class), mainQualifier, null);
        VideoFormRepository videoFormRepository =
                (VideoFormRepository) scope.get(Reflection.getOrCreateKotlinClass(VideoFormRepository.class), null, null);
        // Each scope.get call throws when its type and qualifier have no definition reachable from
        // the scope, so a missing dependency stops construction here instead of reaching the use
        // case as null.
        return new GetVideoFormSenderInfoUseCase(schedulerProvider, mainThreadSchedulerProvider, videoFormRepository);
    };
}
