package app.contactlist;

import java.util.ArrayList;

import io.reactivex.Single;

import app.contactlist.model.ContactModel;

/**
 * Inteface - Contact List data source
 */
public interface ContactListSource {
    /**
     * Gets a list of contacts from a data source
     *
     * @return single observable
     */
    Single<ArrayList<ContactModel>> loadContacts();
}
