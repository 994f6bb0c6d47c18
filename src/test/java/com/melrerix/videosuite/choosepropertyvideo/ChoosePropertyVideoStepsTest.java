package com.melrerix.videosuite.choosepropertyvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melrerix.videosuite.R;
import com.melrerix.videosuite.testing.AppState;
import com.melrerix.videosuite.testing.AppTestRunner;
import com.melrerix.videosuite.testing.Backend;
import com.melrerix.videosuite.ui.choosepropertyvideo.view.ChoosePropertyVideoActivity;
import com.melrerix.videosuite.ui.mediagallery.view.MediaGalleryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import app.db.RealEstateDbHelper;
import app.preferences.AppPreferences;
import app.model2.AgentInfo;
import app.model2.VideoForm;
import app.model2.VideoFormStatus;

/** The old property step host (job D1), which nothing in the app starts: opened with a plain intent. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChoosePropertyVideoStepsTest {

    @Before
    @After
    public void reset() throws Exception {
        AppState.reset();
    }

    @Test
    public void stepsGoFromTheVideoTypeThroughVideoDetailsAndTheChosenAgentToTheCongratulation() throws Exception {
        Backend.start();
        // The dealer's draft form the steps fill in.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setCurrentDealer(1001);
        VideoForm draft = new VideoForm(1001);
        draft.setStatus(new VideoFormStatus(0));
        RealEstateDbHelper.getInstance(RuntimeEnvironment.getApplication()).insertPhoto(draft);
        // The dealer's two agents (sellers), in the agents store the agents form saves to (with one, the step is skipped).
        for (String name : new String[] {"Ann", "Bob"}) {
            RealEstateDbHelper.getInstance(RuntimeEnvironment.getApplication()).updateTemplate(1001, new AgentInfo(0, name,
                    "Agent", "2 Oak St", "Springfield", "IL", "United States", 62701, "5551234567", name + "@example.com",
                    "https://agent.example", "Best Homes", "L-1", false, "", "", false, ""));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoosePropertyVideoActivity.class);
        ChoosePropertyVideoActivity host = Robolectric.buildActivity(ChoosePropertyVideoActivity.class, intent)
                .setup().get();
        idle();
        assertEquals("ChoosePropertyVideoTypeFragment", current(host).getClass().getSimpleName());
        assertEquals(View.GONE, host.findViewById(R.id.btnNext).getVisibility());

        host.findViewById(R.id.send_real_video_view).performClick();
        idle();
        assertEquals("ChoosePropertyRealVideoFragment", current(host).getClass().getSimpleName());
        assertEquals(View.GONE, host.findViewById(R.id.btnNext).getVisibility());

        // The gallery button asks for camera and mic; granted, it opens the media gallery for request 1011.
        host.findViewById(R.id.btnSelectVideoFromGallery).performClick();
        com.melrerix.videosuite.testing.PermissionDialog.answer(host, true, android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO);
        ShadowActivity.IntentForResult gallery = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(MediaGalleryActivity.class.getName(), gallery.intent.getComponent().getClassName());
        assertEquals(2, gallery.intent.getIntExtra("key.launch.fragment", 0));

        // The picked clip is copied into the form's temp videos; then the property info step shows, Next visible.
        File clip = File.createTempFile("clip", ".mp4");
        Files.write(clip.toPath(), new byte[] {1, 2, 3});
        Intent picked = new Intent().putStringArrayListExtra("key.selected.file.urls",
                new ArrayList<>(Collections.singletonList(clip.getAbsolutePath())));
        // A user's pick comes back after the step has loaded the draft (its presenter reads it off the main thread).
        app.customer.add.VideoPickerPresenter picker = (app.customer.add.VideoPickerPresenter)
                ((com.melrerix.videosuite.ui.choosepropertyvideo.view.ChoosePropertyRealVideoFragment) current(host)).presenter;
        for (int i = 0; i < 100 && picker.property == null; i++) {
            Thread.sleep(50);
            idle();
        }
        shadowOf(host).receiveResult(gallery.intent, Activity.RESULT_OK, picked);
        await(host, "PropertyInfoFragment");
        assertEquals(View.VISIBLE, host.findViewById(R.id.btnNext).getVisibility());

        // The agent fills in the property: price, beds, baths, square feet, lot size, year built, type, MLS number.
        int[] fields = {R.id.edt_price, R.id.edt_beds, R.id.edt_baths, R.id.edt_apprx, R.id.edt_lot_size,
                R.id.edt_year_built, R.id.edt_type, R.id.edt_mls};
        String[] values = {"250000", "3", "2", "1800", "0.25", "1999", "House", "12345"};
        for (int i = 0; i < fields.length; i++) ((TextView) host.findViewById(fields[i])).setText(values[i]);
        host.findViewById(R.id.btnNext).performClick();
        await(host, "PropertyDescriptionFragment");
        // Back shows each typed detail in its own field (numbers as stored, 3 as "3.0"), and Next saves them again.
        host.findViewById(R.id.btnBack).performClick();
        idle();
        await(host, "PropertyInfoFragment");
        for (int i = 0; i < fields.length; i++) {
            assertEquals(values[i], ((TextView) host.findViewById(fields[i])).getText().toString().replaceAll("\\.0$", ""));
        }
        host.findViewById(R.id.btnNext).performClick();
        await(host, "PropertyDescriptionFragment");
        app.model2.PropertyInfo details = RealEstateDbHelper.getInstance(host).findPhoto(1001).getPropertyInfo();
        assertEquals(250000f, details.getPrice(), 0.5f);
        assertEquals(3f, details.getBeds(), 0.01f);
        assertEquals(2f, details.getBaths(), 0.01f);
        assertEquals(1800f, details.getApprox(), 0.5f);
        assertEquals(0.25f, details.getLotSize(), 0.001f);
        assertEquals(1999, details.getYearBuilt());
        assertEquals("House", details.getType());
        assertEquals("12345", details.getMls());
        // The description and the SEO cities typed are each stored as themselves.
        ((TextView) host.findViewById(R.id.edt_description)).setText("Sunny corner house");
        ((TextView) host.findViewById(R.id.edt_seo_cities)).setText("Springfield, Fresno");
        host.findViewById(R.id.btnNext).performClick();
        await(host, "PropertyChooseAgentFragment");

        // Both agents listed; the selected one confirmed with Next is put on the draft; the customer step follows.
        Spinner agents = host.findViewById(R.id.spinner_select_agent);
        for (int i = 0; i < 100 && (agents.getAdapter() == null || agents.getAdapter().getCount() < 2); i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(2, agents.getAdapter().getCount());
        agents.setSelection(1);
        String chosen = (String) agents.getSelectedItem();
        host.findViewById(R.id.btnNext).performClick();
        await(host, "PropertyCustomerInfoFragment");
        VideoForm saved = RealEstateDbHelper.getInstance(host).findPhoto(1001);
        assertEquals(chosen, saved.getAgent().getName());
        assertEquals("Sunny corner house", saved.getPropertyInfo().getDescription());
        assertEquals("Springfield, Fresno", saved.getPropertyInfo().getSeo());

        // The customer typed is stored on the draft with the phone and email; then Next goes on (a screen opens).
        int[] customer = {R.id.edt_first_name, R.id.edt_last_name, R.id.edt_phone, R.id.edt_email};
        String[] typed = {"Jane", "Buyer", "5551234567", "jane@example.com"};
        for (int i = 0; i < customer.length; i++) ((TextView) host.findViewById(customer[i])).setText(typed[i]);
        host.findViewById(R.id.btnNext).performClick();
        ShadowActivity.IntentForResult opened = null;
        for (int i = 0; i < 100 && opened == null; i++) {
            Thread.sleep(50);
            idle();
            opened = shadowOf(host).getNextStartedActivityForResult();
        }
        assertNotNull("nothing opened after the save", opened);
        saved = RealEstateDbHelper.getInstance(host).findPhoto(1001);
        assertEquals("5551234567", saved.getCustomer().getPhone());
        assertEquals("jane@example.com", saved.getCustomer().getEmail());

        // The video maker the customer step opens returns OK: the congratulation step ends the host's steps.
        current(host).onActivityResult(1006, Activity.RESULT_OK, null);
        await(host, "PropertyCongratulationFragment");
        assertEquals(View.GONE, host.findViewById(R.id.btnNext).getVisibility());
    }

    static void await(ChoosePropertyVideoActivity host, String step) throws InterruptedException {
        for (int i = 0; i < 100 && !step.equals(current(host).getClass().getSimpleName()); i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(step, current(host).getClass().getSimpleName());
    }

    static Fragment current(ChoosePropertyVideoActivity host) {
        return host.getSupportFragmentManager().findFragmentById(R.id.fragment_choose_edit_property_content);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
