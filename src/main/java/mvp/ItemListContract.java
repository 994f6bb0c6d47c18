package mvp;

import android.content.Context;

import java.util.ArrayList;

import items.ItemModel;

/**
 * Template source list: the presenter supplies the sources and stores the one chosen.
 */
public interface ItemListContract {

    interface ItemListView {
        Context getContext();
    }

    interface ItemListPresenter {
        ArrayList<ItemModel> getItems();

        void saveItem(ItemModel item);
    }
}
