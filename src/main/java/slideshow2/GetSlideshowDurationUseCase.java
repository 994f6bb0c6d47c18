/*
 * Use case that writes a long value through VideoFormDataSource.saveLongPreference and returns the
 * repository's Completable, falling back to 3000 when no value is supplied.
 */
package slideshow2;

import usecase.ObservableUseCase;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;
import app.videoform5.VideoFormDataSource;

import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class GetSlideshowDurationUseCase extends ObservableUseCase<Long> {
    @NotNull
    public final VideoFormDataSource slideshowSettingsRepository;

    public GetSlideshowDurationUseCase(@NotNull SchedulerProvider threadExecutor, @NotNull ThreadSchedulerProvider postExecutionThread, @NotNull VideoFormDataSource slideshowSettingsRepository) {
        // The scheduler providers go to the base use case as given; their null checks run only
        // after super returns.
        super(threadExecutor, postExecutionThread);
        Intrinsics.checkNotNullParameter(threadExecutor, "threadExecutor");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        Intrinsics.checkNotNullParameter(slideshowSettingsRepository, "slideshowSettingsRepository");
        this.slideshowSettingsRepository = slideshowSettingsRepository;
    }

    @Override
    @NotNull
    public Completable buildUseCaseObservable(@Nullable Long value) {
        // Null input saves 3000L; a non-null value such as 5000 is saved as 5000.
        return slideshowSettingsRepository.saveLongPreference(value != null ? value.longValue() : 3000L);
    }
}
