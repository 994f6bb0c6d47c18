/*
 * Implements the video form data source by chaining four injected use cases. Each method starts
 * from the draft video form use case, then either maps the form's id to customer or sender info,
 * or updates the form's status before emitting it. Every chain is wrapped by toResultSingle into a
 * Single of Result.
 */
package app.videoform3;

import app.agent.AgentInfo;
import app.agent.CustomerInfo;
import app.agent.VideoForm;
import app.data.mapper.Result;
import app.data.mapper.RxResultsKt;
import app.videoform2.GetVideoFormCustomerInfoUseCase;
import app.videoform2.GetDraftVideoFormUseCase;
import app.videoform2.GetVideoFormSenderInfoUseCase;
import app.videoform2.UpdateVideoFormStatusUseCase;

import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import usecase.SingleUseCase;

public final class VideoFormRepository implements VideoFormDataSource {

    /**
     * Supplies the draft video form every load method starts from.
     */
    @NotNull
    public final GetDraftVideoFormUseCase getDraftVideoFormUseCase;
    @NotNull
    public final UpdateVideoFormStatusUseCase updateVideoFormStatusUseCase;
    @NotNull
    public final GetVideoFormCustomerInfoUseCase customerInfoUseCase;
    @NotNull
    public final GetVideoFormSenderInfoUseCase senderInfoUseCase;

    public VideoFormRepository(@NotNull GetDraftVideoFormUseCase getDraftVideoFormUseCase, @NotNull UpdateVideoFormStatusUseCase updateVideoFormStatusUseCase, @NotNull GetVideoFormCustomerInfoUseCase getVideoFormCustomerInfoUseCase, @NotNull GetVideoFormSenderInfoUseCase getVideoFormSenderInfoUseCase) {
        this.getDraftVideoFormUseCase = getDraftVideoFormUseCase;
        this.updateVideoFormStatusUseCase = updateVideoFormStatusUseCase;
        this.customerInfoUseCase = getVideoFormCustomerInfoUseCase;
        this.senderInfoUseCase = getVideoFormSenderInfoUseCase;
    }

    @Override
    @NotNull
    public Single<Result<CustomerInfo>> loadDraftForms() {
        // Each id is turned into the customer info use case's observable.
        Function1<String, ObservableSource<? extends CustomerInfo>> customerInfoMapper = new CustomerInfoMapper();
        // firstOrError keeps only the first customer info emitted and ends with an error if the
        // observable completes empty.
        Single customerInfos = getDraftVideoFormUseCase
                .execute(0)
                .map(videoForm -> VideoFormIdMapper.INSTANCE.invoke(videoForm))
                .flatMapObservable(videoFormId -> customerInfoMapper.invoke(videoFormId))
                .firstOrError();
        return RxResultsKt.toResultSingle(customerInfos);
    }

    @Override
    @NotNull
    public Single<Result<VideoForm>> loadVideoFormItems() {
        // Runs the draft use case with its default parameter.
        Single draftForms = SingleUseCase.executeDefault(getDraftVideoFormUseCase, null, 1, null);
        Function1<VideoForm, SingleSource<? extends VideoForm>> statusUpdater = new Function1<VideoForm, SingleSource<? extends VideoForm>>() {

            @Override
            public final SingleSource<? extends VideoForm> invoke(@NotNull VideoForm it) {
                // Forms of type 4 get status 14 and any other type gets status 4; for example,
                // type 2 becomes status 4. The form object itself is changed.
                it.status = it.type == 4 ? 14 : 4;
                // The new status is saved under the form's id, and andThen emits the same changed
                // form only after that completes; a failed save fails the whole Single.
                return updateVideoFormStatusUseCase
                        .execute(new Pair<>(it.id, Integer.valueOf(it.status)))
                        .andThen(Single.just(it));
            }

        };
        Single updated = draftForms.flatMap(videoForm -> statusUpdater.invoke((VideoForm) videoForm));
        return RxResultsKt.toResultSingle(updated);
    }

    @Override
    @NotNull
    public Single<Result<AgentInfo>> loadSenderForms() {
        // Same draft lookup as loadDraftForms, but the id leads to one sender info Single instead
        // of an observable.
        Single videoFormIds = getDraftVideoFormUseCase
                .execute(0)
                .map(videoForm -> VideoFormIdExtractor.INSTANCE.invoke(videoForm));
        Function1 senderInfoMapper = new SenderInfoMapper();
        Single senderInfos = videoFormIds
                .flatMap(videoFormId -> senderInfoMapper.invoke((String) videoFormId));
        return RxResultsKt.toResultSingle(senderInfos);
    }

    /**
     * Forwards a form id to the sender info use case; as an inner class it reads that field from
     * the enclosing repository.
     */
    private final class SenderInfoMapper extends Lambda<SingleSource<? extends AgentInfo>> implements Function1<String, SingleSource<? extends AgentInfo>> {
        public SenderInfoMapper() {
            super(1);
        }

        @Override
        public final SingleSource<? extends AgentInfo> invoke(@NotNull String videoFormId) {
            return senderInfoUseCase.execute(videoFormId);
        }
    }

    /**
     * Same delegation as SenderInfoMapper, here to the customer info use case.
     */
    private final class CustomerInfoMapper extends Lambda<ObservableSource<? extends CustomerInfo>> implements Function1<String, ObservableSource<? extends CustomerInfo>> {
        public CustomerInfoMapper() {
            super(1);
        }

        @Override
        public final ObservableSource<? extends CustomerInfo> invoke(@NotNull String videoFormId) {
            return customerInfoUseCase.execute(videoFormId);
        }
    }


}
