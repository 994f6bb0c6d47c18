package app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;
import android.util.Log;

import java.util.ArrayList;

import app.model2.TempVoiceOver;

/**
 * Temporary voice over database contract
 */
@SuppressWarnings({"WeakerAccess", "unused", "RedundantSuppression"})
public class TempVoiceOverContract {

    /**
     * Voice over columns
     */
    public static class VoiceOverColumns implements BaseColumns {
        /**
         * Table name
         */
        public static final String TABLE_NAME = "temp_voice_over";
        /**
         * Form to which voice over belongs
         */
        public static final String COLUMN_VIDEO_FORM_ID = "video_form_id";
        /**
         * Local path to voice over
         */
        public static final String COLUMN_VOICE_OVER_LOCAL_PATH = "voice_over_local_path";
        /**
         * Video time from which voice over begins
         */
        public static final String COLUMN_START_FROM_VIDEO_TIME = "start_from_video_time";
        /**
         * Video time on which voice over ends
         */
        public static final String COLUMN_STOP_ON_VIDEO_TIME = "stop_on_video_time";
        /**
         * Clip from which voice over begins
         */
        public static final String COLUMN_START_FROM_CLIP_POSITION = "start_from_clip_position";
        /**
         * Clip on which voice over ends
         */
        public static final String COLUMN_STOP_ON_CLIP_POSITION = "stop_on_clip_position";
        /**
         * Create table query
         */
        public static final String CREATE_TABLE = "create table "
                                                  + "IF NOT EXISTS "
                                                  + TABLE_NAME + "("
                                                  + VoiceOverColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                                                  + COLUMN_VIDEO_FORM_ID + " TEXT, "
                                                  + COLUMN_VOICE_OVER_LOCAL_PATH + " TEXT, "
                                                  + COLUMN_START_FROM_VIDEO_TIME + " INTEGER DEFAULT 0, "
                                                  + COLUMN_STOP_ON_VIDEO_TIME + " INTEGER DEFAULT 0, "
                                                  + COLUMN_START_FROM_CLIP_POSITION + " INTEGER DEFAULT -1, "
                                                  + COLUMN_STOP_ON_CLIP_POSITION + " INTEGER DEFAULT -1 "
                                                  + ");";

        /**
         * Projection array
         */
        public static final String[] PROJECTION = {_ID,
                                                   COLUMN_VOICE_OVER_LOCAL_PATH,
                                                   COLUMN_START_FROM_VIDEO_TIME,
                                                   COLUMN_STOP_ON_VIDEO_TIME,
                                                   COLUMN_START_FROM_CLIP_POSITION,
                                                   COLUMN_STOP_ON_CLIP_POSITION
        };

        /**
         * Returns the shared PROJECTION array itself, so writing into it changes the columns of
         * every later query. The form identifier is not among them.
         */
        public static String[] getProjection() {
            return PROJECTION;
        }
    }

    /**
     * Create temporary voice over table
     *
     * @param db Instance of SQLiteDatabase
     */
    public static void createTable(SQLiteDatabase db) {
        // IF NOT EXISTS makes repeated calls leave an existing table and its rows untouched.
        db.execSQL(TempVoiceOverContract.VoiceOverColumns.CREATE_TABLE);
    }

