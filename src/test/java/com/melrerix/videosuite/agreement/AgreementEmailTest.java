package com.melrerix.videosuite.agreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.melrerix.data.service.SendAgreementService;
import com.melrerix.videosuite.testing.AppState;
import com.melrerix.videosuite.testing.AppTestRunner;
import com.melrerix.videosuite.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.db.RealEstateDbHelper;
import app.model2.ContactInfo;
import app.model2.DealerTypes;
import app.model2.EmailData;
import app.model2.VideoForm;
import app.model2.VideoFormStatus;
import app.receiver.CallbackResultReceiver;

/** M3: the signed agreement goes to the server's email/send.php with the PDF attached; the form is marked signed. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AgreementEmailTest {

    @Before
    @After
    public void reset() throws Exception {
        AppState.reset();
        RealEstateDbHelper.instance = null;
    }

    @Test
    public void signedAgreementIsMailedWithItsPdf() throws Exception {
        Backend.start();
        Context context = RuntimeEnvironment.getApplication();
        File pdf = new File(context.getFilesDir(), "agreement-m3.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 signed".getBytes(StandardCharsets.ISO_8859_1));
        VideoForm form = new VideoForm(1001, "form-m3", new DealerTypes(2),
                new ContactInfo(1, "Ann", "Buyer", "IL", "Springfield", "US", "555-010-0200", "ann@example.com", null,
                        "1 Main St"), null, new VideoFormStatus(0),
                null, null, null, false, false, "", "", "", false, false, false, 0L, pdf.getPath());
        RealEstateDbHelper.getInstance(context).insertPhoto(form);

        List<String> results = new ArrayList<>();
        send(context, new EmailData("form-m3", "agent@example.com", "not-an-address", "", "", "Signed agreement",
                "Hello Dealer,\n\nAnn has signed the agreement.", pdf.getPath()), results);
        assertTrue(results.get(0), results.get(0).startsWith("0 Agreement has not been sent."));
        assertEquals(false, RealEstateDbHelper.getInstance(context).findPhotoByKey("form-m3").isReleaseSigned());

        send(context, new EmailData("form-m3", "agent@example.com", "dealer@example.com", "dealer@example.com", "",
                "Signed agreement", "Hello Dealer,\n\nAnn has signed the agreement.", pdf.getPath()), results);
        assertEquals("1 null", results.get(1));
        String state = Backend.state();
        assertTrue(state, state.contains("Ann has signed the agreement.") && state.contains("\"filename\":\"agreement-m3.pdf\""));
        assertTrue(RealEstateDbHelper.getInstance(context).findPhotoByKey("form-m3").isReleaseSigned());
    }

    static void send(Context context, EmailData data, List<String> results) {
        CallbackResultReceiver receiver = new CallbackResultReceiver(new Handler(Looper.getMainLooper()),
                (code, bundle) -> results.add(code + " " + (bundle == null ? null : bundle.getString("key.result.message"))));
        Intent intent = new Intent(context, SendAgreementService.class)
                .putExtra(SendAgreementService.RECEIVER_KEY, receiver)
                .putExtra(SendAgreementService.EMAIL_DATA_KEY, data);
        Robolectric.buildService(SendAgreementService.class, intent).create().get().onHandleIntent(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
