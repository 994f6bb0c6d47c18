/*
 * Submits selected contacts by removing them, by id, through the seller contact remover, and
 * passes the remover's success or failure message on to the caller's callback unchanged.
 */
package app.selection;

import android.content.Context;

import androidx.annotation.NonNull;

import app.seller2.SellerContactRemover;
import app.seller2.ServiceSellerContactRemover;

import contact.ContactModel;

import java.util.ArrayList;

public class IdSelectionSubmitter implements SelectionSubmitter {

    public SellerContactRemover delegate;

    public IdSelectionSubmitter(@NonNull Context context) {
        delegate = new ServiceSellerContactRemover(context);
    }

    @Override
    public void submit(ArrayList<ContactModel> selectedContacts, @NonNull final SubmitCallback callback) {
        // The ids keep the selection's order and any duplicates; an empty selection passes an
        // empty list to the remover.
        ArrayList<Integer> ids = new ArrayList<>();
        for (ContactModel contactModel : selectedContacts) {
            ids.add(contactModel.getId());
        }

        delegate.removeContacts(ids, new SellerContactRemover.RemoveContactsCallback() {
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
}
