/*
 * Stores video forms in SQLite across four tables keyed by the text form id: one main table plus
 * one property, one recipient and one sender table, each holding at most one row per form, and
 * turns joined rows back into VideoForm objects. The nested column classes hold table names,
 * column names and DDL; createTables builds a fresh schema and upgradeTables migrates an older
 * one. insertVideoForm, updateVideoForm and deleteVideoForm each write inside one transaction on
 * the database passed in. The five query methods all run the same left-joined SELECT with
 * different WHERE clauses, and cursorToVideoForm converts the rows of the cursors they return. The
 * caller owns each returned cursor and must close it.
 */
package app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;
import android.util.Log;

import app.model2.AgentInfo;
import app.model2.ContactInfo;
import app.model2.DealerTypes;
import app.model2.PropertyInfo;
import app.model2.VideoForm;
import app.model2.VideoFormStatus;

/**
 * Holds no state: every member is static, and each method works only on the SQLiteDatabase handed
 * to it, so the caller decides which database and thread are used.
 */
public class VideoFormContract {

    /**
     * Column names for the main table. form_id ties each row to its detail rows in the other three
     * tables, while _id, inherited from BaseColumns, is only used to order query results.
     */
    public static class VideoFormColumns implements BaseColumns {
        public static final String TABLE_NAME = "video_form";
        public static final String DEALER_ID = "dealer_id";
        public static final String FORM_ID = "form_id";
        /**
         * Holds the id later wrapped in a DealerTypes object; it stays NULL when insertVideoForm
         * gets a form without a type.
         */
        public static final String FORM_TYPE_ID = "form_type_id";
        public static final String FORM_STATUS_ID = "form_status_id";
        /**
         * This flag and the SMS flag are written from Java booleans as 1 or 0 and read back with a
         * test for 1, so any other stored number reads as false.
         */
        public static final String IS_RELEASE_SIGNED = "is_release_signed";
        public static final String IS_SMS_NOTIFY_ON = "is_sms_notify_on";
        public static final String SEO_CITIES = "seo_cities";
        public static final String AGREEMENT_FILE_PATH = "agreement_file_path";
        public static final String TITLE = "title";

        /**
         * The table-level ON CONFLICT REPLACE clause makes an insert with an existing form_id
         * replace that row instead of failing. The new row gets a fresh, larger _id, so a
         * re-inserted form moves to the end of every listing ordered by _id.
         */
        public static final String SQL_CREATE_TABLE = "create table IF NOT EXISTS video_form("
                + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + FORM_ID + " TEXT UNIQUE, "
                + DEALER_ID + " INTEGER, "
                + FORM_TYPE_ID + " INTEGER, "
                + FORM_STATUS_ID + " INTEGER, "
                + IS_RELEASE_SIGNED + " NUMERIC, "
                + IS_SMS_NOTIFY_ON + " NUMERIC, "
                + SEO_CITIES + " TEXT, "
                + AGREEMENT_FILE_PATH + " TEXT, "
                + TITLE + " TEXT, "
                + "UNIQUE(" + FORM_ID + ") ON CONFLICT REPLACE );";

        /**
         * Lacks IF NOT EXISTS, so it only runs right after video_form is created. Dropping the
         * table in upgradeTables also drops this index, which lets the same statement run again
         * there. With dealer_id first, it serves lookups by dealer alone as well as by dealer and
         * status.
         */
        public static final String SQL_CREATE_INDEX = "CREATE INDEX index_dealer_and_status ON " +
                TABLE_NAME + " (" + DEALER_ID + ", " + FORM_STATUS_ID + ");";

        // Selects a form together with its property, recipient and sender rows; callers append the WHERE clause.
        public static final String SQL_SELECT_JOINED =
                "SELECT t1." + FORM_ID + ", t1." + DEALER_ID + ", t1." + FORM_TYPE_ID + ", t1." + FORM_STATUS_ID + ", t1." + IS_RELEASE_SIGNED + ", t1." + IS_SMS_NOTIFY_ON + ", t1." + SEO_CITIES + ", t1." + AGREEMENT_FILE_PATH + ", "
                        + "t1." + TITLE + ", "
                        + "t2." + PropertyInfoColumns.PRICE + ", t2." + PropertyInfoColumns.BEDS + ", t2." + PropertyInfoColumns.BATHS + ", t2." + PropertyInfoColumns.APPROX + ", "
                        + "t2." + PropertyInfoColumns.LOT_SIZE + ", t2." + PropertyInfoColumns.YEAR_BUILT + ", t2." + PropertyInfoColumns.TYPE + ", t2." + PropertyInfoColumns.MLS + ", "
                        + "t2." + PropertyInfoColumns.DESCRIPTION + ", t2." + PropertyInfoColumns.SEO + ", t2." + PropertyInfoColumns.ADDRESS + ", t2." + PropertyInfoColumns.CITY + ", "
                        + "t2." + PropertyInfoColumns.STATE + ", t2." + PropertyInfoColumns.ZIP + ", t2." + PropertyInfoColumns.THUMBNAIL + ", "

                        + "t3." + RecipientInfoColumns.FIRST_NAME + ", t3." + RecipientInfoColumns.LAST_NAME + ", t3." + RecipientInfoColumns.CITY + ", t3." + RecipientInfoColumns.COUNTRY + ", "
                        + "t3." + RecipientInfoColumns.STATE + ", t3." + RecipientInfoColumns.PHONE + ", t3." + RecipientInfoColumns.EMAIL + ", t3." + RecipientInfoColumns.SPOUSE_NAME + ", "
                        + "t3." + RecipientInfoColumns.SIGNATURE_FILE_PATH + ", t3." + RecipientInfoColumns.SPOUSE_SIGNATURE_FILE_PATH + ", t3." + RecipientInfoColumns.ADDRESS + ", "

