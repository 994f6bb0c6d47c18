/*
 * Defines the SQLite schema for a dealer, spread over three tables keyed by the same dealer id:
 * the dealer row, its app settings and its network settings. It also maps UserAccount objects to
 * and from those tables. insert and update write all three tables inside one transaction,
 * queryByDealer joins them back with left outer joins, and fromCursor turns the current row of
 * that joined cursor into a UserAccount. createTable must have run before any other call, and
 * upgradeTable only adds columns for older schemas. Every method is static and takes the
 * SQLiteDatabase from the caller, who owns opening and closing it.
 */
package app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;
import android.util.Log;

import app.model2.UserAccount;
import app.model2.UserAccount.AppSettings;
import app.model2.UserAccount.NetworkSettings;

public class DealerContract {

	/**
	 * Columns of the main dealer row. The dealer id is an INTEGER PRIMARY KEY supplied by the
	 * caller on insert, not generated by SQLite.
	 */
	public static class DealerTable implements BaseColumns{

		public static final String TABLE_NAME = "dealer";
		public static final String DEALER_ID = "dealer_id";
		public static final String DEALER_NAME = "dealer_name";
		public static final String APPROVAL_CODE = "dealer_approval_code";
		public static final String ANALYTICS_ID = "google_analytics_id";
		public static final String LOGIN = "dealer_login";
		public static final String PASS = "dealer_pass";

		public static final String CREATE_TABLE = "create table IF NOT EXISTS "
				+ TABLE_NAME +"("+DEALER_ID+" INTEGER PRIMARY KEY, "
				+ DEALER_NAME +" TEXT, "
				+ APPROVAL_CODE +" TEXT, "
				+ ANALYTICS_ID +" TEXT, "
				+ LOGIN +" TEXT, "
				+ PASS +" TEXT);";


		/**
		 * Starts from the dealer row and left-joins both settings tables on dealer id, so a dealer
		 * without settings rows still yields one row, with NULL in the t2 and t3 columns. The
		 * dealer id is selected only from t1, which keeps the plain name dealer_id unambiguous
		 * when fromCursor looks up columns by name. The single ? takes the dealer id as a string.
		 */
		public static final String SELECT_QUERY = "SELECT "
				+ "t1."+ DEALER_ID + ", "
				+ "t1."+ DEALER_NAME + ", "
				+ "t1."+ APPROVAL_CODE + ", "
				+ "t1."+ ANALYTICS_ID + ", "
				+ "t1."+ LOGIN + ", "
				+ "t1."+ PASS + ", "
				+ "t2."+ DealerSettingsTable.AUTO_LOGIN+", "
				+ "t2."+ DealerSettingsTable.AUTO_WATERMARKING + ", "
				+ "t2."+ DealerSettingsTable.VOICE_RECORDING + ", "
				+ "t2."+ DealerSettingsTable.EMAIL_SIGNED_FORM + ", "
				+ "t2."+ DealerSettingsTable.EXTRACT_PHOTOS + ", "
				+ "t2."+ DealerSettingsTable.EXTRACT_PHOTOS_NUMBER + ", "
				+ "t3."+ DealerNetworkSettingsTable.GOOGLE_SIGNED_IN +", "
				+ "t3."+ DealerNetworkSettingsTable.GOOGLE_USER_NAME + ", "
				+ "t3."+ DealerNetworkSettingsTable.GOOGLE_USER_EMAIL + ", "
				+ "t3."+ DealerNetworkSettingsTable.GOOGLE_API_TOKEN + ", "
				+ "t3."+ DealerNetworkSettingsTable.FACEBOOK_SIGNED_IN +", "
				+ "t3."+ DealerNetworkSettingsTable.FACEBOOK_USER_NAME + ", "
				+ "t3."+ DealerNetworkSettingsTable.FACEBOOK_PAGE_ID + ", "
				+ "t3."+ DealerNetworkSettingsTable.FACEBOOK_ACCESS_TOKEN+ ", "
				+ "t3."+ DealerNetworkSettingsTable.TWITTER_SIGNED_IN +", "
				+ "t3."+ DealerNetworkSettingsTable.TWITTER_USER_NAME + ", "
				+ "t3."+ DealerNetworkSettingsTable.TWITTER_USER_ID + ", "
				+ "t3."+ DealerNetworkSettingsTable.TWITTER_ACCESS_TOKEN + ", "
				+ "t3."+ DealerNetworkSettingsTable.TWITTER_SECRET_TOKEN
				+ " FROM "+ DealerTable.TABLE_NAME + " "
				+ "t1 LEFT OUTER JOIN "+ DealerSettingsTable.TABLE_NAME +" t2 ON "
				+ "t1."+ DealerTable.DEALER_ID +" = "
				+ "t2."+ DealerSettingsTable.DEALER_ID + " "
				+ "LEFT OUTER JOIN "+ DealerNetworkSettingsTable.TABLE_NAME +" t3 ON "
				+ "t1."+ DealerTable.DEALER_ID +" = "
				+ "t3."+ DealerNetworkSettingsTable.DEALER_ID + " WHERE "
				+ "t1."+ DealerTable.DEALER_ID + " = ?" + " ;";

	}

