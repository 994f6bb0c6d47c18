package app.contactdata;

import java.util.ArrayList;

import io.reactivex.Single;

import app.model2.ContactItem;

/**
 * Source of the contacts shown in the contact list.
 */
public interface ContactDataSource {

    Single<ArrayList<ContactItem>> loadContacts();
}
