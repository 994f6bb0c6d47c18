package database;

import android.content.Context;
import android.text.TextUtils;

import app.db.RealEstateDbHelper;
import app.model2.ContactInfo;
import app.preferences.AppPreferences;

/**
 * The current dealer's customer contacts in the app database (RealEstateDbHelper), and the id of
 * the contact being edited (AppPreferences; -1 when there is none).
 */
public class ContactDatabase {
    private final RealEstateDbHelper dbHelper;
    private final AppPreferences preferences;

    public ContactDatabase(Context context) {
        this.dbHelper = RealEstateDbHelper.getInstance(context);
        this.preferences = AppPreferences.getInstance(context);
    }

    /**
     * The dealer's contact with this surname and phone, or null.
     */
    public ContactInfo findBySurnameAndPhone(String surname, String phone) {
        for (ContactInfo contact : dbHelper.getForms(preferences.getCurrentDealer())) {
            if (TextUtils.equals(contact.getSurname(), surname) && TextUtils.equals(contact.getPhone(), phone)) {
                return contact;
            }
        }
        return null;
    }

    /**
     * Updates the contact with the same id, or inserts it; false when nothing was written.
     */
    public boolean save(ContactInfo contact) {
        return dbHelper.updateForm(preferences.getCurrentDealer(), contact);
    }

    public int getCurrentId() {
        return preferences.getEditableCustomerId();
    }

    public ContactInfo getById(int id) {
        return dbHelper.findFormByIds(preferences.getCurrentDealer(), id);
    }

    /**
     * Closes the open database; the helper opens it again on its next use.
     */
    public void close() {
        dbHelper.close();
    }
}
