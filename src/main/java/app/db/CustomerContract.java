/*
 * Persists customer contact records in SQLite, each tagged with a dealer id, and maps rows to and
 * from ContactInfo. The nested column class holds the table name, column names, creation SQL and
 * the projection that every query method returns, and fromCursor reads those same columns back by
 * name. Every write runs in its own transaction, catches and logs any exception, and reports
 * success as a boolean instead of throwing. Read methods hand back open cursors that the caller
 * must close. Every comparison against an integer column casts that column to text and binds a
 * string, so id 7 is bound and matched as "7".
 */
package app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;
import android.util.Log;

import app.model2.ContactInfo;

import java.util.ArrayList;

public class CustomerContract {

    /**
     * _id comes from BaseColumns and is the autoincrement key. dealer_id has no unique constraint,
     * so one dealer can own many customers.
     */
    public static class CustomerColumns implements BaseColumns {

        public static final String tableName = "customer_contact";
        public static final String dealerIdColumn = "dealer_id";
        public static final String firstNameColumn = "customer_first_name";
        public static final String lastNameColumn = "customer_last_name";
        public static final String cityColumn = "customer_city";
        public static final String countryColumn = "customer_country";
        public static final String stateColumn = "customer_state";
        public static final String phoneColumn = "customer_phone";
        public static final String emailColumn = "customer_email";
        public static final String spouseNameColumn = "customer_spouse_name";
        public static final String addressColumn = "customer_address";

        public static final String createTableSql = "create table " +
                "IF NOT EXISTS " +
                tableName +
                "(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "dealer_id INTEGER, " +
                "customer_first_name TEXT, " +
                "customer_last_name TEXT, " +
                "customer_city TEXT, " +
                "customer_country TEXT, " +
                "customer_state TEXT, " +
                "customer_phone TEXT, " +
                "customer_email TEXT, " +
                "customer_spouse_name TEXT, " +
                "customer_address TEXT " + ");";

        /**
         * dealer_id is left out of the projection, so cursors from the query methods carry no
         * dealer id and fromCursor does not read one.
         */
        public static final String[] projection =
                {
                        _ID,
                        firstNameColumn,
                        lastNameColumn,
                        cityColumn,
                        countryColumn,
                        stateColumn,
                        phoneColumn,
                        emailColumn,
                        spouseNameColumn,
                        addressColumn,
                };

        public static String[] getProjection() {
            return projection;
        }

    }

    /**
     * Deletes the customer with this _id whatever its dealer is, and returns true when a row was
     * removed. If delete throws, the count stays 0, the transaction ends unmarked and is rolled
     * back, and false is returned.
     */
    public static boolean deleteCustomer(SQLiteDatabase db, int customerId) {
        long rowEffected = 0l;
        db.beginTransaction();
        try {
            rowEffected = db.delete(CustomerContract.CustomerColumns.tableName,
                    "CAST (" + CustomerContract.CustomerColumns._ID + " as TEXT) =?",
                    new String[]{String.valueOf(customerId)});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e("estate_error", "CustomerContract.delete: exception - " + e.getMessage(), e);
        } finally {
            db.endTransaction();
        }

        return rowEffected > 0;
    }

