package app.videoform2;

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
 * Loads one video form by id and logs a failed lookup together with that id.
 */
public final class GetVideoFormUseCase extends SingleUseCase<VideoForm, String> {
    @NotNull
    public final VideoFormRepository videoFormRepository;

    public GetVideoFormUseCase(@NotNull SchedulerProvider threadExecutor, @NotNull ThreadSchedulerProvider postExecutionThread, @NotNull VideoFormRepository videoFormRepository) {
        L_2.p(threadExecutor, "threadExecutor");
        L_2.p(postExecutionThread, "postExecutionThread");
        L_2.p(videoFormRepository, "videoFormRepository");
        super(threadExecutor, postExecutionThread);
        this.videoFormRepository = videoFormRepository;
    }

    @Override
    @NotNull
    public K_2<VideoForm> execute(@Nullable String str) {
        // A null id is passed on as an empty string, so the repository never receives null.
        if (str == null) {
            str = "";
        }
        return getVideoForm(str);
    }

    public final K_2<VideoForm> getVideoForm(String str) {
        K_2<VideoForm> single = this.videoFormRepository.get(str);
        // One logger per call, so the logged message names the id of this request.
        VideoFormErrorLogger videoFormErrorLogger = new VideoFormErrorLogger(str);
        K_2<VideoForm> withErrorLogging = single.R(obj -> GetVideoFormUseCase.getVideoForm$lambda$0(videoFormErrorLogger, obj));
        L_2.o(withErrorLogging, "doOnError(...)");
        return withErrorLogging;
    }

    public static final void getVideoForm$lambda$0(l_2 function, Object obj) {
        L_2.p(function, "$tmp0");
        function.invoke(obj);
    }
}
