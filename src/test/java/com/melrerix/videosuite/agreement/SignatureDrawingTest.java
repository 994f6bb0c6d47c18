/*
 * Tests signature capture in three ways. The first draws both signatures on the video form's
 * agreement panel and checks the paths stored on the form's ContactInfo. The second backs out of
 * the drawing screen and expects the stored signature to stay. The third checks that
 * DrawingActivity writes a PNG at the path it was given. The helpers saveForm and openAgreement
 * store a draft form and open its agreement panel. sign and drawAndFinish open the drawing screen,
 * draw a stroke, press Done and return its result to the host. AgreementPdfTest and
 * AgreementEmailTest use them to build the same starting state.
 */
package com.melrerix.videosuite.agreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melrerix.videosuite.R;
import com.melrerix.videosuite.customers.Services;
import com.melrerix.videosuite.testing.AppState;
import com.melrerix.videosuite.testing.AppTestRunner;
import com.melrerix.videosuite.ui.drawing.view.DrawingActivity;
import com.melrerix.videosuite.ui.drawing.view.DrawingView;
import com.melrerix.videosuite.ui.videoform.view.VideoFormActivity;
import com.melrerix.videosuite.ui.videoform.view.fragment.VideoFormPreferenceFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.db.RealEstateDbHelper;
import app.dialog.ConfirmDialogFragment;
import app.model2.AgentInfo;
import app.model2.ContactInfo;
import app.model2.DealerTypes;
import app.model2.PropertyInfo;
import app.model2.VideoForm;
import app.model2.VideoFormStatus;
import app.navigation.FragmentNavigator;
import app.preferences.AppPreferences;
import drawing.DrawingFragment;

