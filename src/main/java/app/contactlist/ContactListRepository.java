package app.contactlist;

import android.content.Context;

import java.util.ArrayList;

import app.contactdata.ContactDataSource;
import app.contactdata.ContactDataSourceStub;

import ka.K_2;
import ka.Q_2;

import app.model2.ContactItem;

import app.contactlist.model.ContactModel;

import Pa.b_2;

import na.a_2;

/**
 * Repository for Contact List data transferring
 */
public class ContactListRepository implements ContactListSource {
    public ContactDataSource mDataSource;

    public ContactListRepository(Context context) {
        mDataSource = new ContactDataSourceStub(0);
    }

    /**
     * Loads a list of contacts from a data source
     *
     * @return single observable
     */
    @Override
    public K_2<ArrayList<ContactModel>>  loadContacts() {
        return mDataSource
                .loadContacts()
                .a0(new ContactListMapper(0))
                .c1(b_2.d())
                .H0(a_2.c());
    }

    public static Q_2 toContactModelsUnchecked(ArrayList values) {
        try {
            return toContactModels(values);
        } catch (Throwable throwable) {
            // throwUnchecked always throws. The throw keyword only lets this method end without a
            // return.
            throw throwUnchecked(throwable);
        }
    }

    public static Q_2 toContactModels(ArrayList values) throws Exception {
        ArrayList<ContactModel> models = new ArrayList<>();
        // The cast is unchecked; an element that is not a ContactItem throws ClassCastException
        // here. An empty list yields an empty model list.
        for (ContactItem item : (ArrayList<ContactItem>) values) {
            models.add(new ContactModel(item.getName(), item.getPhone(), item.getId()));
        }
        return K_2.q0(models);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
