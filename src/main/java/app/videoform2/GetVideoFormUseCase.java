/*
 * Loads one video form by id from the repository and emits it unchanged, logging any failure with
 * the id through VideoFormErrorLogger. A null id is replaced by an empty string before the call;
 * doOnError only observes errors, so they still reach the subscriber.
 */
package app.videoform2;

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

public final class GetVideoFormUseCase extends SingleUseCase<VideoForm, String> {
    @NotNull
    public final VideoFormRepository videoFormRepository;

    public GetVideoFormUseCase(@NotNull SchedulerProvider threadExecutor, @NotNull ThreadSchedulerProvider postExecutionThread, @NotNull VideoFormRepository videoFormRepository) {
        super(threadExecutor, postExecutionThread);
        Intrinsics.checkNotNullParameter(threadExecutor, "threadExecutor");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        Intrinsics.checkNotNullParameter(videoFormRepository, "videoFormRepository");
        this.videoFormRepository = videoFormRepository;
    }

    @Override
    @NotNull
    public Single<VideoForm> buildUseCaseObservable(@Nullable String str) {
        if (str == null) {
            str = "";
        }
        return getVideoForm(str);
    }

    public final Single<VideoForm> getVideoForm(String str) {
        Single<VideoForm> single = this.videoFormRepository.get(str);
        // A logger is created per call so its message carries the id passed to this call, e.g. an
        // empty id for a null input.
        VideoFormErrorLogger videoFormErrorLogger = new VideoFormErrorLogger(str);
        Single<VideoForm> withErrorLogging = single.doOnError(obj -> GetVideoFormUseCase.getVideoForm$lambda$0(videoFormErrorLogger, obj));
        Intrinsics.checkNotNullExpressionValue(withErrorLogging, "doOnError(...)");
        return withErrorLogging;
    }

    public static final void getVideoForm$lambda$0(Function1 function, Object obj) {
        // Fails fast if the captured logger is null, then passes the Throwable to it; the returned
        // Unit is dropped.
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }
}
