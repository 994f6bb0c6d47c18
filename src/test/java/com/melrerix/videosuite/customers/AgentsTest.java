/*
 * Drives the agents screens that SettingsHostTest.open with 1 brings up: the list, its
 * multi-select delete, and the add/edit form reached from the list's options item or a row tap.
 * Each test starts from reset app state and fresh database, preferences and promo-video
 * singletons, and stores agents for Forms.DEALER through updateTemplate where needed. It acts on
 * views and menu items directly and idles the main looper so posted work runs. It then checks
 * getTemplates, the adapter, toasts, started intents and, for the avatar, the bytes served at the
 * uploaded link.
 */
package com.melrerix.videosuite.customers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melrerix.videosuite.R;
import com.melrerix.videosuite.settings.SettingsHostTest;
import com.melrerix.videosuite.share.Forms;
import com.melrerix.videosuite.testing.AppState;
import com.melrerix.videosuite.testing.AppTestRunner;
import com.melrerix.videosuite.testing.Backend;
import com.melrerix.videosuite.ui.customercontact.view.custom.ContactDetailsField;
import com.melrerix.videosuite.ui.mediagallery.view.MediaGalleryActivity;
import com.melrerix.videosuite.ui.sellercontact.view.AddSellerDetailsFragment;
import com.melrerix.videosuite.ui.videoform.view.fragment.SellersListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import app.db.RealEstateDbHelper;
import app.model2.AgentInfo;
import app.preferences.AppPreferences;
import app.promo.video.PromoVideoManager;

