/*
 * Loads contact items from a data source and turns them into contact models for the list, exposed
 * as a Single. loadContacts chains the source's Single through ContactListMapper, which calls the
 * static toContactModels; work is subscribed on the IO scheduler and observed on the Android main
 * thread.
 */
package app.contactlist;

import android.content.Context;

import java.util.ArrayList;

import app.contactdata.ContactDataSource;
import app.contactdata.ContactDataSourceStub;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import app.model2.ContactItem;

import app.contactlist.model.ContactModel;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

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
    public Single<ArrayList<ContactModel>>  loadContacts() {
        // flatMap swaps the item list for the Single from toContactModels, so an exception during
        // conversion reaches subscribers as an error signal.
        return mDataSource
                .loadContacts()
                .flatMap(new ContactListMapper(0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Rethrows any throwable from the conversion without a checked declaration.
     */
    public static SingleSource toContactModelsUnchecked(ArrayList values) {
        try {
            return toContactModels(values);
        } catch (Throwable throwable) {
            throw throwUnchecked(throwable);
        }
    }

    /**
     * Copies name, phone and id from each item, keeping order; an empty list gives a Single of an
     * empty list.
     */
    public static SingleSource toContactModels(ArrayList values) throws Exception {
        ArrayList<ContactModel> models = new ArrayList<>();
        for (ContactItem item : (ArrayList<ContactItem>) values) {
            models.add(new ContactModel(item.getName(), item.getPhone(), item.getId()));
        }
        return Single.just(models);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T {
        // The generic cast is erased at runtime, so the original throwable escapes unchanged.
        throw (T) thrown;
    }
}
