/*
 * Contract for saving a contact item and loading the current one. Save results arrive through
 * SaveCallback, not a return value.
 */
package contacts.items;

import androidx.annotation.NonNull;

import app.contact.ContactItem;

/**
 * Item storage for view items
 */

public interface ItemStore {

    void save(@NonNull ContactItem item,
                     final @NonNull SaveCallback updateCallback);

    ContactItem loadCurrent();

    interface SaveCallback {
        void onSuccess();

        void onFail(@NonNull String message);
    }
}
