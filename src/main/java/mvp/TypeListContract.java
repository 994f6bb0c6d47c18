package mvp;

import android.content.Context;

import java.util.ArrayList;

import headers.ItemHeader;

/**
 * Template type list: the presenter supplies the types and stores the one chosen.
 */
public interface TypeListContract {

    interface TypeListView {
        Context getContext();
    }

    interface TypeListPresenter {
        ArrayList<ItemHeader> getTypesList();

        void saveType(ItemHeader type);
    }
}
