/*
 * Builds an UpdateVideoFormStatusUseCase for Koin. Like the other use-case factories, it resolves
 * an IO-named SchedulerProvider, a main-named ThreadSchedulerProvider and the app.video.maker
 * VideoFormRepository. It also resolves an unqualified TokenProvider, which becomes the fourth
 * constructor argument.
 */
package app.di;

import push.token.TokenProvider;

import qualifiers.ThreadQualifier;

import app.video.maker.VideoFormRepository;

import kotlin.jvm.functions.Function2;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import kotlin.jvm.internal.Reflection;

import app.videoform2.UpdateVideoFormStatusUseCase;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

public final class CongratulationRepositoryFactory {

    public static final Function2<Scope, ParametersHolder, UpdateVideoFormStatusUseCase> repositoryFactory = (scope, parameters) -> {
        Qualifier ioQualifier = QualifierKt.named(ThreadQualifier.THREAD_IO);
        SchedulerProvider schedulerProvider =
                (SchedulerProvider) scope.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), ioQualifier, null);
        Qualifier mainQualifier = QualifierKt.named(ThreadQualifier.THREAD_MAIN);
        ThreadSchedulerProvider mainThreadSchedulerProvider =
                (ThreadSchedulerProvider) scope.get(Reflection.getOrCreateKotlinClass(ThreadSchedulerProvider.class), mainQualifier, null);
        VideoFormRepository videoFormRepository =
                (VideoFormRepository) scope.get(Reflection.getOrCreateKotlinClass(VideoFormRepository.class), null, null);
        // TokenProvider is the one dependency this use case needs beyond the scheduler and
        // repository trio. It is looked up without a qualifier, so it is matched against the
        // unqualified TokenProvider definition.
        TokenProvider tokenProvider = (TokenProvider) scope.get(Reflection.getOrCreateKotlinClass(TokenProvider.class), null, null);
        return new UpdateVideoFormStatusUseCase(schedulerProvider, mainThreadSchedulerProvider, videoFormRepository,
                tokenProvider);
    };
}
