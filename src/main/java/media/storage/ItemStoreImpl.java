/*
 * Adapts a SourceRepository to ItemStore, turning each MessageSource into an ItemModel and
 * forwarding removals by id.
 */
package media.storage;

import android.content.Context;

import java.util.ArrayList;

import app.model2.MessageSource;
import app.update.messages.SourceRepository;
import app.update.messages.SourceRepositoryImpl;
import items.ItemModel;

public class ItemStoreImpl
        implements ItemStore {
    /**
     * Public and non-final, so callers can replace the repository after construction.
     */
    public SourceRepository store;

    public ItemStoreImpl(Context context) {
        this.store = new SourceRepositoryImpl(context);
    }

    @Override
    public ArrayList<ItemModel> getItems() {
        // A new list is built on every call, in repository order; an empty source list gives an
        // empty result.
        ArrayList<ItemModel> mainList = new ArrayList<>();
        ArrayList<MessageSource> list = this.store.getSourcesList();
        for (MessageSource model : list) {
            mainList.add(new ItemModel(model.getId(), model.getName()));
        }
        return mainList;
    }

    @Override
    public void removeItem(int typeId) {
        this.store.deleteSource(typeId);
    }
}