                        + "t4." + SenderInfoColumns.FIRST_NAME + ", t4." + SenderInfoColumns.LAST_NAME + ", t4." + SenderInfoColumns.ADDRESS + ", t4." + SenderInfoColumns.CITY + ", "
                        + "t4." + SenderInfoColumns.COUNTRY + ", t4." + SenderInfoColumns.STATE + ", t4." + SenderInfoColumns.ZIP_CODE + ", t4." + SenderInfoColumns.PHONE + ", "
                        + "t4." + SenderInfoColumns.EMAIL + ", t4." + SenderInfoColumns.SITE_URL + ", t4." + SenderInfoColumns.AGENT_BROKER + ", t4." + SenderInfoColumns.AGENT_LICENSE_NUMBER + ", "
                        + "t4." + SenderInfoColumns.IS_SHOW_LICENSE_NUMBER + ", t4." + SenderInfoColumns.AVATAR_LOCAL_URL + ", t4." + SenderInfoColumns.AVATAR_REMOTE_URL + ", t4." + SenderInfoColumns.UUID + " "

                        + "FROM " + TABLE_NAME + " t1 "
                        + "LEFT OUTER JOIN " + PropertyInfoColumns.TABLE_NAME + " t2 ON t1." + FORM_ID + " = t2." + PropertyInfoColumns.FORM_ID + " "
                        + "LEFT OUTER JOIN " + RecipientInfoColumns.TABLE_NAME + " t3 ON t1." + FORM_ID + " = t3." + RecipientInfoColumns.FORM_ID + " "
                        + "LEFT OUTER JOIN " + SenderInfoColumns.TABLE_NAME + " t4 ON t1." + FORM_ID + " = t4." + SenderInfoColumns.FORM_ID + " ";

        /**
         * Active means a status above zero, so drafts (status 0) and any negative status are left
         * out. Example: one dealer with forms at status 0, 1 and 3 gets back only the rows at 1
         * and 3, oldest _id first.
         */
        public static final String SQL_SELECT_ACTIVE_BY_DEALER = VideoFormContract.VideoFormColumns.SQL_SELECT_JOINED
                + "WHERE t1." + DEALER_ID + " = ? "
                + "AND t1." + FORM_STATUS_ID + " > 0 "
                + "ORDER BY t1." + _ID + " ASC ;";

        /**
         * Both arguments are bound as text. The INTEGER affinity of dealer_id and form_status_id
         * makes SQLite compare them as numbers, so the bound string "7" matches the stored 7.
         */
        public static final String SQL_SELECT_BY_DEALER_AND_STATUS = VideoFormContract.VideoFormColumns.SQL_SELECT_JOINED
                + "WHERE t1." + DEALER_ID + " = ? AND t1." + FORM_STATUS_ID + " = ? "
                + "ORDER BY t1." + _ID + " ASC ;";

        /**
         * Same filter on status as the dealer query above, but across all dealers, oldest _id
         * first.
         */
        public static final String SQL_SELECT_BY_STATUS = VideoFormContract.VideoFormColumns.SQL_SELECT_JOINED
                + "WHERE t1." + FORM_STATUS_ID + " = ? "
                + "ORDER BY t1." + _ID + " ASC ;";

        /**
         * Has no ORDER BY because form_id is unique, so at most one row comes back.
         */
        public static final String SQL_SELECT_BY_FORM_ID = VideoFormContract.VideoFormColumns.SQL_SELECT_JOINED
                + "WHERE t1." + FORM_ID + " = ? ;";

        /**
         * Status 0 is what insertVideoForm stores when a form has no status object, so such forms
         * appear here. Unlike the other dealer queries, the row order is not specified, and a
         * dealer with several drafts gets several rows.
         */
        public static final String SQL_SELECT_DRAFT_BY_DEALER = VideoFormContract.VideoFormColumns.SQL_SELECT_JOINED
                + "WHERE t1." + DEALER_ID + " = ? AND t1." + FORM_STATUS_ID + " = 0;";

    }

    /**
     * Property details for one form, joined on form_id. The numeric fields are REAL, so fractional
     * values such as 2.5 baths can be stored; cursorToVideoForm reads them back as floats.
     */
    public static class PropertyInfoColumns implements BaseColumns {
        public static final String TABLE_NAME = "video_form_property_info";
        public static final String FORM_ID = "form_id";
        public static final String PRICE = "property_price";
        public static final String BEDS = "property_beds";
        public static final String BATHS = "property_baths";
        public static final String APPROX = "property_approx";
        public static final String LOT_SIZE = "property_lot_size";
        public static final String YEAR_BUILT = "property_year_built";
        public static final String TYPE = "property_type";
        public static final String MLS = "property_mls";
        public static final String DESCRIPTION = "property_description";
        public static final String SEO = "property_seo";
        public static final String ADDRESS = "property_address";
        public static final String CITY = "property_city";
        public static final String STATE = "property_state";
        public static final String ZIP = "property_zip";
        public static final String THUMBNAIL = "property_thumbnail";

        /**
         * form_id is UNIQUE with no conflict clause here, so a second insert for the same form is
         * rejected. updateVideoForm therefore tries an update first and inserts only when no row
         * was changed.
         */
        public static final String SQL_CREATE_TABLE = "create table IF NOT EXISTS " + TABLE_NAME + "("
                + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + FORM_ID + " TEXT UNIQUE, "
                + PRICE + " REAL, "
                + BEDS + " REAL, "
                + BATHS + " REAL, "
                + APPROX + " REAL, "
                + LOT_SIZE + " REAL, "
                + YEAR_BUILT + " INTEGER, "
                + TYPE + " TEXT, "
                + MLS + " TEXT, "
                + DESCRIPTION + " TEXT, "
                + SEO + " TEXT, "
                + ADDRESS + " TEXT, "
                + CITY + " TEXT, "
                + STATE + " TEXT, "
                + ZIP + " TEXT, "
                + THUMBNAIL + " TEXT);";
    }

