/*
 * Checks the subscription gate and purchase under Robolectric, driving the real activities with
 * view clicks. Each test first records uploads with usedFreeUploads and then builds
 * ChooseVideoActivity or SubscriptionActivity. After each click it idles the main looper so that
 * posted work and fragment transactions finish before the asserts. The fragment and alert helpers
 * take the SubscriptionFragment and the prompt dialog from the support fragment manager. reset
 * clears the purchases a test marks, along with the app's static state and the preference and
 * database singletons.
 */
package com.melrerix.videosuite.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingClient;
import com.melrerix.videosuite.R;
import com.melrerix.videosuite.testing.AppState;
import com.melrerix.videosuite.testing.AppTestRunner;
import com.melrerix.videosuite.ui.choosevideotype.view.ChooseVideoActivity;
import com.melrerix.videosuite.ui.subscription.view.SubscriptionActivity;
import com.melrerix.videosuite.ui.subscription.view.SubscriptionFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import app.navigation.FragmentNavigator;
import app.preferences.AppPreferences;

/**
 * N1 and N2: past the free uploads the paid types open the subscription prompt, which leads to SubscriptionActivity;
 * there the monthly plan is bought through SubscriptionBillingManager and the billing stand-in (unpaid unless the
 * test itself marks the product bought).
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SubscriptionJobTest {

    /**
     * Runs both before and after every test, so each test starts from cleared static state and
     * leaves none behind for a test in another class.
     */
    @Before
    @After
    public void reset() throws Exception {
        AppState.reset();
        // singletons a new process would not have: they keep the previous test's App
        app.preferences.AppPreferences.instance = null;
        app.db.RealEstateDbHelper.instance = null;
        // Purchases marked with setPurchasedForTest would otherwise carry into the next test;
        // cleared here, billing answers unpaid until a test marks a product.
        BillingClient.clearPurchasesForTest();
    }

    @Test
    public void paidTypeAfterFreeUploadsPromptsAndOpensSubscription() {
        // Fifteen uploads is the first count past the free ones: the next test shows that 14 still
        // passes the gate and 15 does not.
        Application app = usedFreeUploads(15);
        ChooseVideoActivity choose = Robolectric.buildActivity(ChooseVideoActivity.class).setup().get();

        // Idling commits the prompt's dialog fragment, so alert() can find it by its tag.
        choose.findViewById(R.id.ibSocial).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        alert(choose).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // getNextStartedActivity only reads the recorded intent; the subscription screen itself is
        // not built here.
        Intent next = shadowOf(choose).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), next.getComponent().getClassName());
        // Opening the subscription screen buys nothing on its own.
        assertFalse(AppPreferences.getInstance(app).isSubscriptionPurchased());
    }

    @Test
    public void freeUploadsLeftOrBoughtPlanPassTheGate() {
        usedFreeUploads(14);
        ActivityController<ChooseVideoActivity> controller = Robolectric.buildActivity(ChooseVideoActivity.class).setup();
        ChooseVideoActivity choose = controller.get();
        // At 14 uploads no subscription is needed yet.
        assertFalse(choose.needsSubscription());
        AppPreferences.getInstance(choose).incrementUploadedVideosCount();
        // The count is now 15 and no product is marked, so the gate applies.
        assertTrue("billing answers unpaid", choose.needsSubscription());

        BillingClient.setPurchasedForTest("annual_sub");
        // The purchase is only expected to count after this stop-and-resume cycle and an idle, so
        // the gate's answer is taken as refreshed there.
        controller.pause().stop().restart().resume(); // back from the subscription screen
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(choose.needsSubscription());
    }

    @Test
    public void buyingMonthlyPlanIsAcknowledgedAndRemembered() {
        Application app = usedFreeUploads(15);
        // The product is marked before the screen exists, so the purchase started by the click
        // completes as bought; without the mark the flow ends in the error shown in
        // cancelledPurchaseBuysNothing.
        BillingClient.setPurchasedForTest("monthly_sub");
        SubscriptionActivity screen = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // N2: the four buttons are named by what they do; the one named "Monthly plan" buys the monthly plan
        android.view.ViewGroup buttons = fragment(screen).getViewBinding().linearContainer;
        // Reading every label in order checks both the names and their order; the click below then
        // goes by label, not by position.
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < buttons.getChildCount(); i++) {
            names.add(((android.widget.Button) buttons.getChildAt(i)).getText().toString());
        }
        assertEquals(java.util.Arrays.asList("Back", "Manage subscriptions", "Monthly plan", "Annual plan"), names);
        buttons.getChildAt(names.indexOf("Monthly plan")).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(AppPreferences.getInstance(app).isSubscriptionPurchased());
        // A completed purchase closes the screen.
        assertTrue("goes back", screen.isFinishing());
    }

    @Test
    public void cancelledPurchaseBuysNothing() {
        Application app = usedFreeUploads(15);
        SubscriptionActivity screen = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // No product is marked, so the purchase started by this button fails.
        fragment(screen).getViewBinding().buttonThird.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The error dialog is in the fragment's child fragment manager, not the activity's, so
        // alert() would not find it.
        assertNotNull("billing error shown", fragment(screen).getChildFragmentManager()
                .findFragmentByTag(FragmentNavigator.TAG_ALERT_DIALOG));
        assertFalse(AppPreferences.getInstance(app).isSubscriptionPurchased());
        assertFalse(screen.isFinishing());
    }

    /**
     * Each pass adds one to the stored upload count; the Application is returned for later
     * preference reads.
     */
    private static Application usedFreeUploads(int count) {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < count; i++) {
            AppPreferences.getInstance(app).incrementUploadedVideosCount();
        }
        return app;
    }

    private static SubscriptionFragment fragment(FragmentActivity screen) {
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof SubscriptionFragment) {
                return (SubscriptionFragment) f;
            }
        }
        // Fails with a message instead of a NullPointerException further on.
        throw new AssertionError("no SubscriptionFragment");
    }

    private static AlertDialog alert(FragmentActivity activity) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(FragmentNavigator.TAG_ALERT_DIALOG);
        assertNotNull("no prompt", dialog);
        // The prompt is expected to be an AppCompat AlertDialog, so that its buttons can be
        // fetched by their constants.
        return (AlertDialog) dialog.getDialog();
    }
}
