package app.photo3;

import app.entity.PropertyPhotoEntity;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;

/**
 * Interface for managing photo drafts.
 */
public interface PhotoDraftDataSource {

    /**
     * Observe the photo list of the video form
     *
     * @param videoFormUid uid of the video form
     */
    @NotNull
    Observable<List<PropertyPhotoEntity>>get(@NotNull String videoFormUid);

    /**
     * Save new photo from gallery or camera
     *
     * @param photo a photo taken from gallery or by camera
     */
    @NotNull
    Single<Boolean> savePhoto(@NotNull PropertyPhotoEntity photo);

    /**
     * Save the new photo list drafts
     *
     * @param photoList list of photos
     * @return true if save was successful
     */
    @NotNull
    Single<Boolean> saveDraftPhotos(@NotNull List<PropertyPhotoEntity> photoList);

    /**
     * Save all gallery changes and delete the removed photo files
     *
     * @param photoList list of photos
     * @return true if save was successful
     */
    @NotNull
    Single<Boolean> replaceDraftPhotos(@NotNull List<PropertyPhotoEntity> photoList);

    /**
     * Save all photos from the form even that weren't changed by user
     *
     * @param videoFormUid unique identifier of the video form
     * @param photoList list of photos
     *
     * @return [Completable]
     */
    @NotNull
    Completable saveVideoFormPhotos(@NotNull String videoFormUid, @NotNull List<PropertyPhotoEntity> photoList);

    /**
     * Restore photo drafts from previous unfinished video creation session
     */
    @NotNull
    Single<List<PropertyPhotoEntity>>loadDraftPhotos();

    /**
     * Clears the photo draft list. In PhotoDraftRepository this touches only rows stored under the
     * draft key, and the value it emits is always true.
     */
    @NotNull
    Single<Boolean> clearDraft();

}
