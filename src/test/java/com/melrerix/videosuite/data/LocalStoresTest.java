/*
 * Checks each local store on its own: the SQLite helper's dealer rows, a Room-backed property
 * store, the preferences wrapper, and the helper's upgrade of a first-version database file. Each
 * test writes through the app's class and reads back through it, clearing singletons where a new
 * read from storage is the point. Tests run under a plain Application, so none of the app's own
 * startup code is involved.
 */
package com.melrerix.videosuite.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melrerix.database.AppNewDatabase;

import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.cache.DatabasePropertyStore;
import app.db.RealEstateDbHelper;
import app.entity.PropertyEntity;
import app.model2.UserAccount;
import app.preferences.AppPreferences;

/** Each local store: a record written through the app's own classes reads back equal through them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalStoresTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void sqliteDealerRowIsInsertedThenUpdatedAndFoundById() {
        // Clearing the singleton makes getInstance open the database again for this test.
        RealEstateDbHelper.instance = null;
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(context);
        // Before any insert, an unknown id still yields a dealer, named Anonymous.
        assertEquals("Anonymous", db.findDealer(1001).getName());

        assertTrue(db.insertDealer(new UserAccount(1001, "Ann Agent", "code-1", "UA-1", "agent@example.com", "p")));
        // Both inserts use id 1001 and both report success; the read shows the second one's name
        // and code, so a repeat insert replaces the row rather than adding another.
        assertTrue(db.insertDealer(new UserAccount(1001, "Ann Broker", "code-2", "UA-1", "agent@example.com", "p")));
        UserAccount found = db.findDealer(1001);
        assertEquals(1001, found.getId());
        assertEquals("Ann Broker", found.getName());
        assertEquals("code-2", found.getApprovalCode());
        assertEquals("agent@example.com", found.getLogin());
    }

    @Test
    public void roomPropertySavedThroughTheStoreIsObservedBack() {
        AppNewDatabase database = AppNewDatabase.Companion.create(context);
        DatabasePropertyStore store = new DatabasePropertyStore(database);
        PropertyEntity property = new PropertyEntity("form-7", "1 Main St", "Springfield", "IL", "62701", "Nice",
                3f, 2f, 250000f, 0.2f, 1400f, "House", 1999, "MLS-9", "thumb.jpg", "springfield");
        // Save and read both run on an io thread, with the test blocking on each result.
        assertTrue(store.save(property).subscribeOn(Schedulers.io()).blockingGet());

        // blockingFirst takes the first emission of the observed stream, which must already hold
        // the saved property.
        PropertyEntity read = store.get().subscribeOn(Schedulers.io()).blockingFirst();
        assertEquals("form-7", read.videoFormId);
        assertEquals("1 Main St", read.address);
        assertEquals(property.price, read.price);
        assertEquals(property.yearBuilt, read.yearBuilt);
        assertEquals(property.mlsId, read.mlsId);
        // Closes the Room database this test created itself.
        database.close();
    }

    @Test
    public void preferencesReadBackWhatWasSet() {
        AppPreferences.instance = null;
        AppPreferences prefs = AppPreferences.getInstance(context);
        // A new wrapper starts with the guide not shown.
        assertFalse(prefs.isGuideShown());
        prefs.setGuideShown(true);
        prefs.setDeviceUid("device-42");
        prefs.setEditableCustomerId(17);

        // Dropping the instance forces a new wrapper, so the reads below prove the values were
        // stored, not just held in memory.
        AppPreferences.instance = null;
        AppPreferences again = AppPreferences.getInstance(context);
        assertTrue(again.isGuideShown());
        assertEquals("device-42", again.getDeviceUid());
        assertEquals(17, again.getEditableCustomerId());
    }

    @Test
    public void databaseFromTheFirstVersionOpensWithTheCurrentColumns() {
        // Creates realestate.db by hand with the first version's tables and marks it version 1
        // before the helper touches the file.
        SQLiteDatabase old = context.openOrCreateDatabase("realestate.db", Context.MODE_PRIVATE, null);
        old.execSQL("create table dealer_settings(dealer_id INTEGER PRIMARY KEY, is_dealer_auto_login NUMERIC, "
                + "is_auto_watermarking NUMERIC, is_voice_recording NUMERIC, email_signed_form TEXT)");
        old.execSQL("create table video_form(_id INTEGER PRIMARY KEY AUTOINCREMENT, video_form_id TEXT)");
        old.execSQL("create table video_form_sender_info(_id INTEGER PRIMARY KEY AUTOINCREMENT, first_name TEXT)");
        old.execSQL("create table agent_contact(_id INTEGER PRIMARY KEY AUTOINCREMENT, first_name TEXT)");
        old.setVersion(1);
        old.close();

        RealEstateDbHelper.instance = null;
        // Opening through the helper upgrades the file from version 1 to 6, which adds the columns
        // checked below.
        SQLiteDatabase db = RealEstateDbHelper.getInstance(context).getWritableDatabase();
        assertEquals(6, db.getVersion());
        assertTrue(columns(db, "video_form").contains("title"));
        assertTrue(columns(db, "video_form_sender_info").contains("sender_uuid"));
        assertTrue(columns(db, "agent_contact").contains("uuid"));
    }

    private static List<String> columns(SQLiteDatabase db, String table) {
        List<String> names = new ArrayList<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (c.moveToNext()) names.add(c.getString(c.getColumnIndexOrThrow("name")));
        }
        return names;
    }
}
