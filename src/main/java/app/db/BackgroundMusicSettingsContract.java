/*
 * Stores one row of background-music settings per dealer in SQLite and converts between those rows
 * and Account objects. The nested column class fixes the table name, column names, creation SQL
 * and read projection, and every static method refers to those constants, so a rename has to stay
 * consistent across all of them. Booleans are written as 1 or 0 and read back as true only for
 * exactly 1. Because dealer_id is the primary key, a second insert for the same dealer fails, so a
 * dealer that already has a row can only be changed through update.
 */
package app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;
import android.util.Log;

import app.model2.Account;

public class BackgroundMusicSettingsContract {

    /**
     * The table defines no _id column even though BaseColumns supplies the _ID name, so dealer_id
     * is the only key.
     */
    public static class BackgroundMusicColumns implements BaseColumns {

        public static final String tableName = "dealer_background_music_settings";
        public static final String dealerIdColumn = "dealer_id";
        public static final String isSilenceColumn = "is_silence";
        public static final String isKeepOriginalAudioColumn = "is_keep_original_audio";
        public static final String musicLevelColumn = "music_level";
        public static final String musicTrackIndexColumn = "music_track_index";

        /**
         * The defaults are not silent, original audio kept, level 20 and track 0, and they apply
         * only when an insert leaves a column out. insert below always supplies all five columns,
         * so rows it writes never take these defaults.
         */
        public static final String createTableSql =
                "create table " +
                        "IF NOT EXISTS " +
                        tableName +
                        "(" +
                        "dealer_id INTEGER PRIMARY KEY, " +
                        "is_silence INTEGER DEFAULT 0, " +
                        "is_keep_original_audio INTEGER DEFAULT 1, " +
                        "music_level INTEGER DEFAULT 20, " +
                        "music_track_index INTEGER DEFAULT 0 " + ");";

        /**
         * This is the read order for queryByDealer. fromCursor looks each column up by name, so
         * this order does not have to match the Account constructor's argument order.
         */
        public static final String[] projection = {
                dealerIdColumn,
                isSilenceColumn,
                isKeepOriginalAudioColumn,
                musicLevelColumn,
                musicTrackIndexColumn,
        };

        public static String[] getProjection() {
            return projection;
        }
    }

    /**
     * Builds an Account from the cursor's current row, so the caller must have moved the cursor
     * onto a row first; the cursor is neither moved nor closed here. The arguments go in the order
     * dealer id, silence, track index, keep-original, level. Example: is_silence 1 and
     * is_keep_original_audio 0 give silence true and keep-original false.
     */
    public static Account fromCursor(Cursor cursor) {
        if (cursor == null) {
            return null;
        }

        return new Account(
                cursor.getInt(cursor.getColumnIndex(BackgroundMusicColumns.dealerIdColumn)),
                cursor.getInt(cursor.getColumnIndex(BackgroundMusicColumns.isSilenceColumn)) == 1,
                cursor.getInt(cursor.getColumnIndex(BackgroundMusicColumns.musicTrackIndexColumn)),
                cursor.getInt(cursor.getColumnIndex(BackgroundMusicColumns.isKeepOriginalAudioColumn)) == 1,
                cursor.getInt(cursor.getColumnIndex(BackgroundMusicColumns.musicLevelColumn))
        );
    }

    /**
     * Writes a new settings row inside a transaction and returns true when SQLiteDatabase.insert
     * reports a row id. A null Account returns false without touching the database.
     */
    public static boolean insert(SQLiteDatabase db, Account obj) {
        boolean result = false;

        if(obj == null)
            return result;

        long rowId = -1;
        ContentValues contentValues = new ContentValues();
        contentValues.put(BackgroundMusicColumns.dealerIdColumn, obj.getDealerId());
        contentValues.put(BackgroundMusicColumns.isSilenceColumn, obj.isSilence() ? 1 : 0);
        contentValues.put(BackgroundMusicColumns.musicTrackIndexColumn, obj.getMusicTrackIndex());
        contentValues.put(BackgroundMusicColumns.isKeepOriginalAudioColumn, obj.isKeepOriginalAudio() ? 1 : 0);
        contentValues.put(BackgroundMusicColumns.musicLevelColumn, obj.getMusicLevel());

        db.beginTransaction();
        try {
            // SQLiteDatabase.insert returns -1 rather than throwing when the row cannot be
            // written, for example when this dealer already has a row, so that case also ends as
            // false.
            rowId = db.insert(BackgroundMusicColumns.tableName, null, contentValues);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e("estate_error", "BackgroundMusicSettingsContract.insert: EXCEPTION - " + e.getLocalizedMessage(), e);
        } finally {
            db.endTransaction();
        }

        // result is still false at this point, so rowId alone decides the answer.
        return result || rowId > -1;
    }

