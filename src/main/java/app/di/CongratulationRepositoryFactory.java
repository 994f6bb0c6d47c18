package app.di;

import push.token.TokenProvider;

import qualifier.SchedulerQualifier;

import repository.VideoFormRepository;

import sb.p_2;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import tb.m0_2;
import tb.n0_2;

import app.videoform2.UpdateVideoFormStatusUseCase;

public final class CongratulationRepositoryFactory {

    /**
     * This builds UpdateVideoFormStatusUseCase with the same scheduler and repository lookups as
     * the other use-case factories. It also adds a TokenProvider.
     */
    public static final p_2<Qd.a_2, Nd.a_2, UpdateVideoFormStatusUseCase> repositoryFactory = (scope, parameters) -> {
        // The IO qualifier pairs with SchedulerProvider and the main qualifier with
        // ThreadSchedulerProvider, matching the constructor's first two parameters.
        Od.a_2 ioQualifier = Od.b_2.d(SchedulerQualifier.THREAD_IO);
        SchedulerProvider schedulerProvider =
                (SchedulerProvider) scope.p(m0_2.d(SchedulerProvider.class), ioQualifier, null);
        Od.a_2 mainQualifier = Od.b_2.d(SchedulerQualifier.THREAD_MAIN);
        n0_2 reflection = m0_2.a;
        ThreadSchedulerProvider mainThreadSchedulerProvider =
                (ThreadSchedulerProvider) scope.p(reflection.d(ThreadSchedulerProvider.class), mainQualifier, null);
        VideoFormRepository videoFormRepository =
                (VideoFormRepository) scope.p(reflection.d(VideoFormRepository.class), null, null);
        // TokenProvider is resolved without a qualifier and passed as the last constructor
        // argument.
        TokenProvider tokenProvider = (TokenProvider) scope.p(reflection.d(TokenProvider.class), null, null);
        return new UpdateVideoFormStatusUseCase(schedulerProvider, mainThreadSchedulerProvider, videoFormRepository,
                tokenProvider);
    };
}
