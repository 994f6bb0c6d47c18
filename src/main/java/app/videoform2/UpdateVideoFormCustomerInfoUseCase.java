package app.videoform2;

import app.agent.CustomerInfo;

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
 * Loads a video form by id, replaces its contact with the mapped customer info and updates it
 * through the repository. The input pair is the form id and the customer info.
 */
public final class UpdateVideoFormCustomerInfoUseCase extends ObservableUseCase<Pair<String, CustomerInfo>> {
    @NotNull
    public final VideoFormRepository videoFormRepository;

    public UpdateVideoFormCustomerInfoUseCase(@NotNull SchedulerProvider threadExecutor, @NotNull ThreadSchedulerProvider postExecutionThread, @NotNull VideoFormRepository videoFormRepository) {
        super(threadExecutor, postExecutionThread);
        Intrinsics.checkNotNullParameter(threadExecutor, "threadExecutor");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        Intrinsics.checkNotNullParameter(videoFormRepository, "videoFormRepository");
        this.videoFormRepository = videoFormRepository;
    }

    @Override
    @NotNull
    public Completable buildUseCaseObservable(@Nullable Pair<String, CustomerInfo> communityId) {
        // Single.just rejects null, so a missing pair or missing customer info throws while
        // building the chain, not as a stream error.
        Completable completable = Single.just(communityId != null ? communityId.getSecond() : null)
                .map(ToCustomerInfo.INSTANCE::invoke)
                .flatMapCompletable(customerInfo -> {
                    // the video form id falls back to an empty string when missing
                    String videoFormId;
                    if (communityId == null || (videoFormId = communityId.getFirst()) == null) {
                        videoFormId = "";
                    }
                    // Order matters: the contact is applied to the loaded form before update
                    // sees it.
                    return fetchCustomerInfo(videoFormId)
                            .map(new ApplyCustomerContact(customerInfo)::invoke)
                            .flatMapCompletable(new UpdateVideoFormCustomerInfoStep(this)::invoke);
                });
        Intrinsics.checkNotNullExpressionValue(completable, "flatMapCompletable(...)");
        return completable;
    }

    public final Single<VideoForm> fetchCustomerInfo(final String customerId) {
        // doOnError only logs; the error still reaches the subscriber.
        Single<VideoForm> single = videoFormRepository.get(customerId).doOnError(new LogCustomerInfoError(customerId)::invoke);
        Intrinsics.checkNotNullExpressionValue(single, "doOnError(...)");
        return single;
    }

    public final Completable updateVideoFormCustomerInfo(final VideoForm videoForm) {
        // Any Boolean from update, true or false, completes; only an error fails the update.
        Completable completable = videoFormRepository.update(videoForm)
                .doOnError(new LogCustomerInfoUpdateError(videoForm)::invoke)
                .flatMapCompletable(SuccessCompletable.INSTANCE::invoke);
        Intrinsics.checkNotNullExpressionValue(completable, "flatMapCompletable(...)");
        return completable;
    }
}
