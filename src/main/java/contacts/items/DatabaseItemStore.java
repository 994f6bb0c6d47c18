package contacts.items;

import res.R;

import database.ContactDatabase;

import app.contact.ContactItem;

import app.model2.ContactInfo;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Implementation of item storage
 */

public class DatabaseItemStore implements ItemStore {

    public Context context;

    public ContactDatabase store;

    public DatabaseItemStore(@NonNull Context context) {
        this.context = context;
        this.store = new ContactDatabase(context);
    }

    /**
     * Save given contact and notify about success or error
     *
     * @param item The contact wrapper
     * @param callback Result callback
     */
    @Override
    public void save(@NonNull ContactItem item,
                     final @NonNull SaveCallback callback) {
        //  If should insert a new entry
        if (item.getId() == -1) {
            // An id of -1 marks a new entry. Only then is an entry with the same surname and phone
            // looked up, so updates skip this check.
            ContactInfo itemByNumber = store.findBySurnameAndPhone(item.getSurname(), item.getPhone());
            // Check if entry with the same surname and phone already exists
            if (itemByNumber != null) {
                // An existing match blocks the insert. The message uses the new item's display
                // name.
                callback.onFail(String.format(context.getResources().getString(R.string.contact_already_exists), item.getDisplayName()));
                return;
            }
        }

        ContactInfo contact = new ContactInfo(
                item.getId(),
                item.getSurname(),
                item.getPhone(),
                item.getFirstName(),
                item.getEmail(),
                item.getCompany(),
                item.getPosition(),
                item.getAddress(),
                item.getNote(),
                item.getPhotoPath()
        );

        // A false result is reported through onFail with a generic message; nothing is thrown.
        boolean saved = store.save(contact);

        if (!saved) {
            callback.onFail(context.getResources().getString(R.string.contact_save_failed));
            return;
        }
        callback.onSuccess();
        store.close();
    }

    /**
     * Load the current contact.
     *
     * @return The contact wrapper loaded or null when there is no current contact or it can't be loaded
     */
    @Override
    public ContactItem loadCurrent() {
        int currentId = store.getCurrentId();
        // -1 means there is no current contact. Null is also returned when that id does not load.
        if (currentId != -1) {
            ContactInfo contact = store.getById(currentId);
            if (contact != null) {
                ContactItem item = new ContactItem(
                        contact.getId(),
                        contact.getSurname(),
                        contact.getPhone(),
                        contact.getFirstName(),
                        contact.getEmail(),
                        contact.getCompany(),
                        contact.getPosition(),
                        contact.getAddress(),
                        contact.getNote(),
                        contact.getPhotoPath()
                );
                // savedPhotoPath starts equal to the stored photo path passed to the constructor
                // above.
                item.savedPhotoPath = contact.getPhotoPath();
                return item;
            }
        }
        return null;
    }
}
