/*
 * Adapts the agreement email sender to the EmailGateway contract by converting EmailDataModel to
 * and from EmailData field by field and relaying the delegate's callbacks unchanged.
 */
package mellalio;

import android.content.Context;

import agreement.AgreementEmailGateway;
import agreement.AgreementEmailSender;

import androidx.annotation.NonNull;

import app.model2.EmailData;

import model.EmailDataModel;

public class EmailAdapter implements EmailGateway {

    public AgreementEmailGateway delegate;

    public EmailAdapter(@NonNull Context context) {
        delegate = new AgreementEmailSender(context);
    }

    @Override
    public EmailDataModel buildEmailData() {
        return toEmailDataModel(delegate.buildEmailData());
    }

    @Override
    public void sendEmail(EmailDataModel data, @NonNull final Callback2 callback) {

        // Forwards each delegate outcome one-to-one; with the AgreementEmailSender delegate set in
        // the constructor, the caller hears back only on service result codes 0 and 1.
        delegate.sendEmail(
                toEmailData(data),
                new AgreementEmailGateway.Callback2() {
                    @Override
                    public void onSuccess() {
                        callback.onSuccess();
                    }

                    @Override
                    public void onFail(String message) {
                        callback.onFail(message);
                    }
                }
        );
    }

    /**
     * Both converters copy the same eight values in the same positional order, so swapping two
     * arguments would silently move, for example, CC into BCC. The argument must be non-null since
     * its getters are called directly.
     */
    public final EmailData toEmailData(EmailDataModel data) {
        return new EmailData(
                data.getId(),
                data.getSenderEmail(),
                data.getRecipientEmail(),
                data.getCcEmail(),
                data.getBccEmail(),
                data.getSubject(),
                data.getBody(),
                data.getAttachmentPath()
        );
    }

    public final EmailDataModel toEmailDataModel(EmailData data) {
        return new EmailDataModel(
                data.getId(),
                data.getSenderEmail(),
                data.getRecipientEmail(),
                data.getCcEmail(),
                data.getBccEmail(),
                data.getSubject(),
                data.getBody(),
                data.getAttachmentPath()
        );
    }
}
