/*
 * Deletes contacts in bulk: removeByIds collects the id of every given ContactItem, hands the id
 * list to a ServiceContactRemover built from the context, and relays its success or failure
 * message to the caller's Callback2.
 */
package sync.remove;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import contacts.removal.ContactRemover;
import contacts.removal.ServiceContactRemover;

import app.contact.ContactItem;

public class ItemRemover implements RemoverApi{
    public ContactRemover store;


    public ItemRemover(@NonNull Context context) {
        store = new ServiceContactRemover(context);
    }

    @Override
    public void removeByIds(ArrayList<ContactItem> contactItems, @NonNull Callback2 callback2) {

        // Ids keep the input order, and duplicate items pass through as duplicate ids.
        ArrayList<Integer> identificationNumbers = new ArrayList<>();

        for (ContactItem item : contactItems) {
            identificationNumbers.add(item.getId());
        }

        store.removeContacts(identificationNumbers, new ContactRemover.RemoveCallback() {
            @Override
            public void onSuccess() {
                callback2.onSuccess();
            }
            @Override
            public void onFail(String error) {
                callback2.onFail(error);
            }
        });
    }
}
