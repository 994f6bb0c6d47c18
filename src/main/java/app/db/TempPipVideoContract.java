/*
 * Keeps temporary clip rows in the SQLite table temp_pip_video, grouped by a text form id that the
 * caller supplies at insert. queryByFormId reads a form's rows back in _id order, and
 * cursorToPipVideo turns each into an Attachment. updatePipVideo edits a row by id, and rows are
 * removed per form or per listed attachment. Writes run in a transaction, log exceptions and
 * return false on failure. Any schema upgrade drops the table and its rows.
 */
package app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;
import android.util.Log;

import java.util.ArrayList;

import app.model2.Attachment;

public class TempPipVideoContract {
	
	/**
	 * Removes every row of one form; video_form_id is TEXT, so the id is compared as given.
	 * Returns true when at least one row was deleted.
	 */
	public static boolean deleteByFormId(SQLiteDatabase db, String videoFormId) {
		long result = 0;

		db.beginTransaction();
		try {
			result = db.delete(TempPipVideoColumns.tableName,
							   TempPipVideoColumns.videoFormId + " = ?",
							   new String[] { videoFormId });
			db.setTransactionSuccessful();
		} catch (Exception e) {
			Log.e("estate_error",
					"TempPipVideoContract.deleteTempPipVideos: exception - " + e.getMessage(), e);

		} finally {
			db.endTransaction();
		}

		return (result > 0) ? true : false;
	}

