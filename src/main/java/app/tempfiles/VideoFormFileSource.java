/*
 * Contract for video-form file storage keyed by form id: fetch a file, save a list of temporary
 * videos, and return a list from an id and an input list, all as RxJava Single or Completable
 * results.
 */
package app.tempfiles;

import java.io.File;
import java.util.ArrayList;

import io.reactivex.Single;
import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;

import app.model2.TempVideo;

public interface VideoFormFileSource {
    @NotNull
    Single<File> loadVideoFile(@NotNull String videoFormId);

    @NotNull
    Completable saveVideoForm(@NotNull String videoFormId, @NotNull ArrayList<TempVideo> list);

    @NotNull
    Single<ArrayList<TempVideo>> loadVideoForms(@NotNull String videoFormId, @NotNull ArrayList<TempVideo> list);
}