    /**
     * Deletes all listed ids in one transaction and returns true if at least one row was removed.
     * Example: ids 3, 7 and 9, with 7 absent, give 1 + 0 + 1 = 2, so the result is true. An empty
     * list gives 0, so the result is false.
     */
    public static boolean deleteCustomers(SQLiteDatabase db, ArrayList<Integer> customersIdList) {
        long rowEffected = 0l;
        db.beginTransaction();
        try {
            for (int customerId : customersIdList) {
                rowEffected = rowEffected + db.delete(CustomerColumns.tableName,
                        "CAST (" + CustomerColumns._ID + " as TEXT) =?",
                        new String[]{String.valueOf(customerId)});
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // Any exception, including one from a null list or from unboxing a null element,
            // resets the count and leaves the transaction unmarked. Deletions already made in the
            // loop are therefore rolled back and false is returned.
            rowEffected = 0l;
            Log.e("estate_error", "CustomerContract.delete: exception - " + e.getMessage(), e);
        } finally {
            db.endTransaction();
        }
        return rowEffected > 0;
    }

    /**
     * Builds a ContactInfo from the cursor's current row; the caller positions and closes the
     * cursor, and a null cursor yields null. The constructor takes state before city, which
     * differs from the projection order, so the arguments here must follow the constructor and not
     * the column list.
     */
    public static ContactInfo fromCursor(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        return new ContactInfo(
                cursor.getInt(cursor.getColumnIndex(CustomerColumns._ID)),
                cursor.getString(cursor.getColumnIndex(CustomerColumns.firstNameColumn)),
                cursor.getString(cursor.getColumnIndex(CustomerColumns.lastNameColumn)),
                cursor.getString(cursor.getColumnIndex(CustomerColumns.stateColumn)),
                cursor.getString(cursor.getColumnIndex(CustomerColumns.cityColumn)),
                cursor.getString(cursor.getColumnIndex(CustomerColumns.countryColumn)),
                cursor.getString(cursor.getColumnIndex(CustomerColumns.phoneColumn)),
                cursor.getString(cursor.getColumnIndex(CustomerColumns.emailColumn)),
                cursor.getString(cursor.getColumnIndex(CustomerColumns.spouseNameColumn)),
                cursor.getString(cursor.getColumnIndex(CustomerColumns.addressColumn))
        );
    }

    /**
     * Inserts a new customer for the given dealer, taking the dealer id from the parameter rather
     * than from obj. obj's own id is not written, because the autoincrement column assigns _id.
     * Returns false for a null obj or when insert reports -1.
     */
    public static boolean insertCustomer(SQLiteDatabase db, int dealerId, ContactInfo obj) {
        boolean result = false;

        if(obj == null) {
            return result;
        }

        long rowId = -1;
        ContentValues contentValues = new ContentValues();
        contentValues.put(CustomerColumns.dealerIdColumn, dealerId);
        contentValues.put(CustomerColumns.firstNameColumn, obj.getFirstName());
        contentValues.put(CustomerColumns.lastNameColumn, obj.getLastName());
        contentValues.put(CustomerColumns.cityColumn, obj.getCity());
        contentValues.put(CustomerColumns.countryColumn, obj.getCountry());
        contentValues.put(CustomerColumns.stateColumn, obj.getState());
        contentValues.put(CustomerColumns.emailColumn, obj.getEmail());
        contentValues.put(CustomerColumns.phoneColumn, obj.getPhone());
        contentValues.put(CustomerColumns.spouseNameColumn, obj.getSpouseName());
        contentValues.put(CustomerColumns.addressColumn, obj.getAddress());

        db.beginTransaction();
        try {
            rowId = db.insert(CustomerColumns.tableName, null, contentValues);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e("estate_error", "CustomerContract.insert: EXCEPTION - " + e.getLocalizedMessage(), e);
        } finally {
            db.endTransaction();
        }

        // result is never changed before this point, so success depends only on the row id.
        return result || rowId > -1;
    }

    /**
     * Looks a customer up by _id alone, with no dealer check. A failure while counting is logged
     * and reported as false, and the cursor is closed on every path.
     */
    public static boolean customerExists(SQLiteDatabase db, int customerId) {
        boolean isExists = false;
        Cursor cursor = db.query(
                CustomerColumns.tableName,
                new String[] {CustomerColumns._ID},
                "CAST (" + CustomerColumns._ID + " as TEXT) = ?",
                new String[] { String.valueOf(customerId) },
                null,
                null,
                null,
                null
        );

        try {
            isExists = cursor.getCount() > 0;
        } catch (Exception e) {
            Log.e("estate_error", "CustomerContract.isVideoExists: EXCEPTION - " + e.getMessage(), e);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return isExists;
    }

    public static void createTable(SQLiteDatabase db) {
        db.execSQL(CustomerColumns.createTableSql);
    }

    /**
     * Rebuilds the table only when the upgrade crosses from version 2 or lower to version 3 or
     * higher. For example, 2 to 3 and 1 to 5 drop every customer row, while 3 to 4 leaves the
     * table untouched.
     */
    public static void upgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion <= 2 && newVersion >= 3) {
            db.execSQL("DROP TABLE IF EXISTS " + CustomerColumns.tableName);
            createTable(db);
        }
    }

