package app.contactdata;

import java.util.ArrayList;

import io.reactivex.Single;

import app.model2.ContactItem;

/**
 * ContactDataSource that holds no contacts: the list it gives is always empty.
 */
public class ContactDataSourceStub implements ContactDataSource {

    /** The argument is not used. */
    public ContactDataSourceStub(int marker) {
    }

    @Override
    public Single<ArrayList<ContactItem>> loadContacts() {
        return Single.just(new ArrayList<>());
    }
}
