/*
 * Stores each dealer's picture-in-picture switch and position. dealerId is the primary key, so
 * there is at most one row per dealer. insertSettings creates a dealer's row and updateSettings
 * changes it; isSettingsExists shows which of the two applies. querySettings and fromCursor read
 * the row back, and recreateSettingsTable drops the table and builds it empty.
 */
package app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;
import android.util.Log;

import app.model2.PictureInPictureSettings;

public class PictureInPictureSettingsContract {
    /**
     * Because dealerId is the primary key, inserting for a dealer who already has a row fails and
     * returns false.
     */
    public static boolean insertSettings(SQLiteDatabase db, PictureInPictureSettings settings) {

        if (settings == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(PictureInPictureSettingsColumns.dealerId, settings.getDealerId());
        // Stored as 1 or 0, which fromCursor turns back into a boolean with == 1.
        values.put(PictureInPictureSettingsColumns.isTurnedOn, settings.isTurnedOn());
        values.put(PictureInPictureSettingsColumns.pipPosition, settings.getPipPosition());

        long insertId = -1;
        db.beginTransaction();
        try {
            insertId = db.insert(PictureInPictureSettingsColumns.tableName, null, values);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e("estate_error", "PictureInPictureSettingsContract.insert: EXCEPTION - " + e.getLocalizedMessage(), e);
        } finally {
            db.endTransaction();
        }
        return insertId > -1;
    }

    /**
     * Changes the switch and position on the dealer's existing row. With no such row the count is
     * 0 and the result is false, the same as after a logged exception.
     */
    public static boolean updateSettings(SQLiteDatabase db, PictureInPictureSettings settings) {
        if (settings == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(PictureInPictureSettingsColumns.isTurnedOn, settings.isTurnedOn());
        values.put(PictureInPictureSettingsColumns.pipPosition, settings.getPipPosition());

        long count;
        db.beginTransaction();
        try {
            count = db.update(PictureInPictureSettingsColumns.tableName,
                    values,
                    "CAST (" + PictureInPictureSettingsColumns.dealerId + " as TEXT) = ?",
                    new String[]{String.valueOf(settings.getDealerId())});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            count = 0;
            Log.e("estate_error", "PictureInPictureSettingsContract.update: EXCEPTION - " + e.getLocalizedMessage(), e);
        } finally {
            db.endTransaction();
        }
        return count > 0;
    }

    /**
     * The cursor is closed in finally; a getCount failure is logged and yields false.
     */
    public static boolean isSettingsExists(SQLiteDatabase db, int dealerId) {
        Cursor cursor = db.query(PictureInPictureSettingsColumns.tableName,
                new String[]{PictureInPictureSettingsColumns.dealerId},
                "CAST (" + PictureInPictureSettingsColumns.dealerId + " as TEXT) = ?",
                new String[]{String.valueOf(dealerId)},
                null, null, null, null);
        try {
            return cursor.getCount() > 0;
        } catch (Exception e) {
            Log.e("estate_error", "PictureInPictureSettingsContract.isQualaZoExists: EXCEPTION - " + e.getMessage(), e);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return false;
    }

    public static void createSettingsTable(SQLiteDatabase db) {
        db.execSQL(PictureInPictureSettingsColumns.createTableSql);
    }

    /**
     * Drops the table with every dealer's settings and recreates it empty; oldVersion and
     * newVersion are not read, so each call resets the table.
     */
    public static void recreateSettingsTable(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + PictureInPictureSettingsColumns.tableName);
        createSettingsTable(db);
    }

    /**
     * Compares dealerId without the CAST used elsewhere; SQLite applies the column's integer
     * affinity to the bound string, so "7" matches 7.
     */
    public static Cursor querySettings(SQLiteDatabase db, int dealerId) {
        return db.query(PictureInPictureSettingsColumns.tableName,
                PictureInPictureSettingsColumns.getColumns(),
                PictureInPictureSettingsColumns.dealerId + " = ? ",
                new String[]{String.valueOf(dealerId)},
                null, null, null, null);
    }

    /**
     * Reads the row the cursor is positioned on, so all three columns must be in the projection.
     */
    public static PictureInPictureSettings fromCursor(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        return new PictureInPictureSettings(
                cursor.getInt(cursor.getColumnIndex(PictureInPictureSettingsColumns.dealerId)),
                cursor.getInt(cursor.getColumnIndex(PictureInPictureSettingsColumns.isTurnedOn)) == 1,
                cursor.getInt(cursor.getColumnIndex(PictureInPictureSettingsColumns.pipPosition))
        );
    }

    public static class PictureInPictureSettingsColumns implements BaseColumns {
        public final static String tableName = "dealer_picture_in_picture_settings";
        public final static String dealerId = "dealer_id";
        public final static String isTurnedOn = "is_turned_on";
        public final static String pipPosition = "pip_position";
        /**
         * The switch and position both default to 0 when an insert leaves them out.
         */
        public final static String createTableSql = "create table IF NOT EXISTS " +
                tableName + "(" +
                dealerId + " INTEGER PRIMARY KEY, " +
                isTurnedOn + " INTEGER DEFAULT 0, " +
                pipPosition + " INTEGER DEFAULT 0 " +
                ");";

        public final static String columns[] = {dealerId, isTurnedOn, pipPosition};

        public static String[] getColumns() {
            return columns;
        }
    }
}
