package app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;
import android.util.Log;

import java.util.ArrayList;

import app.model2.TempVideo;

/**
 * Temporary videos database contract
 */
@SuppressWarnings({"WeakerAccess", "unused", "RedundantSuppression"})
public class TempVideoContract {

    /**
     * Video columns
     */
    public static class VideoColumns implements BaseColumns {
        /**
         * Table name
         */
        public static final String TABLE_NAME = "temp_video";
        /**
         * Form to which video belongs
         */
        public static final String COLUMN_VIDEO_FORM_ID = "video_form_id";
        /**
         * Local path to video
         */
        public static final String COLUMN_VIDEO_LOCAL_PATH = "video_local_path";
        /**
         * Local path to video thumbnail
         */
        public static final String COLUMN_THUMBNAIL_LOCAL_PATH = "thumbnail_local_path";
        /**
         * Position of video in playlist
         */
        public static final String COLUMN_PLAYLIST_POSITION = "playlist_position";
        /**
         * Flag indicates that video is confirmed to be used for video merge
         */
        public static final String COLUMN_IS_CONFIRMED_FOR_MERGE = "is_confirmed_for_merge";
        /**
         * Create table query
         */
        public static final String CREATE_TABLE = "create table "
                                                  + "IF NOT EXISTS "
                                                  + TABLE_NAME + "("
                                                  + VideoColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                                                  + COLUMN_VIDEO_FORM_ID + " TEXT, "
                                                  + COLUMN_VIDEO_LOCAL_PATH + " TEXT, "
                                                  + COLUMN_THUMBNAIL_LOCAL_PATH + " TEXT, "
                                                  + COLUMN_PLAYLIST_POSITION + " INTEGER DEFAULT -1, "
                                                  + COLUMN_IS_CONFIRMED_FOR_MERGE + " NUMERIC DEFAULT 0"
                                                  + ");";

        /**
         * Projection array
         */
        public static final String[] PROJECTION = {_ID,
                                                   COLUMN_VIDEO_LOCAL_PATH,
                                                   COLUMN_THUMBNAIL_LOCAL_PATH,
                                                   COLUMN_PLAYLIST_POSITION
        };

        /**
         * Returns the shared PROJECTION array itself, so a caller that writes into it changes the
         * columns of every later query. The form identifier and merge flag are not in it, so
         * cursors built from it carry neither column.
         */
        public static String[] getProjection() {
            return PROJECTION;
        }
    }

    /**
     * Create temp videos table
     *
     * @param db Instance of SQLiteDatabase
     */
    public static void createTable(SQLiteDatabase db) {
        // IF NOT EXISTS makes repeated calls leave an existing table and its rows untouched.
        db.execSQL(VideoColumns.CREATE_TABLE);
    }