    /**
     * Compares dealer_id cast to text with the bound string, so dealer 42 is bound as "42" and
     * matches the stored integer 42. A failure while counting is logged and reported as false, and
     * the cursor is closed on every path.
     */
    public static boolean exists(SQLiteDatabase db, int dealerID) {
        boolean isExists = false;
        Cursor cursor = db.query(
                BackgroundMusicColumns.tableName,
                new String[] {BackgroundMusicColumns.dealerIdColumn},
                "CAST (" + BackgroundMusicColumns.dealerIdColumn + " as TEXT) = ?",
                new String[] { String.valueOf(dealerID) },
                null,
                null,
                null,
                null
        );

        try {
            isExists = cursor.getCount() > 0;
        } catch (Exception e) {
            Log.e("estate_error", "BackgroundMusicSettingsContract.isMusicSettingsExists: EXCEPTION - " + e.getMessage(), e);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return isExists;
    }

    /**
     * IF NOT EXISTS makes repeated calls harmless.
     */
    public static void createTable(SQLiteDatabase db) {
        db.execSQL(BackgroundMusicColumns.createTableSql);
    }

    /**
     * Drops and recreates the table on every call, whatever the versions are, so all stored
     * settings are lost and each dealer needs a fresh insert afterwards.
     */
    public static void upgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + BackgroundMusicColumns.tableName);
        createTable(db);
    }

    /**
     * Returns an open cursor with at most one row, since dealer_id is the primary key. The caller
     * must position it before calling fromCursor and must close it.
     */
    public static Cursor queryByDealer(SQLiteDatabase db, int dealerId) {
        return db.query(
                BackgroundMusicColumns.tableName,
                BackgroundMusicColumns.getProjection(),
                BackgroundMusicColumns.dealerIdColumn + " = ? ",
                new String[]{String.valueOf(dealerId)},
                null,
                null,
                null,
                null
        );
    }

    /**
     * Overwrites the four setting columns of the dealer's existing row and uses dealer_id only to
     * find that row. It returns false for a null Account, for a dealer with no row (zero rows
     * changed), or when the update throws, in which case the transaction ends without being marked
     * successful and is rolled back.
     */
    public static boolean update(SQLiteDatabase db, Account obj) {
        boolean result = false;
        if(obj == null)
            return result;

        ContentValues contentValues = new ContentValues();
        contentValues.put(BackgroundMusicColumns.isSilenceColumn, obj.isSilence() ? 1 : 0);
        contentValues.put(BackgroundMusicColumns.musicTrackIndexColumn, obj.getMusicTrackIndex());
        contentValues.put(BackgroundMusicColumns.isKeepOriginalAudioColumn, obj.isKeepOriginalAudio() ? 1 : 0);
        contentValues.put(BackgroundMusicColumns.musicLevelColumn, obj.getMusicLevel());

        db.beginTransaction();
        try {
            int rowEffected = db.update(
                    BackgroundMusicColumns.tableName,
                    contentValues,
                    "CAST (" + BackgroundMusicColumns.dealerIdColumn + " as TEXT) = ?",
                    new String[] { String.valueOf(obj.getDealerId()) }
            );
            db.setTransactionSuccessful();
            result = rowEffected > 0;
        } catch (Exception e) {
            Log.e("estate_error", "BackgroundMusicSettingsContract.update: EXCEPTION - " + e.getLocalizedMessage(), e);
        } finally {
            db.endTransaction();
        }

        return result;
    }

}