    /**
     * Recipient details for one form. The two signature paths are plain text columns;
     * cursorToVideoForm assigns them to the ContactInfo after it is constructed.
     */
    public static class RecipientInfoColumns implements BaseColumns {
        public static final String TABLE_NAME = "video_form_recipient_info";
        public static final String FORM_ID = "form_id";
        public static final String FIRST_NAME = "recipient_first_name";
        public static final String LAST_NAME = "recipient_last_name";
        public static final String CITY = "recipient_city";
        public static final String COUNTRY = "recipient_country";
        public static final String STATE = "recipient_state";
        public static final String PHONE = "recipient_phone";
        public static final String EMAIL = "recipient_email";
        public static final String SPOUSE_NAME = "recipient_spouse_name";
        public static final String SIGNATURE_FILE_PATH = "recipient_signature_file_path";
        public static final String SPOUSE_SIGNATURE_FILE_PATH = "recipient_spouse_signature_file_path";
        public static final String ADDRESS = "recipient_address";

        public static final String SQL_CREATE_TABLE = "create table IF NOT EXISTS " + TABLE_NAME + "("
                + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + FORM_ID + " TEXT UNIQUE, "
                + FIRST_NAME + " TEXT, "
                + LAST_NAME + " TEXT, "
                + CITY + " TEXT, "
                + COUNTRY + " TEXT, "
                + STATE + " TEXT, "
                + PHONE + " TEXT, "
                + EMAIL + " TEXT, "
                + SPOUSE_NAME + " TEXT, "
                + SIGNATURE_FILE_PATH + " TEXT, "
                + SPOUSE_SIGNATURE_FILE_PATH + " TEXT, "
                + ADDRESS + " TEXT );";
    }

    /**
     * Sender details for one form, joined on form_id like the other detail tables. The license and
     * avatar columns go straight into the AgentInfo built by cursorToVideoForm.
     */
    public static class SenderInfoColumns implements BaseColumns {
        public static final String TABLE_NAME = "video_form_sender_info";
        public static final String FORM_ID = "form_id";
        public static final String FIRST_NAME = "sender_first_name";
        public static final String LAST_NAME = "sender_last_name";
        public static final String ADDRESS = "sender_address";
        public static final String CITY = "sender_city";
        public static final String COUNTRY = "sender_country";
        public static final String STATE = "sender_state";
        /**
         * Unlike the property table's text zip, this zip is an INTEGER column, so it is read with
         * getInt, and a form without a sender row yields 0.
         */
        public static final String ZIP_CODE = "sender_zip_code";
        public static final String PHONE = "sender_phone";
        public static final String EMAIL = "sender_email";
        public static final String SITE_URL = "sender_site_url";
        public static final String AGENT_BROKER = "agent_broker";
        public static final String AGENT_LICENSE_NUMBER = "agent_license_number";
        public static final String IS_SHOW_LICENSE_NUMBER = "is_show_license_number";
        public static final String AVATAR_LOCAL_URL = "sender_avatar_local_url";
        public static final String AVATAR_REMOTE_URL = "sender_avatar_remote_url";
        /**
         * Older databases gain this column in upgradeTables, either through ALTER TABLE or because
         * the sender table is recreated.
         */
        public static final String UUID = "sender_uuid";

        public static final String SQL_CREATE_TABLE = "create table IF NOT EXISTS " + TABLE_NAME + "("
                + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + FORM_ID + " TEXT UNIQUE, "
                + FIRST_NAME + " TEXT, "
                + LAST_NAME + " TEXT, "
                + ADDRESS + " TEXT, "
                + CITY + " TEXT, "
                + COUNTRY + " TEXT, "
                + STATE + " TEXT, "
                + ZIP_CODE + " INTEGER, "
                + PHONE + " TEXT, "
                + EMAIL + " TEXT, "
                + SITE_URL + " TEXT, "
                + AGENT_BROKER + " TEXT, "
                + AGENT_LICENSE_NUMBER + " TEXT, "
                + IS_SHOW_LICENSE_NUMBER + " NUMERIC, "
                + AVATAR_LOCAL_URL + " TEXT, "
                + AVATAR_REMOTE_URL + " TEXT, "
                + UUID + " TEXT );";
    }


