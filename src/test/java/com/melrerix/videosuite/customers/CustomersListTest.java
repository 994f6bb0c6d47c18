/*
 * Drives the customers list in Robolectric, opened both from the settings host and from the video
 * form's recipient row, and checks the database after each action. Every test starts from reset
 * app state, with the helper, preference and video-manager singletons cleared and the current
 * dealer set, so each one reads a new database. Deletes and imports are started as intent services
 * that Robolectric only records, so the tests run them through Services at the point where the
 * app's worker would. After that they idle the main looper so the list sees the result. Rows put
 * in AddressBook.people are served through the contacts authority that the import queries.
 */
package com.melrerix.videosuite.customers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melrerix.videosuite.settings.SettingsHostTest;
import com.melrerix.videosuite.share.Forms;
import com.melrerix.videosuite.testing.AppState;
import com.melrerix.videosuite.testing.AppTestRunner;
import com.melrerix.videosuite.R;
import com.melrerix.videosuite.ui.videoform.view.VideoFormActivity;
import com.melrerix.videosuite.ui.videoform.view.fragment.CustomersListFragment;
import com.melrerix.videosuite.ui.videoform.view.fragment.VideoFormPreferenceFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.contact.ContactItem;
import app.db.RealEstateDbHelper;
import app.model2.ContactInfo;
import app.preferences.AppPreferences;
import app.promo.video.PromoVideoManager;

