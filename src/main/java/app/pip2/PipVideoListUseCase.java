/*
 * Loads the PipVideoData list stored under a name from PipVideoRepository and maps it to PipVideo
 * models through VideoItemListMapper. The scheduler arguments go only to the SingleUseCase base
 * class.
 */
package app.pip2;

import app.agent.PipVideo;
import app.data.PipVideoData;
import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import java.util.ArrayList;

import app.pipvideo.PipVideoRepository;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import usecase.SingleUseCase;

import util.FunctionWrapper;

public final class PipVideoListUseCase extends SingleUseCase<ArrayList<PipVideo>, String> {

    @NotNull
    public final PipVideoRepository pipVideoRepository;

    /**
     * The scheduler arguments reach super before their null checks run, because the super call
     * must come first.
     */
    public PipVideoListUseCase(@NotNull SchedulerProvider threadExecutor, @NotNull ThreadSchedulerProvider postExecutionThread, @NotNull PipVideoRepository pipVideoRepository) {
        super(threadExecutor, postExecutionThread);
        Intrinsics.checkNotNullParameter(threadExecutor, "threadExecutor");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        Intrinsics.checkNotNullParameter(pipVideoRepository, "pipVideoRepository");
        this.pipVideoRepository = pipVideoRepository;
    }

    @Override
    @NotNull
    public Single<ArrayList<PipVideo>> buildUseCaseObservable(@Nullable String name) {
        // A null name is replaced by an empty string, so the repository never receives null.
        Single<ArrayList<PipVideoData>> videos = this.pipVideoRepository.getVideos(name != null ? name : "");
        Function1 videoItemListMapper = VideoItemListMapper.INSTANCE;
        // Emits whatever FileMapperKt.toModelList returns for the loaded list; a repository error
        // passes through without mapping.
        Single mapped = videos.map(given0 -> (ArrayList) FunctionWrapper.invokeChecked(videoItemListMapper, "$tmp0", given0, "p0", given0));
        Intrinsics.checkNotNullExpressionValue(mapped, "map(...)");
        return mapped;
    }
}
