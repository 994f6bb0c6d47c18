/*
 * Tests the mailing step that follows the PDF step. Each test stores a signed form and opens its
 * agreement panel with SignatureDrawingTest's helpers, then submits it through
 * AgreementPdfTest.submit. It types an address, presses send and checks what the backend recorded
 * in Backend.state and whether the stored form is now marked release-signed. The send helper is
 * public so other tests can use the same click-run-idle sequence.
 */
package com.melrerix.videosuite.agreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.melrerix.videosuite.R;
import com.melrerix.videosuite.customers.Services;
import com.melrerix.videosuite.testing.AppState;
import com.melrerix.videosuite.testing.AppTestRunner;
import com.melrerix.videosuite.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;

import app.db.RealEstateDbHelper;
import app.model2.UserAccount;

/** M3: the agreement panel's PDF is mailed from the agreement email panel to email/send.php; the form is marked signed. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AgreementEmailTest {

    /**
     * Runs before and after each test; the cached database helper is dropped so the next
     * getInstance builds a new one over the state AppState.reset leaves.
     */
    @Before
    @After
    public void reset() throws Exception {
        AppState.reset();
        RealEstateDbHelper.instance = null;
    }

    @Test
    public void signedAgreementIsMailedWithItsPdf() throws Exception {
        // Started before the first getApplication call, because the Application is only created on
        // first use (LazyApplication) and so sees the backend.
        Backend.start();
        Context context = RuntimeEnvironment.getApplication();
        SignatureDrawingTest.saveForm(context, "form-m3", AgreementPdfTest.signature(context, "ann"),
                AgreementPdfTest.signature(context, "bob"));
        FragmentActivity host = SignatureDrawingTest.openAgreement("form-m3");
        File pdf = AgreementPdfTest.submit(host, "form-m3");

        // The recipient field; the field checked next must already hold the
        // agreement_email_subject text.
        EditText to = host.findViewById(R.id.id_7f09012d);
        assertEquals(host.getString(R.string.agreement_email_subject),
                ((EditText) host.findViewById(R.id.id_7f09013b)).getText().toString());

        // An address without the usual form must not mark the form signed after a send.
        to.setText("not-an-address");
        send(host);
        assertFalse(RealEstateDbHelper.getInstance(context).findPhotoByKey("form-m3").isReleaseSigned());

        to.setText("dealer@example.com");
        send(host);
        String state = Backend.state();
        // Checks that the attachment's recorded name and byte size match the PDF on disk; a file
        // x.pdf of 1234 bytes must appear as "filename":"x.pdf","size":1234 next to the address.
        assertTrue(state, state.contains("\"filename\":\"" + pdf.getName() + "\",\"size\":" + pdf.length())
                && state.contains("dealer@example.com"));
        assertTrue(RealEstateDbHelper.getInstance(context).findPhotoByKey("form-m3").isReleaseSigned());
    }

    @Test
    public void aDealerNameWithADollarSignIsMailedAsTyped() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SignatureDrawingTest.saveForm(context, "form-m3", AgreementPdfTest.signature(context, "ann"),
                AgreementPdfTest.signature(context, "bob"));
        // Adds dealer 1001, the current dealer that saveForm sets, so the mail's greeting uses
        // this name.
        RealEstateDbHelper.getInstance(context)
                .insertDealer(new UserAccount(1001, "Ca$h Homes", "code-1", "UA-1", "dealer@example.com", "p"));
        FragmentActivity host = SignatureDrawingTest.openAgreement("form-m3");
        AgreementPdfTest.submit(host, "form-m3");

        ((EditText) host.findViewById(R.id.id_7f09012d)).setText("dealer@example.com");
        send(host);
        String state = Backend.state();
        // The dollar sign must come through unchanged in the greeting.
        assertTrue(state, state.contains("Hello Ca$h Homes,"));
        assertTrue(RealEstateDbHelper.getInstance(context).findPhotoByKey("form-m3").isReleaseSigned());
    }

    /**
     * Clicks the send menu item, runs the service the click starts, then idles the main looper so
     * its results are delivered before the caller checks them.
     */
    public static void send(FragmentActivity host) throws Exception {
        shadowOf(host).clickMenuItem(R.id.id_7f090068);
        Services.runNext(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