    /**
     * Upgrade temp videos table
     *
     * @param db         Instance of SQLiteDatabase
     * @param oldVersion Old database version
     * @param newVersion New database version
     */
    public static void upgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every upgrade, whatever the two version numbers, drops the table and recreates it empty,
        // so all stored temporary videos are lost.
        db.execSQL("DROP TABLE IF EXISTS " + VideoColumns.TABLE_NAME);
        createTable(db);
    }

    /**
     * Get video from cursor
     *
     * @param cursor Instance of cursor
     * @return Instance of TempVideo
     */
    public static TempVideo getVideoFromCursor(Cursor cursor) {
        // A null cursor yields null. Otherwise the cursor must already sit on a row and carry the
        // four PROJECTION columns, such as one returned by getVideosByFormId.
        if (cursor == null) {
            return null;
        }

        return new TempVideo(
                cursor.getInt(cursor.getColumnIndex(VideoColumns._ID)),
                cursor.getString(cursor.getColumnIndex(VideoColumns.COLUMN_VIDEO_LOCAL_PATH)),
                cursor.getString(cursor.getColumnIndex(VideoColumns.COLUMN_THUMBNAIL_LOCAL_PATH)),
                cursor.getInt(cursor.getColumnIndex(VideoColumns.COLUMN_PLAYLIST_POSITION))
        );
    }


    /**
     * Get all videos from database by video form identifier
     *
     * @param db          Instance of SQLiteDatabase
     * @param videoFormId Video form identifier
     * @return Cursor over all temporary videos by form identifier from database
     */
    public static Cursor getVideosByFormId(SQLiteDatabase db, String videoFormId) {
        // Sorting by _ID after the position keeps rows with equal positions, such as several left
        // at the default -1, in insertion order, since AUTOINCREMENT ids only grow. The caller
        // owns the returned cursor and must close it.
        return db.query(
                VideoColumns.TABLE_NAME,
                TempVideoContract.VideoColumns.getProjection(),
                VideoColumns.COLUMN_VIDEO_FORM_ID + " = ? ",
                new String[]{videoFormId},
                null,
                null,
                VideoColumns.COLUMN_PLAYLIST_POSITION + " ASC, " + VideoColumns._ID + " ASC",
                null
        );
    }

    /**
     * Get all videos from database by video form identifier
     * and by merge confirmation
     *
     * @param db                     Instance of SQLiteDatabase
     * @param videoFormId            Video form identifier
     * @param isConfirmedForMerge Merge confirmation status
     * @return Cursor over all temporary videos by form identifier from database
     */
    public static Cursor getVideosByMergeConfirmation(SQLiteDatabase db, String videoFormId, boolean isConfirmedForMerge) {
        // The flag is cast to text so it compares equal to the string argument "1" or "0", as
        // selection arguments are bound as strings. Rows whose flag was never set keep the default
        // 0 and match false.
        return db.query(
                VideoColumns.TABLE_NAME,
                TempVideoContract.VideoColumns.getProjection(),
                VideoColumns.COLUMN_VIDEO_FORM_ID + " = ? AND CAST ("
                + VideoColumns.COLUMN_IS_CONFIRMED_FOR_MERGE + " as TEXT)"
                + " = ?",
                new String[]{
                        videoFormId,
                        (isConfirmedForMerge ? "1" : "0")
                },
                null,
                null,
                VideoColumns.COLUMN_PLAYLIST_POSITION + " ASC, " + VideoColumns._ID + " ASC",
                null
        );
    }

    /**
     * Is temporary video exists
     *
     * @param db      Instance of SQLiteDatabase
     * @param videoId Id of temporary video
     * @return Is temporary video exists
     */
    public static boolean isVideoExists(SQLiteDatabase db, int videoId) {
        // Selection arguments are bound as strings, so the integer _ID is cast to text to compare
        // with String.valueOf(videoId), e.g. "42".
        Cursor cursor = db.query(
                VideoColumns.TABLE_NAME,
                new String[]{VideoColumns._ID},
                "CAST (" + VideoColumns._ID + " as TEXT)" + " = ?",
                new String[]{String.valueOf(videoId)},
                null,
                null,
                null,
                null
        );

        int count = 0;
        try {
            // A null cursor fails here, is logged and leaves count at 0, so the method reports
            // false rather than throwing. The finally block closes the cursor either way.
            count = cursor.getCount();
        } catch (Exception exception) {
            Log.e("estate_error", "TempVideoContract.isVideoExists: EXCEPTION - " + exception.getMessage(), exception);
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }

        return count > 0;
    }

    /**
     * Insert temporary video
     * If playlist position is -1 then transform it to
     * videos list size + 1 before insertion
     *
     * @param db          Instance of SQLiteDatabase
     * @param tempVideo   Instance of TempVideo
     * @param videoFormId Video form identifier
     * @return Success flag
     */
    public static boolean insertVideo(SQLiteDatabase db, TempVideo tempVideo, String videoFormId) {
        // A null video is rejected before the database is touched.
        if (tempVideo == null) {
            return false;
        }

        ContentValues values = new ContentValues();
        values.put(VideoColumns.COLUMN_VIDEO_FORM_ID, videoFormId);
        values.put(VideoColumns.COLUMN_VIDEO_LOCAL_PATH, tempVideo.getVideoLocalPath());
        values.put(VideoColumns.COLUMN_THUMBNAIL_LOCAL_PATH, tempVideo.getThumbnailLocalPath());

        // -1 means append: the position becomes the number of videos already stored for the form
        // plus one, e.g. 3 existing videos give position 4 and an empty form gives 1. The count
        // covers every row of the form, confirmed for merge or not.
        int playlistPosition = tempVideo.getPlaylistPosition();
        if (playlistPosition == -1) {
            Cursor cursor = getVideosByFormId(db, videoFormId);
            playlistPosition = cursor.getCount() + 1;
            cursor.close();
        }
        values.put(VideoColumns.COLUMN_PLAYLIST_POSITION, playlistPosition);

        long rowId = -1;
        // An exception is logged and swallowed; setTransactionSuccessful is then skipped, so
        // endTransaction rolls the insert back.
        db.beginTransaction();
        try {
            rowId = db.insert(VideoColumns.TABLE_NAME, null, values);

            db.setTransactionSuccessful();
        } catch (Exception exception) {
            Log.e(
                    "estate_error",
                    "TempVideoContract.insert: EXCEPTION - " + exception.getLocalizedMessage(),
                    exception
            );
        } finally {
            db.endTransaction();
        }

        // insert returns -1 on failure, so any row id from 0 up counts as success.
        return rowId > -1;
    }

    /**
     * Update temporary video
     *
     * @param db        Instance of SQLiteDatabase
     * @param tempVideo Instance of TempVideo
     * @return Success flag
     */
    public static boolean updateVideo(SQLiteDatabase db, TempVideo tempVideo) {
        if (tempVideo == null) {
            return false;
        }

        // Only the video path and playlist position are written; thumbnail, form identifier and
        // merge flag keep their stored values.
        ContentValues values = new ContentValues();
        values.put(VideoColumns.COLUMN_VIDEO_LOCAL_PATH, tempVideo.getVideoLocalPath());
        values.put(VideoColumns.COLUMN_PLAYLIST_POSITION, tempVideo.getPlaylistPosition());

        int affectedRows = 0;
        db.beginTransaction();
        try {
            affectedRows = db.update(
                    VideoColumns.TABLE_NAME,
                    values,
                    "CAST (" + VideoColumns._ID + " as TEXT) = ?",
                    new String[]{
                            String.valueOf(tempVideo.getId())
                    }
            );

            db.setTransactionSuccessful();
        } catch (Exception exception) {
            Log.e(
                    "estate_error",
                    "TempVideoContract.update: EXCEPTION - " + exception.getLocalizedMessage(),
                    exception
            );
        } finally {
            db.endTransaction();
        }

        // False when no row has the video's id, and also after a logged exception.
        return affectedRows > 0;
    }

    /**
     * Update temporary videos playlist positions
     *
     * @param db         Instance of SQLiteDatabase
     * @param tempVideos List of TempVideo to be renewed
     * @return Success flag
     */
    public static boolean updatePlaylistPositions(SQLiteDatabase db, ArrayList<TempVideo> tempVideos) {
        // A null or empty list returns false without opening a transaction.
        if (tempVideos == null || tempVideos.size() == 0) {
            return false;
        }

        int affectedRows = 0;
        db.beginTransaction();
        try {
            // All updates share one transaction, so an exception in any of them rolls back the
            // whole batch. Ids that match no row add 0, so the result is true as long as at least
            // one row matched.
            for (TempVideo tempVideo : tempVideos) {
                ContentValues values = new ContentValues();
                values.put(VideoColumns.COLUMN_PLAYLIST_POSITION, tempVideo.getPlaylistPosition());

                affectedRows += db.update(
                        VideoColumns.TABLE_NAME,
                        values,
                        "CAST (" + VideoColumns._ID + " as TEXT) = ?",
                        new String[]{
                                String.valueOf(tempVideo.getId())
                        }
                );
            }

            db.setTransactionSuccessful();
        } catch (Exception exception) {
            affectedRows = 0;
            Log.e(
                    "estate_error",
                    "TempVideoContract.update: EXCEPTION - " + exception.getLocalizedMessage(),
                    exception
            );
        } finally {
            db.endTransaction();
        }

        return affectedRows > 0;
    }

    /**
     * Update merge confirmation of videos by form identifier
     *
     * @param db                     Instance of SQLiteDatabase
     * @param videoFormId            Video form identifier
     * @param isConfirmedForMerge Merge confirmation status
     * @return Success flag
     */
    public static boolean updateMergeConfirmation(SQLiteDatabase db, String videoFormId, boolean isConfirmedForMerge) {
        ContentValues values = new ContentValues();
        // The boolean is stored as 1 or 0 in the NUMERIC column, which is what
        // getVideosByMergeConfirmation compares against. Every video of the form gets the same
        // value.
        values.put(VideoColumns.COLUMN_IS_CONFIRMED_FOR_MERGE, isConfirmedForMerge);

        int affectedRows = 0;
        db.beginTransaction();
        try {
            affectedRows = db.update(
                    VideoColumns.TABLE_NAME,
                    values,
                    VideoColumns.COLUMN_VIDEO_FORM_ID + " = ?",
                    new String[]{
                            videoFormId
                    }
            );

            db.setTransactionSuccessful();
        } catch (Exception exception) {
            Log.e(
                    "estate_error",
                    "TempVideoContract.update: EXCEPTION - " + exception.getLocalizedMessage(),
                    exception
            );
        } finally {
            db.endTransaction();
        }

        // False when the form has no videos, as well as after a logged exception.
        return affectedRows > 0;
    }

    /**
     * Delete temporary videos list
     *
     * @param db             Instance of SQLiteDatabase
     * @param tempVideosList List of TempVideo
     * @return Success flag
     */
    public static boolean deleteVideos(SQLiteDatabase db, ArrayList<TempVideo> tempVideosList) {
        // The list is not checked for null: a null list throws inside the try, is logged, and the
        // transaction rolls back, giving false. An empty list deletes nothing and also gives
        // false.
        long affectedRows = 0;
        db.beginTransaction();
        try {
            for (TempVideo tempVideo :
                    tempVideosList) {

                affectedRows += db.delete(
                        VideoColumns.TABLE_NAME,
                        "CAST(" + VideoColumns._ID + " as TEXT) = ?",
                        new String[]{
                                String.valueOf(tempVideo.getId())
                        }
                );
            }

            db.setTransactionSuccessful();
        } catch (Exception exception) {
            affectedRows = 0;
            Log.e(
                    "estate_error",
                    "TempVideoContract.deleteTempVideos: exception - " + exception.getMessage(),
                    exception
            );
        } finally {
            db.endTransaction();
        }

        return affectedRows > 0;
    }

    /**
     * Delete all temporary videos by form identifier
     *
     * @param db          Instance of SQLiteDatabase
     * @param videoFormId Form identifier
     * @return Success flag
     */
    public static boolean deleteVideosByFormId(SQLiteDatabase db, String videoFormId) {
        long affectedRows = 0;

        db.beginTransaction();
        try {
            // Removes every video of the form whatever its merge flag; false if the form had none.
            affectedRows = db.delete(
                    TempVideoContract.VideoColumns.TABLE_NAME,
                    TempVideoContract.VideoColumns.COLUMN_VIDEO_FORM_ID + " = ?",
                    new String[]{
                            videoFormId
                    }
            );

            db.setTransactionSuccessful();
        } catch (Exception exception) {
            Log.e(
                    "estate_error",
                    "TempVideoContract.deleteTempVideos: exception - " + exception.getMessage(),
                    exception
            );
        } finally {
            db.endTransaction();
        }

        return affectedRows > 0;
    }
}