	/**
	 * One row of app preferences per dealer. Because dealer_id is the primary key here, a dealer
	 * has at most one settings row.
	 */
	public static class DealerSettingsTable implements BaseColumns{

		public static final String TABLE_NAME = "dealer_settings";
		public static final String DEALER_ID = "dealer_id";
		public static final String AUTO_LOGIN = "is_dealer_auto_login";
		public static final String AUTO_WATERMARKING = "is_auto_watermarking";
		public static final String VOICE_RECORDING = "is_voice_recording";
		public static final String EMAIL_SIGNED_FORM = "email_signed_form";
		/**
		 * These two columns exist in databases created before version 4 only after upgradeTable
		 * has added them.
		 */
		public static final String EXTRACT_PHOTOS = "is_extract_photos";
		public static final String EXTRACT_PHOTOS_NUMBER = "extract_photos_number";

		public static final String CREATE_TABLE = "create table IF NOT EXISTS "
				+ TABLE_NAME +"("
				+DEALER_ID+" INTEGER PRIMARY KEY, "
				+ AUTO_LOGIN + " NUMERIC, "
				+ AUTO_WATERMARKING + " NUMERIC, "
				+ VOICE_RECORDING + " NUMERIC, "
				+ EMAIL_SIGNED_FORM + " TEXT, "
				+ EXTRACT_PHOTOS + " NUMERIC, "
				+ EXTRACT_PHOTOS_NUMBER + " INTEGER "
				+ ");";

	}

	/**
	 * One row of sign-in state and tokens for external networks per dealer, again with dealer_id
	 * as the primary key.
	 */
	public static class DealerNetworkSettingsTable implements BaseColumns{

		public static final String TABLE_NAME = "dealer_network_settings";
		public static final String DEALER_ID = "dealer_id";
		public static final String GOOGLE_SIGNED_IN = "is_google_signed_in";
		public static final String GOOGLE_USER_NAME = "google_user_name";
		public static final String GOOGLE_USER_EMAIL = "google_user_email";
		public static final String GOOGLE_API_TOKEN = "google_api_token";
		public static final String FACEBOOK_SIGNED_IN = "is_facebook_signed_in";
		public static final String FACEBOOK_USER_NAME = "facebook_user_name";
		public static final String FACEBOOK_PAGE_ID = "facebook_page_id";
		public static final String FACEBOOK_ACCESS_TOKEN = "facebook_access_token";
		public static final String TWITTER_SIGNED_IN = "is_twitter_signed_in";
		public static final String TWITTER_USER_NAME = "twitter_user_name";
		public static final String TWITTER_USER_ID = "twitter_user_id";
		public static final String TWITTER_ACCESS_TOKEN = "twitter_access_token";
		public static final String TWITTER_SECRET_TOKEN = "twitter_secret_token";

