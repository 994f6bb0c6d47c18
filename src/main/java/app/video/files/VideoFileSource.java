package app.video.files;

import java.io.File;
import java.util.ArrayList;

import ka.K_2;
import ka.c_2;

import org.jetbrains.annotations.NotNull;

import app.model2.TempVideo;

/**
 * Describes data source for a Video Files work
 */
public interface VideoFileSource {

    // Get single video file
    @NotNull
    K_2<File> getVideoFile(@NotNull String videoFormId);

    // Make sure all videos have local path
    @NotNull
    K_2<ArrayList<TempVideo>> resolveVideoFilePaths(@NotNull String videoFormId, @NotNull ArrayList<TempVideo> items);

    // Update every video's record in the old database
    @NotNull
    c_2 saveVideoFiles(@NotNull String videoFormId, @NotNull ArrayList<TempVideo> videos);
}
