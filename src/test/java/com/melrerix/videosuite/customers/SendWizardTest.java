package com.melrerix.videosuite.customers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

import com.melrerix.videosuite.R;
import com.melrerix.videosuite.share.Forms;
import com.melrerix.videosuite.testing.AppState;
import com.melrerix.videosuite.testing.AppTestRunner;
import com.melrerix.videosuite.ui.chooserecipient.view.ChooseRecipientActivity;
import com.melrerix.videosuite.ui.choosesender.view.ChooseSenderActivity;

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

/** J6: the wizard's sender step puts the chosen agent on the draft form and goes on to the recipient step. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SendWizardTest {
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
    public void theChosenSenderGoesOnTheDraftAndTheRecipientStepOpens() throws Exception {
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(app);
        Forms.save(app, "f-w-1", 0, "bea@example.com", "5550001111", "United States");
        db.updateTemplate(Forms.DEALER, AgentsTest.agent("Ann", "Agent"));
        db.updateTemplate(Forms.DEALER, AgentsTest.agent("Bob", "Broker"));

        Activity sender = Robolectric.buildActivity(ChooseSenderActivity.class,
                new Intent(app, ChooseSenderActivity.class)).setup().get();
        Spinner senders = sender.findViewById(R.id.sp_sender_selector);
        assertEquals(2, senders.getAdapter().getCount());
        senders.setSelection(1);
        sender.findViewById(R.id.btn_next).performClick();

        assertEquals(ChooseRecipientActivity.class.getName(),
                shadowOf(sender).getNextStartedActivity().getComponent().getClassName());
        Services.runNext(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Added Sender", ShadowToast.getTextOfLatestToast());
        assertTrue(sender.isFinishing());
        assertEquals("Bob", db.findPhotoByKey("f-w-1").getAgent().getFirstName());
    }
}
