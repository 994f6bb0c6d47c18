/*
 * Adapts a TypeRepository to TypeStore: setType forwards its id to the repository's deleteType,
 * and listing converts each DealerTypes into an ItemHeader.
 */
package media.storage;

import headers.ItemHeader;

import android.content.Context;

import java.util.ArrayList;

import app.model2.DealerTypes;
import app.update.messages.TypeRepository;
import app.update.messages.TypeRepositoryImpl;

public class TypeStoreImpl
        implements TypeStore {
    public TypeRepository store;

    public TypeStoreImpl(Context context) {
        this.store = new TypeRepositoryImpl(context);
    }

    @Override
    public void setType(int id) {
        this.store.deleteType(id);
    }

    @Override
    public ArrayList<ItemHeader> getTypesList() {
        // A fresh list per call, in repository order, carrying only id and name; empty input gives
        // an empty list.
        ArrayList<ItemHeader> mainList = new ArrayList<>();
        ArrayList<DealerTypes> list = this.store.getTypesList();
        for (DealerTypes model : list) {
            mainList.add(new ItemHeader(model.getId(), model.getName()));
        }
        return mainList;
    }
}
