/*
 * Room contract for the property table: a live Observable of one mapped row, and a
 * replace-on-conflict insert that returns the new row id.
 */
package app.video.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import app.entity.PropertyEntity;

@Dao
public interface PropertyDao {

    @Query("SELECT * FROM property")
    @NotNull
    Observable<PropertyEntity> observeProperties();


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(@NotNull PropertyEntity property);
}
