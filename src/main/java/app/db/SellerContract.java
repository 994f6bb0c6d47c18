/*
 * Stores and reads agent contact records in the SQLite table agent_contact, each row tied to a
 * dealer id. Callers pass an open SQLiteDatabase. Write methods wrap their work in a transaction,
 * log any exception and return false instead of throwing, so a failed step rolls back everything
 * done in that call. Query methods return open cursors projected to SellerColumns.columns, which
 * cursorToSeller turns row by row into AgentInfo objects. insertSeller and updateSeller call
 * clearOtherDefaults inside their own transaction, so clearing other rows' default flag and
 * writing the seller commit or roll back together.
 */
package app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.UUID;

import app.model2.AgentInfo;

public class SellerContract {
	
	/**
	 * Deletes the row whose _id equals sellerId. The id is matched as text because every selection
	 * argument is a string, so 42 is compared as "42". Returns true only when at least one row was
	 * removed, so an unknown id and a failed delete both give false.
	 */
	public static boolean deleteSeller(SQLiteDatabase db, int sellerId) {
		long result = 0;

		db.beginTransaction();
		try {
			result = db.delete(
					SellerColumns.tableName,
					"CAST (_id as TEXT) =?",
					new String[] { String.valueOf(sellerId) });
			db.setTransactionSuccessful();
		} catch (Exception e) {
			Log.e("estate_error",
					"SellerContract.delete: exception - " + e.getMessage(), e);

		} finally {
			// Runs even after an exception; without setTransactionSuccessful this ends in a
			// rollback.
			db.endTransaction();
		}

		return (result > 0) ? true : false;
	}