    /**
     * Reads only the row the cursor currently points at and never moves the cursor, so the caller
     * positions it with moveToFirst or moveToNext and loops itself. Values are looked up by name.
     * That works because SQL_SELECT_JOINED selects form_id only from t1, and every detail column
     * has a distinct name, so no name appears twice in the result. Returns null only for a null
     * cursor.
     */
    public static VideoForm cursorToVideoForm(Cursor cursor) {
        if (cursor == null)
            return null;
        VideoForm vf;
        AgentInfo ai;
        ContactInfo ci;
        PropertyInfo pi;

        // The left outer join leaves sender columns NULL when a form has no sender row. With
        // SQLite cursors, getString then gives null and getInt 0, so an AgentInfo is still built,
        // with empty fields, zip 0 and the license flag false. The -1 and false arguments are
        // values that no table here stores.
        ai = new AgentInfo(-1,
                cursor.getString(cursor.getColumnIndex(SenderInfoColumns.FIRST_NAME)),
                cursor.getString(cursor.getColumnIndex(SenderInfoColumns.LAST_NAME)),
                cursor.getString(cursor.getColumnIndex(SenderInfoColumns.ADDRESS)),
                cursor.getString(cursor.getColumnIndex(SenderInfoColumns.CITY)),
                cursor.getString(cursor.getColumnIndex(SenderInfoColumns.STATE)),
                cursor.getString(cursor.getColumnIndex(SenderInfoColumns.COUNTRY)),
                cursor.getInt(cursor.getColumnIndex(SenderInfoColumns.ZIP_CODE)),
                cursor.getString(cursor.getColumnIndex(SenderInfoColumns.PHONE)),
                cursor.getString(cursor.getColumnIndex(SenderInfoColumns.EMAIL)),
                cursor.getString(cursor.getColumnIndex(SenderInfoColumns.SITE_URL)),
                cursor.getString(cursor.getColumnIndex(SenderInfoColumns.AGENT_BROKER)),
                cursor.getString(cursor.getColumnIndex(SenderInfoColumns.AGENT_LICENSE_NUMBER)),
                cursor.getInt(cursor.getColumnIndex(SenderInfoColumns.IS_SHOW_LICENSE_NUMBER)) == 1,
                cursor.getString(cursor.getColumnIndex(SenderInfoColumns.AVATAR_LOCAL_URL)),
                cursor.getString(cursor.getColumnIndex(SenderInfoColumns.AVATAR_REMOTE_URL)),
                false,
                cursor.getString(cursor.getColumnIndex(SenderInfoColumns.UUID)));

        // A form without a recipient row gets the same treatment: a ContactInfo whose fields are
        // all null rather than a null reference.
        ci = new ContactInfo(-1,
                cursor.getString(cursor.getColumnIndex(RecipientInfoColumns.FIRST_NAME)),
                cursor.getString(cursor.getColumnIndex(RecipientInfoColumns.LAST_NAME)),
                cursor.getString(cursor.getColumnIndex(RecipientInfoColumns.STATE)),
                cursor.getString(cursor.getColumnIndex(RecipientInfoColumns.CITY)),
                cursor.getString(cursor.getColumnIndex(RecipientInfoColumns.COUNTRY)),
                cursor.getString(cursor.getColumnIndex(RecipientInfoColumns.PHONE)),
                cursor.getString(cursor.getColumnIndex(RecipientInfoColumns.EMAIL)),
                cursor.getString(cursor.getColumnIndex(RecipientInfoColumns.SPOUSE_NAME)),
                cursor.getString(cursor.getColumnIndex(RecipientInfoColumns.ADDRESS)));
        // The signature paths are not constructor arguments, so they are set on the fields
        // directly after construction.
        ci.signatureFilePath = cursor.getString(cursor.getColumnIndex(RecipientInfoColumns.SIGNATURE_FILE_PATH));
        ci.spouseSignatureFilePath = cursor.getString(cursor.getColumnIndex(RecipientInfoColumns.SPOUSE_SIGNATURE_FILE_PATH));

        // The REAL columns are read with getFloat, which narrows the stored double. A missing
        // property row yields zeros for every number and null for every string.
        pi = new PropertyInfo(cursor.getFloat(cursor.getColumnIndex(PropertyInfoColumns.PRICE)),
                cursor.getFloat(cursor.getColumnIndex(PropertyInfoColumns.BEDS)),
                cursor.getFloat(cursor.getColumnIndex(PropertyInfoColumns.BATHS)),
                cursor.getFloat(cursor.getColumnIndex(PropertyInfoColumns.APPROX)),
                cursor.getFloat(cursor.getColumnIndex(PropertyInfoColumns.LOT_SIZE)),
                cursor.getInt(cursor.getColumnIndex(PropertyInfoColumns.YEAR_BUILT)),
                cursor.getString(cursor.getColumnIndex(PropertyInfoColumns.TYPE)),
                cursor.getString(cursor.getColumnIndex(PropertyInfoColumns.MLS)),
                cursor.getString(cursor.getColumnIndex(PropertyInfoColumns.DESCRIPTION)),
                cursor.getString(cursor.getColumnIndex(PropertyInfoColumns.SEO)),
                cursor.getString(cursor.getColumnIndex(PropertyInfoColumns.ADDRESS)),
                cursor.getString(cursor.getColumnIndex(PropertyInfoColumns.CITY)),
                cursor.getString(cursor.getColumnIndex(PropertyInfoColumns.STATE)),
                cursor.getString(cursor.getColumnIndex(PropertyInfoColumns.ZIP)),
                cursor.getString(cursor.getColumnIndex(PropertyInfoColumns.THUMBNAIL)));

        // Type and status ids are always wrapped in new objects. A NULL form_type_id, stored when
        // insertVideoForm had no type, becomes 0. The null, empty-string, false and 0L arguments
        // fill fields that these tables do not hold.
        vf = new VideoForm(
                cursor.getInt(cursor.getColumnIndex(VideoFormColumns.DEALER_ID)),
                cursor.getString(cursor.getColumnIndex(VideoFormColumns.FORM_ID)),
                new DealerTypes(cursor.getInt(cursor.getColumnIndex(VideoFormColumns.FORM_TYPE_ID))),
                ci,
                ai,
                new VideoFormStatus(cursor.getInt(cursor.getColumnIndex(VideoFormColumns.FORM_STATUS_ID))),
                pi,
                null,
                null,
                cursor.getInt(cursor.getColumnIndex(VideoFormColumns.IS_RELEASE_SIGNED)) == 1,
                cursor.getInt(cursor.getColumnIndex(VideoFormColumns.IS_SMS_NOTIFY_ON)) == 1,
                cursor.getString(cursor.getColumnIndex(VideoFormColumns.SEO_CITIES)),
                cursor.getString(cursor.getColumnIndex(VideoFormColumns.TITLE)),
                "",
                false,
                false,
                false,
                0L,
                cursor.getString(cursor.getColumnIndex(VideoFormColumns.AGREEMENT_FILE_PATH)));

        return vf;
    }

    /**
     * Builds the current schema on a database that has none of these tables. Only the index
     * statement lacks IF NOT EXISTS, so it must not already exist, and it has to follow the
     * video_form table it covers.
     */
    public static void createTables(SQLiteDatabase db) {
        db.execSQL(VideoFormColumns.SQL_CREATE_TABLE);
        db.execSQL(VideoFormColumns.SQL_CREATE_INDEX);
        db.execSQL(PropertyInfoColumns.SQL_CREATE_TABLE);
        db.execSQL(RecipientInfoColumns.SQL_CREATE_TABLE);
        db.execSQL(SenderInfoColumns.SQL_CREATE_TABLE);
    }

