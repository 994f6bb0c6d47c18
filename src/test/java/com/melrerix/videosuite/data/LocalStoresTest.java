package com.melrerix.videosuite.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.melrerix.database.AppNewDatabase;

import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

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
        RealEstateDbHelper.instance = null;
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(context);
        assertEquals("Anonymous", db.findDealer(1001).getName());

        assertTrue(db.insertDealer(new UserAccount(1001, "Ann Agent", "code-1", "UA-1", "agent@example.com", "p")));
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
        assertTrue(store.save(property).subscribeOn(Schedulers.io()).blockingGet());

        PropertyEntity read = store.get().subscribeOn(Schedulers.io()).blockingFirst();
        assertEquals("form-7", read.videoFormId);
        assertEquals("1 Main St", read.address);
        assertEquals(property.price, read.price);
        assertEquals(property.yearBuilt, read.yearBuilt);
        assertEquals(property.mlsId, read.mlsId);
        database.close();
    }

    @Test
    public void preferencesReadBackWhatWasSet() {
        AppPreferences.instance = null;
        AppPreferences prefs = AppPreferences.getInstance(context);
        assertFalse(prefs.isGuideShown());
        prefs.setGuideShown(true);
        prefs.setDeviceUid("device-42");
        prefs.setEditableCustomerId(17);

        AppPreferences.instance = null;
        AppPreferences again = AppPreferences.getInstance(context);
        assertTrue(again.isGuideShown());
        assertEquals("device-42", again.getDeviceUid());
        assertEquals(17, again.getEditableCustomerId());
    }
}