		public static final String CREATE_TABLE = "create table IF NOT EXISTS "
				+ TABLE_NAME +"("
				+DEALER_ID+" INTEGER PRIMARY KEY, "
				+ GOOGLE_SIGNED_IN + " NUMERIC, "
				+ GOOGLE_USER_NAME + " TEXT, "
				+ GOOGLE_USER_EMAIL + " TEXT, "
				+ GOOGLE_API_TOKEN + " TEXT, "
				+ FACEBOOK_SIGNED_IN + " NUMERIC, "
				+ FACEBOOK_USER_NAME + " TEXT, "
				+ FACEBOOK_PAGE_ID + " TEXT, "
				+ FACEBOOK_ACCESS_TOKEN + " TEXT, "
				+ TWITTER_SIGNED_IN + " NUMERIC, "
				+ TWITTER_USER_NAME + " NUMERIC, "
				+ TWITTER_USER_ID + " INTEGER, "
				+ TWITTER_ACCESS_TOKEN + " TEXT, "
				+ TWITTER_SECRET_TOKEN + " TEXT "
				+ ");";

	}

	/**
	 * IF NOT EXISTS in each statement lets this run on a database that already holds some or all
	 * of the three tables without failing.
	 */
	public static void createTable(SQLiteDatabase db) {
		db.execSQL(DealerTable.CREATE_TABLE);
		db.execSQL(DealerSettingsTable.CREATE_TABLE);
		db.execSQL(DealerNetworkSettingsTable.CREATE_TABLE);
	}

	public static void upgradeTable(SQLiteDatabase db, int currentVersion, int newVersion) {
		// The columns are added only when the upgrade crosses version 4. For example, 3 to 5 adds
		// both columns, while 4 to 5 or 5 to 6 adds nothing, so the ALTER never runs twice on the
		// same database.
		if (currentVersion < 4 && newVersion >= 4) {
			db.execSQL("ALTER TABLE "+ DealerSettingsTable.TABLE_NAME +" ADD COLUMN "+ DealerSettingsTable.EXTRACT_PHOTOS +" NUMERIC");
			db.execSQL("ALTER TABLE "+ DealerSettingsTable.TABLE_NAME +" ADD COLUMN "+ DealerSettingsTable.EXTRACT_PHOTOS_NUMBER +" INTEGER");
		}
	}

