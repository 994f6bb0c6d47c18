/*
 * Source of a Single that emits the video URL for a key.
 */
package app.veltavo;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface VeltaVoVideoSource {
    @NotNull
    Single<String> getVideoUrl(@NotNull String videoKey);
}
