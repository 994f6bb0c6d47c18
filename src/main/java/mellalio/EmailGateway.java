/*
 * Contract for building and sending email as EmailDataModel, with the outcome reported through
 * Callback2's success or message.
 */
package mellalio;

import androidx.annotation.NonNull;

import model.EmailDataModel;

public interface EmailGateway {

    interface Callback2 {
        void onSuccess();

        void onFail(String message);
    }

    EmailDataModel buildEmailData();

    void sendEmail(EmailDataModel data, @NonNull final Callback2 callback);

}
