/*
 * Lists video forms filtered by a (status, type) pair given as the use-case parameter.
 * buildUseCaseObservable unpacks the pair and picks the status-only or the status-and-type
 * repository query. The chosen helper attaches an error logger that records the filter values. A
 * null pair means status 0 and type 0, which takes the status-only path.
 */
package app.videoform2;

import kotlin.Pair;

import java.util.ArrayList;

import io.reactivex.Single;

import app.model2.VideoForm;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.video.maker.VideoFormRepository;

import kotlin.jvm.functions.Function1;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

import usecase.SingleUseCase;

public final class GetVideoFormsListUseCase extends SingleUseCase<ArrayList<VideoForm>, Pair<Integer, Integer>> {
    @NotNull
    public final VideoFormRepository videoFormRepository;

    public GetVideoFormsListUseCase(@NotNull SchedulerProvider threadExecutor, @NotNull ThreadSchedulerProvider postExecutionThread, @NotNull VideoFormRepository videoFormRepository) {
        super(threadExecutor, postExecutionThread);
        Intrinsics.checkNotNullParameter(threadExecutor, "threadExecutor");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        Intrinsics.checkNotNullParameter(videoFormRepository, "videoFormRepository");
        this.videoFormRepository = videoFormRepository;
    }

    @Override
    @NotNull
    public Single<ArrayList<VideoForm>> buildUseCaseObservable(@Nullable Pair<Integer, Integer> pair) {
        // status and type both default to 0 when no pair is given; type starts at 0, so it needs
        // no else branch.
        int status;
        Single<ArrayList<VideoForm>> forms;
        int type = 0;
        if (pair != null) {
            // Each element of a non-null pair must itself be non-null, since it is unboxed with
            // intValue().
            status = ((Number) pair.getFirst()).intValue();
        } else {
            status = 0;
        }
        if (pair != null) {
            type = ((Number) pair.getSecond()).intValue();
        }
        // A positive type narrows the list further; otherwise only the status is used
        if (type > 0) {
            // E.g. (2, 3) calls listFormsByStatusAndType(2, 3), while (2, 0) or (2, -1) calls listFormsByStatus(2).
            forms = getVideoFormsByStatusAndType(status, type);
        } else {
            forms = getVideoFormsByStatus(status);
        }
        return forms;
    }

    public final Single<ArrayList<VideoForm>> getVideoFormsByStatus(int status) {
        // Only status reaches this query, so a non-positive type is ignored, not passed on.
        Single<ArrayList<VideoForm>> single = this.videoFormRepository.listFormsByStatus(status);
        // The logger holds the status so the error message shows which filter failed, e.g. status
        // 2.
        VideoFormsByStatusErrorLogger errorLogger = new VideoFormsByStatusErrorLogger(status);
        Single<ArrayList<VideoForm>> withErrorLogging = single.doOnError(obj -> GetVideoFormsListUseCase.getVideoFormsByStatus$lambda$0(errorLogger, obj));
        Intrinsics.checkNotNullExpressionValue(withErrorLogging, "doOnError(...)");
        return withErrorLogging;
    }

    public static final void getVideoFormsByStatus$lambda$0(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        // Passes the Throwable to the captured logger; the error still continues downstream, since
        // doOnError only observes.
        function.invoke(obj);
    }

    public final Single<ArrayList<VideoForm>> getVideoFormsByStatusAndType(int status, int type) {
        // Reached only when type is above zero; both values go to the repository.
        Single<ArrayList<VideoForm>> single = this.videoFormRepository.listFormsByStatusAndType(status, type);
        // This logger records both values, so a failure for (2, 3) names both the status and the
        // type.
        VideoFormsByTypeErrorLogger errorLogger = new VideoFormsByTypeErrorLogger(status, type);
        Single<ArrayList<VideoForm>> withErrorLogging = single.doOnError(obj -> GetVideoFormsListUseCase.getVideoFormsByStatusAndType$lambda$1(errorLogger, obj));
        Intrinsics.checkNotNullExpressionValue(withErrorLogging, "doOnError(...)");
        return withErrorLogging;
    }

    public static final void getVideoFormsByStatusAndType$lambda$1(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        // Hands the Throwable to the status-and-type logger; the returned Unit is dropped.
        function.invoke(obj);
    }
}
