/*
 * Builds a Completable that loads the forms of one status, gives each form a new status and saves
 * it, and finishes when every save has answered. buildUseCaseObservable chains getVideoForms, then
 * UpdateFormsFunction, which maps each form through VideoFormSetter and UpdateVideoFunction, then
 * ResultToObservableFunction, which turns each Boolean into an empty completion. Both helper
 * functions are given this use case, and they read newStatus and repository from it. An error from
 * the load or from any single save ends the Completable with that error.
 */
package upload.slideshow;

import usecase.ObservableUseCase;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import app.data.mapper.ResultHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.video.maker.VideoFormRepository;

import app.model2.VideoForm;

/**
 * Stamps every saved video form of status fromStatus with status newStatus and updates each
 * through the repository. Both settings are fixed in the constructor.
 */
public final class VideoFormUpdateUseCase extends ObservableUseCase<ResultHolder> {
    public final int fromStatus;

    public final int newStatus;

    /**
     * Shared by the listing in getVideoForms and by the saves in updateVideo and
     * UpdateVideoFunction.
     */
    @NotNull
    public final VideoFormRepository repository;

    // Marks each loaded form with the new status and saves it, emitting one result per form
    final class UpdateFormsFunction extends Lambda<ObservableSource<? extends Boolean>> implements Function1<List<? extends VideoForm>, ObservableSource<? extends Boolean>> {
        UpdateFormsFunction() {
            super(1);
        }

        @Override
        public final ObservableSource<? extends Boolean> invoke(@NotNull List<? extends VideoForm> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Each form becomes one map and one save. flatMapSingle subscribes to saves as forms
            // arrive, so several can run at once and results may come back out of order. An empty
            // list emits nothing and completes.
            Observable observableFromIterable = Observable.fromIterable(it);
            final VideoFormSetter videoFormSetter = new VideoFormSetter(VideoFormUpdateUseCase.this);
            final UpdateVideoFunction updateVideoFunction = new UpdateVideoFunction(VideoFormUpdateUseCase.this);
            return observableFromIterable.map(obj -> invoke$lambda$0(videoFormSetter, obj))
                    .flatMapSingle(obj -> invoke$lambda$1(updateVideoFunction, obj));
        }

        /**
         * The static bridges cast the Kotlin function's result back to the Rx type; their null
         * checks reject a null element.
         */
        private static final VideoForm invoke$lambda$0(Function1 tmp0, Object p0) {
            Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
            Intrinsics.checkNotNullParameter(p0, "p0");
            return (VideoForm) tmp0.invoke(p0);
        }

        public static final SingleSource invoke$lambda$1(Function1 tmp0, Object p0) {
            Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
            Intrinsics.checkNotNullParameter(p0, "p0");
            return (SingleSource) tmp0.invoke(p0);
        }
    }

    public VideoFormUpdateUseCase(@NotNull SchedulerProvider threadExecutor, @NotNull ThreadSchedulerProvider postExecutionThread, @NotNull VideoFormRepository videoFormNewRepository) {
        super(threadExecutor, postExecutionThread);
        Intrinsics.checkNotNullParameter(threadExecutor, "threadExecutor");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        Intrinsics.checkNotNullParameter(videoFormNewRepository, "videoFormNewRepository");
        this.repository = videoFormNewRepository;
        // Passed to listFormsByStatus: the current dealer's forms with status 15 are processed.
        this.fromStatus = 15;
        // New status written onto each matched form; with these values, a form at 15 is saved as
        // 14.
        this.newStatus = 14;
    }

    @NotNull
    @Override
    public Completable buildUseCaseObservable(@Nullable ResultHolder params) {
        Single<List<VideoForm>> videoForms = getVideoForms(this.fromStatus);
        final UpdateFormsFunction updateFormsFunction = new UpdateFormsFunction();
        Observable updateResults = videoForms.flatMapObservable(obj -> buildUseCaseCompletable$lambda$0(updateFormsFunction, obj));
        final ResultToObservableFunction resultToCompletable = ResultToObservableFunction.instance;
        Completable completableFlatMapCompletable = updateResults.flatMapCompletable(obj -> buildUseCaseCompletable$lambda$1(resultToCompletable, obj));
        Intrinsics.checkNotNullExpressionValue(completableFlatMapCompletable, "flatMapCompletable(...)");
        return completableFlatMapCompletable;
    }

    public static final ObservableSource buildUseCaseCompletable$lambda$0(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (ObservableSource) tmp0.invoke(p0);
    }

    private static final CompletableSource buildUseCaseCompletable$lambda$1(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (CompletableSource) tmp0.invoke(p0);
    }

    /**
     * Loads the forms with the given status and maps the repository's ArrayList to a List.
     */
    public final Single<List<VideoForm>> getVideoForms(int status) {
        // The map runs once, when the repository's Single succeeds; an error there skips the map
        // and ends the chain.
        Single singleListFormsByStatus = this.repository.listFormsByStatus(status);
        final ToListFunction toListFunction = ToListFunction.instance;
        Single mappedForms = singleListFormsByStatus.map(obj -> getVideoForms$lambda$4(toListFunction, obj));
        Intrinsics.checkNotNullExpressionValue(mappedForms, "map(...)");
        return mappedForms;
    }

    public static final List getVideoForms$lambda$4(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (List) tmp0.invoke(p0);
    }

    /**
     * Target of the UpdateVideoFunction reference, which makes the same repository.update call
     * directly.
     */
    public final Single<Boolean> updateVideo(VideoForm dbVideoForm) {
        return this.repository.update(dbVideoForm);
    }
}
