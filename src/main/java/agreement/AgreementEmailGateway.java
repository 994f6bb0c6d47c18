/*
 * Contract for building agreement email data and sending it, with the outcome reported through
 * Callback2.
 */
package agreement;

import androidx.annotation.NonNull;

import app.model2.EmailData;

public interface AgreementEmailGateway {

    interface Callback2 {
        void onSuccess();

        void onFail(String message);
    }

    EmailData buildEmailData();

    void sendEmail(EmailData data, @NonNull final Callback2 callback);

}
