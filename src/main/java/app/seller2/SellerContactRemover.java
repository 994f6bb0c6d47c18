package app.seller2;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public interface SellerContactRemover {
    /**
     * Result of removeContacts; onFail can receive an empty message.
     */
    interface RemoveContactsCallback {
        void onSuccess();

        void onFail(String error);

    }

    /**
     * Remove all selected contacts
     *
     * @param contactsIdsList List of contacts ids for removing
     * @param callback        callback
     */
    void removeContacts(ArrayList<Integer> contactsIdsList, @NonNull RemoveContactsCallback callback);
}
