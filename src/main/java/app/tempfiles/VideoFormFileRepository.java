/*
 * Passes each video-form file operation unchanged to a local source: loading a form's video file,
 * saving its temporary videos, and resolving their file paths. Nothing is cached or transformed
 * here; each method returns the source's own RxJava result.
 */
package app.tempfiles;

import app.video.files.VideoFileSource;

import java.io.File;
import java.util.ArrayList;

import io.reactivex.Single;
import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;

import app.model2.TempVideo;

public final class VideoFormFileRepository implements VideoFormFileSource {
    /**
     * Sole backing source; every method delegates to it.
     */
    @NotNull
    public final VideoFileSource localSource;

    public VideoFormFileRepository(@NotNull VideoFileSource tempFilesLocalSource) {
        this.localSource = tempFilesLocalSource;
    }

    @Override
    @NotNull
    public Single<File> loadVideoFile(@NotNull String videoFormId) {
        return this.localSource.getVideoFile(videoFormId);
    }

    @Override
    @NotNull
    public Completable saveVideoForm(
        @NotNull String videoFormId,
        @NotNull ArrayList<TempVideo> list
    ) {
        return this.localSource.saveVideoFiles(videoFormId, list);
    }

    @Override
    @NotNull
    public Single<ArrayList<TempVideo>> loadVideoForms(
        @NotNull String videoFormId,
        @NotNull ArrayList<TempVideo> list
    ) {
        // Returns the source's path resolution for the given form id and list.
        Single<ArrayList<TempVideo>> resolveVideoFilePaths =
            this.localSource.resolveVideoFilePaths(videoFormId, list);
        return resolveVideoFilePaths;
    }
}