/**
 * M1: the signature drawn on DrawingActivity is saved as a PNG at the path the agreement screen gave, and the two
 * drawn on the video form's agreement panel are stored on the form's recipient.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SignatureDrawingTest {

    /**
     * Runs before and after each test so no stored form or preference carries over.
     */
    @Before
    @After
    public void reset() throws Exception {
        AppState.reset();
    }

    @Test
    public void bothSignaturesDrawnOnTheAgreementPanelAreStoredOnTheRecipient() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        saveForm(context, "form-m1", null, null);
        FragmentActivity host = openAgreement("form-m1");

        // Submit with no signature stored must show the empty customer signature error in the
        // alert dialog.
        shadowOf(host).clickMenuItem(R.id.id_7f090042);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context.getString(R.string.error_validation_empty_customer_signature), alert(host));

        // The customer box; the spouse box follows, and each call returns the path the drawing
        // screen reported.
        String customer = sign(host, R.id.id_7f0901c9);
        String spouse = sign(host, R.id.id_7f0901e2);

        ContactInfo stored = RealEstateDbHelper.getInstance(context).findPhotoByKey("form-m1").getContactInfo();
        assertEquals(customer, stored.signatureFilePath);
        assertEquals(spouse, stored.spouseSignatureFilePath);
        // Both files must be non-empty and at different paths, so the spouse drawing has not
        // overwritten the customer's.
        assertTrue(new File(customer).length() > 0 && new File(spouse).length() > 0 && !customer.equals(spouse));
        // The other contact fields must keep saveForm's values, joined in this order: full name,
        // state, city, country, phone, email, spouse name and address.
        assertEquals("Ann Buyer IL Springfield US 555-010-0200 ann@example.com Bob Buyer 1 Main St",
                String.join(" ", stored.getFullName(), stored.getState(), stored.getCity(), stored.getCountry(),
                        stored.getPhone(), stored.getEmail(), stored.getSpouseName(), stored.getAddress()));
    }

    @Test
    public void backingOutOfTheDrawingScreenKeepsTheStoredSignature() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String signature = AgreementPdfTest.signature(context, "ann");
        saveForm(context, "form-m1", signature, null);
        FragmentActivity host = openAgreement("form-m1");

        // The tap must start the drawing screen for a result; the intent is taken from the host to
        // build that screen.
        Services.click(host.findViewById(R.id.id_7f0901c9));
        ShadowActivity.IntentForResult opened = shadowOf(host).getNextStartedActivityForResult();
        DrawingActivity activity = Robolectric.buildActivity(DrawingActivity.class, opened.intent).setup().get();
        // Back yields RESULT_CANCELED, which is passed to the host with whatever result intent the
        // screen set.
        activity.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        shadowOf(host).receiveResult(opened.intent, Activity.RESULT_CANCELED, shadowOf(activity).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        // A cancelled drawing must leave the earlier path on the form.
        assertEquals(signature, RealEstateDbHelper.getInstance(context).findPhotoByKey("form-m1")
                .getContactInfo().signatureFilePath);
    }

    /** A draft form of dealer 1001 (the current dealer) whose customer Ann has a spouse, Bob; by agent Ann Agent. */
    static void saveForm(Context context, String id, String customerSignature, String spouseSignature) {
        // Customer Ann Buyer with spouse Bob Buyer; the signature paths may be null, as in the
        // first test.
        ContactInfo customer = new ContactInfo(1, "Ann", "Buyer", "IL", "Springfield", "US", "555-010-0200",
                "ann@example.com", "Bob Buyer", "1 Main St");
        customer.signatureFilePath = customerSignature;
        customer.spouseSignatureFilePath = spouseSignature;
        AgentInfo agent = new AgentInfo(1, "Ann", "Agent", "2 Oak St", "Springfield", "IL", "US", 62701,
                "5551234567", "agent@example.com", "", "Best Homes", "L-1", false, "", "", true, "uuid-1");
        // Dealer 1001 with DealerTypes(1) and VideoFormStatus(0); the PropertyInfo carries only
        // the address that the PDF test looks for.
        VideoForm form = new VideoForm(1001, id, new DealerTypes(1), customer, agent, new VideoFormStatus(0),
                new PropertyInfo(0, 0, 0, 0, 0, 0, null, null, null, null, "7 Elm Road", null, null, null, null),
                null, null, false, false, null, "", "", false, false, false, 0L, null);
        // The insert must report success, or every later lookup by id would fail.
        assertTrue(RealEstateDbHelper.getInstance(context).insertPhoto(form));
        // Makes the form's dealer the current dealer.
        AppPreferences.getInstance(context).setCurrentDealer(1001);
    }

    /** The stored form opened on the video form's host; its release switch, not signed yet, opens the agreement panel. */
    static FragmentActivity openAgreement(String id) {
        // Set before the activity is built, since the host's intent carries no form id.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setVideoFormIdOpen(id);
        FragmentActivity host = Robolectric.buildActivity(VideoFormActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoFormActivity.class)).setup().get();
        // Lets the fragment transactions finish so fragment_container holds the preference
        // fragment.
        shadowOf(Looper.getMainLooper()).idle();
        ((VideoFormPreferenceFragment) host.getSupportFragmentManager().findFragmentById(R.id.fragment_container))
                .releaseSignedSwitch.performClick();
        // Lets the panel the switch opens be shown before the caller clicks its items.
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    /** Taps a signature box of the agreement panel, draws a stroke on the drawing screen it opens and hands its result back. */
    public static String sign(FragmentActivity host, int box) throws Exception {
        Services.click(host.findViewById(box));
        ShadowActivity.IntentForResult opened = shadowOf(host).getNextStartedActivityForResult();
        // Built from the intent the host started, so it gets the same image path extra.
        DrawingActivity activity = Robolectric.buildActivity(DrawingActivity.class, opened.intent).setup().get();
        DrawingView view = ((DrawingFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(FragmentNavigator.TAG_DRAWING)).getDrawingView();
        drawAndFinish(activity, view);
        Intent result = shadowOf(activity).getResultIntent();
        // Returns the screen's code and intent to the host as the framework would, then idles so
        // the host can store the path.
        shadowOf(host).receiveResult(opened.intent, shadowOf(activity).getResultCode(), result);
        shadowOf(Looper.getMainLooper()).idle();
        // Read from the same extra key that the drawing screen is given its target path under.
        return result.getStringExtra("drawing.image.path");
    }

    /** Draws a stroke on the drawing screen, taps Done and waits for the screen to finish with its result. */
    static void drawAndFinish(DrawingActivity activity, DrawingView view) throws Exception {
        long t = SystemClock.uptimeMillis();
        // Down at (5,5) and a move to (40,30) 10 ms later make one stroke; the third test shows
        // that Done without drawing is refused as too small.
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 40, 30, 0));
        shadowOf(activity).clickMenuItem(R.id.action_done);
        // Polls up to 100 times at 50 ms (about 5 s), idling the main looper each time; it stops
        // quietly when time runs out, so callers assert on the result.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static String alert(FragmentActivity host) {
        // Fails with an exception if no ConfirmDialogFragment is shown under the alert tag.
        ConfirmDialogFragment shown = (ConfirmDialogFragment) host.getSupportFragmentManager()
                .findFragmentByTag(FragmentNavigator.TAG_ALERT_DIALOG);
        return ((TextView) shown.getDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void drawnSignatureIsSavedAsPngAndItsPathReturned() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File png = new File(context.getFilesDir(), "form-m1/agreement/customer.png");
        // The test creates the directories for the target path before the drawing screen is
        // started.
        png.getParentFile().mkdirs();
        Intent intent = new Intent(context, DrawingActivity.class).putExtra("drawing.image.path", png.getPath());
        DrawingActivity activity = Robolectric.buildActivity(DrawingActivity.class, intent).setup().get();
        DrawingFragment fragment = (DrawingFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(app.navigation.FragmentNavigator.TAG_DRAWING);
        DrawingView view = fragment.getDrawingView();

        // Done with nothing drawn shows the too-small toast and writes no file.
        shadowOf(activity).clickMenuItem(R.id.action_done);
        assertEquals(context.getString(R.string.txtSignatureTooSmall), ShadowToast.getTextOfLatestToast());
        assertFalse(png.exists());

        drawAndFinish(activity, view);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(png.getPath(), shadowOf(activity).getResultIntent().getStringExtra("drawing.image.path"));
        byte[] bytes = Files.readAllBytes(png.toPath());
        // Bytes 1 to 3 of a PNG file are "PNG", part of its 8-byte signature, which is why more
        // than 8 bytes are required.
        assertTrue(bytes.length > 8 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G');
    }
}
