/*
 * Opens the saved-forms list activity in Robolectric over a database seeded with forms for two
 * dealers, then checks the rows it shows and what its delete does. The form helper adds each form
 * for a given dealer and status as a form record plus a merged video record under the same id. The
 * delete test runs the remove service on its own thread, then idles the main looper so the list
 * reloads before its size is checked.
 */
package com.melrerix.videosuite.formslist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melrerix.data.service.RemoveVideoFormService;
import com.melrerix.videosuite.R;
import com.melrerix.videosuite.testing.AppState;
import com.melrerix.videosuite.testing.AppTestRunner;
import com.melrerix.videosuite.ui.videoformslist.view.VideoFormsListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import app.db.RealEstateDbHelper;
import app.model2.AgentInfo;
import app.model2.ContactInfo;
import app.model2.DealerTypes;
import app.model2.MergedVideo;
import app.model2.UserAccount;
import app.model2.VideoForm;
import app.model2.VideoFormStatus;
import app.preferences.AppPreferences;

/** H1: the forms list (ChooseVideo's ibVideoFormsList) shows the current dealer's saved forms, one row each. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FormsListJobTest {

    @Before
    @After
    public void reset() throws Exception {
        // Runs both before and after each test, so each one starts and ends with reset app state.
        AppState.reset();
    }

    @Test
    public void listShowsTheDealersSavedForms() {
        Application app = RuntimeEnvironment.getApplication();
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(app);
        db.insertDealer(new UserAccount(1001, "Dealer", "", "", new UserAccount.AppSettings(),
                new UserAccount.NetworkSettings(), "agent@example.com", "agent-pass-1"));
        // The inserted dealer is made current, and the list is scoped to it.
        AppPreferences.getInstance(app).setCurrentDealer(1001);
        form(db, 1001, "f-list-1", 4);
        form(db, 1001, "f-list-2", 12);
        // This form belongs to dealer 2002 and must not show, so the expected count is two rows,
        // not three.
        form(db, 2002, "f-other", 4);

        ActivityController<VideoFormsListActivity> list = Robolectric.buildActivity(VideoFormsListActivity.class,
                new Intent(app, VideoFormsListActivity.class)).setup();
        // Idling lets the list finish loading before the adapter is read.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView rows = list.get().findViewById(R.id.rvMergedVideoList);
        assertNotNull(rows);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, rows.getVisibility());
        // Each row names the form's type and status, and the customer's street and city.
        rows.measure(0, 0);
        // The list needs a layout before getChildAt returns any row views.
        rows.layout(0, 0, 1080, 1920);
        // The statuses go into a set because the row order isn't asserted; statuses 4 and 12 must
        // give two different labels.
        java.util.Set<String> statuses = new java.util.HashSet<>();
        for (int i = 0; i < 2; i++) {
            View row = rows.getChildAt(i);
            assertEquals("Social video", text(row, R.id.tv_video_form_type));
            assertEquals("1 Main St Fresno", text(row, R.id.tv_recipient_address));
            assertEquals("3 views", text(row, R.id.tv_video_view_counter));
            statuses.add(text(row, R.id.tv_video_form_status));
        }
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("Waiting for upload", "Uploaded to YouTube")),
                statuses);
        // Tears the activity down so it is not left running into the next test.
        list.pause().stop().destroy();
    }

    private static String text(View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }

    /** The row's delete icon asks first; OK removes the form from the list and the database. */
    @Test
    public void deleteRowAsksThenRemovesTheForm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(app);
        db.insertDealer(new UserAccount(1001, "Dealer", "", "", new UserAccount.AppSettings(),
                new UserAccount.NetworkSettings(), "agent@example.com", "agent-pass-1"));
        AppPreferences.getInstance(app).setCurrentDealer(1001);
        // Two forms with the same status, so after one delete exactly one is left for
        // getPhotosFor(1001, 7).
        form(db, 1001, "f-del-1", 7);
        form(db, 1001, "f-del-2", 7);

        ActivityController<VideoFormsListActivity> list = Robolectric.buildActivity(VideoFormsListActivity.class,
                new Intent(app, VideoFormsListActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = list.get().findViewById(R.id.rvMergedVideoList);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // Presses the first row's remove icon, which only shows a confirmation.
        rows.getChildAt(0).findViewById(R.id.img_remove_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The confirmation is a dialog fragment, so it is looked up among the activity's fragments
        // and its dialog's OK button pressed.
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog)
                ((androidx.fragment.app.DialogFragment) list.get().getSupportFragmentManager().getFragments().stream()
                        .filter(f -> f instanceof app.dialog.ConfirmDialogFragment).findFirst().get()).getDialog();
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started;
        int removals = 0;
        // Drains every recorded service but runs only the remove service; any other started
        // service is discarded.
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (RemoveVideoFormService.class.getName().equals(started.getComponent().getClassName())) {
                // the IntentService's worker thread, as Android runs it
                RemoveVideoFormService service = Robolectric.buildService(RemoveVideoFormService.class, started)
                        .create().get();
                Intent request = started;
                Thread worker = new Thread(() -> service.onHandleIntent(request));
                worker.start();
                // join waits for the worker, so the removal is complete before the looper is idled
                // and the list reloads.
                worker.join();
                removals++;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // A single confirmed delete must start exactly one remove service.
        assertEquals("remove service started", 1, removals);
        // One of the two forms remains, both in the database and in the adapter.
        assertEquals(1, db.getPhotosFor(1001, 7).size());
        assertEquals(1, rows.getAdapter().getItemCount());
        list.pause().stop().destroy();
    }

    private static void form(RealEstateDbHelper db, int dealer, String id, int status) {
        // Every form gets the same buyer and agent, which is why each row shows the same street
        // and city.
        ContactInfo buyer = new ContactInfo(0, "Ann", "Buyer", "CA", "Fresno", "US", "5550100", "ann@example.com",
                "", "1 Main St");
        AgentInfo agent = new AgentInfo(0, "Al", "Agent", "", "", "", "", 0, "", "agent@example.com", "", "", "",
                false, "", "", true, "");
        // The form is stored under the given dealer, id and status, with DealerTypes(2) and no
        // media.
        db.insertPhoto(new VideoForm(dealer, id, new DealerTypes(2), buyer, agent, new VideoFormStatus(status), null,
                null, null, false, false, "", "t", "d", false, false, false, 1L, ""));
        // The merged video shares the form's id, and its video id and link are built from that id,
        // so each form has its own.
        db.insertCategory(new MergedVideo(id, "/v.mp4", "", "", 3, 1L, "yt" + id, "https://youtu.be/" + id, 0, "", ""));
    }
}
