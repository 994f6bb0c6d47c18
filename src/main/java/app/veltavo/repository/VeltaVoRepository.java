package app.veltavo.repository;

import app.data.mapper.Result;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

/**
 * Gives the URL of a virtual-tour video by its key, as the Result VeltaVoViewModel.loadVideo reads (a failure
 * becomes its error dialog).
 */
public interface VeltaVoRepository {

    @NotNull
    Single<Result<String>> getVideoUrl(@NotNull String videoKey);
}
