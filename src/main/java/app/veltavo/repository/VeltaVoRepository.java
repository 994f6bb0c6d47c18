package app.veltavo.repository;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

/**
 * Gives the URL of a virtual-tour video by its key.
 */
public interface VeltaVoRepository {

    @NotNull
    Single<String> getVideoUrl(@NotNull String videoKey);
}