	/**
	 * Deletes only the rows whose ids appear in the list, not the whole table. An exception rolls
	 * back the deletes already done and resets the count, so the call returns false. An empty list
	 * also returns false.
	 */
	public static boolean deleteAll(SQLiteDatabase db, ArrayList<Attachment> tmpVideos) {
		long result = 0;

		db.beginTransaction();
		try {
			for (Attachment dv : tmpVideos) {
				result += db.delete(TempPipVideoColumns.tableName,
									"CAST(_id as TEXT) = ?",
									new String[] { String.valueOf(dv.getId()) });
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
			result = 0;
			Log.e("estate_error",
					"TempPipVideoContract.deleteTempPipVideos: exception - " + e.getMessage(), e);

		} finally {
			db.endTransaction();
		}

		return (result > 0) ? true : false;
	}

	/**
	 * Returns null for a null cursor. Otherwise it reads the current row, which needs the columns
	 * in TempPipVideoColumns.columns; video_form_id is not read.
	 */
	public static Attachment cursorToPipVideo(Cursor cursor) {
		if (cursor == null) {
			return null;
		}

		return  new Attachment(cursor.getInt(cursor
			   	   .getColumnIndex(TempPipVideoColumns._ID)),
			cursor.getString(cursor.getColumnIndex(TempPipVideoColumns.videoLocalPath)),
			cursor.getInt(cursor.getColumnIndex(TempPipVideoColumns.startFromVideoTime)),
			cursor.getInt(cursor.getColumnIndex(TempPipVideoColumns.stopOnVideoTime)),
			cursor.getInt(cursor.getColumnIndex(TempPipVideoColumns.startFromClipPosition)),
			cursor.getInt(cursor.getColumnIndex(TempPipVideoColumns.stopOnClipPosition)));
	}

	/**
	 * A null video returns false without touching the database. Every time and position is written
	 * explicitly, so the table defaults of 0 and -1 don't apply to rows inserted here.
	 */
	public static boolean insertPipVideo(SQLiteDatabase db,
                                         Attachment video,
                                         String videoFormId)
   	{
		if(video == null) {
			return false;
		}

		long result = -1;
		ContentValues cntValues = new ContentValues();

		cntValues.put(TempPipVideoColumns.videoFormId, videoFormId);
		cntValues.put(TempPipVideoColumns.videoLocalPath, video.getVideoLocalPath());
		cntValues.put(TempPipVideoColumns.startFromVideoTime, video.getStartFromVideoTime());
		cntValues.put(TempPipVideoColumns.stopOnVideoTime, video.getStopOnVideoTime());
		cntValues.put(TempPipVideoColumns.startFromClipPosition, video.getStartFromClipPosition());
		cntValues.put(TempPipVideoColumns.stopOnClipPosition, video.getStopOnClipPosition());

		db.beginTransaction();
		try {

			result = db.insert(TempPipVideoColumns.tableName, null, cntValues);
			db.setTransactionSuccessful();
		} catch (Exception e) {
			Log.e("estate_error",
					"TempPipVideoContract.insert: EXCEPTION - "
							+ e.getLocalizedMessage(), e);
		} finally {
			db.endTransaction();
		}

		return (result > -1);
	}
	
  	/**
  	 * Returns true when any row has _id equal to podId; the finally closes the cursor.
  	 */
  	public static boolean exists(SQLiteDatabase db, int podId) {
		boolean result = false;
		Cursor cursor = db.query(TempPipVideoColumns.tableName,	new String[] {TempPipVideoColumns._ID},
				"CAST (_id as TEXT) = ?", new String[] { String.valueOf(podId) },
				null, null, null, null);
		try {
			result = (cursor.getCount() > 0);
		} catch (Exception e) {
			Log.e("estate_error", "TempPipVideoContract.isTempPipVideoExists: EXCEPTION - "
					+ e.getMessage(), e);
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}

		return result;
	}

	public static void createTable(SQLiteDatabase db) {
		db.execSQL(TempPipVideoColumns.createTableSql);
	}

	/**
	 * Ignores both version numbers: every upgrade drops the table, losing all temporary rows, and
	 * recreates it empty.
	 */
	public static void onUpgrade(SQLiteDatabase db, int oldVersion,
			int newVersion) {
	    // Drop TABLE
		db.execSQL("DROP TABLE IF EXISTS " + TempPipVideoColumns.tableName);
		// create tables
		createTable(db);
	}

	/**
	 * Sorting by _id ascending returns rows in insertion order, since AUTOINCREMENT ids only grow.
	 * The caller must close the cursor.
	 */
	public static Cursor queryByFormId(SQLiteDatabase db, String videoFormUUID) {
		return db.query(TempPipVideoColumns.tableName,
				        TempPipVideoColumns.getColumns(),
                        TempPipVideoColumns.videoFormId + " = ? ",
                        new String[] {videoFormUUID},
						null,
						null,
						TempPipVideoColumns._ID + " ASC",
						null);
	}

    /**
     * Matches the row by video.getId() and leaves video_form_id unchanged, so the attachment stays
     * with its form. Returns false for a null video, for an id with no row, or after an exception
     * has rolled back the update.
     */
    public static boolean updatePipVideo(SQLiteDatabase db,
                                        Attachment video)
   	{
        if(video == null) {
	        return false;
        }

        int result = 0;
        ContentValues cntValues = new ContentValues();

        cntValues.put(TempPipVideoColumns.videoLocalPath, video.getVideoLocalPath());
        cntValues.put(TempPipVideoColumns.startFromVideoTime, video.getStartFromVideoTime());
        cntValues.put(TempPipVideoColumns.stopOnVideoTime, video.getStopOnVideoTime());
        cntValues.put(TempPipVideoColumns.startFromClipPosition, video.getStartFromClipPosition());
        cntValues.put(TempPipVideoColumns.stopOnClipPosition, video.getStopOnClipPosition());

        db.beginTransaction();
        try {
            result = db.update(TempPipVideoColumns.tableName,
                               cntValues,
                               "CAST (_id as TEXT) = ?",
                               new String[] { String.valueOf(video.getId()) });
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e("estate_error", "TempPipVideoContract.update: EXCEPTION - "
                    + e.getLocalizedMessage(), e);
        } finally {
            db.endTransaction();
        }

        return result > 0;
    }

	public static class TempPipVideoColumns implements BaseColumns {

		public static final String tableName = "temp_pip_video";

        public static final String videoFormId           = "video_form_id";
        public static final String videoLocalPath        = "video_local_path";
		public static final String startFromVideoTime    = "start_from_video_time";
		public static final String stopOnVideoTime       = "stop_on_video_time";
		public static final String startFromClipPosition = "start_from_clip_position";
		public static final String stopOnClipPosition    = "stop_on_clip_position";

		public static final String createTableSql = "create table IF NOT EXISTS " + tableName
				+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " " + videoFormId + " TEXT,"
                + " " + videoLocalPath + " TEXT,"
				+ " " + startFromVideoTime + " INTEGER DEFAULT 0,"
				+ " " + stopOnVideoTime + " INTEGER DEFAULT 0,"
				+ " " + startFromClipPosition + " INTEGER DEFAULT -1,"
				+ " " + stopOnClipPosition + " INTEGER DEFAULT -1"
				+ " );";

		/**
		 * Projection for queryByFormId; it leaves out video_form_id, matching what
		 * cursorToPipVideo reads.
		 */
		public final static String[] columns = {
				_ID,
				videoLocalPath,
				startFromVideoTime,
				stopOnVideoTime,
				startFromClipPosition,
				stopOnClipPosition};

		public static String[] getColumns() {
			return columns;
		}
	}
}
