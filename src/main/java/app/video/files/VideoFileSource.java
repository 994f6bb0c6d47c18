package app.video.files;

import java.io.File;
import java.util.ArrayList;

import io.reactivex.Single;
import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;

import app.model2.TempVideo;

/**
 * Describes data source for a Video Files work
 */
public interface VideoFileSource {

    // Get single video file
    @NotNull
    Single<File> getVideoFile(@NotNull String videoFormId);

    // Make sure all videos have local path
    @NotNull
    Single<ArrayList<TempVideo>> resolveVideoFilePaths(@NotNull String videoFormId, @NotNull ArrayList<TempVideo> items);

    // Update every video's record in the old database
    @NotNull
    Completable saveVideoFiles(@NotNull String videoFormId, @NotNull ArrayList<TempVideo> videos);
}