	/**
	 * Deletes every listed id in one transaction and sums the counts. For ids [3, 7] where only 3
	 * exists, the total is 1 and the call still returns true. An empty list commits nothing and
	 * returns false.
	 */
	public static boolean deleteSellers(SQLiteDatabase db,
			ArrayList<Integer> sIds) {
		long result = 0;

		db.beginTransaction();
		try {
			for (Integer sId : sIds) {
				result += db.delete(SellerColumns.tableName,
						"CAST (_id as TEXT) =?",
						new String[] { String.valueOf(sId.intValue()) });
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
			// endTransaction rolls back rows deleted earlier in the loop, so the count is reset to
			// report that nothing was removed.
			result = 0;
			Log.e("estate_error",
					"SellerContract.delete: exception - " + e.getMessage(), e);

		} finally {
			db.endTransaction();
		}

		return (result > 0) ? true : false;
	}

	/**
	 * Maps the row the cursor currently points at, so the caller must first move it onto a row.
	 * The cursor must carry every column in SellerColumns.columns, as the query methods here
	 * provide. The arguments follow the AgentInfo constructor's order, and each of the two flags
	 * is true only when the stored value is exactly 1.
	 */
	public static AgentInfo cursorToSeller(@NonNull Cursor cursor) {
		AgentInfo seller;

		seller = new AgentInfo(
				cursor.getInt(cursor
						.getColumnIndex(SellerColumns._ID)),
				cursor.getString(cursor
						.getColumnIndex(SellerColumns.firstName)),
				cursor.getString(cursor.getColumnIndex(SellerColumns.lastName)),
				cursor.getString(cursor.getColumnIndex(SellerColumns.address)),
				cursor.getString(cursor.getColumnIndex(SellerColumns.city)),
				cursor.getString(cursor.getColumnIndex(SellerColumns.state)),
				cursor.getString(cursor.getColumnIndex(SellerColumns.country)),
				cursor.getInt(cursor.getColumnIndex(SellerColumns.zipCode)),
				cursor.getString(cursor.getColumnIndex(SellerColumns.phone)),
				cursor.getString(cursor.getColumnIndex(SellerColumns.email)),
				cursor.getString(cursor.getColumnIndex(SellerColumns.siteUrl)),
				cursor.getString(cursor.getColumnIndex(SellerColumns.broker)),
				cursor.getString(cursor
						.getColumnIndex(SellerColumns.licenseNumber)),
				cursor.getInt(
						cursor.getColumnIndex(SellerColumns.showLicenseNumber)) == 1,
				cursor.getString(cursor.getColumnIndex(SellerColumns.avatarLocalUrl)),
				cursor.getString(cursor.getColumnIndex(SellerColumns.avatarRemoteUrl)),
				cursor.getInt(
						cursor.getColumnIndex(SellerColumns.defaultAgent)) == 1,
				cursor.getString(cursor.getColumnIndex(SellerColumns.uuid)));

		return seller;
	}

    /**
     * Inserts a new row for dealerId with a freshly generated uuid; the seller's own uuid is not
     * read. SQLiteDatabase stores the booleans as 1 or 0, which matches the == 1 test in
     * cursorToSeller. Returns true only when insert yields a row id; the id stays -1 if insert
     * fails or an exception is caught.
     */
    public static boolean insertSeller(SQLiteDatabase db, int dealerId, @NonNull AgentInfo seller) {
		long id = -1;
		ContentValues cntValues = new ContentValues();

		cntValues.put(SellerColumns.dealerId, dealerId);
		cntValues.put(SellerColumns.firstName, seller.getFirstName());
		cntValues.put(SellerColumns.lastName, seller.getLastName());
		cntValues.put(SellerColumns.address, seller.getAddress());
		cntValues.put(SellerColumns.city, seller.getCity());
		cntValues.put(SellerColumns.country, seller.getCountry());
		cntValues.put(SellerColumns.zipCode, seller.getZipCode());
		cntValues.put(SellerColumns.state, seller.getState());
		cntValues.put(SellerColumns.phone, seller.getPhone());
		cntValues.put(SellerColumns.email, seller.getEmail());
		cntValues.put(SellerColumns.siteUrl, seller.getSiteUrl());
		cntValues.put(SellerColumns.broker, seller.getBroker());
		cntValues.put(SellerColumns.licenseNumber, seller.getLicenseNumber());
		cntValues.put(SellerColumns.showLicenseNumber, seller.isShowLicenseNumber());
		cntValues.put(SellerColumns.avatarLocalUrl, seller.getAvatarLocalUrl());
		cntValues.put(SellerColumns.avatarRemoteUrl, seller.getAvatarRemoteUrl());
		cntValues.put(SellerColumns.defaultAgent, seller.isDefaultAgent());
		cntValues.put(SellerColumns.uuid, UUID.randomUUID().toString());

		db.beginTransaction();
		try {

			// Make sure only one agent is as default
			clearOtherDefaults(db, seller, dealerId);
			
			// Add new agent
			id = db.insert(SellerColumns.tableName, null, cntValues);
			db.setTransactionSuccessful();
		} catch (Exception e) {
			Log.e("estate_error",
					"SellerContract.insert: EXCEPTION - "
							+ e.getLocalizedMessage(), e);
		} finally {
			db.endTransaction();
		}

		return (id > -1);
	}
	
  	/**
  	 * The query runs outside the try, so only a failure in getCount is caught, and the finally
  	 * closes the cursor. Returns true when a row with that _id exists, whatever its dealer.
  	 */
  	public static boolean sellerExists(SQLiteDatabase db, int agentId) {
		boolean result = false;
		Cursor cursor = db.query(SellerColumns.tableName,	new String[] {SellerColumns._ID},
				"CAST (_id as TEXT) = ?", new String[] { String.valueOf(agentId) },
				null, null, null, null);
		try {
			result = (cursor.getCount() > 0);
		} catch (Exception e) {
			Log.e("estate_error", "SellerContract.isVideoExists: EXCEPTION - "
					+ e.getMessage(), e);
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}

		return result;
	}

	/**
	 * IF NOT EXISTS makes repeated calls leave an existing table and its rows in place.
	 */
	public static void createTable(SQLiteDatabase db) {
		db.execSQL(SellerColumns.createTableSql);
	}

	/**
	 * The two version ranges do not overlap, so at most one block runs per call. Starting from
	 * version 5 or later changes nothing.
	 */
	public static void onUpgrade(SQLiteDatabase db, int oldVersion,
								 int newVersion) {

		// Leaving version 1 recreates the table with the uuid column, so the version 5 block runs
		// only for tables from versions 2 to 4. Leaving version 1 drops the table and every stored
		// seller with it.
		if (oldVersion <= 1 && newVersion >= 2) {
			db.execSQL("DROP TABLE IF EXISTS " + SellerColumns.tableName);
			createTable(db);
		}

		// Version 5 adds the uuid column. Each row created before it then gets its own value,
		// since only insertSeller writes a uuid for new rows.
		if (oldVersion >= 2 && oldVersion <= 4 && newVersion >= 5) {
			db.execSQL("ALTER TABLE " + SellerColumns.tableName +
					   " ADD COLUMN " + SellerColumns.uuid + " TEXT");
			// Only _id is projected, so column 0 holds the id that each update targets. A table
			// with no rows skips the loop.
			Cursor cursor = db.query(SellerColumns.tableName, new String[] {SellerColumns._ID},
					null, null, null, null, null);
			try {
				while (cursor.moveToNext()) {
					ContentValues cntValues = new ContentValues();
					cntValues.put(SellerColumns.uuid, UUID.randomUUID().toString());
					db.update(SellerColumns.tableName, cntValues, "CAST (_id as TEXT) = ?",
							new String[] { String.valueOf(cursor.getLong(0)) });
				}
			} finally {
				cursor.close();
			}
		}
	}

	/**
	 * Both ids must match, so a seller of another dealer yields an empty cursor. The caller owns
	 * the returned cursor and must close it.
	 */
	public static Cursor queryById(SQLiteDatabase db, int dealerId, int sellerId) {
			return db.query(SellerColumns.tableName,
				SellerColumns.getColumns(),	"CAST (_id as TEXT) =? AND CAST (dealer_id as TEXT) =?",
				new String[] {String.valueOf(sellerId), String.valueOf(dealerId)}, null, null, null, null);
	}

	/**
	 * Uses an exact text match on both names under SQLite's default case-sensitive collation,
	 * scoped to the dealer. Duplicate names are all returned.
	 */
	public static Cursor queryByName(SQLiteDatabase db, int dealerId, String firstName, String lastName) {
		return db.query(SellerColumns.tableName,
				SellerColumns.getColumns(),	"agent_first_name=? AND agent_last_name =? AND CAST (dealer_id as TEXT) =?",
				new String[] {firstName, lastName, String.valueOf(dealerId)}, null, null, null, null);
	}

	/**
	 * Returns all sellers of one dealer, sorted by first name, for use with cursorToSeller while
	 * iterating.
	 */
	public static Cursor queryByDealer(SQLiteDatabase db, int dealerId) {
		return db.query(SellerColumns.tableName,
				SellerColumns.getColumns(),	"CAST (dealer_id as TEXT) =?",
				new String[] {String.valueOf(dealerId)}, null, null, "agent_first_name ASC", null);
	}

    /**
     * The string "1" matches a stored 1 because is_default_agent has NUMERIC affinity, which
     * SQLite applies to the text operand before comparing.
     */
    public static Cursor queryDefaultByDealer(SQLiteDatabase db, int dealerId) {
        return db.query(SellerColumns.tableName,
                SellerColumns.getColumns(),	"CAST (dealer_id as TEXT) =? AND is_default_agent =?",
                new String[] {String.valueOf(dealerId), "1"}, null, null, null, null);
    }

	/**
	 * When the seller is flagged default, clears is_default_agent on every other row of the
	 * dealer. The seller's own _id is excluded, so an update does not clear itself. It opens no
	 * transaction of its own and relies on the caller's. A non-default seller changes nothing.
	 */
	public static void clearOtherDefaults(SQLiteDatabase db, AgentInfo seller, int dealerId)
	{
		if(seller.isDefaultAgent()) {
			ContentValues cntValues = new ContentValues();
			cntValues.put(SellerColumns.defaultAgent, false);
			db.update(SellerColumns.tableName, cntValues, "CAST (dealer_id as TEXT) = ? AND CAST (_id as TEXT) <> ?",
					  new String[]{String.valueOf(dealerId), String.valueOf(seller.getId())});
		}
	}

	/**
	 * Rewrites every column except uuid on the row matching seller.getId(), so the stored uuid is
	 * kept, and dealer_id is overwritten with dealerId. Returns false when no row has that id or
	 * when an exception rolls both steps back.
	 */
	public static boolean updateSeller(SQLiteDatabase db, int dealerId, @NonNull AgentInfo seller) {
		int result = 0;
		ContentValues contentValues = new ContentValues();

		contentValues.put(SellerColumns.dealerId, dealerId);
		contentValues.put(SellerColumns.firstName, seller.getFirstName());
		contentValues.put(SellerColumns.lastName, seller.getLastName());
		contentValues.put(SellerColumns.address, seller.getAddress());
		contentValues.put(SellerColumns.city, seller.getCity());
		contentValues.put(SellerColumns.country, seller.getCountry());
		contentValues.put(SellerColumns.zipCode, seller.getZipCode());
		contentValues.put(SellerColumns.state, seller.getState());
		contentValues.put(SellerColumns.phone, seller.getPhone());
		contentValues.put(SellerColumns.email, seller.getEmail());
		contentValues.put(SellerColumns.siteUrl, seller.getSiteUrl());
		contentValues.put(SellerColumns.broker, seller.getBroker());
		contentValues.put(SellerColumns.licenseNumber, seller.getLicenseNumber());
		contentValues.put(SellerColumns.showLicenseNumber, seller.isShowLicenseNumber());
		contentValues.put(SellerColumns.avatarLocalUrl, seller.getAvatarLocalUrl());
		contentValues.put(SellerColumns.avatarRemoteUrl, seller.getAvatarRemoteUrl());
		contentValues.put(SellerColumns.defaultAgent, seller.isDefaultAgent());

		db.beginTransaction();
		try {
			// Make sure only one agent is as default
			clearOtherDefaults(db, seller, dealerId);

			result = db.update(
					SellerColumns.tableName,
					contentValues,
					"CAST (_id as TEXT) = ?",
					new String[] { String.valueOf(seller.getId()) });
			db.setTransactionSuccessful();
		} catch (Exception e) {
			Log.e("estate_error", "SellerContract.update: EXCEPTION - "
					+ e.getLocalizedMessage(), e);
		} finally {
			db.endTransaction();
		}

		return result > 0;
	}

	public static class SellerColumns implements BaseColumns {

		public static final String tableName = "agent_contact";

		public static final String dealerId = "dealer_id";
		public static final String firstName = "agent_first_name";
		public static final String lastName = "agent_last_name";
		public static final String address = "agent_address";
		public static final String city = "agent_city";
		public static final String country = "agent_country";
        public static final String state = "agent_state";
		public static final String zipCode = "agent_zip_code";
		public static final String phone = "agent_phone";
        public static final String email = "agent_email";
        public static final String siteUrl = "agent_site_url";
		public static final String broker = "agent_broker";
		public static final String licenseNumber = "agent_license_number";
		public static final String showLicenseNumber = "is_show_license_number";
		public static final String avatarLocalUrl = "agent_avatar_local_url";
		public static final String avatarRemoteUrl = "agent_avatar_remote_url";
		public static final String defaultAgent = "is_default_agent";
		public static final String uuid = "uuid";

		public static final String createTableSql = "create table IF NOT EXISTS " + tableName
				+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ " " + dealerId + " INTEGER,"
				+ " " + firstName + " TEXT,"
				+ " " + lastName + " TEXT,"
				+ " " + address + " TEXT,"
				+ " " + city + " TEXT,"
				+ " " + country + " TEXT,"
				+ " " + state + " TEXT,"
				+ " " + zipCode + " INTEGER,"
				+ " " + phone + " TEXT,"
				+ " " + email + " TEXT,"
				+ " " + siteUrl + " TEXT,"
				+ " " + broker + " TEXT,"
				+ " " + licenseNumber + " TEXT,"
				+ " " + showLicenseNumber + " NUMERIC,"
				+ " " + avatarLocalUrl + " TEXT,"
				+ " " + avatarRemoteUrl + " TEXT,"
				+ " " + defaultAgent + " NUMERIC,"
				+ " " + uuid + " TEXT"
				+ " );";

		/**
		 * Projection used by every query method. It omits dealer_id, which cursorToSeller never
		 * reads, and it must keep every column that cursorToSeller looks up.
		 */
		public final static String[] columns = {
				_ID,
				firstName,
				lastName,
				address,
				city,
				country,
                state,
				zipCode,
                phone,
                email,
                siteUrl,
				broker,
				licenseNumber,
				showLicenseNumber,
				avatarLocalUrl,
				avatarRemoteUrl,
				defaultAgent,
				uuid};

		public static String[] getColumns() {
			return columns;
		}
	}
}
