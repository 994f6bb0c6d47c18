/*
 * Runs the two steps of the send wizard in Robolectric, sender and then recipient, and checks what
 * each step writes to the database. It then follows the recipient step into the congratulation
 * screen and on to the video chooser. Setup resets app state, clears the helper, preference and
 * video-manager singletons and sets the current dealer, so every test starts from a new database.
 * The steps only record the services they start, so the tests run them with Services before
 * reading the database.
 */
package com.melrerix.videosuite.customers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.melrerix.videosuite.R;
import com.melrerix.videosuite.share.Forms;
import com.melrerix.videosuite.testing.AppState;
import com.melrerix.videosuite.testing.AppTestRunner;
import com.melrerix.videosuite.ui.chooserecipient.view.ChooseRecipientActivity;
import com.melrerix.videosuite.ui.choosesender.view.ChooseSenderActivity;
import com.melrerix.videosuite.ui.choosevideotype.view.ChooseVideoActivity;
import com.melrerix.videosuite.ui.congratulation.view.CongratulationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import app.db.RealEstateDbHelper;
import app.preferences.AppPreferences;
import app.promo.video.PromoVideoManager;

/**
 * J6: the wizard's sender step puts the chosen agent on the draft form and goes on to the recipient step; the
 * recipient step refuses a bad email and saves the typed customer on the draft; the congratulation names both and
 * leads back to the hub.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SendWizardTest {
    private Application app;

    @Before
    public void start() throws Exception {
        AppState.reset();
        // New singletons for each test, so nothing read below comes from an earlier test's
        // objects.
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

    @Test
    public void theChosenSenderGoesOnTheDraftAndTheRecipientStepOpens() throws Exception {
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(app);
        // The one saved form, which is expected to receive the chosen sender.
        Forms.save(app, "f-w-1", 0, "bea@example.com", "5550001111", "United States");
        // Two agents, so the spinner has two entries and position 1 is Bob.
        db.updateTemplate(Forms.DEALER, AgentsTest.agent("Ann", "Agent"));
        db.updateTemplate(Forms.DEALER, AgentsTest.agent("Bob", "Broker"));

        Activity sender = Robolectric.buildActivity(ChooseSenderActivity.class,
                new Intent(app, ChooseSenderActivity.class)).setup().get();
        Spinner senders = sender.findViewById(R.id.sp_sender_selector);
        assertEquals(2, senders.getAdapter().getCount());
        senders.setSelection(1);
        // Next starts the recipient step at once and also starts the service that writes the
        // sender.
        sender.findViewById(R.id.btn_next).performClick();

        assertEquals(ChooseRecipientActivity.class.getName(),
                shadowOf(sender).getNextStartedActivity().getComponent().getClassName());
        // Runs that one service; the idle delivers its result, which shows the toast and finishes
        // the sender step.
        Services.runNext(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Added Sender", ShadowToast.getTextOfLatestToast());
        assertTrue(sender.isFinishing());
        // f-w-1 now names the agent chosen at position 1.
        assertEquals("Bob", db.findPhotoByKey("f-w-1").getAgent().getFirstName());
    }

    @Test
    public void theTypedRecipientGoesOnTheDraftAndTheCongratulationNamesBoth() throws Exception {
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(app);
        AppPreferences.getInstance(app).setNewVideoTypeId(2);
        // The only agent, so the congratulation's sender line is expected to read Ann Agent.
        db.updateTemplate(Forms.DEALER, new app.model2.AgentInfo(0, "Ann", "Agent", "2 Oak St", "Springfield", "IL",
                "United States", 62701, "5551234567", "ann@example.com", "", "Best Homes", "L-1", false, "", "",
                true, ""));
        // The current video's id is the key later used to read the draft's customer; runAll runs
        // the services started so far, before the step opens.
        String id = PromoVideoManager.getInstance(app).getCurrentVideo().getId();
        Services.runAll(app);

        ChooseRecipientActivity recipient = Robolectric.buildActivity(ChooseRecipientActivity.class,
                new Intent(app, ChooseRecipientActivity.class)).setup().get();
        ((EditText) recipient.findViewById(R.id.edt_user_first_name)).setText("Dee");
        ((EditText) recipient.findViewById(R.id.btn_user_last_name)).setText("Doe");
        ((EditText) recipient.findViewById(R.id.btn_user_phone_number)).setText("");
        ((EditText) recipient.findViewById(R.id.edt_user_email)).setText("dee@example");
        Services.click(recipient.findViewById(R.id.btn_next));
        // "dee@example" is rejected: only a toast appears and the step stays open.
        assertEquals("Email Address invalid", ShadowToast.getTextOfLatestToast());
        ((EditText) recipient.findViewById(R.id.edt_user_email)).setText("dee@example.com");
        Services.click(recipient.findViewById(R.id.btn_next));
        // With a valid email, next goes through; runAll runs the save services, after which the
        // step has finished with RESULT_OK.
        Services.runAll(app);
        assertTrue(recipient.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(recipient).getResultCode());
        // The typed customer lands both on the draft and as a saved customer form for the dealer.
        assertEquals("dee@example.com", db.findPhotoByKey(id).getCustomer().getEmail());
        assertEquals("dee@example.com", db.findForm(Forms.DEALER, "Dee", "Doe").getEmail());

        // With RESULT_OK this result makes the step start the congratulation, and that intent is
        // reused to build the screen.
        recipient.onActivityResult(1006, Activity.RESULT_OK, null);
        Intent next = shadowOf(recipient).getNextStartedActivity();
        assertEquals(CongratulationActivity.class.getName(), next.getComponent().getClassName());
        Activity congratulation = Robolectric.buildActivity(CongratulationActivity.class, next).setup().get();
        // The congratulation names the agent and the typed customer, each as first name then last
        // name.
        assertEquals("Ann Agent", ((TextView) congratulation.findViewById(R.id.tv_sender)).getText().toString());
        assertEquals("Dee Doe", ((TextView) congratulation.findViewById(R.id.tv_recipient)).getText().toString());
        // Done leads back to the video chooser.
        Services.click(congratulation.findViewById(R.id.btn_done));
        assertEquals(ChooseVideoActivity.class.getName(),
                shadowOf(congratulation).getNextStartedActivity().getComponent().getClassName());
    }
}
