/*
 * Sends the email for one stored form through the REST client and records the outcome on the form.
 * send loads the form from the database helper and, when the form has no email data yet, builds it
 * and attaches it to the form. It then posts a request carrying the user's login token, stores a
 * new status on the form and reports back through EmailCallbacks. The callback is onSkipped when
 * there is no contact or recipient address, otherwise onSuccess or onFail with a localized message
 * naming the contact.
 */
package app.estate.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.melrerix.data.network.RestApiClient;
import com.melrerix.data.network.model.RestApiSendEmail;

import app.db.RealEstateDbHelper;
import app.model2.EmailData;
import app.model2.UserAccount;
import app.model2.VideoForm;
import app.model2.VideoFormStatus;
import app.preferences.AppPreferences;
import res.ResourceIds;

public class EmailSender {
    public Context context;

    public RealEstateDbHelper repository;

    /**
     * Keeps the context for string resources and preferences, and takes the shared database helper
     * from it.
     */
    public EmailSender(Context context) {
        this.context = context;
        this.repository = RealEstateDbHelper.getInstance(context);
    }

    public final UserAccount getDealer(int dealerId) {
        return repository.findDealer(dealerId);
    }

    public final VideoForm getVideoForm(@NonNull final String videoFormId) {
        return repository.findPhotoByKey(videoFormId);
    }

    /**
     * Puts the contact name into the localized failure template and hands the text to onFail.
     */
    public final void notifyFailure(@NonNull EmailCallbacks callbacks, final String recipientName) {
        final String errorMessage =
                String.format(context.getString(ResourceIds.StringResources.emailFailed), recipientName);
        callbacks.onFail(errorMessage);
    }

    public final void notifySuccess(@NonNull EmailCallbacks callbacks, final String recipientName) {
        final String successMessage =
                String.format(context.getString(ResourceIds.StringResources.emailSent), recipientName);
        callbacks.onSuccess(successMessage);
    }

    public void send(@NonNull final String formId, @NonNull final EmailCallbacks callbacks) {

        VideoForm form = repository.findPhotoByKey(formId);

        // No callback fires when no form matches the id, so a caller waiting on the callbacks gets
        // nothing in this case.
        if (form == null) {
            return;
        }

        EmailData emailData = form.getEmailData();

        // A form without contact info is skipped before any email data is built.
        if (form.getContactInfo() == null) {
            callbacks.onSkipped();
            return;
        }

        String recipientName = form.getContactInfo().getFullName();

        // Email data is built and attached to the in-memory form only when missing, so a later
        // send on the same object reuses it.
        if (emailData == null) {
            emailData = EmailFormatter.getInstance().buildEmail(context, form);
            form.setEmailData(emailData);
        }

        try {
            // A null build result or an empty recipient address also counts as skipped, and no
            // status is written.
            if (emailData == null || TextUtils.isEmpty(emailData.getRecipientEmail())) {
                callbacks.onSkipped();
                return;
            }

            final EmailFormatter formatter = EmailFormatter.getInstance();
            // The body is formatted fresh on each send instead of being taken from the stored
            // email data.
            String emailBody = formatter.formatBody(context, form);

            final String userToken = AppPreferences.getInstance(context).getUserLoginToken();
            RestApiSendEmail.Request sendEmailReq = new RestApiSendEmail.Request();

            sendEmailReq.build(userToken, emailData.getSenderEmail(), emailData.getRecipientEmail(),
                               emailData.getEmailReplyTo(), emailData.getCopyEmail(),
                               emailData.getSubject(), emailBody, null
            );

            RestApiClient inventClient = RestApiClient.getInventoryInstance(context);

            // sendEmail returns the response directly, so send waits for the reply before logging
            // and updating the status.
            RestApiSendEmail.Response sendEmailResult = inventClient.sendEmail(sendEmailReq);
            ErrorLogger.recordMessage(
                    "URL: https://service.example/api//SendWelcomeEmail.asmx/Send");
            ErrorLogger.recordMessage("Request params: " + sendEmailReq.toString());

            // On failure the response code and message go to Crashlytics, the form gets the
            // failure status, and onFail gets the contact's name.
            if (!sendEmailResult.isSuccessful()) {
                ErrorLogger.recordError(new Throwable("Failed to send email to "
                                                              + emailData.getRecipientEmail() + ". Error: "
                                                              + sendEmailResult.getRespCode()
                                                              + " - "
                                                              + sendEmailResult.getRespMessage()
                ));
                // status stored after a failed send
                updateStatus(formId, 13);
                notifyFailure(callbacks, recipientName);
                return;
            }

            // status stored after a successful send
            updateStatus(formId, 8);
            notifySuccess(callbacks, recipientName);
        } catch (Exception e) {
            // Any exception from formatting, the request or a status update ends up here and is
            // reported through onFail; this path writes no status itself.
            Log.e("estate_error",
                  "EmailSender.send: " + e.getLocalizedMessage(),
                  e
            );
            ErrorLogger.recordError(new Throwable("Failed to send email to "
                                                          + emailData.getRecipientEmail() + ". Error: "
                                                          + e.getLocalizedMessage()
            ));
            notifyFailure(callbacks, recipientName);
        }
    }

    /**
     * Reloads the form by id, replaces its status and saves it back through insertPhoto; a form
     * with this id must exist.
     */
    public final void updateStatus(final String formId, final int status) {
        final VideoForm formStatus = repository.findPhotoByKey(formId);
        formStatus.setStatus(new VideoFormStatus(status));
        repository.insertPhoto(formStatus);
    }

    /**
     * Receives the outcome of send: a message on success or failure, nothing on a skip.
     */
    public interface EmailCallbacks {
        void onSuccess(String message);

        void onSkipped();

        void onFail(String message);
    }
}