    /**
     * Both the customer id and the dealer id must match, so a customer belonging to another dealer
     * yields an empty cursor.
     */
    public static Cursor queryCustomer(SQLiteDatabase db, int dealerId, int customerId) {
        return db.query(
                CustomerColumns.tableName,
                CustomerColumns.getProjection(),
                "CAST (" + CustomerColumns._ID + " as TEXT) =? AND CAST (" + CustomerColumns.dealerIdColumn + " as TEXT) =?",
                new String[]{String.valueOf(customerId), String.valueOf(dealerId)},
                null,
                null,
                null,
                null
        );
    }

    /**
     * Requires an exact match on both names within one dealer. SQLite's default text comparison is
     * case-sensitive, so "Smith" does not match "smith". The table allows duplicate names, so the
     * cursor can hold several rows.
     */
    public static Cursor queryByName(SQLiteDatabase db, int dealerId, String fistName, String lastName) {
        return db.query(
                CustomerColumns.tableName,
                CustomerColumns.getProjection(),
                CustomerColumns.firstNameColumn + "=? AND " + CustomerColumns.lastNameColumn + " =? AND " + "CAST (" + CustomerColumns.dealerIdColumn + " as TEXT) =?",
                new String[]{
                        fistName,
                        lastName,
                        String.valueOf(dealerId)
                },
                null,
                null,
                null,
                null
        );
    }

    /**
     * Returns all customers of the dealer sorted by first name ascending; customers with the same
     * first name come back in no defined order.
     */
    public static Cursor queryByDealer(SQLiteDatabase db, int dealerId) {
        return db.query(
                CustomerColumns.tableName,
                CustomerColumns.getProjection(),
                "CAST (" + CustomerColumns.dealerIdColumn + " as TEXT) =?",
                new String[]{String.valueOf(dealerId)},
                null,
                null,
                CustomerColumns.firstNameColumn + " ASC",
                null
        );
    }

    /**
     * Rewrites every stored column of the row whose _id equals obj.getId(), including dealer_id,
     * which is set from the parameter. Because the row is found by id alone, this can move a
     * customer to another dealer. Returns true only when a row matched; a missing id returns false
     * and inserts nothing.
     */
    public static boolean updateCustomer(SQLiteDatabase db, int dealerId, ContactInfo obj) {
        boolean result = false;

        if(obj == null) {
            return result;
        }

        ContentValues contentValues = new ContentValues();
        contentValues.put(CustomerColumns.dealerIdColumn, dealerId);
        contentValues.put(CustomerColumns.firstNameColumn, obj.getFirstName());
        contentValues.put(CustomerColumns.lastNameColumn, obj.getLastName());
        contentValues.put(CustomerColumns.cityColumn, obj.getCity());
        contentValues.put(CustomerColumns.countryColumn, obj.getCountry());
        contentValues.put(CustomerColumns.stateColumn, obj.getState());
        contentValues.put(CustomerColumns.emailColumn, obj.getEmail());
        contentValues.put(CustomerColumns.phoneColumn, obj.getPhone());
        contentValues.put(CustomerColumns.spouseNameColumn, obj.getSpouseName());
        contentValues.put(CustomerColumns.addressColumn, obj.getAddress());

        db.beginTransaction();
        try {
            int rowEffected = db.update(
                    CustomerColumns.tableName,
                    contentValues,
                    "CAST (" + CustomerColumns._ID + " as TEXT) = ?",
                    new String[] { String.valueOf(obj.getId()) }
            );
            // The transaction is marked successful before result is set, and that assignment
            // cannot throw, so the commit and the returned value always agree.
            db.setTransactionSuccessful();
            result = rowEffected > 0;
        } catch (Exception e) {
            Log.e("estate_error", "CustomerContract.update: EXCEPTION - " + e.getLocalizedMessage(), e);
        } finally {
            db.endTransaction();
        }

        return result;
    }

}
