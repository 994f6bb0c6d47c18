/*
 * Stores one set of e-mail fields (from, to, reply-to, subject, body) per form id in its own
 * SQLite table, and converts EmailData objects to and from its rows. insert, update and
 * deleteByFormId each run in their own transaction and report success as a boolean. queryByFormId
 * returns a cursor, and fromCursor turns its current row into an EmailData. The table is created
 * by createTable for new databases, or by upgrade for databases older than version 8.
 */
package app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;
import android.util.Log;

import app.model2.EmailData;

public class EmailDataContract {

	public static class EmailDataTable implements BaseColumns{

		public static final String TABLE_NAME = "video_form_email_data";
		public static final String FORM_ID = "video_form_id";
		public static final String EMAIL_FROM = "email_from";
		public static final String EMAIL_TO = "email_to";
		public static final String EMAIL_REPLY_TO = "email_reply_to";
		public static final String EMAIL_SUBJECT = "email_subject";
		public static final String EMAIL_BODY = "email_body";

		/**
		 * FORM_ID is UNIQUE, so at most one row exists per form. A second insert for the same form
		 * id fails, and insert then returns false, so existing rows must be changed through
		 * update.
		 */
		public static final String CREATE_TABLE = "create table IF NOT EXISTS "
				+ TABLE_NAME +"("+_ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ FORM_ID +" TEXT UNIQUE, "
				+ EMAIL_FROM + " TEXT, "
				+ EMAIL_TO + " TEXT, "
				+ EMAIL_REPLY_TO + " TEXT, "
				+ EMAIL_SUBJECT + " TEXT, "
				+ EMAIL_BODY + " TEXT "
				+ ");";

		/**
		 * The projection leaves out _ID. It lists exactly the columns fromCursor reads, so a
		 * cursor from queryByFormId always has every column it needs.
		 */
		public static final String[] COLUMNS = {FORM_ID, EMAIL_FROM, EMAIL_TO, EMAIL_REPLY_TO, EMAIL_SUBJECT, EMAIL_BODY};
		public static String[] getColumns() {
			return COLUMNS;
		}
	}

	public static void createTable(SQLiteDatabase db) {
		db.execSQL(EmailDataTable.CREATE_TABLE);
	}

	// The table was added in database version 8
	public static void upgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Creates the table only when the upgrade crosses version 8. For example, 7 to 9 creates
		// it, while 8 to 9 does nothing; IF NOT EXISTS in createTable covers a table that is
		// already present.
		if (newVersion > oldVersion && oldVersion < 8 && newVersion >= 8) {
			createTable(db);
		}
	}

	public static boolean insert(SQLiteDatabase db,
								 EmailData emailData){

		if(emailData == null)return false;

		ContentValues values = new ContentValues();

		values.put(EmailDataTable.FORM_ID, emailData.getFormId());
		values.put(EmailDataTable.EMAIL_FROM, emailData.getEmailFrom());
		values.put(EmailDataTable.EMAIL_TO, emailData.getEmailTo());
		values.put(EmailDataTable.EMAIL_REPLY_TO, emailData.getEmailReplyTo());
		values.put(EmailDataTable.EMAIL_SUBJECT, emailData.getEmailSubject());
		values.put(EmailDataTable.EMAIL_BODY, emailData.getEmailBody());

		long inserted = -1;
		db.beginTransaction();
		try {
			inserted = db.insert(EmailDataTable.TABLE_NAME, null, values);
			db.setTransactionSuccessful();
		} catch (Exception e) {
			Log.e("estate_error","EmailDataContract.insert: EXCEPTION - "+e.getLocalizedMessage(),e);
		} finally {
			db.endTransaction();
		}
		return inserted > -1;
	}

	public static boolean update(SQLiteDatabase db,
								 EmailData emailData){

		if(emailData == null)return false;

		ContentValues values = new ContentValues();

		values.put(EmailDataTable.EMAIL_FROM, emailData.getEmailFrom());
		values.put(EmailDataTable.EMAIL_TO, emailData.getEmailTo());
		values.put(EmailDataTable.EMAIL_REPLY_TO, emailData.getEmailReplyTo());
		values.put(EmailDataTable.EMAIL_SUBJECT, emailData.getEmailSubject());
		values.put(EmailDataTable.EMAIL_BODY, emailData.getEmailBody());

		// Rows are matched by form id, and the form id itself is not among the written values, so
		// a row cannot be moved to another form here.
		String selection = EmailDataTable.FORM_ID + "= ?";
		String[] selectionArgs = new String[]{emailData.getFormId()};

		int affectedRows = 0;
		db.beginTransaction();
		try {
			affectedRows = db.update(EmailDataTable.TABLE_NAME, values, selection, selectionArgs);
			db.setTransactionSuccessful();
		} catch (Exception e) {
			Log.e("estate_error","EmailDataContract.update: EXCEPTION - "+e.getLocalizedMessage(),e);
			affectedRows = 0;
		} finally {
			db.endTransaction();
		}
		// Zero rows matched means no row existed for that form id, and the result is then false.
		return affectedRows > 0;
	}

	public static Cursor queryByFormId(SQLiteDatabase db, String formId) {
		String selection = EmailDataTable.FORM_ID + " = ?";
		return db.query(EmailDataTable.TABLE_NAME, EmailDataTable.getColumns(), selection,
				new String[] { formId }, null, null, null, null);
	}

	/**
	 * Reads whichever row the cursor is on, so the caller must already have moved it onto a valid
	 * row.
	 */
	public static EmailData fromCursor(Cursor cursor) {
		if(cursor == null)return null;

		return new EmailData(cursor.getString(cursor.getColumnIndex(EmailDataTable.FORM_ID)),
				cursor.getString(cursor.getColumnIndex(EmailDataTable.EMAIL_FROM)),
				cursor.getString(cursor.getColumnIndex(EmailDataTable.EMAIL_TO)),
				cursor.getString(cursor.getColumnIndex(EmailDataTable.EMAIL_REPLY_TO)),
				cursor.getString(cursor.getColumnIndex(EmailDataTable.EMAIL_SUBJECT)),
				cursor.getString(cursor.getColumnIndex(EmailDataTable.EMAIL_BODY)));
	}


	/**
	 * Returns true only when at least one row was removed. A form id with no row, or an exception
	 * that rolls the delete back, gives false.
	 */
	public static boolean deleteByFormId(SQLiteDatabase db, String formId) {
		long deleted = 0;
		db.beginTransaction();
		try {
			deleted = db.delete(EmailDataTable.TABLE_NAME, EmailDataTable.FORM_ID + " = ?",
					new String[]{formId});
			db.setTransactionSuccessful();
		} catch (Exception e) {
			Log.e("estate_error", "EmailDataContract.delete: exception - " + e.getMessage(), e);
		} finally {
			db.endTransaction();
		}
		return deleted > 0;
	}

	/**
	 * Queries only the FORM_ID column and closes the cursor in finally. The result is true when
	 * any row for that form id exists.
	 */
	public static boolean isEmailExists(SQLiteDatabase db, String formId) {
		boolean exists = false;

		String selection = EmailDataTable.FORM_ID + " = ?";
		Cursor cursor = db.query(EmailDataTable.TABLE_NAME, new String[]{EmailDataTable.FORM_ID}, selection,
				new String[]{formId}, null, null, null, null);

		try {
			exists = cursor.getCount() > 0;
		} catch (Exception e) {
			Log.e("estate_error", "EmailDataContract.isEmailExists: EXCEPTION - " + e.getMessage(), e);
		}finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}

		return exists;
	}
}
