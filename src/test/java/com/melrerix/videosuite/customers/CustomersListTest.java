package com.melrerix.videosuite.customers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melrerix.videosuite.settings.SettingsHostTest;
import com.melrerix.videosuite.share.Forms;
import com.melrerix.videosuite.testing.AppState;
import com.melrerix.videosuite.testing.AppTestRunner;
import com.melrerix.videosuite.ui.videoform.view.fragment.CustomersListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import app.db.RealEstateDbHelper;
import app.preferences.AppPreferences;

/** J1: the customers list shows the dealer's customers; a long press selects, delete removes them from the database. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CustomersListTest {
    private Application app;

    @Before
    public void start() throws Exception {
        AppState.reset();
        RealEstateDbHelper.instance = null;
        AppPreferences.instance = null;
        app = RuntimeEnvironment.getApplication();
        AppPreferences.getInstance(app).setCurrentDealer(Forms.DEALER);
    }

    @After
    public void stop() throws Exception {
        AppState.reset();
    }

    @Test
    public void selectedCustomersAreDeleted() throws Exception {
        Forms.save(app, "f-c-1", 7, "bea@example.com", "5550001111", "United States");
        Forms.save(app, "f-c-2", 7, "cy@example.com", "5550002222", "United States");
        Forms.save(app, "f-c-3", 7, "di@example.com", "5550003333", "United States");
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(app);
        assertEquals(3, db.getForms(Forms.DEALER).size());

        FragmentActivity host = SettingsHostTest.open(app, 2);
        CustomersListFragment list = (CustomersListFragment) SettingsHostTest.shown(host);
        RecyclerView rows = host.findViewById(com.melrerix.videosuite.R.id.recycler_view_contact);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals(3, rows.getAdapter().getItemCount());
        rows.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertNotNull(list.actionMode);
        list.actionModeCallback.onActionItemClicked(list.actionMode,
                new RoboMenuItem(com.melrerix.videosuite.R.id.menu_delete));
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Services.runNext(app);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, db.getForms(Forms.DEALER).size());
        assertEquals("Buyer-f-c-2", db.getForms(Forms.DEALER).get(0).getLastName());
        assertEquals(1, rows.getAdapter().getItemCount());
    }
}
