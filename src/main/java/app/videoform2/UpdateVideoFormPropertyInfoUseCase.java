package app.videoform2;

import app.agent.Property;

import app.model2.VideoForm;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import app.video.maker.VideoFormRepository;

import io.reactivex.Completable;
import io.reactivex.Single;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import usecase.ObservableUseCase;

/**
 * Loads a video form by id, sets property info mapped from the Property on it and updates it
 * through the repository. The input pair is the form id and the property.
 */
public final class UpdateVideoFormPropertyInfoUseCase extends ObservableUseCase<Pair<String, Property>> {
    @NotNull
    public final VideoFormRepository videoFormRepository;

    public UpdateVideoFormPropertyInfoUseCase(@NotNull SchedulerProvider threadExecutor, @NotNull ThreadSchedulerProvider postExecutionThread, @NotNull VideoFormRepository videoFormRepository) {
        super(threadExecutor, postExecutionThread);
        Intrinsics.checkNotNullParameter(threadExecutor, "threadExecutor");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        Intrinsics.checkNotNullParameter(videoFormRepository, "videoFormRepository");
        this.videoFormRepository = videoFormRepository;
    }

    @Override
    @NotNull
    public Completable buildUseCaseObservable(@Nullable Pair<String, Property> communityId) {
        // Single.just rejects null, so the Property must be present. Unlike the customer flow, it
        // is not mapped before the form is loaded.
        Completable completable = Single.just(communityId != null ? communityId.getSecond() : null)
                .flatMapCompletable(property -> {
                    // the video form id falls back to an empty string when missing
                    String videoFormId;
                    if (communityId == null || (videoFormId = communityId.getFirst()) == null) {
                        videoFormId = "";
                    }
                    // The raw Property goes to ApplyPropertyInfo, which converts it when the form
                    // arrives.
                    return fetchVideoForm(videoFormId)
                            .map(new ApplyPropertyInfo(property)::invoke)
                            .flatMapCompletable(new UpdateVideoFormPropertyInfoStep(this)::invoke);
                });
        Intrinsics.checkNotNullExpressionValue(completable, "flatMapCompletable(...)");
        return completable;
    }


    public final Single<VideoForm> fetchVideoForm(final String videoFormId) {
        // Logging only; the load error still reaches the subscriber.
        Single<VideoForm> single = videoFormRepository.get(videoFormId).doOnError(new LogVideoFormLoadError(videoFormId)::invoke);
        Intrinsics.checkNotNullExpressionValue(single, "doOnError(...)");
        return single;
    }

    public final Completable updateVideoFormInfo(final VideoForm videoForm) {
        // Both true and false from update complete normally; only an error fails the update.
        Completable completable = videoFormRepository.update(videoForm)
                .doOnError(new LogVideoFormUpdateError(videoForm)::invoke)
                .flatMapCompletable(SuccessCompletableProperty.INSTANCE::invoke);
        Intrinsics.checkNotNullExpressionValue(completable, "flatMapCompletable(...)");
        return completable;
    }
}