    /**
     * Each block applies when the version jump crosses its boundary, and blocks run in version
     * order. An upgrade from 1 to 5 runs only the first two, as the first already creates the later
     * columns. A jump from 3 to 4 changes nothing
     * here.
     */
    public static void upgradeTables(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 data is discarded rather than migrated: the form and sender tables are dropped
        // along with their rows and the dealer index, which is why the plain CREATE INDEX in the
        // list below succeeds.
        if ((oldVersion <= 1) && (newVersion >= 2)) {
            db.execSQL("DROP TABLE IF EXISTS " + VideoFormColumns.TABLE_NAME);
            db.execSQL("DROP TABLE IF EXISTS " + SenderInfoColumns.TABLE_NAME);

            String[] queries = new String[]{
                    VideoFormColumns.SQL_CREATE_TABLE,
                    VideoFormColumns.SQL_CREATE_INDEX,
                    SenderInfoColumns.SQL_CREATE_TABLE
            };

            // Each statement gets its own execSQL call, because execSQL runs one SQL statement per
            // call.
            for (String statement : queries) {
                db.execSQL(statement);
            }
        }

        // Drops a table that no current code defines, creates the property table if it is absent,
        // and rebuilds the recipient table, losing its rows. Example: 1 to 6 runs the first block
        // and then this one, so all four tables exist at the end, since the first block builds
        // only the form and sender tables.
        if ((oldVersion <= 2) && (newVersion >= 3)) {
            db.execSQL("DROP TABLE IF EXISTS video_form_vehicle_info");
            db.execSQL(PropertyInfoColumns.SQL_CREATE_TABLE);
            db.execSQL("DROP TABLE IF EXISTS " + RecipientInfoColumns.TABLE_NAME);
            db.execSQL(RecipientInfoColumns.SQL_CREATE_TABLE);
        }

        // The lower bound of 2 skips databases from version 1, whose sender table was just
        // recreated with sender_uuid; adding that column again would fail as a duplicate. Example:
        // 3 to 5 runs only this block.
        if ((oldVersion >= 2) && (oldVersion <= 4) && (newVersion >= 5)) {
            db.execSQL("ALTER TABLE " + SenderInfoColumns.TABLE_NAME + " ADD COLUMN " + SenderInfoColumns.UUID + " TEXT");
        }

        // Forms that already exist get NULL, so they keep showing the address or id as their title.
        if ((oldVersion >= 2) && (oldVersion <= 5) && (newVersion >= 6)) {
            // The lower bound of 2 here has the same reason as for sender_uuid. Example: 2 to 6
            // rebuilds the recipient table, adds sender_uuid and then this title column, while 1
            // to 6 gets title from the recreated table instead.
            db.execSQL("ALTER TABLE " + VideoFormColumns.TABLE_NAME + " ADD COLUMN " + VideoFormColumns.TITLE + " TEXT");
        }

    }

    /**
     * Returns an open cursor positioned before the first row. The caller iterates it, converts
     * each row with cursorToVideoForm and closes it. Both ints are bound as decimal strings.
     */
    public static Cursor queryByDealerAndStatus(SQLiteDatabase db, int dealerId, int formStatus) {
        return db.rawQuery(VideoFormColumns.SQL_SELECT_BY_DEALER_AND_STATUS, new String[]{String.valueOf(dealerId), String.valueOf(formStatus)});
    }

    /**
     * Covers forms of every dealer whose stored status equals formStatus, oldest _id first.
     */
    public static Cursor queryByStatus(SQLiteDatabase db, int formStatus) {
        return db.rawQuery(VideoFormColumns.SQL_SELECT_BY_STATUS, new String[]{String.valueOf(formStatus)});
    }

    /**
     * Drafts are excluded, so this together with queryDraftByDealer covers every form of a dealer
     * whose status is not negative.
     */
    public static Cursor queryActiveByDealer(SQLiteDatabase db, int dealerId) {
        return db.rawQuery(VideoFormColumns.SQL_SELECT_ACTIVE_BY_DEALER, new String[]{String.valueOf(dealerId)});
    }

    /**
     * The cursor holds zero or one row because form_id is unique, so check that moveToFirst
     * returns true before converting.
     */
    public static Cursor queryByFormId(SQLiteDatabase db, String formId) {
        return db.rawQuery(VideoFormColumns.SQL_SELECT_BY_FORM_ID, new String[]{formId});
    }

    /**
     * Has no ORDER BY, so if a dealer has several drafts they come back in whatever order SQLite
     * yields.
     */
    public static Cursor queryDraftByDealer(SQLiteDatabase db, int dealerId) {
        return db.rawQuery(VideoFormColumns.SQL_SELECT_DRAFT_BY_DEALER, new String[]{String.valueOf(dealerId)});
    }

