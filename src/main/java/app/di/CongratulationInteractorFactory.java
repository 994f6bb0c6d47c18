package app.di;

import qualifier.SchedulerQualifier;

import repository.VideoFormRepository;

import sb.p_2;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import tb.m0_2;
import tb.n0_2;

import app.videoform2.GetVideoFormSenderInfoUseCase;

public final class CongratulationInteractorFactory {

    /**
     * This builds GetVideoFormSenderInfoUseCase. It passes the IO-qualified SchedulerProvider, the
     * main-thread ThreadSchedulerProvider and the unqualified repository, in that order.
     */
    public static final p_2<Qd.a_2, Nd.a_2, GetVideoFormSenderInfoUseCase> interactorFactory = (scope, parameters) -> {
        Od.a_2 ioQualifier = Od.b_2.d(SchedulerQualifier.THREAD_IO);
        SchedulerProvider schedulerProvider =
                (SchedulerProvider) scope.p(m0_2.d(SchedulerProvider.class), ioQualifier, null);
        // Each call builds fresh qualifier objects from the SchedulerQualifier constants.
        Od.a_2 mainQualifier = Od.b_2.d(SchedulerQualifier.THREAD_MAIN);
        n0_2 reflection = m0_2.a;
        ThreadSchedulerProvider mainThreadSchedulerProvider =
                (ThreadSchedulerProvider) scope.p(reflection.d(ThreadSchedulerProvider.class), mainQualifier, null);
        VideoFormRepository videoFormRepository =
                (VideoFormRepository) scope.p(reflection.d(VideoFormRepository.class), null, null);
        return new GetVideoFormSenderInfoUseCase(schedulerProvider, mainThreadSchedulerProvider, videoFormRepository);
    };
}
