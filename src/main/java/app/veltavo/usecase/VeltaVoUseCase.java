/*
 * buildUseCaseObservable asks VeltaVoVideoSource for the video URL of the given key and returns
 * that Single unchanged. Scheduling is left to SingleUseCase, using the execution and
 * post-execution providers passed to the constructor.
 */
package app.veltavo.usecase;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;
import app.veltavo.VeltaVoVideoSource;
import usecase.SingleUseCase;

/**
 * Resolves a virtual-tour video key to the video's URL through VeltaVoVideoSource.
 */
public final class VeltaVoUseCase extends SingleUseCase<String, String> {

    @NotNull
    public final VeltaVoVideoSource videoSource;

    public VeltaVoUseCase(@NotNull SchedulerProvider executionThread, @NotNull ThreadSchedulerProvider postExecutionThread,
                          @NotNull VeltaVoVideoSource videoSource) {
        super(executionThread, postExecutionThread);
        Intrinsics.checkNotNullParameter(videoSource, "videoSource");
        this.videoSource = videoSource;
    }

    @NotNull
    @Override
    public Single<String> buildUseCaseObservable(@Nullable String videoKey) {
        // A null key is passed to the source as "", so the source never receives null.
        return videoSource.getVideoUrl(videoKey != null ? videoKey : "");
    }
}