/** J3 and J4: the agents list deletes the selected agents; its add entry opens the form, which saves a new agent. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AgentsTest {
    private Application app;

    /**
     * Nulling the three singleton fields after AppState.reset makes the next getInstance build new
     * objects on this test's application. The dealer id written below therefore goes to fresh
     * preferences, not to ones left from an earlier test.
     */
    @Before
    public void start() throws Exception {
        AppState.reset();
        RealEstateDbHelper.instance = null;
        AppPreferences.instance = null;
        PromoVideoManager.instance = null;
        app = RuntimeEnvironment.getApplication();
        AppPreferences.getInstance(app).setCurrentDealer(Forms.DEALER);
    }

    @After
    public void stop() throws Exception {
        AppState.reset();
    }

    static AgentInfo agent(String first, String last) {
        return new AgentInfo(0, first, last, "2 Oak St", "Springfield", "IL", "United States", 62701, "5551234567",
                first.toLowerCase() + "@example.com", "https://agent.example", "Best Homes", "L-1", false, "", "",
                false, "");
    }

    /**
     * RecyclerView binds no rows until it is measured and laid out, so it gets an unspecified
     * measure and a 1080 by 1920 frame. Afterwards findViewHolderForAdapterPosition returns the
     * visible rows instead of null.
     */
    static RecyclerView laidOut(FragmentActivity host) {
        RecyclerView rows = host.findViewById(R.id.recycler_view_contact);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        return rows;
    }

    @Test
    public void selectedAgentsAreDeleted() throws Exception {
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(app);
        db.updateTemplate(Forms.DEALER, agent("Ann", "Agent"));
        db.updateTemplate(Forms.DEALER, agent("Bob", "Broker"));
        db.updateTemplate(Forms.DEALER, agent("Cat", "Closer"));

        FragmentActivity host = SettingsHostTest.open(app, 1);
        SellersListFragment list = (SellersListFragment) SettingsHostTest.shown(host);
        RecyclerView rows = laidOut(host);
        assertEquals(3, rows.getAdapter().getItemCount());
        // A long click on the first row and a plain click on the second select two of the three
        // agents. The delete item is then fired straight on the fragment's own action-mode
        // callback.
        rows.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        list.actionModeCallback.onActionItemClicked(list.actionMode, new RoboMenuItem(R.id.menu_delete_seller));
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Services.runNext(app) runs before the final idle, and only after both are the store and
        // the adapter checked. Cat being the one left shows that rows 0 and 1 were Ann and Bob.
        Services.runNext(app);
        shadowOf(Looper.getMainLooper()).idle();

        ArrayList<AgentInfo> left = db.getTemplates(Forms.DEALER);
        assertEquals(1, left.size());
        assertEquals("Cat", left.get(0).getFirstName());
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    /**
     * The id must name a ContactDetailsField inside the fragment's view, or the cast fails.
     */
    private static void type(Fragment form, int id, String text) {
        ((ContactDetailsField) form.getView().findViewById(id)).setText(text);
    }

    @Test
    public void theAddEntryOpensTheFormWhichSavesANewAgentOnce() throws Exception {
        FragmentActivity host = SettingsHostTest.open(app, 1);
        // The item with id menu_export_database is what this test uses as the list's add entry;
        // handling it replaces the shown fragment with the agent form.
        SettingsHostTest.shown(host).onOptionsItemSelected(new RoboMenuItem(R.id.menu_export_database));
        Fragment form = SettingsHostTest.shown(host);
        assertTrue(form.getClass().getName(), form instanceof AddSellerDetailsFragment);

        type(form, R.id.fld_first_name, "Dan");
        type(form, R.id.fld_last_name, "Dealer");
        type(form, R.id.fld_phone_number_1, "5559876543");
        type(form, R.id.fld_email, "dan@example.com");
        type(form, R.id.fld_city, "Springfield");
        // Exactly one stored agent after the save shows that it added a single row.
        form.onOptionsItemSelected(new RoboMenuItem(R.id.menu_action_save_contact));
        shadowOf(Looper.getMainLooper()).idle();

        ArrayList<AgentInfo> agents = RealEstateDbHelper.getInstance(app).getTemplates(Forms.DEALER);
        assertEquals(1, agents.size());
        assertEquals("Dan", agents.get(0).getFirstName());
        assertEquals("Dealer", agents.get(0).getLastName());
        assertEquals("dan@example.com", agents.get(0).getEmail());
        assertEquals("5559876543", agents.get(0).getPhone());
        assertEquals("Contact saved", ShadowToast.getTextOfLatestToast());
    }

    /**
     * J3/J4: the stored default agent, its country set, opens from the list in the form, which shows the country;
     * its city changed and saved, it stays the default.
     */
    @Test
    public void theDefaultAgentWithACountryOpensAndSavesStillDefault() throws Exception {
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(app);
        // This agent is stored with country Australia and the last boolean true. The form must
        // therefore select that country in spinner1, and the save must keep both it and the
        // default flag while changing only the city.
        db.updateTemplate(Forms.DEALER, new AgentInfo(0, "Ann", "Agent", "2 Oak St", "Sydney", "NSW", "Australia", 2000,
                "0412345678", "ann@example.com", "", "Best Homes", "L-1", false, "", "", true, ""));

        FragmentActivity host = SettingsHostTest.open(app, 1);
        laidOut(host).findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment form = SettingsHostTest.shown(host);
        assertTrue(form.getClass().getName(), form instanceof AddSellerDetailsFragment);
        assertEquals("Australia", ((android.widget.Spinner) form.getView().findViewById(R.id.spinner1)).getSelectedItem());
        type(form, R.id.fld_city, "Melbourne");

        form.onOptionsItemSelected(new RoboMenuItem(R.id.menu_action_save_contact));
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<AgentInfo> agents = db.getTemplates(Forms.DEALER);
        // One agent after the save means the tapped agent was updated in place, not stored a
        // second time.
        assertEquals(1, agents.size());
        assertEquals("Australia", agents.get(0).getCountry());
        assertEquals("Melbourne", agents.get(0).getCity());
        assertTrue("still the default", agents.get(0).isDefaultAgent());
        assertEquals("Contact saved", ShadowToast.getTextOfLatestToast());
    }

    /**
     * J4: the avatar button asks for the media permissions; given them, it opens the picker sheet, whose Gallery item
     * opens the gallery.
     */
    @Test
    public void theAvatarSheetsGalleryItemOpensTheGallery() throws Exception {
        FragmentActivity host = SettingsHostTest.open(app, 1);
        SettingsHostTest.shown(host).onOptionsItemSelected(new RoboMenuItem(R.id.menu_export_database));
        Fragment form = SettingsHostTest.shown(host);
        form.getView().findViewById(R.id.av_btn_choose_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Both media permissions are granted; only then is the picker sheet expected as the latest
        // dialog.
        com.melrerix.videosuite.testing.PermissionDialog.answer(host, true,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);

        // The sheet's items are found by searching its window's view tree for the first ListView.
        // The Gallery entry is located by its text rather than by a fixed index.
        ListView items = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        int gallery = -1;
        for (int i = 0; i < items.getCount(); i++) {
            if ("Gallery".equals(items.getItemAtPosition(i))) gallery = i;
        }
        items.performItemClick(null, gallery, gallery);
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(MediaGalleryActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("key.launch.fragment", 0));
    }

    /**
     * Searches depth-first, parent before children, and returns the first ListView it meets. A
     * view that is neither a ListView nor a ViewGroup ends its branch with null.
     */
    private static ListView findList(android.view.View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void anAvatarPickedForANewAgentIsUploadedAndItsLinkStoredWithTheAgent() throws Exception {
        Backend.start();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        FragmentActivity host = SettingsHostTest.open(app, 1);
        SettingsHostTest.shown(host).onOptionsItemSelected(new RoboMenuItem(R.id.menu_export_database));
        Fragment form = SettingsHostTest.shown(host);
        File picked = new File(app.getCacheDir(), "picked.png");
        // The picked file and the later edited file hold different bytes, so the final download
        // check can tell which one was uploaded.
        Files.write(picked.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});

        // Request 1010 delivers the picked path. The form is expected to start an editor with that
        // path in extra.image.url and an output path in extra.output.image.url, which the test
        // then writes as the editor's result.
        form.onActivityResult(1010, Activity.RESULT_OK, new Intent().putExtra("key.selected.file.url", picked.getPath()));
        shadowOf(Looper.getMainLooper()).idle();
        Intent editor = shadowOf(host).getNextStartedActivity();
        assertEquals(picked.getPath(), editor.getStringExtra("extra.image.url"));
        File edited = new File(editor.getStringExtra("extra.output.image.url"));

        // Sign-in happens after the editor opens and before its result, request 1008, is
        // delivered. Services.runAll and an idle then run before the fields are typed.
        Forms.signIn(app);
        Files.write(edited.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 4, 5, 6});
        form.onActivityResult(1008, Activity.RESULT_OK, null);
        Services.runAll(app);
        shadowOf(Looper.getMainLooper()).idle();

        type(form, R.id.fld_first_name, "Dan");
        type(form, R.id.fld_last_name, "Dealer");
        type(form, R.id.fld_phone_number_1, "5559876543");
        type(form, R.id.fld_email, "dan@example.com");
        form.onOptionsItemSelected(new RoboMenuItem(R.id.menu_action_save_contact));
        shadowOf(Looper.getMainLooper()).idle();
        AgentInfo saved = RealEstateDbHelper.getInstance(app).getTemplates(Forms.DEALER).get(0);
        // The saved agent keeps the edited file as its local avatar. Its remote link must be http
        // and serve exactly the edited bytes ending 4, 5, 6, not the picked ones ending 1, 2, 3.
        assertEquals(edited.getPath(), saved.getAvatarLocalUrl());
        assertTrue(saved.getAvatarRemoteUrl(), saved.getAvatarRemoteUrl().startsWith("http"));
        try (java.io.InputStream served = new java.net.URL(saved.getAvatarRemoteUrl()).openStream()) {
            assertArrayEquals(Files.readAllBytes(edited.toPath()), served.readAllBytes());
        }
    }
}
