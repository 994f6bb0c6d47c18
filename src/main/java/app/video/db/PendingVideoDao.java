/*
 * Room contract for the pending_facebook_video table, whose rows pair a dealer id with a video
 * form id: a replace-on-conflict insert that returns the row id, a one-shot Single listing one
 * dealer's rows, and a delete that returns the count of removed rows.
 */
package app.video.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import io.reactivex.Single;

import app.entity.PendingFacebookVideo;

import org.jetbrains.annotations.NotNull;

@Dao
public interface PendingVideoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(@NotNull PendingFacebookVideo video);

    @Query("SELECT * FROM pending_facebook_video WHERE dealerId = :dealerId")
    @NotNull
    Single<List<PendingFacebookVideo>> observePendingVideos(int dealerId);

    @Query("DELETE FROM pending_facebook_video WHERE dealerId = :dealerId AND videoFormId = :videoFormId")
    int deletePendingVideo(int dealerId, @NotNull String videoFormId);
}
