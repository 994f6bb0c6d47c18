/*
 * Declares the photo operations as RxJava streams: saving one or many PropertyPhotoData, replacing
 * those of a video form, copying Uris into files, observing a form's photos, and draft
 * housekeeping.
 */
package photo.repository;

import app.data.PropertyPhotoData;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Completable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PhotoListRepository {
    @NotNull
    Single<Boolean> insertPhoto(@NotNull PropertyPhotoData photo);

    @NotNull
    Single<Boolean> insertPhotos(@Nullable List<PropertyPhotoData> photos);

    @NotNull
    Completable replacePhotos(@NotNull String videoFormId, @NotNull List<PropertyPhotoData> list);

    @NotNull
    Single<ArrayList<File>> copyPhotoFiles(@NotNull List<? extends Uri> uriList);

    @NotNull
    Observable<List<PropertyPhotoData>> observePhotos(@NotNull String videoFormId);

    @NotNull
    Single<Boolean> hasPhotos();

    @NotNull
    Completable syncPhotos();

    @NotNull
    Single<Boolean> deletePhotos(@Nullable List<PropertyPhotoData> photos);
}