	/**
	 * Writes one row into each of the three tables for dealer.getId(). The id must not already
	 * exist, because a primary key conflict makes the dealer insert fail.
	 */
	public static boolean insert(SQLiteDatabase db,
								 UserAccount dealer){

		if(dealer == null)return false;

		ContentValues values = new ContentValues();
		ContentValues settingsValues = new ContentValues();
		ContentValues networkSettingsValues = new ContentValues();

		values.put(DealerTable.DEALER_ID, dealer.getId());
		values.put(DealerTable.DEALER_NAME, dealer.getName());
		values.put(DealerTable.APPROVAL_CODE, dealer.getApprovalCode());
		values.put(DealerTable.ANALYTICS_ID, dealer.getGoogleAnalyticsId());
		values.put(DealerTable.LOGIN, dealer.getLogin());
		values.put(DealerTable.PASS, dealer.getPass());

		// Default settings for a dealer that has none yet
		AppSettings settings = dealer.getSettings();
		// Fields not set here, such as extractPhotos and extractPhotosNumber, keep whatever the
		// AppSettings constructor gives them.
		if(settings == null){
			settings = new AppSettings(0);
			settings.autoLogin = true;
			settings.autoWaterMarking = false;
			settings.voiceOverRecording = true;
			settings.emailSignedForm = "";
		}

		settingsValues.put(DealerSettingsTable.DEALER_ID, dealer.getId());
		// Booleans put into ContentValues are stored as 1 or 0, which fromCursor reads back by
		// comparing with 1.
		settingsValues.put(DealerSettingsTable.AUTO_LOGIN, settings.isAutoLogin());
		settingsValues.put(DealerSettingsTable.AUTO_WATERMARKING, settings.isAutoWaterMarking());
		settingsValues.put(DealerSettingsTable.VOICE_RECORDING, settings.isVoiceOverRecording());
		settingsValues.put(DealerSettingsTable.EMAIL_SIGNED_FORM, settings.getEmailSignedForm());
		settingsValues.put(DealerSettingsTable.EXTRACT_PHOTOS, settings.isExtractPhotos());
		settingsValues.put(DealerSettingsTable.EXTRACT_PHOTOS_NUMBER, settings.getExtractPhotosNumber());

		NetworkSettings networkSettings = dealer.getNetworkSettings();
		// googleUserEmail is not set among these defaults, so it keeps the value the
		// NetworkSettings constructor gives it.
		if(networkSettings == null){
			networkSettings = new NetworkSettings(0);
			networkSettings.googleSignedIn = false;
			networkSettings.facebookSignedIn = false;
			networkSettings.twitterSignedIn = false;
			networkSettings.googleUserName = "";
			networkSettings.googleApiToken = "";
			networkSettings.facebookUserName = "";
			networkSettings.facebookPageId = "";
			networkSettings.facebookAccessToken = "";
			networkSettings.twitterUserName = "";
			networkSettings.twitterUserId = 0L;
			networkSettings.twitterAccessToken = "";
			networkSettings.twitterSecretToken = "";
		}

		networkSettingsValues.put(DealerNetworkSettingsTable.DEALER_ID, dealer.getId());
		networkSettingsValues.put(DealerNetworkSettingsTable.GOOGLE_SIGNED_IN, networkSettings.isGoogleSignedIn());
		networkSettingsValues.put(DealerNetworkSettingsTable.FACEBOOK_SIGNED_IN, networkSettings.isFacebookSignedIn());
		networkSettingsValues.put(DealerNetworkSettingsTable.TWITTER_SIGNED_IN, networkSettings.isTwitterSignedIn());
		networkSettingsValues.put(DealerNetworkSettingsTable.GOOGLE_USER_NAME, networkSettings.getGoogleUserName());
		networkSettingsValues.put(DealerNetworkSettingsTable.GOOGLE_USER_EMAIL, networkSettings.getGoogleUserEmail());
		networkSettingsValues.put(DealerNetworkSettingsTable.GOOGLE_API_TOKEN, networkSettings.getGoogleApiToken());
		networkSettingsValues.put(DealerNetworkSettingsTable.FACEBOOK_USER_NAME, networkSettings.getFacebookUserName());
		networkSettingsValues.put(DealerNetworkSettingsTable.FACEBOOK_PAGE_ID, networkSettings.getFacebookPageId());
		networkSettingsValues.put(DealerNetworkSettingsTable.FACEBOOK_ACCESS_TOKEN, networkSettings.getFacebookAccessToken());
		networkSettingsValues.put(DealerNetworkSettingsTable.TWITTER_USER_NAME, networkSettings.getTwitterUserName());
		networkSettingsValues.put(DealerNetworkSettingsTable.TWITTER_USER_ID, networkSettings.getTwitterUserId());
		networkSettingsValues.put(DealerNetworkSettingsTable.TWITTER_ACCESS_TOKEN, networkSettings.getTwitterAccessToken());
		networkSettingsValues.put(DealerNetworkSettingsTable.TWITTER_SECRET_TOKEN, networkSettings.getTwitterSecretToken());

		// Stays -1 unless the dealer-row insert succeeds. SQLiteDatabase.insert reports failure by
		// returning -1 rather than throwing, so the result of this method reflects the dealer row
		// alone, and the two settings inserts do not affect it.
		long inserted = -1;
		db.beginTransaction();
		try {
			inserted = db.insert(DealerTable.TABLE_NAME, null, values);
			db.insert(DealerSettingsTable.TABLE_NAME, null, settingsValues);
			db.insert(DealerNetworkSettingsTable.TABLE_NAME, null, networkSettingsValues);
			db.setTransactionSuccessful();
		} catch (Exception e) {
			Log.e("estate_error","DealerContract.insert: EXCEPTION - "+e.getLocalizedMessage(),e);
		} finally {
			db.endTransaction();
		}

		return inserted > -1;
	}


