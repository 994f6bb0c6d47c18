/*
 * Robolectric tests that open the video form the way a user does, from the hub's social and
 * YouTube buttons, and also straight through VideoFormActivity with the new form's type set in
 * AppPreferences beforehand. They check the type a new form gets, that a draft reopened under
 * another type keeps its email and loses its clip, and what the sender panel, SEO cities dialog,
 * save without a recipient and year picker do. Background work is waited on by polling: sleep,
 * drain the main looper, look again, at most 100 rounds. The static helpers latestDialog, editText
 * and current are also used by VideoFormMediaJobsTest.
 */
package com.melrerix.videosuite.videoform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melrerix.videosuite.R;
import com.melrerix.videosuite.testing.AppState;
import com.melrerix.videosuite.testing.AppTestRunner;
import com.melrerix.videosuite.ui.videoform.view.VideoFormActivity;
import com.melrerix.videosuite.ui.videoform.view.dialog.EnterValueDialog;
import com.melrerix.videosuite.ui.videoform.view.dialog.YearPickerDialog;
import com.melrerix.videosuite.ui.videoform.view.fragment.SellersListFragment;
import com.melrerix.videosuite.ui.videoform.view.fragment.VideoFormPreferenceFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.experimental.LazyApplication;

import app.navigation.FragmentNavigator;
import app.preferences.AppPreferences;
import app.promo.video.PromoVideoManager;
import app.video.form.VideoForm;

