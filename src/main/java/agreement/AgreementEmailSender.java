/*
 * Builds an agreement email for the current dealer from database records and string resources, and
 * sends it by starting SendAgreementService with the data and a result receiver. sendEmail maps
 * the service's result code back onto Callback2, and callers pass the data from buildEmailData
 * into sendEmail themselves.
 */
package agreement;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import app.db.RealEstateDbHelper;
import app.model2.AgentInfo;
import app.model2.ContactInfo;
import app.model2.EmailData;
import app.model2.UserAccount;
import app.model2.VideoForm;
import app.preferences.AppPreferences;
import app.receiver.CallbackResultReceiver;

import com.melrerix.data.service.SendAgreementService;

import res.ResourceIds;

public class AgreementEmailSender implements AgreementEmailGateway {

    @StringRes
    public static final int subjectRes = ResourceIds.StringResources.agreement_email_subject;
    @StringRes
    public static final int bodyRes = ResourceIds.StringResources.agreement_email_body;

    /**
     * Obtained once per sender through RealEstateDbHelper.getInstance.
     */
    public RealEstateDbHelper repository;
    public Context context;

    public AgreementEmailSender(Context context) {
        this.context = context;
        repository = RealEstateDbHelper.getInstance(context);
    }

    /**
     * Returns null if the dealer has no stored video form or the form lacks agent info. The
     * agent's email is the sender; the dealer's contact email fills both recipient and CC, or is
     * empty when the dealer or its contacts are missing; BCC is empty.
     */
    @Override
    public EmailData buildEmailData() {
        int dealerId = AppPreferences.getInstance(context).getCurrentDealer();
        VideoForm videoForm = repository.findPhoto(dealerId);
        if (videoForm == null) {
            return null;
        }

        AgentInfo agentInfo = videoForm.getAgentInfo();
        if (agentInfo == null) {
            return null;
        }

        UserAccount dealerInfo = repository.findDealer(dealerId);
        String recipient = dealerInfo != null && dealerInfo.getContacts() != null ? dealerInfo.getContacts().getEmail() : "";
        Resources res = context.getResources();
        return new EmailData(
                videoForm.getId(),
                agentInfo.getEmail(),
                recipient,
                recipient,
                "",
                res.getString(subjectRes),
                fillTemplate(
                        videoForm.getCustomerContact(),
                        dealerInfo,
                        res.getString(bodyRes)
                ),
                videoForm.getAgreementPath()
        );
    }

    /**
     * The Handler binds to the calling thread's Looper, so the callback runs on that thread. Code
     * 0 fails with the sent message or a default text, code 1 succeeds, and any other code calls
     * neither method.
     */
    @Override
    public void sendEmail(EmailData data, @NonNull final Callback2 callback) {
        CallbackResultReceiver receiver =
                new CallbackResultReceiver(new Handler(), new CallbackResultReceiver.ResultCallback() {
                    @Override
                    public void onResult(int resultCode, Bundle resultData) {
                        switch (resultCode) {
                            case 0: {
                                String message = resultData.getString("key.result.message", "Something went wrong");
                                callback.onFail(message);
                            }
                            break;
                            case 1: {
                                callback.onSuccess();
                            }
                            break;
                        }
                    }
                });

        Intent serviceIntent = new Intent(context, SendAgreementService.class);
        serviceIntent.putExtra("key.receiver", receiver);
        serviceIntent.putExtra("key.email.data", data);
        context.startService(serviceIntent);
    }

    /**
     * Each placeholder is replaced literally, so a '$' or '\' in a name is copied as is. A missing
     * customer or dealer blanks its placeholder.
     */
    public final String fillTemplate(ContactInfo customerInfo, UserAccount dealerInfo, String template) {
        // The customer placeholder is replaced first, so a first name that itself contains
        // @dealerName would also receive the dealer name.
        return template
                .replace("@customerFirstName", customerInfo != null ? customerInfo.getFirstName() : "")
                .replace("@dealerName", dealerInfo != null ? dealerInfo.getName() : "");
    }

}
