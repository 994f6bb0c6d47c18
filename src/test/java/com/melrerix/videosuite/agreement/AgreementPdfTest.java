/*
 * Tests that Submit on the agreement panel of a form with both signatures writes a PDF holding the
 * property address, both names and both signature images. The helpers submit, signature and count
 * are reused by the email and drawing tests. submit also asserts the success toast and returns the
 * file path stored on the form. signature writes a small solid PNG that stands in as a drawn
 * signature.
 */
package com.melrerix.videosuite.agreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.melrerix.videosuite.R;
import com.melrerix.videosuite.customers.Services;
import com.melrerix.videosuite.testing.AppState;
import com.melrerix.videosuite.testing.AppTestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import app.db.RealEstateDbHelper;

/** M2: Submit on the agreement panel of a form signed by the customer and the spouse makes the agreement PDF. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AgreementPdfTest {

    /**
     * Runs before and after each test; the database helper singleton is cleared so the next
     * getInstance builds a new one.
     */
    @Before
    @After
    public void reset() throws Exception {
        AppState.reset();
        RealEstateDbHelper.instance = null;
    }

    @Test
    public void submitWritesTheSignedAgreementPdfAndRecordsItsPath() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Customer and spouse signatures are both present, so Submit passes the panel's signature
        // check.
        SignatureDrawingTest.saveForm(context, "form-m2", signature(context, "ann"), signature(context, "bob"));
        FragmentActivity host = SignatureDrawingTest.openAgreement("form-m2");

        File pdf = submit(host, "form-m2");
        PdfReader reader = new PdfReader(pdf.getPath());
        String text = new PdfTextExtractor(reader).getTextFromPage(1);
        // "7 Elm Road" is the address saveForm stores in the form's PropertyInfo; the two names
        // come from its ContactInfo.
        assertTrue(text, text.contains("7 Elm Road") && text.contains("Ann Buyer") && text.contains("Bob Buyer"));
        // The raw bytes are read as ISO-8859-1 so each byte maps to one character; at least two
        // image objects must appear, one per signature.
        assertTrue("both signatures embedded",
                count(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1"), "/Subtype/Image") >= 2);
    }

    /** Submit on the agreement panel; runs the PDF service it starts and gives the PDF recorded on the form. */
    public static File submit(FragmentActivity host, String formId) throws Exception {
        shadowOf(host).clickMenuItem(R.id.id_7f090042);
        Services.runNext(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
        // The toast is asserted before the path is read, so a failed PDF step reports its toast
        // instead of a missing file.
        assertEquals("PDF has been created", ShadowToast.getTextOfLatestToast());
        // The path is read back from the stored form, not from the service.
        return new File(RealEstateDbHelper.getInstance(host).findPhotoByKey(formId).getAgreementFilePath());
    }

    static int count(String text, String part) {
        int n = 0;
        // The search resumes one character after each match, so overlaps count: "aa" occurs twice
        // in "aaa".
        for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + 1)) n++;
        return n;
    }

    /**
     * Writes an 80 by 40 solid blue PNG named after name into the files directory and returns its
     * path; calling it again with the same name overwrites the file.
     */
    static String signature(Context context, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.BLUE);
        File file = new File(context.getFilesDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
