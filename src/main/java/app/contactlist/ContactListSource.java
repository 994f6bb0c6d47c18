package app.contactlist;

import java.util.ArrayList;

import ka.K_2;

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
    K_2<ArrayList<ContactModel>> loadContacts();
}
