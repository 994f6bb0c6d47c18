/*
 * Records pending SMS entries, each pairing a video form id with a dealer id, in the pending_sms
 * table. Entries are added with insertPendingSms, checked and removed by form id, and listed per
 * dealer in insertion order through queryByDealerId and fromCursor.
 */
package app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;
import android.util.Log;

import app.model2.PendingSms;

public class PendingSmsContract {
    /**
     * The UNIQUE formId makes a second insert for the same form fail, so it returns false; a null
     * entry returns false before any database call.
     */
    public static boolean insertPendingSms(SQLiteDatabase db, PendingSms pendingSms) {
        if (pendingSms == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(PendingSmsColumns.dealerId, pendingSms.getDealerId());
        values.put(PendingSmsColumns.formId, pendingSms.getFormId());

        long insertId = -1;
        db.beginTransaction();
        try {
            insertId = db.insert(PendingSmsColumns.tableName, null, values);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e("estate_error", "PendingSMSContract.insert: EXCEPTION - " + e.getLocalizedMessage(), e);
        } finally {
            db.endTransaction();
        }

        return insertId > -1;
    }

    public static boolean deletePendingSms(SQLiteDatabase db, String formId) {
        long deleteCount = 0;
        db.beginTransaction();
        try {
            deleteCount = db.delete(PendingSmsColumns.tableName, PendingSmsColumns.formId + " =?", new String[]{formId});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e("estate_error", "PendingSMSContract.delete: exception - " + e.getMessage(), e);
        } finally {
            db.endTransaction();
        }
        return deleteCount > 0;
    }

    /**
     * The cursor is closed in finally; a getCount failure is logged and yields false.
     */
    public static boolean isEntryExists(SQLiteDatabase db, String formId) {
        Cursor cursor = db.query(PendingSmsColumns.tableName, new String[]{PendingSmsColumns.formId},
                PendingSmsColumns.formId + " = ?", new String[]{formId},
                null, null, null, null);
        try {
            return cursor.getCount() > 0;
        } catch (Exception e) {
            Log.e("estate_error", "PendingSMSContract.isEntryExists: EXCEPTION - " + e.getMessage(), e);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return false;
    }

    public static void createPendingSmsTable(SQLiteDatabase db) {
        db.execSQL(PendingSmsColumns.createTableSql);
    }

    /**
     * The table is created only by an upgrade that starts at version 25 or lower and ends at 26 or
     * higher; IF NOT EXISTS keeps this harmless when the table already exists.
     */
    public static void upgradePendingSmsTable(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion <= oldVersion) return;

        if (oldVersion <= 25 && newVersion >= 26) {
            createPendingSmsTable(db);
        }
    }

    /**
     * dealer_id is a TEXT column, so the stored "42" matches String.valueOf(42) once both sides
     * are text. Ordering by the AUTOINCREMENT _ID returns the oldest entries first.
     */
    public static Cursor queryByDealerId(SQLiteDatabase db, int dealerId) {
        return db.query(PendingSmsColumns.tableName, PendingSmsColumns.getColumns(),
                "CAST (" + PendingSmsColumns.dealerId + " as TEXT) =?", new String[]{String.valueOf(dealerId)},
                null, null, PendingSmsColumns._ID + " ASC", null);
    }

    /**
     * getInt turns the dealer id from the TEXT column back into a number; the cursor must already
     * be on a row.
     */
    public static PendingSms fromCursor(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        return new PendingSms(
                cursor.getString(cursor.getColumnIndex(PendingSmsColumns.formId)),
                cursor.getInt(cursor.getColumnIndex(PendingSmsColumns.dealerId))
        );
    }

    public static class PendingSmsColumns implements BaseColumns {
        public final static String tableName = "pending_sms";
        public final static String formId = "video_form_id";
        public final static String dealerId = "dealer_id";
        public final static String createTableSql = "create table IF NOT EXISTS " +
                tableName + "(" +
                _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                formId + " TEXT UNIQUE, " +
                dealerId + " TEXT);";

        /**
         * Includes _ID, which queryByDealerId sorts on, even though fromCursor does not read it.
         */
        public final static String columns[] = {_ID, formId, dealerId};

        public static String[] getColumns() {
            return columns;
        }
    }
}