/**
 * J1: the customers list shows the dealer's customers; a long press selects, delete removes them from the database;
 * on the video form a contact imported from the address book becomes a customer, one without email or phone is
 * sent to the Contacts app to be completed.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CustomersListTest {
    private Application app;
    /** The video form a test opened; stopped at its end, so that its bus subscription doesn't outlive it. */
    private org.robolectric.android.controller.ActivityController<VideoFormActivity> form;

    @Before
    public void start() throws Exception {
        AppState.reset();
        // Nulling the singletons makes the next getInstance build new objects for this test rather
        // than reuse ones from an earlier test.
        RealEstateDbHelper.instance = null;
        AppPreferences.instance = null;
        PromoVideoManager.instance = null;
        // people is static, so rows put by one test would otherwise still be served to the next.
        AddressBook.people.clear();
        app = RuntimeEnvironment.getApplication();
        // Saves and lists below are scoped to Forms.DEALER, which getForms(Forms.DEALER) then
        // reads back.
        AppPreferences.getInstance(app).setCurrentDealer(Forms.DEALER);
    }

    @After
    public void stop() throws Exception {
        // form is set only by openFromTheVideoForm, so the tests on the settings host skip this.
        if (form != null) {
            form.pause().stop();
        }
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
        // The cast checks that the page the host shows is the customers list.
        CustomersListFragment list = (CustomersListFragment) SettingsHostTest.shown(host);
        RecyclerView rows = host.findViewById(com.melrerix.videosuite.R.id.recycler_view_contact);
        // A RecyclerView binds no view holders until it is measured and laid out, so
        // findViewHolderForAdapterPosition would return null without these two calls.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals(3, rows.getAdapter().getItemCount());
        // The long press on row 0 starts the action mode; the plain click on row 2 then adds it to
        // the selection, leaving the middle row unselected.
        rows.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertNotNull(list.actionMode);
        // Calls the action mode's callback directly with a menu item carrying the delete id, as
        // tapping the toolbar entry would.
        list.actionModeCallback.onActionItemClicked(list.actionMode,
                new RoboMenuItem(com.melrerix.videosuite.R.id.menu_delete));
        // Lets the confirmation dialog show before its OK button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirmed delete only started a service; running it here removes the selected forms,
        // and the next idle delivers the result to the list.
        Services.runNext(app);
        shadowOf(Looper.getMainLooper()).idle();

        // Of f-c-1, f-c-2 and f-c-3, rows 0 and 2 were deleted, so only f-c-2's customer remains,
        // both in the database and in the adapter.
        assertEquals(1, db.getForms(Forms.DEALER).size());
        assertEquals("Buyer-f-c-2", db.getForms(Forms.DEALER).get(0).getLastName());
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void aRowPressedWhileADeleteIsRunningIsTheOneSelected() throws Exception {
        Forms.save(app, "f-c-1", 7, "bea@example.com", "5550001111", "United States");
        Forms.save(app, "f-c-2", 7, "cy@example.com", "5550002222", "United States");
        Forms.save(app, "f-c-3", 7, "di@example.com", "5550003333", "United States");
        FragmentActivity host = SettingsHostTest.open(app, 2);
        CustomersListFragment list = (CustomersListFragment) SettingsHostTest.shown(host);
        RecyclerView rows = host.findViewById(com.melrerix.videosuite.R.id.recycler_view_contact);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // Selects row 0 and confirms its delete, but the delete service is not run yet, so the
        // list still holds three rows.
        rows.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        list.actionModeCallback.onActionItemClicked(list.actionMode,
                new RoboMenuItem(com.melrerix.videosuite.R.id.menu_delete));
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Lays the list out again so that row 1's holder is bound before it is pressed.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // Taken while this customer still sits at position 1; once the delete lands, every row
        // after row 0 moves up by one.
        ContactItem pressed = list.adapter.getItem(1);
        rows.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        // Running the delete now drops row 0 after the press. The check below goes by name, so the
        // selection must follow the pressed customer rather than stay on position 1, which by then
        // holds a different one.
        Services.runNext(app);
        shadowOf(Looper.getMainLooper()).idle();

        // Three rows less the deleted one leaves two, with only the pressed customer selected.
        assertEquals(2, list.adapter.getItemCount());
        assertEquals(1, list.adapter.getSelectedCount());
        assertEquals(pressed.getName(), list.adapter.getSelectedItems().get(0).getName());
    }

    /** The video form's recipient row opens this list, as the user reaches it on a new social form. */
    private CustomersListFragment openFromTheVideoForm() throws Exception {
        AppPreferences.getInstance(app).setNewVideoTypeId(2);
        // setup runs the activity through create, start and resume; the controller is kept in form
        // so that stop() can shut it down.
        form = Robolectric.buildActivity(VideoFormActivity.class, new Intent(app, VideoFormActivity.class)).setup();
        FragmentActivity host = form.get();
        shadowOf(Looper.getMainLooper()).idle();
        // Runs the data services started while the form opened, before the recipient row is
        // clicked.
        Services.runAll(app);
        VideoFormPreferenceFragment preferences = (VideoFormPreferenceFragment) host.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        // The click puts the customers list into the same container the preference fragment used,
        // which the return reads back after idling.
        preferences.onPreferenceClick(preferences.recipientSelection);
        shadowOf(Looper.getMainLooper()).idle();
        return (CustomersListFragment) host.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void aContactPickedInTheAddressBookBecomesTheFormsCustomer() throws Exception {
        // Registers AddressBook as the provider for the contacts authority, so queries on contact
        // URIs are answered from AddressBook.people.
        Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
        // Contact 7's fields are first name, last name, state, city, country, email and phone, in
        // the order the assertions below read them back.
        AddressBook.people.put("7", new String[] {"Dee", "Doe", "IL", "Springfield", "United States",
                "dee@example.com", "(555) 123-4567"});
        CustomersListFragment list = openFromTheVideoForm();

        // With no contacts permission granted yet, the click asks for it; Robolectric records the
        // request as a started activity with the permissions action.
        Services.click(list.getView().findViewById(R.id.tv_select_from_address_book));
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(list.getActivity()).getNextStartedActivity().getAction());
        list.onRequestPermissionsResult(1014, new String[] {Manifest.permission.READ_CONTACTS},
                new int[] {PackageManager.PERMISSION_DENIED});
        // A denied result only shows this toast.
        assertEquals(app.getString(R.string.contacts_permission_is_denied), ShadowToast.getTextOfLatestToast());
        // The permission is granted on the application before the granted result is delivered, so
        // a later permission check finds it in place.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        list.onRequestPermissionsResult(1014, new String[] {Manifest.permission.READ_CONTACTS},
                new int[] {PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        // Once permission is granted, the fragment starts the system picker over the contacts
        // list.
        Intent pick = shadowOf(list.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.getData());

        // Returns contact 7 as the picked one; runAll then runs the services that store it.
        list.onActivityResult(1012, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        Services.runAll(app);
        shadowOf(Looper.getMainLooper()).idle();

        ContactInfo saved = RealEstateDbHelper.getInstance(app).findForm(Forms.DEALER, "Dee", "Doe");
        assertEquals("dee@example.com", saved.getEmail());
        // The phone is stored as digits only: "(555) 123-4567" becomes "5551234567".
        assertEquals("5551234567", saved.getPhone());
        // The address joins state, city and country with a comma and a space.
        assertEquals("IL, Springfield, United States", saved.getAddress());
        // The dealer's form found by findPhoto carries the imported contact as its customer.
        assertEquals("dee@example.com",
                RealEstateDbHelper.getInstance(app).findPhoto(Forms.DEALER).getCustomer().getEmail());
    }

    @Test
    public void aContactWithoutEmailOrPhoneIsEditedInTheContactsAppThenImported() throws Exception {
        Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
        // Contact 8 has a name but every other field null, so it has neither email nor phone.
        AddressBook.people.put("8", new String[] {"Eli", "Moe", null, null, null, null, null});
        // Granting the permission up front skips the request, so the pick result can be delivered
        // at once.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        CustomersListFragment list = openFromTheVideoForm();
        Uri contact = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "8");

        list.onActivityResult(1012, Activity.RESULT_OK, new Intent().setData(contact));
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing is saved while the dialog waits for an answer.
        assertEquals(null, RealEstateDbHelper.getInstance(app).findForm(Forms.DEALER, "Eli", "Moe"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming sends the user to the Contacts app to edit that same contact, with the
        // contact item type set on the intent.
        Intent edit = shadowOf(list.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, edit.getAction());
        assertEquals(contact, edit.getData());
        assertEquals(ContactsContract.Contacts.CONTENT_ITEM_TYPE, edit.getType());

        // Gives contact 8 a phone in the provider row, as the edit would; the edit result then
        // makes the fragment read the contact again.
        AddressBook.people.put("8", new String[] {"Eli", "Moe", null, null, null, null, "555-000-2222"});
        list.onActivityResult(1013, Activity.RESULT_OK, new Intent().setData(contact));
        Services.runAll(app);
        // The hyphens are dropped: "555-000-2222" is stored as "5550002222".
        assertEquals("5550002222", RealEstateDbHelper.getInstance(app).findForm(Forms.DEALER, "Eli", "Moe").getPhone());
    }
}
