/*
 * Contract for removing contacts by id list, with the outcome reported through RemoveCallback
 * rather than returned.
 */
package contacts.removal;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public interface ContactRemover {

    interface RemoveCallback {
        void onSuccess();

        void onFail(String message);
    }

    void removeContacts(ArrayList<Integer> contactsIdsList,
                        final @NonNull RemoveCallback callback);
}