	/**
	 * Overwrites the existing rows for dealer.getId() using update only, so a settings row that
	 * does not exist yet is not created here.
	 */
	public static boolean update(SQLiteDatabase db,
								 UserAccount dealer){

		if(dealer == null)return false;

		ContentValues values = new ContentValues();
		ContentValues settingsValues = new ContentValues();
		ContentValues networkSettingsValues = new ContentValues();

		values.put(DealerTable.DEALER_ID, dealer.getId());
		values.put(DealerTable.DEALER_NAME, dealer.getName());
		values.put(DealerTable.APPROVAL_CODE, dealer.getApprovalCode());
		values.put(DealerTable.ANALYTICS_ID, dealer.getGoogleAnalyticsId());
		values.put(DealerTable.LOGIN, dealer.getLogin());
		values.put(DealerTable.PASS, dealer.getPass());

		AppSettings settings = dealer.getSettings();
		settingsValues.put(DealerSettingsTable.DEALER_ID, dealer.getId());
		// With no settings object, AUTO_LOGIN is written as true and the other settings columns
		// are left unchanged. settingsValues therefore always holds at least the id and
		// AUTO_LOGIN, so the settings update below always runs.
		settingsValues.put(DealerSettingsTable.AUTO_LOGIN, settings == null || settings.isAutoLogin());
		if(settings != null) {
			settingsValues.put(DealerSettingsTable.AUTO_WATERMARKING, settings.isAutoWaterMarking());
			settingsValues.put(DealerSettingsTable.VOICE_RECORDING, settings.isVoiceOverRecording());
			settingsValues.put(DealerSettingsTable.EMAIL_SIGNED_FORM, settings.getEmailSignedForm());
			settingsValues.put(DealerSettingsTable.EXTRACT_PHOTOS, settings.isExtractPhotos());
			settingsValues.put(DealerSettingsTable.EXTRACT_PHOTOS_NUMBER, settings.getExtractPhotosNumber());
		}

		NetworkSettings networkSettings = dealer.getNetworkSettings();
		// When network settings are null, networkSettingsValues stays empty and the size check
		// below skips the network table entirely.
		if(networkSettings != null) {

			networkSettingsValues.put(DealerNetworkSettingsTable.DEALER_ID, dealer.getId());
			networkSettingsValues.put(DealerNetworkSettingsTable.GOOGLE_SIGNED_IN, networkSettings.isGoogleSignedIn());
			networkSettingsValues.put(DealerNetworkSettingsTable.FACEBOOK_SIGNED_IN, networkSettings.isFacebookSignedIn());
			networkSettingsValues.put(DealerNetworkSettingsTable.TWITTER_SIGNED_IN, networkSettings.isTwitterSignedIn());
			networkSettingsValues.put(DealerNetworkSettingsTable.GOOGLE_USER_NAME, networkSettings.getGoogleUserName());
			networkSettingsValues.put(DealerNetworkSettingsTable.GOOGLE_USER_EMAIL, networkSettings.getGoogleUserEmail());
			networkSettingsValues.put(DealerNetworkSettingsTable.GOOGLE_API_TOKEN, networkSettings.getGoogleApiToken());
			networkSettingsValues.put(DealerNetworkSettingsTable.FACEBOOK_USER_NAME, networkSettings.getFacebookUserName());
			networkSettingsValues.put(DealerNetworkSettingsTable.FACEBOOK_PAGE_ID, networkSettings.getFacebookPageId());
			networkSettingsValues.put(DealerNetworkSettingsTable.FACEBOOK_ACCESS_TOKEN, networkSettings.getFacebookAccessToken());
			networkSettingsValues.put(DealerNetworkSettingsTable.TWITTER_USER_NAME, networkSettings.getTwitterUserName());
			networkSettingsValues.put(DealerNetworkSettingsTable.TWITTER_USER_ID, networkSettings.getTwitterUserId());
			networkSettingsValues.put(DealerNetworkSettingsTable.TWITTER_ACCESS_TOKEN, networkSettings.getTwitterAccessToken());
			networkSettingsValues.put(DealerNetworkSettingsTable.TWITTER_SECRET_TOKEN, networkSettings.getTwitterSecretToken());
		}

		int affectedRows = 0;
		db.beginTransaction();
		try {
			// CAST to TEXT makes the integer key compare textually with the string argument; for
			// example, dealer 42 matches because its id casts to "42". Only this row count is
			// returned, so the result says whether the dealer row was found, whatever happened to
			// the settings rows.
			affectedRows = db.update(DealerTable.TABLE_NAME, values,
					"CAST("+DealerTable.DEALER_ID+" as TEXT) = ?", new String[]{String.valueOf(dealer.getId())});

			if(settingsValues.size() > 0)
				db.update(DealerSettingsTable.TABLE_NAME, settingsValues,
					"CAST("+DealerSettingsTable.DEALER_ID+" as TEXT) = ?",
					new String[]{String.valueOf(dealer.getId())});

			if(networkSettingsValues.size() > 0)
				db.update(DealerNetworkSettingsTable.TABLE_NAME, networkSettingsValues,
					"CAST("+DealerNetworkSettingsTable.DEALER_ID+" as TEXT) = ?",
					new String[]{String.valueOf(dealer.getId())});

			db.setTransactionSuccessful();
		} catch (Exception e) {
			Log.e("estate_error","DealerContract.update: EXCEPTION - "+e.getLocalizedMessage(),e);
			// Reset so that an exception always yields false, even if the dealer-row update had
			// already counted rows; endTransaction then rolls back all three updates.
			affectedRows = 0;
		} finally {
			db.endTransaction();
		}

		return affectedRows > 0;
	}

