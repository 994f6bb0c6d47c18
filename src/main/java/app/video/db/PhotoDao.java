/*
 * Room contract for the property_photo table, where each photo belongs to a video form and is
 * ordered by position. It offers a live Observable and a one-shot Single filtered by selection
 * flag, bulk and single replace-on-conflict writes, and two deletes. replaceAll takes its body
 * from PhotoDaoDefaults, which deletes a form's photos and then inserts the new list inside one
 * transaction.
 */
package app.video.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import app.entity.PropertyPhotoEntity;

@Dao
public interface PhotoDao {

    @Query("SELECT * FROM property_photo WHERE videoFormId = :videoFormId ORDER BY position ASC")
    @NotNull
    Observable<List<PropertyPhotoEntity>> observePhotos(@NotNull String videoFormId);

    /**
     * The boolean is stored and compared as 1 or 0.
     */
    @Query("SELECT * FROM property_photo WHERE videoFormId = :videoFormId AND isSelected = :isSelected ORDER BY position ASC")
    @NotNull
    Single<List<PropertyPhotoEntity>> observeByFormIdAndSelection(@NotNull String videoFormId,
                                                               boolean isSelected);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @NotNull
    List<Long> insertAll(@NotNull List<PropertyPhotoEntity> photos);

    /**
     * PhotoDaoImpl finds each row to update by its videoFormId and position.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateAll(@NotNull List<PropertyPhotoEntity> photos);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(@NotNull PropertyPhotoEntity photo);

    /**
     * isSelected holds 1 for selected photos, so only those rows are removed and unselected ones
     * survive.
     */
    @Query("DELETE FROM property_photo WHERE videoFormId = :videoFormId AND isSelected == 1")
    void deleteSelectedPhotos(@NotNull String videoFormId);

    @Query("DELETE FROM property_photo WHERE videoFormId = :videoFormId")
    void deleteByFormId(@NotNull String videoFormId);

    @Transaction
    void replaceAll(@NotNull List<PropertyPhotoEntity> list, @NotNull String videoFormId);

    // Body of replaceAll: clears the form's photos, then inserts the new list if it has any
    final class PhotoDaoDefaults {

        @Transaction
        public static void replacePhotos(@NotNull PhotoDao $this,
                                         @NotNull List<PropertyPhotoEntity> list,
                                         @NotNull String videoFormId) {
            // Both checks run before the delete, so a null argument throws without removing any
            // photo.
            Intrinsics.checkNotNullParameter(list, "list");
            Intrinsics.checkNotNullParameter(videoFormId, "videoFormId");

            $this.deleteByFormId(videoFormId);

            // An empty list therefore clears the form's photos and inserts nothing.
            if (!list.isEmpty()) {
                $this.insertAll(list);
            }
        }
    }
}
