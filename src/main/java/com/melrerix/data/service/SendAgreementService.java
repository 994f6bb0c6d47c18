/*
 * Sends an agreement email through the REST API and, on success, marks the related form as signed.
 * onHandleIntent checks the extras, the email data and connectivity in that order, and then calls
 * sendAgreement. sendAgreement fills the template with the body, escapes it, turns line breaks
 * into HTML, and converts the HTML back to plain text. It then builds the request with the stored
 * login token. A failed response is logged and answered with code 0. A successful one calls
 * markAgreementSigned and then sends code 1.
 */
package com.melrerix.data.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.melrerix.data.network.RestApiClient;
import com.melrerix.data.network.model.RestApiSendEmail;

import app.receiver.CallbackResultReceiver;
import app.db.RealEstateDbHelper;
import app.estate.video.ErrorLogger;
import app.model2.EmailData;
import app.model2.VideoForm;
import app.preferences.AppPreferences;
import res.ResourceIds;

/**
 * Send agreement email
 */
public class SendAgreementService extends IntentService {

    public static final String RECEIVER_KEY = "key.receiver";
    public static final String EMAIL_DATA_KEY = "key.email.data";

    public CallbackResultReceiver receiver;
    public EmailData emailData;

    public SendAgreementService() {
        super("agreement-send-service");
    }

    public final void sendAgreement() {

        Context context = getApplicationContext();

        //Prepare email data
        String emailBodyTemplate = context.getResources().getString(ResourceIds.StringResources.AGREEMENT_EMAIL_TEMPLATE);
        // String.replace substitutes every literal "%s" in the template with the body, not only
        // the first. The body text is not scanned again for "%s".
        String emailBody = emailBodyTemplate.replace("%s", emailData.getBody());

        // Escaping happens before any tags are added. Markup characters in the template or the
        // user's body therefore stay literal text when the string is parsed as HTML below.
        String emailBodyFormatted = TextUtils.htmlEncode(emailBody);

        // Runs of a blank line, each newline optionally with CR, become a paragraph break. For
        // example "a\n\nb" becomes "a</p><p>b". This must come before the next line, which would
        // otherwise turn those newlines into <br> and lose the split.
        emailBodyFormatted = emailBodyFormatted.replaceAll("(\\r?\\n\\r?\\n)+", "</p><p>");
        // Any leftover CR or LF run becomes a single line break. For example "a\r\nb" becomes
        // "a<br>b".
        emailBodyFormatted = emailBodyFormatted.replaceAll("(\\n|\\r)+", "<br>");

        String emailBodyPlainText;

        // The two-argument fromHtml with FROM_HTML_MODE_COMPACT needs API 24 (N), so older devices
        // use the one-argument form. Either way, toString drops the tags and keeps the breaks as
        // text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            emailBodyPlainText = Html.fromHtml(emailBodyFormatted, Html.FROM_HTML_MODE_COMPACT).toString();
        } else {
            emailBodyPlainText = Html.fromHtml(emailBodyFormatted).toString();
        }

        //Send email
        String apiToken = AppPreferences.getInstance(context).getUserLoginToken();
        RestApiSendEmail.Request requestData = new RestApiSendEmail.Request();
        requestData.build(apiToken,
                emailData.getFromEmail(),
                emailData.getToEmail(),
                emailData.getFromEmail(),
                emailData.getCcEmail(),
                emailData.getSubject(),
                emailBodyPlainText,
                emailData.getAttachmentPath());

        RestApiClient restApiClient = RestApiClient.getInventoryInstance(context);
        RestApiSendEmail.Response restResponse = restApiClient.sendEmail(requestData);

        // A failed response is logged with its code and message, and the server message is
        // appended to the text shown to the user. The form is not marked signed in that case.
        if (!restResponse.isSuccessful()) {
            Throwable t = new Throwable("Failed to send agreement email to " + emailData.getToEmail() +
                    ". Response: " + restResponse.getRespCode()
                    + " - " + restResponse.getRespMessage());
            ErrorLogger.recordError(t);

            Bundle bundle = new Bundle();
            String messageError = "Agreement has not been sent. Please, try again or contact support. \nError: " + restResponse.getRespMessage();
            bundle.putString("key.result.message", messageError);
            if (receiver != null) {
                receiver.send(0, bundle);
            }

            return;
        }

        //save the agreement signed
        markAgreementSigned(emailData.getVideoFormId());

        if (receiver != null) {
            receiver.send(1, null);
        }
    }

    public void markAgreementSigned(String videoFormId) {
        RealEstateDbHelper dbHelper = RealEstateDbHelper.getInstance(getApplicationContext());
        // Called only after the send succeeded. The form is loaded by its key, flagged signed and
        // written back through insertPhoto.
        VideoForm videoForm = dbHelper.findPhotoByKey(videoFormId);
        videoForm.setSigned(true);
        dbHelper.insertPhoto(videoForm);
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }

        Bundle bundle = intent.getExtras();
        // A missing bundle ends silently, because the receiver would have come from that same
        // bundle.
        if (bundle == null) return;

        receiver = bundle.getParcelable(RECEIVER_KEY);
        emailData = bundle.getParcelable(EMAIL_DATA_KEY);

        if (emailData == null) {
            if (receiver != null) {
                Bundle bundleBad = new Bundle();
                bundleBad.putString("key.result.message", "Email sending failed: no email data");
                receiver.send(0, bundleBad);
            }
            return;
        }

        // Connectivity is checked before any network work. When offline, the receiver gets the
        // localized no-connection string as code 0.
        if (!RestApiClient.isDeviceOnline(getApplicationContext())) {
            Bundle bundleBad = new Bundle();
            bundleBad.putString("key.result.message",getResources().getString(ResourceIds.StringResources.NO_INTERNET_CONNECTION));
            if (receiver != null) {
                receiver.send(0, bundleBad);
            }
            return;
        }

        sendAgreement();

    }
}
