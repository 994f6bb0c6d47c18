package mvp;

import java.util.ArrayList;

import items.ItemModel;
import media.storage.ItemStore;
import media.storage.ItemStoreImpl;

import org.greenrobot.eventbus.EventBus;

import templateevents.PanelSevenEvent;

/**
 * Reads the template sources from the item store and hands the chosen source's id to it (the store keeps it as
 * the selected source); the host then moves on to the template editor (PanelSevenEvent).
 */
public class ItemListPresenterImpl implements ItemListContract.ItemListPresenter {

    public final ItemListContract.ItemListView view;
    public final ItemStore store;

    public ItemListPresenterImpl(ItemListContract.ItemListView view) {
        this.view = view;
        this.store = new ItemStoreImpl(view.getContext());
    }

    @Override
    public ArrayList<ItemModel> getItems() {
        return store.getItems();
    }

    @Override
    public void saveItem(ItemModel item) {
        store.removeItem(item.getId());
        EventBus.getDefault().post(new PanelSevenEvent());
    }
}
