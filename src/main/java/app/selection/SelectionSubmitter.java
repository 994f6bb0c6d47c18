/*
 * Declares submitting a list of selected contacts, with the outcome reported as success or an
 * error message.
 */
package app.selection;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import contact.ContactModel;

public interface SelectionSubmitter {
    void submit(ArrayList<ContactModel> selectedContacts, @NonNull SubmitCallback callback);

    interface SubmitCallback {
        void onSuccess();

        void onFail(String errorMessage);
    }
}
