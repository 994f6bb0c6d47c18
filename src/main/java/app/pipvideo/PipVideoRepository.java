package app.pipvideo;

import java.util.ArrayList;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import app.data.PipVideoData;

/**
 * The picture-in-picture videos of a video form, in the data-layer model.
 */
public interface PipVideoRepository {

    @NotNull
    Single<ArrayList<PipVideoData>> getVideos(@NotNull String videoFormId);

    @NotNull
    Single<Boolean> saveVideo(@NotNull String videoFormId, @NotNull PipVideoData video);

    @NotNull
    Single<Boolean> deleteVideo(@NotNull String videoFormId);
}
