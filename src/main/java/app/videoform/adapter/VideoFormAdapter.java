/*
 * Adapts a VideoFormDocumentStore to the VideoFormDocumentPort used by callers, so they work with
 * ContactItem objects and path strings instead of ContactInfo and File. The constructor builds a
 * VideoFormDocumentManager as the store, and every port call delegates to it. Contact data is
 * converted by toDataForm on the way in and by fromDataForm on the way out. Store callbacks are
 * wrapped so that results reach the port's own callback types unchanged.
 */
package app.videoform.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import app.contact.ContactItem;

import app.model2.ContactInfo;

import app.videoform.document.VideoFormDocumentManager;
import app.videoform.document.VideoFormDocumentStore;

import java.io.File;

public class VideoFormAdapter implements VideoFormDocumentPort {

    public VideoFormDocumentStore documents;

    public VideoFormAdapter(@NonNull Context context) {
        documents = new VideoFormDocumentManager(context);
    }

    @Override
    public ContactItem getVideoForm() {
        // The store's contact must not be null here, because fromDataForm calls getters on its
        // argument straight away and a null contact throws NullPointerException.
        return fromDataForm(documents.getCustomerContact());
    }

    @Override
    public String getFormPath() {
        return documents.getFormPath();
    }

    @Override
    public void updateVideoFormFlag(boolean isFlagged, @NonNull UpdateCallback callback) {
        // The store's callback type differs from the port's, so an anonymous bridge forwards
        // success, and failure with its error message, one to one.
        documents.updateVideoFormFlag(isFlagged, new VideoFormDocumentStore.UpdateCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onFail(String errorMessage) {
                callback.onFail(errorMessage);
            }
        });
    }

    @Override
    public String getCustomerFile() {
        File file = documents.getCustomerFile();
        // A null File is passed on as a null path, not an empty string.
        return (file != null) ? file.getAbsolutePath() : null;
    }

    @Override
    public String getSpouseFile() {
        File file = documents.getSpouseFile();
        return (file != null) ? file.getAbsolutePath() : null;
    }

    @Override
    public void generatePdf(@NonNull VideoFormDocumentPort.PdfCallback callback) {
        documents.generatePdf(new VideoFormDocumentStore.PdfCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onFail(String errorMessage) {
                callback.onFail(errorMessage);
            }
        });
    }

    /**
     * Copies ten fields through the ContactInfo constructor, then sets postal code and notes
     * directly; the customer and spouse paths become signatureFilePath and
     * spouseSignatureFilePath. A field added to either type has to be copied here and in
     * fromDataForm, or it is lost on a round trip.
     */
    public final ContactInfo toDataForm(ContactItem contactData) {
        ContactInfo result = new ContactInfo(
                contactData.getId(),
                contactData.getFirstName(),
                contactData.getLastName(),
                contactData.getState(),
                contactData.getCity(),
                contactData.getCountry(),
                contactData.getPhone(),
                contactData.getEmail(),
                contactData.getSpouseName(),
                contactData.getAddress());

        result.postalCode = contactData.getPostalCode();
        result.notes = contactData.getNotes();
        result.signatureFilePath = contactData.getCustomerPath();
        result.spouseSignatureFilePath = contactData.getSpousePath();
        return result;
    }

    /**
     * Mirror of toDataForm: builds the item through ContactItem.recipient with the same ten values
     * in the same order, then restores both signature paths through the signature setters.
     */
    public final ContactItem fromDataForm(ContactInfo contactData) {
        ContactItem result = ContactItem.recipient(
                contactData.getId(),
                contactData.getFirstName(),
                contactData.getLastName(),
                contactData.getState(),
                contactData.getCity(),
                contactData.getCountry(),
                contactData.getPhone(),
                contactData.getEmail(),
                contactData.getSpouseName(),
                contactData.getAddress());

        result.postalCode = contactData.getPostalCode();
        result.notes = contactData.getNotes();
        result.setCustomerSignature(contactData.getSignatureFilePath());
        result.setSpouseSignature(contactData.getSpouseSignatureFilePath());
        return result;
    }

    @Override
    public void updateVideoForm(ContactItem contactItem) {
        // Conversion happens before the hand-off, so the store only receives ContactInfo.
        documents.attachCustomerContact(toDataForm(contactItem));
    }
}