    /**
     * Upgrade temporary voice over table
     *
     * @param db         Instance of SQLiteDatabase
     * @param oldVersion Old database version
     * @param newVersion New database version
     */
    public static void upgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any upgrade drops and recreates the table empty, discarding all stored voice overs
        // regardless of the version numbers.
        db.execSQL("DROP TABLE IF EXISTS " + VoiceOverColumns.TABLE_NAME);
        createTable(db);
    }

    /**
     * Get voice over from cursor
     *
     * @param cursor Instance of cursor
     * @return Instance of TempVoiceOver
     */
    public static app.model2.TempVoiceOver getVoiceOverFromCursor(Cursor cursor) {
        // A null cursor yields null. Otherwise the cursor must sit on a row and carry all six
        // PROJECTION columns; the times and clip positions are read as int.
        if (cursor == null) {
            return null;
        }

        return new TempVoiceOver(
                cursor.getInt(cursor.getColumnIndex(VoiceOverColumns._ID)),
                cursor.getString(cursor.getColumnIndex(VoiceOverColumns.COLUMN_VOICE_OVER_LOCAL_PATH)),
                cursor.getInt(cursor.getColumnIndex(VoiceOverColumns.COLUMN_START_FROM_VIDEO_TIME)),
                cursor.getInt(cursor.getColumnIndex(VoiceOverColumns.COLUMN_STOP_ON_VIDEO_TIME)),
                cursor.getInt(cursor.getColumnIndex(VoiceOverColumns.COLUMN_START_FROM_CLIP_POSITION)),
                cursor.getInt(cursor.getColumnIndex(VoiceOverColumns.COLUMN_STOP_ON_CLIP_POSITION))
        );
    }

    /**
     * Get all voice overs from database by video form identifier
     *
     * @param db          Instance of SQLiteDatabase
     * @param videoFormId Video form identifier
     * @return Cursor over all temporary voice overs by form identifier from database
     */
    public static Cursor getVoiceOversByFormId(SQLiteDatabase db, String videoFormId) {
        // Ordered by _ID only, so voice overs come back in insertion order; this table has no
        // position column to sort by. The caller owns the returned cursor and must close it.
        return db.query(
                VoiceOverColumns.TABLE_NAME,
                VoiceOverColumns.getProjection(),
                VoiceOverColumns.COLUMN_VIDEO_FORM_ID + " = ? ",
                new String[]{videoFormId},
                null,
                null,
                VoiceOverColumns._ID + " ASC",
                null
        );
    }

    /**
     * Is temporary voice over exists
     *
     * @param db          Instance of SQLiteDatabase
     * @param voiceOverId Id of temporary voice over
     * @return Is temporary voice over exists
     */
    public static boolean isVoiceOverExists(SQLiteDatabase db, int voiceOverId) {
        // Selection arguments are bound as strings, so the integer _ID is cast to text to compare
        // with String.valueOf(voiceOverId).
        Cursor cursor = db.query(
                VoiceOverColumns.TABLE_NAME,
                new String[]{VoiceOverColumns._ID},
                "CAST (" + VoiceOverColumns._ID + " as TEXT)" + " = ?",
                new String[]{String.valueOf(voiceOverId)},
                null,
                null,
                null,
                null
        );

        int count = 0;
        try {
            // A null cursor fails here, is logged and leaves count at 0, so the method reports
            // false. The finally block closes the cursor either way.
            count = cursor.getCount();
        } catch (Exception exception) {
            Log.e("estate_error", "TempVoiceOverContract.isVideoExists: EXCEPTION - " + exception.getMessage(), exception);
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }

        return count > 0;
    }

    /**
     * Insert temporary voice over
     *
     * @param db            Instance of SQLiteDatabase
     * @param tempVoiceOver Instance of TempVoiceOver
     * @param videoFormId   Video form identifier
     * @return Success flag
     */
    public static boolean insertVoiceOver(SQLiteDatabase db, TempVoiceOver tempVoiceOver, String videoFormId) {
        if (tempVoiceOver == null) {
            return false;
        }

        // Every column is given explicitly, so the table defaults of 0 for times and -1 for clip
        // positions never apply to rows inserted here.
        ContentValues values = new ContentValues();
        values.put(VoiceOverColumns.COLUMN_VIDEO_FORM_ID, videoFormId);
        values.put(VoiceOverColumns.COLUMN_VOICE_OVER_LOCAL_PATH, tempVoiceOver.getVoiceOverLocalPath());
        values.put(VoiceOverColumns.COLUMN_START_FROM_VIDEO_TIME, tempVoiceOver.getStartFromVideoTime());
        values.put(VoiceOverColumns.COLUMN_STOP_ON_VIDEO_TIME, tempVoiceOver.getStopOnVideoTime());
        values.put(VoiceOverColumns.COLUMN_START_FROM_CLIP_POSITION, tempVoiceOver.getStartFromClipPosition());
        values.put(VoiceOverColumns.COLUMN_STOP_ON_CLIP_POSITION, tempVoiceOver.getStopOnClipPosition());

        long rowId = -1;
        // An exception is logged and swallowed; setTransactionSuccessful is then skipped, so
        // endTransaction rolls the insert back.
        db.beginTransaction();
        try {
            rowId = db.insert(VoiceOverColumns.TABLE_NAME, null, values);

            db.setTransactionSuccessful();
        } catch (Exception exception) {
            Log.e(
                    "estate_error",
                    "TempVoiceOverContract.insert: EXCEPTION - " + exception.getLocalizedMessage(),
                    exception
            );
        } finally {
            db.endTransaction();
        }

        // insert returns -1 on failure, so any row id from 0 up counts as success.
        return rowId > -1;
    }

    /**
     * Update tempVoiceOver
     *
     * @param db            Instance of SQLiteDatabase
     * @param tempVoiceOver Instance of TempVoiceOver
     * @return Success flag
     */
    public static boolean updateVoiceOver(SQLiteDatabase db, TempVoiceOver tempVoiceOver) {
        if (tempVoiceOver == null) {
            return false;
        }

        // Every field except the form identifier is rewritten, so this method never moves a voice
        // over to another form.
        ContentValues values = new ContentValues();
        values.put(VoiceOverColumns.COLUMN_VOICE_OVER_LOCAL_PATH, tempVoiceOver.getVoiceOverLocalPath());
        values.put(VoiceOverColumns.COLUMN_START_FROM_VIDEO_TIME, tempVoiceOver.getStartFromVideoTime());
        values.put(VoiceOverColumns.COLUMN_STOP_ON_VIDEO_TIME, tempVoiceOver.getStopOnVideoTime());
        values.put(VoiceOverColumns.COLUMN_START_FROM_CLIP_POSITION, tempVoiceOver.getStartFromClipPosition());
        values.put(VoiceOverColumns.COLUMN_STOP_ON_CLIP_POSITION, tempVoiceOver.getStopOnClipPosition());

        int affectedRows = 0;
        db.beginTransaction();
        try {
            affectedRows = db.update(
                    TempVoiceOverContract.VoiceOverColumns.TABLE_NAME,
                    values,
                    "CAST (" + TempVoiceOverContract.VoiceOverColumns._ID + " as TEXT) = ?",
                    new String[]{
                            String.valueOf(tempVoiceOver.getId())
                    }
            );

            db.setTransactionSuccessful();
        } catch (Exception exception) {
            Log.e(
                    "estate_error",
                    "TempVoiceOverContract.update: EXCEPTION - " + exception.getLocalizedMessage(),
                    exception
            );
        } finally {
            db.endTransaction();
        }

        // False when no row has the voice over's id, and also after a logged exception.
        return affectedRows > 0;
    }

    /**
     * Delete all temporary voice overs by form identifier
     *
     * @param db          Instance of SQLiteDatabase
     * @param videoFormId Form identifier
     * @return Success flag
     */
    public static boolean deleteVoiceOversByFormId(SQLiteDatabase db, String videoFormId) {
        long affectedRows = 0;

        db.beginTransaction();
        try {
            // Removes every voice over of the form; false if the form had none.
            affectedRows = db.delete(
                    TempVoiceOverContract.VoiceOverColumns.TABLE_NAME,
                    TempVoiceOverContract.VoiceOverColumns.COLUMN_VIDEO_FORM_ID + " = ?",
                    new String[]{
                            videoFormId
                    }
            );

            db.setTransactionSuccessful();
        } catch (Exception exception) {
            Log.e(
                    "estate_error",
                    "TempVoiceOverContract.deleteTempVoiceOvers: exception - " + exception.getMessage(),
                    exception
            );
        } finally {
            db.endTransaction();
        }

        return affectedRows > 0;
    }

    /**
     * Delete temporary voice overs list
     *
     * @param db                 Instance of SQLiteDatabase
     * @param tempVoiceOversList List of TempVoiceOver
     * @return Success flag
     */
    public static boolean deleteVoiceOvers(SQLiteDatabase db, ArrayList<TempVoiceOver> tempVoiceOversList) {
        // The list is not checked for null: a null list throws inside the try, is logged, and the
        // transaction rolls back, giving false. An empty list deletes nothing and also gives
        // false.
        long affectedRows = 0;
        db.beginTransaction();
        try {
            for (TempVoiceOver tempVoiceOver :
                    tempVoiceOversList) {

                affectedRows += db.delete(
                        VoiceOverColumns.TABLE_NAME,
                        "CAST(" + VoiceOverColumns._ID + " as TEXT) = ?",
                        new String[]{
                                String.valueOf(tempVoiceOver.getId())
                        }
                );
            }

            db.setTransactionSuccessful();
        } catch (Exception exception) {
            affectedRows = 0;
            Log.e(
                    "estate_error",
                    "TempVoiceOverContract.deleteTempVoiceOvers: exception - " + exception.getMessage(),
                    exception
            );
        } finally {
            db.endTransaction();
        }

        return affectedRows > 0;
    }
}
