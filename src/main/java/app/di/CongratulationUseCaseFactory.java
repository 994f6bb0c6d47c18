package app.di;

import qualifier.SchedulerQualifier;

import repository.VideoFormRepository;

import sb.p_2;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import tb.m0_2;
import tb.n0_2;

import app.videoform2.GetVideoFormCustomerInfoUseCase;

public final class CongratulationUseCaseFactory {

    /**
     * This builds GetVideoFormCustomerInfoUseCase exactly as PropertyDetailsRepositoryFactory
     * does. A change to that constructor needs both factories updated.
     */
    public static final p_2<Qd.a_2, Nd.a_2, GetVideoFormCustomerInfoUseCase> useCaseFactory = (scope, parameters) -> {
        // The IO-qualified provider comes first and the main-thread provider second, in the
        // constructor's parameter order.
        Od.a_2 ioQualifier = Od.b_2.d(SchedulerQualifier.THREAD_IO);
        SchedulerProvider schedulerProvider =
                (SchedulerProvider) scope.p(m0_2.d(SchedulerProvider.class), ioQualifier, null);
        Od.a_2 mainQualifier = Od.b_2.d(SchedulerQualifier.THREAD_MAIN);
        n0_2 reflection = m0_2.a;
        ThreadSchedulerProvider mainThreadSchedulerProvider =
                (ThreadSchedulerProvider) scope.p(reflection.d(ThreadSchedulerProvider.class), mainQualifier, null);
        VideoFormRepository videoFormRepository =
                (VideoFormRepository) scope.p(reflection.d(VideoFormRepository.class), null, null);
        return new GetVideoFormCustomerInfoUseCase(schedulerProvider, mainThreadSchedulerProvider,
                videoFormRepository);
    };
}
