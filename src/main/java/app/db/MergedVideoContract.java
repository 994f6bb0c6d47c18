/*
 * Stores merged videos in the merged_video SQLite table and maps rows to and from MergedVideo
 * objects. Insert and update each wrap one statement in a transaction and return a boolean. The
 * query methods return Cursors, and fromCursor turns each positioned row into an object. The
 * UNIQUE formId column is the key for update, delete and lookup. createMergedVideoTable builds the
 * current schema, while upgradeMergedVideoTable adds columns to tables created under older schema
 * versions.
 */
package app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;
import android.util.Log;

import app.model2.MergedVideo;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class MergedVideoContract {
    /**
     * Returns true only when a row was written; a null video returns false without touching the
     * database. Because formId is UNIQUE, inserting an existing formId makes insert return -1, so
     * the result is false and the stored row is left as it was.
     */
    public static boolean insertMergedVideo(SQLiteDatabase db, MergedVideo video) {
        if (video == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(MergedVideoColumns.formId, video.getFormId());
        values.put(MergedVideoColumns.localPath, video.getLocalPath());
        values.put(MergedVideoColumns.thumbnailLocalPath, video.getThumbnailLocalPath());
        values.put(MergedVideoColumns.thumbnailRemotePath, video.getThumbnailRemotePath());
        values.put(MergedVideoColumns.viewsCounter, video.getViewsCounter());
        values.put(MergedVideoColumns.createdDate, video.getCreatedDate());
        values.put(MergedVideoColumns.youtubeVideoId, video.getYoutubeVideoId());
        values.put(MergedVideoColumns.youtubeVideoUrl, video.getYoutubeVideoUrl());
        values.put(MergedVideoColumns.uploadProgress, video.getUploadProgress());
        values.put(MergedVideoColumns.facebookPostUrl, video.getFacebookPostUrl());
        values.put(MergedVideoColumns.twitterPostUrl, video.getTwitterPostUrl());
        // Android stores the boolean as 1 or 0 in an INTEGER column, which fromCursor reads back
        // with == 1.
        values.put(MergedVideoColumns.isFacebookShareCancelled, video.isFacebookShareCancelled());

        long insertId = -1;
        // setTransactionSuccessful marks the insert for commit by endTransaction in finally; if
        // insert throws first, endTransaction rolls back and insertId stays -1.
        db.beginTransaction();
        try {
            insertId = db.insert(MergedVideoColumns.tableName, null, values);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e("estate_error", "MergedVideoContract.insert: EXCEPTION - " + e.getLocalizedMessage(), e);
        } finally {
            db.endTransaction();
        }
        return insertId > -1;
    }

    /**
     * Overwrites every column except formId on the row whose formId matches the video's, and
     * returns true when at least one row changed. It never creates a row, so a video not yet
     * stored gives false, and so does an exception, because the count is reset to 0.
     */
    public static boolean updateMergedVideo(SQLiteDatabase db, MergedVideo video) {
        if (video == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(MergedVideoColumns.localPath, video.getLocalPath());
        values.put(MergedVideoColumns.thumbnailLocalPath, video.getThumbnailLocalPath());
        values.put(MergedVideoColumns.thumbnailRemotePath, video.getThumbnailRemotePath());
        values.put(MergedVideoColumns.viewsCounter, video.getViewsCounter());
        values.put(MergedVideoColumns.createdDate, video.getCreatedDate());
        values.put(MergedVideoColumns.youtubeVideoId, video.getYoutubeVideoId());
        values.put(MergedVideoColumns.youtubeVideoUrl, video.getYoutubeVideoUrl());
        values.put(MergedVideoColumns.uploadProgress, video.getUploadProgress());
        values.put(MergedVideoColumns.facebookPostUrl, video.getFacebookPostUrl());
        values.put(MergedVideoColumns.twitterPostUrl, video.getTwitterPostUrl());
        values.put(MergedVideoColumns.isFacebookShareCancelled, video.isFacebookShareCancelled());

        long updateCount = 0;
        db.beginTransaction();
        try {
            updateCount = db.update(MergedVideoColumns.tableName,
                    values, MergedVideoColumns.formId + "= ?", new String[]{video.getFormId()});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            updateCount = 0;
            Log.e("estate_error", "MergedVideoContract.update: EXCEPTION - " + e.getLocalizedMessage(), e);
        } finally {
            db.endTransaction();
        }
        return updateCount > 0;
    }

    /**
     * True means a row with this formId existed and was removed; false means there was no match or
     * a logged failure.
     */
    public static boolean deleteMergedVideo(SQLiteDatabase db, String formId) {
        long deleteCount = 0;
        db.beginTransaction();
        try {
            deleteCount = db.delete(MergedVideoColumns.tableName, MergedVideoColumns.formId + " = ?", new String[]{formId});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e("estate_error", "MergedVideoContract.deleteMergedVideo: exception - " + e.getMessage(), e);
        } finally {
            db.endTransaction();
        }
        return deleteCount > 0;
    }

    /**
     * Queries only the formId column and reports whether any row matched. The cursor is closed in
     * finally, and a getCount failure is logged and falls through to false.
     */
    public static boolean isVideoExists(SQLiteDatabase db, String formId) {
        Cursor cursor = db.query(MergedVideoColumns.tableName, new String[]{MergedVideoColumns.formId},
                MergedVideoColumns.formId + " = ?", new String[]{formId},
                null, null, null, null);
        try {
            return cursor.getCount() > 0;
        } catch (Exception e) {
            Log.e("estate_error", "MergedVideoContract.isVideoExists: EXCEPTION - " + e.getMessage(), e);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * IF NOT EXISTS makes a repeat call a no-op on an existing table.
     */
    public static void createMergedVideoTable(SQLiteDatabase db) {
        db.execSQL(MergedVideoColumns.createTableSql);
    }

    /**
     * Each step runs only when the move from oldVersion to newVersion crosses its version. For
     * example, upgrading from 9 to 23 adds thumbnailRemotePath, both post URL columns and
     * isFacebookShareCancelled, but not uploadProgress, which a version 9 table already has. Equal
     * or lower target versions return at once.
     */
    public static void upgradeMergedVideoTable(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion <= oldVersion) return;

        // All ALTER statements share this one try, so a SQLException from any of them, such as a
        // column that already exists, skips the statements after it and is swallowed.
        try {
            if (oldVersion < 10 && newVersion >= 10) {
                db.execSQL("ALTER TABLE " + MergedVideoColumns.tableName
                        + " ADD COLUMN " + MergedVideoColumns.thumbnailRemotePath + " TEXT");
            }
            if (oldVersion < 7 && newVersion >= 7) {
                db.execSQL("ALTER TABLE " + MergedVideoColumns.tableName
                        + " ADD COLUMN " + MergedVideoColumns.uploadProgress
                        + " INTEGER DEFAULT 0");
            }
            if (oldVersion < 22 && newVersion >= 22) {
                db.execSQL("ALTER TABLE " + MergedVideoColumns.tableName
                        + " ADD COLUMN " + MergedVideoColumns.facebookPostUrl + " TEXT");

                db.execSQL("ALTER TABLE " + MergedVideoColumns.tableName
                        + " ADD COLUMN " + MergedVideoColumns.twitterPostUrl + " TEXT");
            }
            if (oldVersion < 23 && newVersion >= 23) {
                db.execSQL("ALTER TABLE " + MergedVideoColumns.tableName
                        + " ADD COLUMN " + MergedVideoColumns.isFacebookShareCancelled
                        + " INTEGER DEFAULT 0");
            }
        } catch (SQLException e) {
            // ignore
        }
    }

    /**
     * Reads the row the cursor currently points at, so the cursor must already be moved onto a
     * row. Each column in MergedVideoColumns.columns must be in the projection, as getColumns
     * supplies. The last argument turns the stored 0 or 1 back into a boolean.
     */
    public static MergedVideo fromCursor(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        return new MergedVideo(
                cursor.getString(cursor.getColumnIndex(MergedVideoColumns.formId)),
                cursor.getString(cursor.getColumnIndex(MergedVideoColumns.localPath)),
                cursor.getString(cursor.getColumnIndex(MergedVideoColumns.thumbnailLocalPath)),
                cursor.getString(cursor.getColumnIndex(MergedVideoColumns.thumbnailRemotePath)),
                cursor.getInt(cursor.getColumnIndex(MergedVideoColumns.viewsCounter)),
                cursor.getLong(cursor.getColumnIndex(MergedVideoColumns.createdDate)),
                cursor.getString(cursor.getColumnIndex(MergedVideoColumns.youtubeVideoId)),
                cursor.getString(cursor.getColumnIndex(MergedVideoColumns.youtubeVideoUrl)),
                cursor.getInt(cursor.getColumnIndex(MergedVideoColumns.uploadProgress)),
                cursor.getString(cursor.getColumnIndex(MergedVideoColumns.facebookPostUrl)),
                cursor.getString(cursor.getColumnIndex(MergedVideoColumns.twitterPostUrl)),
                cursor.getInt(cursor.getColumnIndex(MergedVideoColumns.isFacebookShareCancelled)) == 1
        );
    }

    /**
     * Returns videos whose creation day is earlier than the calendar day 30 days before now. Both
     * sides are divided from milliseconds to seconds and formatted by strftime as UTC YYYY-MM-DD
     * strings. With now on day D, a video created at any time on D-30 is excluded, while one from
     * D-31 is included.
     */
    public static Cursor queryExpired(SQLiteDatabase db) {
        Date currentTime = new Date();
        Calendar aWeekAgoCalendar = new GregorianCalendar();
        aWeekAgoCalendar.setTime(currentTime);
        // Calendar.add crosses month and year boundaries, so 30 days before the 10th lands in the
        // previous month.
        aWeekAgoCalendar.add(Calendar.DAY_OF_MONTH, -30);
        Date aWeekAgo = aWeekAgoCalendar.getTime();
        long aWeekAgoMillis = aWeekAgo.getTime();
        /* Compares dates truncated to the day instead of raw millisecond timestamps. */
        String sql = "strftime('%Y-%m-%d', " + MergedVideoColumns.createdDate + " / 1000, 'unixepoch') <" +
                " strftime('%Y-%m-%d', " + aWeekAgoMillis + " / 1000, 'unixepoch') ";

        return db.query(MergedVideoColumns.tableName,
                MergedVideoColumns.getColumns(), sql, null, null, null, null, null);
    }

    /**
     * Rows whose YouTube id is NULL also fail the <> comparison in SQL, so only rows with a
     * non-empty id are returned.
     */
    public static Cursor queryYoutubeUploaded(SQLiteDatabase db) {
        return db.query(MergedVideoColumns.tableName,
                MergedVideoColumns.getColumns(),
                MergedVideoColumns.youtubeVideoId + " <> ''", null, null, null, null, null);
    }

    /**
     * The UNIQUE formId means the cursor holds at most one row.
     */
    public static Cursor queryByFormId(SQLiteDatabase db, String formId) {
        return db.query(MergedVideoColumns.tableName,
                MergedVideoColumns.getColumns(),
                MergedVideoColumns.formId + " = ?", new String[]{formId}, null, null, null, null);
    }

    public static class MergedVideoColumns implements BaseColumns {
        public final static String tableName = "merged_video";
        /**
         * Declared UNIQUE in createTableSql; every lookup, update and delete here matches on it.
         */
        public final static String formId = "video_form_id";
        public final static String localPath = "video_local_path";
        public final static String thumbnailLocalPath = "video_thumbnail_local_path";
        public final static String thumbnailRemotePath = "video_thumbnail_remote_path";
        public final static String viewsCounter = "views_counter";
        /**
         * Epoch milliseconds; queryExpired divides the value by 1000 before formatting it as a
         * date.
         */
        public final static String createdDate = "created_date";
        public final static String youtubeVideoId = "youtube_video_id";
        public final static String youtubeVideoUrl = "youtube_video_url";
        public final static String uploadProgress = "upload_progress";
        public final static String facebookPostUrl = "facebook_post_url";
        public final static String twitterPostUrl = "twitter_post_url";
        public final static String isFacebookShareCancelled = "is_facebook_share_cancelled";
        public final static String createTableSql = "create table IF NOT EXISTS " +
                tableName + "(" +
                _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                formId + " TEXT UNIQUE, " +
                localPath + " TEXT, " +
                thumbnailLocalPath + " TEXT, " +
                thumbnailRemotePath + " TEXT, " +
                viewsCounter + " INTEGER, " +
                createdDate + " INTEGER, " +
                youtubeVideoId + " TEXT, " +
                youtubeVideoUrl + " TEXT, " +
                uploadProgress + " INTEGER, " +
                facebookPostUrl + " TEXT, " +
                twitterPostUrl + " TEXT, " +
                isFacebookShareCancelled + " INTEGER);";
        /**
         * Leaves out _ID, so the query cursors carry exactly the fields fromCursor reads;
         * fromCursor finds each one by name, so the order here does not matter to it.
         */
        public final static String[] columns = {formId, localPath, thumbnailLocalPath, thumbnailRemotePath,
                viewsCounter, createdDate, youtubeVideoId, youtubeVideoUrl, uploadProgress,
                facebookPostUrl, twitterPostUrl, isFacebookShareCancelled};

        public static String[] getColumns() {
            return columns;
        }
    }
}
