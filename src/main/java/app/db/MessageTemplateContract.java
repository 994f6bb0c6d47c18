/*
 * Keeps message templates in the message_template table, keyed together by dealer id, template
 * type and template source, and converts rows back into MessageTemplate objects. isTemplateExists,
 * updateTemplate and queryTemplates all match the three keys by casting each column to text and
 * comparing it with the decimal string of the int. The table has no unique constraint, so
 * insertTemplate adds a row even when one with the same keys exists; isTemplateExists tells the
 * two cases apart.
 */
package app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;
import android.util.Log;

import app.model2.MessageTemplate;

public class MessageTemplateContract {
    /**
     * Stores the given dealer id with the template's type, source and body. A null template
     * returns false, and a failed insert leaves insertId at -1, so the result is false.
     */
    public static boolean insertTemplate(SQLiteDatabase db, int dealerId, MessageTemplate messageTemplate) {

        if (messageTemplate == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(MessageTemplateColumns.dealerId, dealerId);
        values.put(MessageTemplateColumns.templateType, messageTemplate.getTemplateType());
        values.put(MessageTemplateColumns.templateSource, messageTemplate.getTemplateSource());
        values.put(MessageTemplateColumns.templateBody, messageTemplate.getTemplateBody());

        long insertId = -1;
        db.beginTransaction();
        try {
            insertId = db.insert(MessageTemplateColumns.tableName, null, values);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e("estate_error", "MessageTemplateContract.insert: EXCEPTION - " + e.getLocalizedMessage(), e);
        } finally {
            db.endTransaction();
        }

        return insertId > -1;
    }

    /**
     * Replaces only the body, on every row that matches dealer, type and source. It returns true
     * when at least one row changed; a missing row or an exception gives false.
     */
    public static boolean updateTemplate(SQLiteDatabase db, int dealerId, MessageTemplate messageTemplate) {
        if (messageTemplate == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(MessageTemplateColumns.templateBody, messageTemplate.getTemplateBody());

        long count = 0;
        db.beginTransaction();
        try {
            count = db.update(MessageTemplateColumns.tableName,
                    values,
                    "CAST (" + MessageTemplateColumns.dealerId + " AS TEXT) =?  AND CAST (" +
                            MessageTemplateColumns.templateType + " AS TEXT) =?  AND CAST (" +
                            MessageTemplateColumns.templateSource + " AS TEXT) =? ",
                    new String[]{
                            String.valueOf(dealerId),
                            String.valueOf(messageTemplate.getTemplateType()),
                            String.valueOf(messageTemplate.getTemplateSource())});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            count = 0;
            Log.e("estate_error", "MessageTemplateContract.update: EXCEPTION - " + e.getLocalizedMessage(), e);
        } finally {
            db.endTransaction();
        }

        return count > 0;
    }

    /**
     * Needs a non-null template, since its type and source build the arguments. The cursor is
     * closed in finally, and a getCount failure is logged and yields false.
     */
    public static boolean isTemplateExists(SQLiteDatabase db, int dealerId, MessageTemplate messageTemplate) {
        Cursor cursor = db.query(MessageTemplateColumns.tableName,
                new String[]{MessageTemplateColumns._ID},
                "CAST (" + MessageTemplateColumns.dealerId + " AS TEXT) =?  AND CAST (" +
                        MessageTemplateColumns.templateType + " AS TEXT) =?  AND CAST (" +
                        MessageTemplateColumns.templateSource + " AS TEXT) =? ",
                new String[]{
                        String.valueOf(dealerId),
                        String.valueOf(messageTemplate.getTemplateType()),
                        String.valueOf(messageTemplate.getTemplateSource())},
                null, null, null, null);
        try {
            return cursor.getCount() > 0;
        } catch (Exception e) {
            Log.e("estate_error", "MessageTemplateContract.isTemplateExists: EXCEPTION - " + e.getMessage(), e);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return false;
    }

    public static void createMessageTemplateTable(SQLiteDatabase db) {
        db.execSQL(MessageTemplateColumns.createTableSql);
    }

    /**
     * The version 9 step does not look at newVersion; IF NOT EXISTS makes it harmless when the
     * table is there. Crossing version 19 or 24 deletes every stored template, and when both are
     * crossed the second DELETE runs on an already empty table.
     */
    public static void upgradeMessageTemplateTable(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 9) {
            createMessageTemplateTable(db);
        }
        if (oldVersion < 19 && newVersion >= 19) {
            db.execSQL("DELETE FROM " + MessageTemplateColumns.tableName);
        }
        if (oldVersion < 24 && newVersion >= 24) {
            db.execSQL("DELETE FROM " + MessageTemplateColumns.tableName);
        }
    }

    /**
     * Uses the same three-key text match as updateTemplate, but takes type and source as ints
     * instead of a template object.
     */
    public static Cursor queryTemplates(SQLiteDatabase db, int dealerId, int type, int source) {
        return db.query(MessageTemplateColumns.tableName,
                MessageTemplateColumns.getColumns(),
                "CAST (" + MessageTemplateColumns.dealerId + " AS TEXT) =?  AND CAST (" +
                        MessageTemplateColumns.templateType + " AS TEXT) =?  AND CAST (" +
                        MessageTemplateColumns.templateSource + " AS TEXT) =? ",
                new String[]{
                        String.valueOf(dealerId),
                        String.valueOf(type),
                        String.valueOf(source)},
                null, null, null, null);
    }

    /**
     * Reads type, source and body from the current row; the dealer id is not carried into
     * MessageTemplate. The cursor must be positioned on a row that has these columns.
     */
    public static MessageTemplate fromCursor(Cursor cursor) {
        if (cursor == null) {
            return null;
        }

        return new MessageTemplate(
                cursor.getInt(cursor.getColumnIndex(MessageTemplateColumns.templateType)),
                cursor.getInt(cursor.getColumnIndex(MessageTemplateColumns.templateSource)),
                cursor.getString(cursor.getColumnIndex(MessageTemplateColumns.templateBody))
        );
    }


    public static class MessageTemplateColumns implements BaseColumns {
        public final static String tableName = "message_template";
        public final static String dealerId = "dealer_id";
        public final static String templateType = "template_type";
        public final static String templateSource = "template_source";
        public final static String templateBody = "template_body";

        public final static String createTableSql = "create table IF NOT EXISTS " +
                tableName + "(" +
                _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                dealerId + " INTEGER, " +
                templateType + " INTEGER, " +
                templateSource + " INTEGER, " +
                templateBody + " TEXT);";

        /**
         * Projection for queryTemplates; _ID is left out.
         */
        public final static String columns[] = {dealerId, templateType, templateSource, templateBody};

        public static String[] getColumns() {
            return columns;
        }
    }
}
