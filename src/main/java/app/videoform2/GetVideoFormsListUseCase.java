package app.videoform2;

import Va.D_2;

import java.util.ArrayList;

import ka.K_2;

import app.model2.VideoForm;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.video.maker.VideoFormRepository;

import sb.l_2;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import tb.L_2;

import usecase.SingleUseCase;

/**
 * Lists video forms for a (status, type) pair; the type is optional and only a positive one
 * reaches the repository.
 */
public final class GetVideoFormsListUseCase extends SingleUseCase<ArrayList<VideoForm>, D_2<Integer, Integer>> {
    @NotNull
    public final VideoFormRepository videoFormRepository;

    public GetVideoFormsListUseCase(@NotNull SchedulerProvider threadExecutor, @NotNull ThreadSchedulerProvider postExecutionThread, @NotNull VideoFormRepository videoFormRepository) {
        L_2.p(threadExecutor, "threadExecutor");
        L_2.p(postExecutionThread, "postExecutionThread");
        L_2.p(videoFormRepository, "videoFormRepository");
        super(threadExecutor, postExecutionThread);
        this.videoFormRepository = videoFormRepository;
    }

    @Override
    @NotNull
    public K_2<ArrayList<VideoForm>> execute(@Nullable D_2<Integer, Integer> pair) {
        int status;
        K_2<ArrayList<VideoForm>> forms;
        int type = 0;
        if (pair != null) {
            // The first component is the status, the second the type.
            status = ((Number) pair.n).intValue();
        } else {
            status = 0;
        }
        if (pair != null) {
            type = ((Number) pair.p).intValue();
        }
        // A positive type narrows the list further; otherwise only the status is used
        if (type > 0) {
            // E.g. (2, 3) calls listForms(2, 3), while (2, 0) or (2, -1) calls listFormsByPage(2).
            forms = getVideoFormsByStatusAndType(status, type);
        } else {
            forms = getVideoFormsByStatus(status);
        }
        return forms;
    }

    public final K_2<ArrayList<VideoForm>> getVideoFormsByStatus(int status) {
        K_2<ArrayList<VideoForm>> single = this.videoFormRepository.listFormsByPage(status);
        // Each query has its own logger, so the message shows exactly the arguments that failed.
        VideoFormsByStatusErrorLogger errorLogger = new VideoFormsByStatusErrorLogger(status);
        K_2<ArrayList<VideoForm>> withErrorLogging = single.R(obj -> GetVideoFormsListUseCase.getVideoFormsByStatus$lambda$0(errorLogger, obj));
        L_2.o(withErrorLogging, "doOnError(...)");
        return withErrorLogging;
    }

    public static final void getVideoFormsByStatus$lambda$0(l_2 function, Object obj) {
        L_2.p(function, "$tmp0");
        function.invoke(obj);
    }

    public final K_2<ArrayList<VideoForm>> getVideoFormsByStatusAndType(int status, int type) {
        K_2<ArrayList<VideoForm>> single = this.videoFormRepository.listForms(status, type);
        VideoFormsByTypeErrorLogger errorLogger = new VideoFormsByTypeErrorLogger(status, type);
        K_2<ArrayList<VideoForm>> withErrorLogging = single.R(obj -> GetVideoFormsListUseCase.getVideoFormsByStatusAndType$lambda$1(errorLogger, obj));
        L_2.o(withErrorLogging, "doOnError(...)");
        return withErrorLogging;
    }

    public static final void getVideoFormsByStatusAndType$lambda$1(l_2 function, Object obj) {
        L_2.p(function, "$tmp0");
        function.invoke(obj);
    }
}