    /**
     * Checks only the video_form table, so a form id that has detail rows but no main row counts
     * as absent. The query runs outside the try block, so an exception it raises reaches the
     * caller.
     */
    public static boolean isVideoFormExists(SQLiteDatabase db, String formId) {
        Cursor cursor = db.query(VideoFormColumns.TABLE_NAME, new String[]{VideoFormColumns.FORM_ID}, VideoFormColumns.FORM_ID + " = ?", new String[]{formId}, null, null, null, null);
        int amount = 0;
        boolean exists = false;
        // An exception from getCount is logged and leaves amount at 0, so the failure reads as
        // "not found". The finally block closes the cursor in both cases.
        try {
            amount = cursor.getCount();
        } catch (Exception e) {
            Log.e("estate_error", "VideoFormContract.isVideoFormExists: exception - " + e.getMessage(), e);
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        // form_id is unique, so amount is 0 or 1 by this point.
        if (amount > 0)
            exists = true;
        return exists;
    }


    /**
     * Writes the form plus whichever of its property, recipient and sender parts are non-null, all
     * in one transaction. Returns true only when the video_form insert yields a row id; a null
     * form returns false without touching the database.
     */
    public static boolean insertVideoForm(SQLiteDatabase db, VideoForm vf) {

        if (vf == null)
            return false;

        long result = -1;

        DealerTypes dt = vf.getFormType();
        VideoFormStatus dfs = vf.getFormStatus();
        ContactInfo ci = vf.getRecipientInfo();
        AgentInfo ai = vf.getSenderInfo();
        PropertyInfo pi = vf.getPropertyInfo();

        ContentValues videoContent = new ContentValues();
        ContentValues propertyInfoContent = new ContentValues();
        ContentValues senderInfoContent = new ContentValues();
        ContentValues recipientInfoContent = new ContentValues();

        videoContent.put(VideoFormColumns.DEALER_ID, vf.getDealerId());
        videoContent.put(VideoFormColumns.FORM_ID, vf.getFormId());

        // Without a type object the column is left out and stays NULL in the new row.
        if (dt != null)
            videoContent.put(VideoFormColumns.FORM_TYPE_ID, dt.getTypeId());

        // A missing status is stored as 0, which the queries treat as a draft: it shows up in
        // queryDraftByDealer and not in queryActiveByDealer.
        if (dfs != null)
            videoContent.put(VideoFormColumns.FORM_STATUS_ID, dfs.getStatusId());
        else
            videoContent.put(VideoFormColumns.FORM_STATUS_ID, 0);

        videoContent.put(VideoFormColumns.IS_RELEASE_SIGNED, vf.isReleaseSigned());
        videoContent.put(VideoFormColumns.IS_SMS_NOTIFY_ON, vf.isSmsNotifyOn());
        videoContent.put(VideoFormColumns.SEO_CITIES, vf.getSeoCities());
        videoContent.put(VideoFormColumns.AGREEMENT_FILE_PATH, vf.getAgreementFilePath());
        videoContent.put(VideoFormColumns.TITLE, vf.getTitle());

        // Each detail block is filled only when that part exists. The form id is copied into each
        // one so that the joins in SQL_SELECT_JOINED can match it to the form row.
        if (pi != null) {
            propertyInfoContent.put(PropertyInfoColumns.FORM_ID, vf.getFormId());
            propertyInfoContent.put(PropertyInfoColumns.PRICE, pi.getPrice());
            propertyInfoContent.put(PropertyInfoColumns.BEDS, pi.getBeds());
            propertyInfoContent.put(PropertyInfoColumns.BATHS, pi.getBaths());
            propertyInfoContent.put(PropertyInfoColumns.APPROX, pi.getApprox());
            propertyInfoContent.put(PropertyInfoColumns.LOT_SIZE, pi.getLotSize());
            propertyInfoContent.put(PropertyInfoColumns.YEAR_BUILT, pi.getYearBuilt());
            propertyInfoContent.put(PropertyInfoColumns.TYPE, pi.getType());
            propertyInfoContent.put(PropertyInfoColumns.MLS, pi.getMls());
            propertyInfoContent.put(PropertyInfoColumns.DESCRIPTION, pi.getDescription());
            propertyInfoContent.put(PropertyInfoColumns.SEO, pi.getSeo());
            propertyInfoContent.put(PropertyInfoColumns.ADDRESS, pi.getAddress());
            propertyInfoContent.put(PropertyInfoColumns.CITY, pi.getCity());
            propertyInfoContent.put(PropertyInfoColumns.STATE, pi.getState());
            propertyInfoContent.put(PropertyInfoColumns.ZIP, pi.getZip());
            propertyInfoContent.put(PropertyInfoColumns.THUMBNAIL, pi.getThumbnail());
        }


        if (ci != null) {
            recipientInfoContent.put(RecipientInfoColumns.FORM_ID, vf.getFormId());
            recipientInfoContent.put(RecipientInfoColumns.FIRST_NAME, ci.getFirstName());
            recipientInfoContent.put(RecipientInfoColumns.LAST_NAME, ci.getLastName());
            recipientInfoContent.put(RecipientInfoColumns.CITY, ci.getCity());
            recipientInfoContent.put(RecipientInfoColumns.COUNTRY, ci.getCountry());
            recipientInfoContent.put(RecipientInfoColumns.STATE, ci.getState());
            recipientInfoContent.put(RecipientInfoColumns.PHONE, ci.getPhone());
            recipientInfoContent.put(RecipientInfoColumns.EMAIL, ci.getEmail());
            recipientInfoContent.put(RecipientInfoColumns.SPOUSE_NAME, ci.getSpouseName());
            recipientInfoContent.put(RecipientInfoColumns.SIGNATURE_FILE_PATH, ci.getSignatureFilePath());
            recipientInfoContent.put(RecipientInfoColumns.SPOUSE_SIGNATURE_FILE_PATH, ci.getSpouseSignatureFilePath());
            recipientInfoContent.put(RecipientInfoColumns.ADDRESS, ci.getAddress());
        }

        if (ai != null) {
            senderInfoContent.put(SenderInfoColumns.FORM_ID, vf.getFormId());
            senderInfoContent.put(SenderInfoColumns.FIRST_NAME, ai.getFirstName());
            senderInfoContent.put(SenderInfoColumns.LAST_NAME, ai.getLastName());
            senderInfoContent.put(SenderInfoColumns.ADDRESS, ai.getAddress());
            senderInfoContent.put(SenderInfoColumns.CITY, ai.getCity());
            senderInfoContent.put(SenderInfoColumns.COUNTRY, ai.getCountry());
            senderInfoContent.put(SenderInfoColumns.STATE, ai.getState());
            senderInfoContent.put(SenderInfoColumns.ZIP_CODE, ai.getZipCode());
            senderInfoContent.put(SenderInfoColumns.PHONE, ai.getPhone());
            senderInfoContent.put(SenderInfoColumns.EMAIL, ai.getEmail());
            senderInfoContent.put(SenderInfoColumns.SITE_URL, ai.getSiteUrl());
            senderInfoContent.put(SenderInfoColumns.AGENT_BROKER, ai.getBroker());
            senderInfoContent.put(SenderInfoColumns.AGENT_LICENSE_NUMBER, ai.getLicenseNumber());
            senderInfoContent.put(SenderInfoColumns.IS_SHOW_LICENSE_NUMBER, ai.isShowLicenseNumber());
            senderInfoContent.put(SenderInfoColumns.AVATAR_LOCAL_URL, ai.getAvatarLocalUrl());
            senderInfoContent.put(SenderInfoColumns.AVATAR_REMOTE_URL, ai.getAvatarRemoteUrl());
            senderInfoContent.put(SenderInfoColumns.UUID, ai.getUuid());
        }

        // Detail rows go in first and the form row last, so result reflects the form row alone.
        // db.insert reports a failure by returning -1 rather than throwing. A rejected detail
        // insert, such as a second property row for a form id that already has one, does not stop
        // the transaction from committing, and the existing detail row stays as it was.
        db.beginTransaction();
        try {

            if (pi != null)
                db.insert(PropertyInfoColumns.TABLE_NAME, null, propertyInfoContent);

            if (ci != null)
                db.insert(RecipientInfoColumns.TABLE_NAME, null, recipientInfoContent);

            if (ai != null)
                db.insert(SenderInfoColumns.TABLE_NAME, null, senderInfoContent);

            // Because of ON CONFLICT REPLACE, an existing form id does not fail here: the old row
            // is replaced, a new row id is returned, and the method reports true.
            result = db.insert(VideoFormColumns.TABLE_NAME, null, videoContent);
            db.setTransactionSuccessful();

        } catch (Exception e) {
            // An exception skips setTransactionSuccessful, so endTransaction rolls back every
            // write made in this call.
            Log.e("estate_error", "VideoFormContract.insert: EXCEPTION - " + e.getLocalizedMessage(), e);
        } finally {
            db.endTransaction();
        }

        // insert returns -1 on failure and otherwise a row id of 1 or more, so this test separates
        // the two.
        return result > -1;

    }

    /**
     * Rewrites an existing form and updates or inserts its detail parts in one transaction. Unlike
     * insertVideoForm, a null type or null status leaves the stored column untouched instead of
     * writing NULL or 0, and a null detail part leaves its stored row as it is.
     */
    public static boolean updateVideoForm(SQLiteDatabase db, VideoForm vf) {

        if (vf == null)
            return false;

        long result;

        DealerTypes dt = vf.getFormType();
        VideoFormStatus dfs = vf.getFormStatus();
        ContactInfo ci = vf.getRecipientInfo();
        AgentInfo ai = vf.getSenderInfo();
        PropertyInfo pi = vf.getPropertyInfo();

        ContentValues videoContent = new ContentValues();
        ContentValues propertyInfoContent = new ContentValues();
        ContentValues recipientInfoContent = new ContentValues();
        ContentValues senderInfoContent = new ContentValues();

        videoContent.put(VideoFormColumns.DEALER_ID, vf.getDealerId());
        // form_id is rewritten with the same value the WHERE clause matches on, so it never
        // changes through this method.
        videoContent.put(VideoFormColumns.FORM_ID, vf.getFormId());
        videoContent.put(VideoFormColumns.SEO_CITIES, vf.getSeoCities());
        videoContent.put(VideoFormColumns.AGREEMENT_FILE_PATH, vf.getAgreementFilePath());
        videoContent.put(VideoFormColumns.TITLE, vf.getTitle());

        if (dt != null)
            videoContent.put(VideoFormColumns.FORM_TYPE_ID, dt.getTypeId());

        // Without a status object the stored status is kept, so a draft stays a draft and an
        // active form stays active.
        if (dfs != null)
            videoContent.put(VideoFormColumns.FORM_STATUS_ID, dfs.getStatusId());

        videoContent.put(VideoFormColumns.IS_RELEASE_SIGNED, vf.isReleaseSigned());
        videoContent.put(VideoFormColumns.IS_SMS_NOTIFY_ON, vf.isSmsNotifyOn());

        if (pi != null) {
            propertyInfoContent.put(PropertyInfoColumns.FORM_ID, vf.getFormId());
            propertyInfoContent.put(PropertyInfoColumns.PRICE, pi.getPrice());
            propertyInfoContent.put(PropertyInfoColumns.BEDS, pi.getBeds());
            propertyInfoContent.put(PropertyInfoColumns.BATHS, pi.getBaths());
            propertyInfoContent.put(PropertyInfoColumns.APPROX, pi.getApprox());
            propertyInfoContent.put(PropertyInfoColumns.LOT_SIZE, pi.getLotSize());
            propertyInfoContent.put(PropertyInfoColumns.YEAR_BUILT, pi.getYearBuilt());
            propertyInfoContent.put(PropertyInfoColumns.TYPE, pi.getType());
            propertyInfoContent.put(PropertyInfoColumns.MLS, pi.getMls());
            propertyInfoContent.put(PropertyInfoColumns.DESCRIPTION, pi.getDescription());
            propertyInfoContent.put(PropertyInfoColumns.SEO, pi.getSeo());
            propertyInfoContent.put(PropertyInfoColumns.ADDRESS, pi.getAddress());
            propertyInfoContent.put(PropertyInfoColumns.CITY, pi.getCity());
            propertyInfoContent.put(PropertyInfoColumns.STATE, pi.getState());
            propertyInfoContent.put(PropertyInfoColumns.ZIP, pi.getZip());
            propertyInfoContent.put(PropertyInfoColumns.THUMBNAIL, pi.getThumbnail());
        }


        if (ci != null) {
            recipientInfoContent.put(RecipientInfoColumns.FORM_ID, vf.getFormId());
            recipientInfoContent.put(RecipientInfoColumns.FIRST_NAME, ci.getFirstName());
            recipientInfoContent.put(RecipientInfoColumns.LAST_NAME, ci.getLastName());
            recipientInfoContent.put(RecipientInfoColumns.CITY, ci.getCity());
            recipientInfoContent.put(RecipientInfoColumns.COUNTRY, ci.getCountry());
            recipientInfoContent.put(RecipientInfoColumns.STATE, ci.getState());
            recipientInfoContent.put(RecipientInfoColumns.PHONE, ci.getPhone());
            recipientInfoContent.put(RecipientInfoColumns.EMAIL, ci.getEmail());
            recipientInfoContent.put(RecipientInfoColumns.SPOUSE_NAME, ci.getSpouseName());
            recipientInfoContent.put(RecipientInfoColumns.SIGNATURE_FILE_PATH, ci.getSignatureFilePath());
            recipientInfoContent.put(RecipientInfoColumns.SPOUSE_SIGNATURE_FILE_PATH, ci.getSpouseSignatureFilePath());
            recipientInfoContent.put(RecipientInfoColumns.ADDRESS, ci.getAddress());
        }

        if (ai != null) {
            senderInfoContent.put(SenderInfoColumns.FORM_ID, vf.getFormId());
            senderInfoContent.put(SenderInfoColumns.FIRST_NAME, ai.getFirstName());
            senderInfoContent.put(SenderInfoColumns.LAST_NAME, ai.getLastName());
            senderInfoContent.put(SenderInfoColumns.ADDRESS, ai.getAddress());
            senderInfoContent.put(SenderInfoColumns.CITY, ai.getCity());
            senderInfoContent.put(SenderInfoColumns.COUNTRY, ai.getCountry());
            senderInfoContent.put(SenderInfoColumns.STATE, ai.getState());
            senderInfoContent.put(SenderInfoColumns.ZIP_CODE, ai.getZipCode());
            senderInfoContent.put(SenderInfoColumns.PHONE, ai.getPhone());
            senderInfoContent.put(SenderInfoColumns.EMAIL, ai.getEmail());
            senderInfoContent.put(SenderInfoColumns.SITE_URL, ai.getSiteUrl());
            senderInfoContent.put(SenderInfoColumns.AGENT_BROKER, ai.getBroker());
            senderInfoContent.put(SenderInfoColumns.AGENT_LICENSE_NUMBER, ai.getLicenseNumber());
            senderInfoContent.put(SenderInfoColumns.IS_SHOW_LICENSE_NUMBER, ai.isShowLicenseNumber());
            senderInfoContent.put(SenderInfoColumns.AVATAR_LOCAL_URL, ai.getAvatarLocalUrl());
            senderInfoContent.put(SenderInfoColumns.AVATAR_REMOTE_URL, ai.getAvatarRemoteUrl());
            senderInfoContent.put(SenderInfoColumns.UUID, ai.getUuid());
        }

        // Detail parts that are null are neither updated nor deleted, so any rows already stored
        // for them remain.
        db.beginTransaction();
        try {
            // Detail rows are updated in place, or inserted when no row exists yet for this form.
            if (pi != null)
                if (db.update(PropertyInfoColumns.TABLE_NAME, propertyInfoContent, PropertyInfoColumns.FORM_ID + " = ?", new String[]{vf.getFormId()}) == 0)
                    db.insert(PropertyInfoColumns.TABLE_NAME, null, propertyInfoContent);

            if (ci != null)
                if (db.update(RecipientInfoColumns.TABLE_NAME, recipientInfoContent, RecipientInfoColumns.FORM_ID + " = ?", new String[]{vf.getFormId()}) == 0)
                    db.insert(RecipientInfoColumns.TABLE_NAME, null, recipientInfoContent);

            if (ai != null)
                if (db.update(SenderInfoColumns.TABLE_NAME, senderInfoContent, SenderInfoColumns.FORM_ID + " = ?", new String[]{vf.getFormId()}) == 0)
                    db.insert(SenderInfoColumns.TABLE_NAME, null, senderInfoContent);

            // result is the number of form rows changed: 1 when form_id matched and 0 when no such
            // form exists. In the 0 case the transaction still commits, so detail rows written
            // above stay stored while the method returns false.
            result = db.update(VideoFormColumns.TABLE_NAME, videoContent, VideoFormColumns.FORM_ID + " = ?", new String[]{vf.getFormId()});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // Forces a false return after an exception; endTransaction then rolls back all writes
            // from this call.
            result = -1;
            Log.e("estate_error", "VideoFormContract.update: EXCEPTION - " + e.getLocalizedMessage(), e);
        } finally {
            db.endTransaction();
        }

        return result > 0;

    }

    /**
     * Deletes the form row first, and the three detail rows only when that delete removed
     * something, all in one transaction. Example: an unknown id deletes nothing and returns false,
     * while a stored form loses up to four rows and the method returns true.
     */
    public static boolean deleteVideoForm(SQLiteDatabase db, String formId) {

        long result = 0;

        db.beginTransaction();
        try {
            result = db.delete(VideoFormColumns.TABLE_NAME, VideoFormColumns.FORM_ID + " = ?", new String[]{formId});
            // This guard skips detail rows whose form id has no main row, so such rows are left in
            // place.
            if (result > 0) {
                db.delete(RecipientInfoColumns.TABLE_NAME, RecipientInfoColumns.FORM_ID + " = ?", new String[]{formId});
                db.delete(SenderInfoColumns.TABLE_NAME, SenderInfoColumns.FORM_ID + " = ?", new String[]{formId});
                db.delete(PropertyInfoColumns.TABLE_NAME, PropertyInfoColumns.FORM_ID + " = ?", new String[]{formId});
            }

            // Commits whether or not a row matched; when nothing matched, no write took place.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e("estate_error", "VideoFormContract.deleteVideoForm: exception - " + e.getMessage(), e);
        } finally {
            db.endTransaction();
        }

        // result counts only main-table rows, and form_id is unique, so it is 0 or 1.
        return result > 0;

    }

}
