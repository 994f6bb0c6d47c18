package com.melrerix.videosuite.agreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.melrerix.data.service.CreatePdfService;
import com.melrerix.videosuite.testing.AppState;
import com.melrerix.videosuite.testing.AppTestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import app.db.RealEstateDbHelper;
import app.model2.ContactInfo;
import app.model2.DealerTypes;
import app.model2.PropertyInfo;
import app.model2.VideoForm;
import app.model2.VideoFormStatus;

/** M2: the agreement of a stored form with the customer's and the spouse's signatures becomes a real PDF. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AgreementPdfTest {

    @Before
    @After
    public void reset() throws Exception {
        AppState.reset();
        RealEstateDbHelper.instance = null;
    }

    @Test
    public void createPdfServiceWritesTheSignedAgreementAndRecordsItsPath() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ContactInfo customer = new ContactInfo(1, "Ann", "Buyer", "IL", "Springfield", "US", "555-010-0200",
                "ann@example.com", "Bob Buyer", "1 Main St");
        customer.signatureFilePath = signature(context, "ann");
        customer.spouseSignatureFilePath = signature(context, "bob");
        VideoForm form = new VideoForm(1001, "form-m2", new DealerTypes(2), customer, null, new VideoFormStatus(0),
                new PropertyInfo(0, 0, 0, 0, 0, 0, null, null, null, null, "1 Main St", null, null, null, null),
                null, null, true, false, null, "", "", false, false, false, 0L, null);
        assertTrue(RealEstateDbHelper.getInstance(context).insertPhoto(form));

        Intent intent = new Intent(context, CreatePdfService.class).putExtra("key.video.form", form);
        CreatePdfService service = Robolectric.buildService(CreatePdfService.class, intent).create().get();
        service.onHandleIntent(intent);

        String path = RealEstateDbHelper.getInstance(context).findPhotoByKey("form-m2").getAgreementFilePath();
        byte[] pdf = Files.readAllBytes(new File(path).toPath());
        assertEquals("%PDF", new String(pdf, 0, 4, "ISO-8859-1"));
        assertTrue("both signatures embedded", count(new String(pdf, "ISO-8859-1"), "/Subtype/Image") >= 2);
    }

    static int count(String text, String part) {
        int n = 0;
        for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + 1)) n++;
        return n;
    }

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
