package app.photo3;

import app.entity.PropertyPhotoEntity;

import java.util.List;

import ka.B_2;
import ka.K_2;
import ka.c_2;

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
    B_2<List<PropertyPhotoEntity>>get(@NotNull String videoFormUid);

    /**
     * Save new photo from gallery or camera
     *
     * @param photo a photo taken from gallery or by camera
     */
    @NotNull
    K_2<Boolean> savePhoto(@NotNull PropertyPhotoEntity photo);

    /**
     * Save the new photo list drafts
     *
     * @param photoList list of photos
     * @return true if save was successful
     */
    @NotNull
    K_2<Boolean> saveDraftPhotos(@NotNull List<PropertyPhotoEntity> photoList);

    /**
     * Save all gallery changes and delete the removed photo files
     *
     * @param photoList list of photos
     * @return true if save was successful
     */
    @NotNull
    K_2<Boolean> replaceDraftPhotos(@NotNull List<PropertyPhotoEntity> photoList);

    /**
     * Save all photos from the form even that weren't changed by user
     *
     * @param videoFormUid unique identifier of the video form
     * @param photoList list of photos
     *
     * @return [Completable]
     */
    @NotNull
    c_2 saveVideoFormPhotos(@NotNull String videoFormUid, @NotNull List<PropertyPhotoEntity> photoList);

    /**
     * Restore photo drafts from previous unfinished video creation session
     */
    @NotNull
    K_2<List<PropertyPhotoEntity>>loadDraftPhotos();

    /**
     * Clears the photo draft list. In PhotoDraftRepository this touches only rows stored under the
     * draft key, and the value it emits is always true.
     */
    @NotNull
    K_2<Boolean> clearDraft();

}
