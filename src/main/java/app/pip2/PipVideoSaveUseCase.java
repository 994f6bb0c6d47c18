/*
 * Saves a video file under a name by first deleting whatever the repository holds for that name
 * and then storing a record built from the file. saveVideoFile checks the (name, file) pair,
 * prepareVideo issues the delete, and buildSaveChain turns the file into a PipVideo, then a
 * PipVideoData, and then calls saveVideo. Both repository Booleans are replaced by completion
 * through the completable mappers, and andThen starts the save only after the delete completes.
 */
package app.pip2;

import app.agent.PipVideo;
import app.data.PipVideoData;
import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import io.reactivex.plugins.RxJavaPlugins;

import kotlin.Pair;

import java.io.File;

import app.pipvideo.PipVideoRepository;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import usecase.ObservableUseCase;

import util.FunctionWrapper;

import io.reactivex.internal.operators.completable.CompletableEmpty;

public final class PipVideoSaveUseCase extends ObservableUseCase {

    @NotNull
    public final PipVideoRepository pipVideoRepository;

    public PipVideoSaveUseCase(@NotNull SchedulerProvider threadExecutor, @NotNull ThreadSchedulerProvider postExecutionThread, @NotNull PipVideoRepository pipVideoRepository) {
        super(threadExecutor, postExecutionThread);
        Intrinsics.checkNotNullParameter(threadExecutor, "threadExecutor");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        Intrinsics.checkNotNullParameter(pipVideoRepository, "pipVideoRepository");
        this.pipVideoRepository = pipVideoRepository;
    }

    @Override
    public Completable buildUseCaseObservable(Object params) {
        // params must be a Pair or null; any other type fails here with a ClassCastException.
        return saveVideoFile((Pair) params);
    }

    // Completes without saving when the name is empty or the file is missing or empty.
    @NotNull
    public Completable saveVideoFile(@Nullable Pair<String, ? extends File> pair) {
        // A null pair leaves name null, which routes to the empty Completable below.
        String name = pair != null ? pair.getFirst() : null;
        File file = pair != null && pair.getSecond() != null ? (File) pair.getSecond() : new File("");
        // Example: a name with a 0-byte file fails length() != 0 and completes without deleting
        // anything, while a non-empty file runs the delete and then the save. The save chain is
        // assembled here but does nothing until andThen subscribes to it.
        return name != null && name.length() != 0 && file.exists() && file.length() != 0L ? this.prepareVideo(name).andThen(this.buildSaveChain(name, file)) : RxJavaPlugins.onAssembly(CompletableEmpty.INSTANCE);
    }

    /**
     * Builds a cold chain in which the file becomes PipVideo(file, 0, 0), then PipVideoData
     * through VideoToModelMapper, and is then saved under name. The Boolean result is replaced by
     * completion, while a save error still fails the Completable.
     */
    public final Completable buildSaveChain(String name, File file) {
        Single fileSingle = Single.just(file);
        Function1 fileToVideoMapper = new FileToVideoMapper(file);
        Single video = fileSingle.map(given0 -> (PipVideo) FunctionWrapper.invokeChecked(fileToVideoMapper, "$tmp0", given0, "p0", given0));
        Function1 videoToModelMapper = VideoToModelMapper.INSTANCE;
        Single videoData = video.map(given0 -> (PipVideoData) FunctionWrapper.invokeChecked(videoToModelMapper, "$tmp0", given0, "p0", given0));
        final class SaveVideoFunction extends Lambda<SingleSource<? extends Boolean>> implements Function1<PipVideoData, SingleSource<? extends Boolean>> {
            public SaveVideoFunction() {
                super(1);
            }

            @Override
            public final SingleSource<? extends Boolean> invoke(@NotNull PipVideoData it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Uses the name captured from buildSaveChain's parameter.
                return PipVideoSaveUseCase.this.pipVideoRepository.saveVideo(name, it);
            }
        }
        Function1 saveVideoFunction = new SaveVideoFunction();
        Single saved = videoData.flatMap(given0 -> (SingleSource) FunctionWrapper.invokeChecked(saveVideoFunction, "$tmp0", given0, "p0", given0));
        Function1 saveResultMapper = SaveResultCompletableMapper.INSTANCE;
        Completable completable = saved.flatMapCompletable(given0 -> (CompletableSource) FunctionWrapper.invokeChecked(saveResultMapper, "$tmp0", given0, "p0", given0));
        Intrinsics.checkNotNullExpressionValue(completable, "flatMapCompletable(...)");
        return completable;
    }

    /**
     * Deletes the stored video for name and completes whatever the Boolean says; a delete error
     * fails the Completable, so andThen never starts the save.
     */
    public final Completable prepareVideo(String name) {
        Single deleted = this.pipVideoRepository.deleteVideo(name);
        Function1 deleteResultMapper = DeleteResultCompletableMapper.INSTANCE;
        Completable completable = deleted.flatMapCompletable(given0 -> (CompletableSource) FunctionWrapper.invokeChecked(deleteResultMapper, "$tmp0", given0, "p0", given0));
        Intrinsics.checkNotNullExpressionValue(completable, "flatMapCompletable(...)");
        return completable;
    }
}
