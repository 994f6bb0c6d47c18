/*
 * Builds, for SingleUseCase, a Single that loads a video form from VideoFormRepository by its id
 * and emits only that form's PropertyInfo; the schedulers are passed to the superclass unchanged.
 */
package usecase;

import app.model2.PropertyInfo;
import app.model2.VideoForm;
import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;
import app.video.maker.VideoFormRepository;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Emits the property info of one video form, loaded by its id (a null id becomes an empty string).
 */
public final class GetVideoFormPropertyInfoUseCase extends SingleUseCase<PropertyInfo, String> {
    @NotNull
    public final VideoFormRepository videoFormRepository;

    public GetVideoFormPropertyInfoUseCase(@NotNull SchedulerProvider threadExecutor, @NotNull ThreadSchedulerProvider postExecutionThread, @NotNull VideoFormRepository videoFormRepository) {
        super(threadExecutor, postExecutionThread);
        Intrinsics.checkNotNullParameter(videoFormRepository, "videoFormRepository");
        this.videoFormRepository = videoFormRepository;
    }

    @NotNull
    @Override
    public Single<PropertyInfo> buildUseCaseObservable(@Nullable String videoFormId) {
        // A null id is looked up as the empty string, so the repository always receives a non-null
        // key; if the lookup fails, the subscriber gets that failure as the Single's error.
        return videoFormRepository.get(videoFormId == null ? "" : videoFormId).map(VideoForm::getPropertyInfo);
    }
}
