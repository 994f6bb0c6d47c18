/*
 * Loads AgentInfo records from the shared repository when a view attaches and shows their names.
 * On confirm, it passes the record at the view's selected position to removeItem. Success is
 * announced with an EventBus VideoDescriptionEvent rather than through the view. Errors show as a
 * short Toast only while a view is still attached.
 */
package app.customer.add;

import android.widget.Toast;

import com.melrerix.videosuite.App;

import java.util.ArrayList;

import app.callback.ResultCallback;
import app.mapping.LibraryDataSource;
import app.mapping.LibraryRepository;
import app.model2.AgentInfo;
import app.placeholder.VideoDescriptionEvent;

public class SellerListPresenter implements SellerListContract.Presenter {

    public SellerListContract.View view;
    public LibraryDataSource repository;
    public ArrayList<AgentInfo> sellers;
    public AgentInfo selectedSeller;

    public SellerListPresenter() {
        repository = LibraryRepository.getInstance(App.getContext());
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void onConfirmClick() {
        // Expects loadSellers to have succeeded and a view to be attached, because the selected
        // position indexes sellers, whose order matches the names shown.
        repository.removeItem(sellers.get(view.getSelectedPosition())).subscribe(new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                // Posted without a view check, so the event goes out even if the screen detached
                // meanwhile.
                org.greenrobot.eventbus.EventBus.getDefault().post(new VideoDescriptionEvent(0));
            }

            @Override
            public void onError(Throwable e) {
                if (view == null) return;
                Toast.makeText(view.getActivity(), e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void attachView(SellerListContract.View view) {
        this.view = view;

        loadSellers();
    }

    public final void loadSellers() {
        repository.listItems().subscribe(new ResultCallback<ArrayList<AgentInfo>>() {
            @Override
            public void onSuccess(ArrayList<AgentInfo> data) {
                // A fresh copy replaces the list on each load. It is stored before the view check,
                // so the data is kept even when no view is attached.
                sellers = new ArrayList<>();
                sellers.addAll(data);

                if (view == null) return;

                ArrayList<String> list = new ArrayList<>();
                // Names are collected in data order, so position 2 in the shown list is
                // sellers.get(2).
                for (AgentInfo item : data) {
                    list.add(item.getName());
                }
                view.showSellerNames(list);
            }

            @Override
            public void onError(Throwable e) {
                if (view == null) return;
                Toast.makeText(view.getActivity(), e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
