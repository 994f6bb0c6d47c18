/*
 * Turns a VideoForm parcel from the extras into a PDF report, then saves the file's absolute path
 * on that form's database record. onHandleIntent stores the parcel in the videoForm field, and
 * createPdf reads that field, so createPdf must run only after the assignment. The form is
 * reloaded by id before the write, so the saved record is built from database state plus the new
 * path. The optional receiver gets code 1 with no bundle on success, or code 0 with a message.
 */
package com.melrerix.data.service;

import app.estate.video.PdfReportCreator;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.db.RealEstateDbHelper;
import app.model2.VideoForm;

import app.receiver.CallbackResultReceiver;

import java.io.File;

public class CreatePdfService extends IntentService {
    public static final String KEY_RECEIVER = "key.receiver";
    public static final String KEY_VIDEO_FORM = "key.video.form";

    public VideoForm videoForm;

    public CreatePdfService() {
        super("create-pdf-service");
    }

    public final boolean createPdf() {
        PdfReportCreator pdfReportCreator = new PdfReportCreator(getApplicationContext(), videoForm);
        File pdfFile = pdfReportCreator.createPdfFile();

        // A missing or nonexistent file stops the work before the database is touched.
        if (pdfFile == null || !pdfFile.exists())
            return false;

        // Overwrites the parcel copy in the field. If no record has this id, the method fails and
        // the created PDF stays on disk.
        videoForm = RealEstateDbHelper.getInstance(getApplicationContext()).findPhotoByKey(videoForm.getId());
        if (videoForm == null)
            return false;

        videoForm.setPdfPath(pdfFile.getAbsolutePath());

        // The success of the whole operation is whatever this insert returns.
        return RealEstateDbHelper.getInstance(getApplicationContext()).insertPhoto(videoForm);
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        if (intent == null)
            return;

        Bundle bundle = intent.getExtras();

        // The receiver itself comes from the extras, so with no extras nobody can be notified.
        if (bundle == null)
            return;

        CallbackResultReceiver receiver = bundle.getParcelable("key.receiver");

        videoForm = bundle.getParcelable("key.video.form");

        if (videoForm == null) {
            //send result
            if (receiver != null) {
                Bundle result = new Bundle();
                result.putString("key.result.message", "Create PDF failed. No data.");
                receiver.send(0, result);
            }

            return;
        }

        boolean isResultOk = createPdf();

        //send result
        if (receiver != null) {
            if (isResultOk)
                receiver.send(1, null);
            else {
                Bundle result = new Bundle();
                result.putString("key.result.message", "Create PDF failed. File has not been created. Please, try again.");
                receiver.send(0, result);
            }
        }
    }
}
