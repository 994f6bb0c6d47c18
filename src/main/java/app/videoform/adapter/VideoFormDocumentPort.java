/*
 * Contract the adapter exposes for one video form. It covers paths, the flag, the contact as a
 * ContactItem, signature paths as strings, and PDF generation reported through success or failure
 * callbacks.
 */
package app.videoform.adapter;

import androidx.annotation.NonNull;

import app.contact.ContactItem;

public interface VideoFormDocumentPort {
    String getFormPath();

    void updateVideoFormFlag(boolean isFlagged, @NonNull UpdateCallback callback);

    void generatePdf(@NonNull VideoFormDocumentPort.PdfCallback callback);

    ContactItem getVideoForm();

    void updateVideoForm(ContactItem contactItem);

    String getCustomerFile();

    String getSpouseFile();

    interface UpdateCallback {
        void onSuccess();

        void onFail(String errorMessage);
    }

    interface PdfCallback {
        void onSuccess();

        void onFail(String errorMessage);
    }
}
