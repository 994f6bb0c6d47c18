/*
 * Opens ChoosePreviousCustomerActivity over two customers stored for Forms.DEALER and checks two
 * paths. Tapping a row finishes the picker with that customer's id. A row's more button shows
 * CustomerDetailsFragment, whose submit refuses a malformed email and otherwise saves the edit
 * onto the same stored customer. Each test starts from reset app state and new database and
 * preferences singletons, and stored customers are looked up by email.
 */
package com.melrerix.videosuite.customers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melrerix.videosuite.R;
import com.melrerix.videosuite.share.Forms;
import com.melrerix.videosuite.testing.AppState;
import com.melrerix.videosuite.testing.AppTestRunner;
import com.melrerix.videosuite.ui.chooserecipient.view.ChoosePreviousCustomerActivity;
import com.melrerix.videosuite.ui.customercontact.view.custom.ContactDetailsField;
import com.melrerix.videosuite.ui.customercontact.view.fragment.CustomerDetailsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import app.db.RealEstateDbHelper;
import app.model2.ContactInfo;
import app.preferences.AppPreferences;

/** J5 and J2: a previous customer is picked and returned; its details open, a bad email is refused, an edit is saved. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CustomerPickAndDetailsTest {
    private Application app;

    @Before
    public void start() throws Exception {
        AppState.reset();
        // Clearing the singletons before getInstance makes the dealer id and the two customers
        // land in stores built for this test's application.
        RealEstateDbHelper.instance = null;
        AppPreferences.instance = null;
        app = RuntimeEnvironment.getApplication();
        AppPreferences.getInstance(app).setCurrentDealer(Forms.DEALER);
        Forms.save(app, "f-d-1", 7, "bea@example.com", "5550001111", "United States");
        Forms.save(app, "f-d-2", 7, "cy@example.com", "5550002222", "United States");
    }

    @After
    public void stop() throws Exception {
        AppState.reset();
    }

    /** The intent AddCustomerPresenter and ContactsPresenter send (request 1033). */
    private FragmentActivity openPicker() {
        return Robolectric.buildActivity(ChoosePreviousCustomerActivity.class,
                new Intent(app, ChoosePreviousCustomerActivity.class)).setup().get();
    }

    private static RecyclerView rows(FragmentActivity host) {
        // Pending fragment transactions run first so the list's view exists before it is looked
        // up. The list is then measured and laid out so its row holders exist.
        host.getSupportFragmentManager().executePendingTransactions();
        RecyclerView rows = host.findViewById(R.id.recycler_view_contact);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        return rows;
    }

    /**
     * Returns the first of the dealer's customers whose email equals the given one. It throws
     * AssertionError when none does, so a lookup after a failed save names the missing email.
     */
    private static ContactInfo customer(RealEstateDbHelper db, String email) {
        for (ContactInfo c : db.getForms(Forms.DEALER)) {
            if (email.equals(c.getEmail())) {
                return c;
            }
        }
        throw new AssertionError("no customer " + email);
    }

    @Test
    public void tappingACustomerReturnsItsId() {
        FragmentActivity picker = openPicker();
        RecyclerView rows = rows(picker);
        assertEquals(2, rows.getAdapter().getItemCount());
        int position = -1;
        for (int i = 0; i < 2; i++) {
            if (((android.widget.TextView) rows.findViewHolderForAdapterPosition(i).itemView
                    .findViewById(R.id.tvTitle)).getText().toString().contains("f-d-2")) {
                position = i;
            }
        }
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The -1 default makes a missing CustomerID extra fail the comparison with the stored id.
        assertEquals(customer(RealEstateDbHelper.getInstance(app), "cy@example.com").getId(),
                shadowOf(picker).getResultIntent().getIntExtra("CustomerID", -1));
    }

    @Test
    public void detailsOpenFilledRefuseABadEmailAndSaveTheEdit() {
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(app);
        FragmentActivity picker = openPicker();
        RecyclerView rows = rows(picker);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnMore).performClick();
        picker.getSupportFragmentManager().executePendingTransactions();
        Fragment details = picker.getSupportFragmentManager().findFragmentById(R.id.frame_fragments_container);
        assertTrue(String.valueOf(details), details instanceof CustomerDetailsFragment);
        ContactDetailsField email = details.getView().findViewById(R.id.fld_email);
        ContactDetailsField phone = details.getView().findViewById(R.id.fld_phone);
        String before = email.getText();
        ContactInfo edited = customer(db, before);

        email.setText("not an email");
        // The refusal is checked without idling: the toast is already shown and the stored email
        // is still the old one.
        details.onOptionsItemSelected(new RoboMenuItem(R.id.action_submit));
        assertEquals("Invalid Email Address", ShadowToast.getTextOfLatestToast());
        assertEquals(before, customer(db, before).getEmail());

        email.setText("new." + before);
        phone.setText("5557778888");
        details.onOptionsItemSelected(new RoboMenuItem(R.id.action_submit));
        shadowOf(Looper.getMainLooper()).idle();
        ContactInfo saved = customer(db, "new." + before);
        // The same id, the new phone and still two customers for the dealer show that the edit
        // replaced the record rather than adding one.
        assertEquals(edited.getId(), saved.getId());
        assertEquals("5557778888", saved.getPhone());
        assertEquals(2, db.getForms(Forms.DEALER).size());
    }
}
