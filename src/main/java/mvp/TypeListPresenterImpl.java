package mvp;

import java.util.ArrayList;

import headers.ItemHeader;
import media.storage.TypeStore;
import media.storage.TypeStoreImpl;

import org.greenrobot.eventbus.EventBus;

import templateevents.PanelEightEvent;

/**
 * Reads the template types from the type store and hands the chosen type's id to it; the host then moves on to
 * the source list (PanelEightEvent).
 */
public class TypeListPresenterImpl implements TypeListContract.TypeListPresenter {

    public final TypeListContract.TypeListView view;
    public final TypeStore store;

    public TypeListPresenterImpl(TypeListContract.TypeListView view) {
        this.view = view;
        this.store = new TypeStoreImpl(view.getContext());
    }

    @Override
    public ArrayList<ItemHeader> getTypesList() {
        return store.getTypesList();
    }

    @Override
    public void saveType(ItemHeader type) {
        store.setType(type.getId());
        EventBus.getDefault().post(new PanelEightEvent());
    }
}
