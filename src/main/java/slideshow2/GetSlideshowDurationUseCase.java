package slideshow2;

import usecase.ObservableUseCase;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;
import app.videoform5.VideoFormDataSource;

import ka.c_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tb.L_2;

/**
 * Writes a long preference through the repository, and nothing is read back.
 */
public final class GetSlideshowDurationUseCase extends ObservableUseCase<Long> {
    @NotNull
    public final VideoFormDataSource slideshowSettingsRepository;

    public GetSlideshowDurationUseCase(@NotNull SchedulerProvider threadExecutor, @NotNull ThreadSchedulerProvider postExecutionThread, @NotNull VideoFormDataSource slideshowSettingsRepository) {
        L_2.p(threadExecutor, "threadExecutor");
        L_2.p(postExecutionThread, "postExecutionThread");
        L_2.p(slideshowSettingsRepository, "slideshowSettingsRepository");
        super(threadExecutor, postExecutionThread);
        this.slideshowSettingsRepository = slideshowSettingsRepository;
    }

    @Override
    @NotNull
    public c_2 buildUseCaseObservable(@Nullable Long value) {
        // A null value stores the default 3000, and any other value is saved as given. The
        // returned stream is the repository's save operation.
        return slideshowSettingsRepository.saveLongPreference(value != null ? value.longValue() : 3000L);
    }
}
