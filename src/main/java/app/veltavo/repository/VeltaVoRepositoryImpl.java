/*
 * getVideoUrl checks the key, passes it to the use case's execute, and converts the resulting
 * Single of a URL with RxResultsKt.toResultSingle. Callers therefore receive a Single of Result
 * wrapping the URL rather than the bare string.
 */
package app.veltavo.repository;

import app.data.mapper.Result;
import app.data.mapper.RxResultsKt;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import app.veltavo.usecase.VeltaVoUseCase;

/**
 * VeltaVoRepository over VeltaVoUseCase, which runs the lookup on its schedulers.
 */
public final class VeltaVoRepositoryImpl implements VeltaVoRepository {

    @NotNull
    public final VeltaVoUseCase useCase;

    public VeltaVoRepositoryImpl(@NotNull VeltaVoUseCase useCase) {
        Intrinsics.checkNotNullParameter(useCase, "useCase");
        this.useCase = useCase;
    }

    @NotNull
    @Override
    public Single<Result<String>> getVideoUrl(@NotNull String videoKey) {
        Intrinsics.checkNotNullParameter(videoKey, "videoKey");
        return RxResultsKt.toResultSingle(useCase.execute(videoKey));
    }
}
