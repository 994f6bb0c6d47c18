/*
 * Contract for the video form document backend: the form path, attaching and reading the customer
 * contact, signature files, the flagged state, and PDF generation. Asynchronous results are
 * reported through callbacks.
 */
package app.videoform.document;

import androidx.annotation.NonNull;

import app.model2.ContactInfo;

import java.io.File;

public interface VideoFormDocumentStore {
    String getFormPath();
    void attachCustomerContact(@NonNull ContactInfo contactData);
    ContactInfo getCustomerContact();
    File getSpouseFile();
    File getCustomerFile();
    void updateVideoFormFlag(boolean isFlagged, @NonNull UpdateCallback callback);
    void generatePdf(@NonNull PdfCallback callback);

    interface UpdateCallback {
        void onSuccess();
        void onFail(String errorMessage);
    }

    interface PdfCallback {
        void onSuccess();
        void onFail(String errorMessage);
    }
}