	/**
	 * Returns the joined cursor positioned before its first row. At most one row comes back, since
	 * dealer_id is the primary key. The caller must move the cursor to that row before fromCursor
	 * and must close it afterwards.
	 */
	public static Cursor queryByDealer(SQLiteDatabase db, int dealerId) {
		return db.rawQuery(DealerTable.SELECT_QUERY,
				new String[]{String.valueOf(dealerId)});
	}

	/**
	 * Reads whichever row the cursor is on, so the caller must have moved it to a valid row first.
	 * Every column, including the joined settings ones, is looked up by name, so the cursor must
	 * carry the column set of SELECT_QUERY. Both settings objects are always built, even when the
	 * joined columns are NULL.
	 */
	public static UserAccount fromCursor(Cursor cursor) {
		if(cursor == null)return null;

		AppSettings settings = new AppSettings(0);
		// A flag is true only when the stored value is exactly 1; any other value gives false.
		settings.autoLogin = cursor.getInt(cursor.getColumnIndex(DealerSettingsTable.AUTO_LOGIN)) == 1;
		settings.autoWaterMarking = cursor.getInt(cursor.getColumnIndex(DealerSettingsTable.AUTO_WATERMARKING)) == 1;
		settings.voiceOverRecording = cursor.getInt(cursor.getColumnIndex(DealerSettingsTable.VOICE_RECORDING)) == 1;
		settings.emailSignedForm = cursor.getString(cursor.getColumnIndex(DealerSettingsTable.EMAIL_SIGNED_FORM));
		settings.extractPhotos = cursor.getInt(cursor.getColumnIndex(DealerSettingsTable.EXTRACT_PHOTOS)) == 1;
		settings.extractPhotosNumber = cursor.getInt(cursor.getColumnIndex(DealerSettingsTable.EXTRACT_PHOTOS_NUMBER));

		NetworkSettings networkSettings = new NetworkSettings(0);
		networkSettings.googleSignedIn = cursor.getInt(cursor.getColumnIndex(DealerNetworkSettingsTable.GOOGLE_SIGNED_IN)) == 1;
		networkSettings.facebookSignedIn = cursor.getInt(cursor.getColumnIndex(DealerNetworkSettingsTable.FACEBOOK_SIGNED_IN)) == 1;
		networkSettings.twitterSignedIn = cursor.getInt(cursor.getColumnIndex(DealerNetworkSettingsTable.TWITTER_SIGNED_IN)) == 1;
		networkSettings.googleUserName = cursor.getString(cursor.getColumnIndex(DealerNetworkSettingsTable.GOOGLE_USER_NAME));
		networkSettings.googleUserEmail = cursor.getString(cursor.getColumnIndex(DealerNetworkSettingsTable.GOOGLE_USER_EMAIL));
		networkSettings.googleApiToken = cursor.getString(cursor.getColumnIndex(DealerNetworkSettingsTable.GOOGLE_API_TOKEN));
		networkSettings.facebookUserName = cursor.getString(cursor.getColumnIndex(DealerNetworkSettingsTable.FACEBOOK_USER_NAME));
		networkSettings.facebookPageId = cursor.getString(cursor.getColumnIndex(DealerNetworkSettingsTable.FACEBOOK_PAGE_ID));
		networkSettings.facebookAccessToken = cursor.getString(cursor.getColumnIndex(DealerNetworkSettingsTable.FACEBOOK_ACCESS_TOKEN));
		networkSettings.twitterUserName = cursor.getString(cursor.getColumnIndex(DealerNetworkSettingsTable.TWITTER_USER_NAME));
		// Read as a long to match the long twitterUserId that insert writes, including its 0L
		// default.
		networkSettings.twitterUserId = cursor.getLong(cursor.getColumnIndex(DealerNetworkSettingsTable.TWITTER_USER_ID));
		networkSettings.twitterAccessToken = cursor.getString(cursor.getColumnIndex(DealerNetworkSettingsTable.TWITTER_ACCESS_TOKEN));
		networkSettings.twitterSecretToken = cursor.getString(cursor.getColumnIndex(DealerNetworkSettingsTable.TWITTER_SECRET_TOKEN));

		// Argument order follows the UserAccount constructor: id, name, approval code, analytics
		// id, the two settings objects, then login and pass.
		return new UserAccount(cursor.getInt(cursor.getColumnIndex(DealerTable.DEALER_ID)),
				cursor.getString(cursor.getColumnIndex(DealerTable.DEALER_NAME)),
				cursor.getString(cursor.getColumnIndex(DealerTable.APPROVAL_CODE)),
				cursor.getString(cursor.getColumnIndex(DealerTable.ANALYTICS_ID)),
				settings,networkSettings,
				cursor.getString(cursor.getColumnIndex(DealerTable.LOGIN)),
				cursor.getString(cursor.getColumnIndex(DealerTable.PASS)));
	}

	/**
	 * Checks only the main dealer table, using the same textual id match as update. The projection
	 * is just the id column, since only the row count matters.
	 */
	public static boolean dealerExists(SQLiteDatabase db, int dealerId) {
		boolean exists = false;
		Cursor cursor = db.query(DealerTable.TABLE_NAME,
				new String[]{DealerTable.DEALER_ID},
				"CAST(" + DealerTable.DEALER_ID + " as TEXT) = ?",
				new String[]{String.valueOf(dealerId)}, null, null, null, null);

		try {
			exists = cursor.getCount() > 0;
		} catch (Exception e) {
			Log.e("estate_error", "DealerContract.isDealerExists: exception - " + e.getMessage(), e);
		}finally {
			// Closing in finally releases the cursor whether or not getCount threw.
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}

		return exists;
	}
}