/** The video form (jobs E1, E2), reached from the hub as the user reaches it. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VideoFormJobsTest {

    /**
     * Runs both before and after each test, so no test starts with a cached PromoVideoManager or
     * AppPreferences instance, or a current video, left by another test.
     */
    @Before
    @After
    public void reset() throws Exception {
        AppState.reset();
        PromoVideoManager.instance = null;
        AppPreferences.instance = null;
    }

    /** E1: a new dealer, within the free uploads and unpaid, opens a social (type 2) and a YouTube (type 3) form from the hub. */
    @Test
    public void hubSocialAndYouTubeOpenNewFormsOfTheirTypes() throws Exception {
        // setup() takes the hub through create, start and resume, so its buttons are laid out and
        // can be clicked.
        FragmentActivity hub = Robolectric.buildActivity(com.melrerix.videosuite.ui.choosevideotype.view.ChooseVideoActivity.class)
                .setup().get();
        hub.findViewById(R.id.ibSocial).performClick();
        // No storage stats are registered yet, so this first click shows the not-enough-space
        // dialog, with 1000 formatted into its message, instead of opening a form.
        assertEquals(String.format(hub.getString(R.string.msg_not_enough_spause), 1000),
                ((android.widget.TextView) latestDialog().findViewById(android.R.id.message)).getText().toString());

        // Registers 1 << 20 blocks on both storage roots, so the next clicks pass the free-space
        // check.
        VideoFormMediaJobsTest.enoughStorage();
        for (int type = 2; type <= 3; type++) {
            // Round 1 (type 2) clicks ibSocial and round 2 (type 3) clicks ibYouTube, so the
            // assertion below ties each button to its type.
            hub.findViewById(type == 2 ? R.id.ibSocial : R.id.ibYouTube).performClick();
            Intent next = null;
            // The form screen starts only after the click's work reaches the main looper, so this
            // waits up to about 2 seconds and stops at the first started intent.
            for (int i = 0; i < 100 && next == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(hub).getNextStartedActivity();
            }
            assertEquals(VideoFormActivity.class.getName(), next.getComponent().getClassName());
            // The current video is the form the hub just made, so its header's type must equal the
            // button's.
            assertEquals(type, PromoVideoManager.getInstance(hub).getCurrentVideo().getItemHeader().getTypeId());
        }
    }

    /**
     * E1: the hub's social draft, given its email and a picture-in-picture clip, is opened from the hub as a YouTube
     * form: its save under the new type keeps the email and drops the clip's row with the clip's file.
     */
    @Test
    public void aDraftReopenedAsAnotherTypeKeepsItsEmailAndDropsItsClips() throws Exception {
        android.app.Application application = RuntimeEnvironment.getApplication();
        FragmentActivity hub = Robolectric.buildActivity(com.melrerix.videosuite.ui.choosevideotype.view.ChooseVideoActivity.class)
                .setup().get();
        VideoFormMediaJobsTest.enoughStorage();
        hub.findViewById(R.id.ibSocial).performClick();
        // Only waits: getNextStartedActivity consumes the form screen's intent, which this test
        // does not inspect.
        for (int i = 0; i < 100 && shadowOf(hub).getNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        com.melrerix.videosuite.customers.Services.runAll(application);
        // The id of the social draft the hub made; the rows and file below are tied to it.
        String id = PromoVideoManager.getInstance(hub).getCurrentVideo().getId();
        app.db.RealEstateDbHelper db = app.db.RealEstateDbHelper.getInstance(application);
        db.insertEmailData(new app.model2.EmailData(id, "ann@example.com", "bea@example.com", "", "Your home", "Hi"));
        // A one-byte clip placed in this form's temp videos folder, so the test can check below
        // that the file itself is deleted.
        java.io.File pip = new java.io.File(app.preferences.StorageHelper.getInstance(application).getTempVideosPath(id), "pip.mp4");
        java.nio.file.Files.write(pip.toPath(), new byte[] {1});
        db.updateAttachment(new app.model2.Attachment(0, pip.getPath(), 0, 1000, 0, 1), id);

        hub.findViewById(R.id.ibYouTube).performClick();
        // Each round drains the looper and runs the started services, until the stored type reads
        // 3 or 100 rounds pass.
        for (int i = 0; i < 100 && db.findPhotoByKey(id).getDealerType().getType() != 3; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            com.melrerix.videosuite.customers.Services.runAll(application);
        }
        assertEquals(3, db.findPhotoByKey(id).getDealerType().getType());
        // The email row survives the type change, with its recipient unchanged.
        assertEquals("bea@example.com", db.findEmailData(id).getEmailTo());
        assertTrue(db.getAttachments(id).isEmpty());
        assertFalse(pip.exists());
    }

    /**
     * Waits up to about 2 seconds for a dialog to be shown; returns null if none appears in that
     * time.
     */
    static android.app.Dialog latestDialog() throws Exception {
        for (int i = 0; i < 100 && org.robolectric.shadows.ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    @Test
    public void newSocialFormWhoseSenderRowOpensTheAgentsList() {
        // As SignInPresenter.showCount(2) does once the hub's social button passed its checks.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setNewVideoTypeId(2);
        // The intent carries no extras: the screen takes the new form's type from the preference
        // set above.
        Intent next = new Intent(RuntimeEnvironment.getApplication(), VideoFormActivity.class);

        FragmentActivity host = Robolectric.buildActivity(VideoFormActivity.class, next).setup().get();
        // Drains the looper so the form panel's fragment transaction is committed before current()
        // looks it up.
        shadowOf(Looper.getMainLooper()).idle();
        VideoFormPreferenceFragment form = (VideoFormPreferenceFragment) current(host);
        VideoForm saved = PromoVideoManager.getInstance(host).getCurrentVideo();
        assertEquals(2, saved.getItemHeader().getTypeId());
        assertNotNull(saved.getProperty());

        // Calls the click handler directly rather than clicking a view, so the panel needs no
        // layout; the agents list then replaces the form in fragment_container.
        form.onPreferenceClick(form.senderSelection);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(host) instanceof SellersListFragment);
    }

    @Test
    public void seoCitiesEnteredOnTheFormAreShownAndASaveWithoutRecipientIsRefused() throws Exception {
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setNewVideoTypeId(3);
        FragmentActivity host = Robolectric.buildActivity(VideoFormActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoFormActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        VideoFormPreferenceFragment form = (VideoFormPreferenceFragment) current(host);

        form.onPreferenceClick(form.seoCities);
        shadowOf(Looper.getMainLooper()).idle();
        // The cities dialog is a DialogFragment looked up by its tag in the form's own fragment
        // manager.
        EnterValueDialog dialog = (EnterValueDialog) form.getParentFragmentManager().findFragmentByTag(
                FragmentNavigator.TAG_ENTER_VALUE);
        AlertDialog shown = (AlertDialog) dialog.getDialog();
        // Its text field is found by searching the dialog's view tree, since the test has no id
        // for it.
        editText(shown.getWindow().getDecorView()).setText("Springfield, Shelbyville");
        shown.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Springfield, Shelbyville", form.seoCities.value);

        // The form has no recipient, so the save is refused with a toast and the screen stays
        // open.
        form.presenter.saveFormWithVideos();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(host.getString(R.string.video_form_error_no_contact_name), ShadowToast.getTextOfLatestToast());
        assertFalse(host.isFinishing());
    }

    /** The year picker opened through FragmentNavigator: the year turned to on its wheel reaches the listener. */
    @Test
    public void theYearTurnedToOnTheWheelIsHandedOn() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(VideoFormActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoFormActivity.class)).setup().get();
        // A one-element array lets the lambda record the year it is handed.
        int[] picked = {0};
        // 2015 is the year the wheel opens on, as the next assertion checks.
        FragmentNavigator.showYearPicker(host.getSupportFragmentManager(), 2015, year -> picked[0] = year);
        shadowOf(Looper.getMainLooper()).idle();
        YearPickerDialog dialog = (YearPickerDialog) host.getSupportFragmentManager()
                .findFragmentByTag(FragmentNavigator.TAG_PICKER_YEAR);
        assertEquals("2015", dialog.mYearPicker.getData().get(dialog.mYearPicker.getCurrentItemPosition()));

        // Turns the wheel to the position of the string "2008" in its data.
        dialog.mYearPicker.setSelectedItemPosition(dialog.mYearPicker.getData().indexOf("2008"));
        com.melrerix.videosuite.customers.Services.click(dialog.mDone);
        assertEquals(2008, picked[0]);
        assertEquals(2008, dialog.presenter.getYear());
        // After Done the dialog is either being removed or already detached, depending on how far
        // the fragment transaction has run.
        assertTrue(dialog.isRemoving() || !dialog.isAdded());
    }

    /**
     * Depth-first search in child order; returns the first EditText found, or null when the tree
     * holds none.
     */
    static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static Fragment current(FragmentActivity host) {
        // fragment_container holds whichever panel the screen shows at the moment, the form or a
        // list that replaced it.
        Fragment fragment = host.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertNotNull("the host shows no panel", fragment);
        return fragment;
    }
}
