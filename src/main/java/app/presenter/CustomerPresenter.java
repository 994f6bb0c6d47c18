/*
 * Drives the customer list by combining the shared PromoVideoManager, an IdSelectionSubmitter and
 * event-bus posts. Clicks and selections become either repository writes followed by a panel
 * event, or a save that pops the host screen. Bulk list changes go through the submitter, whose
 * success callback tells the view. Several interface methods simply forward to others
 * (getContacts, openCustomerDetails, deleteContacts, exportContacts).
 */
package app.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.promo.video.PromoVideoManager;
import app.promo.video.PromoVideoRepositoryContract;
import app.selection.IdSelectionSubmitter;
import app.selection.SelectionSubmitter;
import org.greenrobot.eventbus.EventBus;
import events.PanelOneEvent;
import events.PanelTwoEvent;
import contact.ContactModel;

import com.melrerix.videosuite.App;
import com.melrerix.videosuite.ui.mainsettings.view.ExtraMainSettingsActivity;
import com.melrerix.videosuite.ui.videoform.view.VideoFormActivity;

import java.util.ArrayList;

public class CustomerPresenter implements CustomerContract.Presenter {


    public CustomerContract.View2 view;
    public PromoVideoManager repository;
    /**
     * Every bulk list change goes through this submitter, reached from importCustomers and
     * deleteContacts.
     */
    public SelectionSubmitter exporter;

    public CustomerPresenter(CustomerContract.View2 view) {
        this.view = view;
        repository = PromoVideoManager.getInstance(App.getContext());
        exporter = new IdSelectionSubmitter(App.Companion.getInstance());
    }

    @Override
    public void onAttach() {
        view.refreshList();
    }

    @Override
    public ArrayList<ContactModel> getCustomers() {
        // Returns whatever list the repository holds; no copy is made here.
        return repository.getPromoList();
    }

    @Override
    public void deleteCustomer(@NonNull ContactModel item) {
        int id = item.getId();
        // Passes the item's id to setMode and then posts PanelTwoEvent(0). openCustomerDetails and
        // a selection under ExtraMainSettingsActivity route through here too.
        repository.setMode(id);
        EventBus.getDefault().post(new PanelTwoEvent(0));
    }

    @Override
    public void onAddClick() {
        EventBus.getDefault().post(new PanelOneEvent(0));
    }

    @Override
    public void importCustomers(ArrayList<ContactModel> customers) {
        // The view's onContactsRemoved runs only on success, with the same list. A failure shows a
        // toast only when the message is non-empty.
        exporter.submit(customers, new SelectionSubmitter.SubmitCallback() {
            @Override
            public void onSuccess() {
                view.onContactsRemoved(customers);
            }

            @Override
            public void onFail(String errorMessage) {

                if (!TextUtils.isEmpty(errorMessage)) {
                    Toast.makeText(view.getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    public void selectCustomer(@NonNull ContactModel item) {
        // Under VideoFormActivity the item is saved as a promo. Under ExtraMainSettingsActivity it
        // goes to deleteCustomer. Any other host does nothing.
        Activity a = view.getActivity();
        if (a instanceof VideoFormActivity) {
            saveCustomer(item);

        } else if (a instanceof ExtraMainSettingsActivity) {
            deleteCustomer(item);
        }
    }


    public final void saveCustomer(ContactModel item) {
        // Works like ContactPresenter.saveContact: success pops the host screen, and failure shows
        // the message or "Save failed". Both branches check the view and its activity.
        repository.savePromo(item, new PromoVideoRepositoryContract.SaveCallback() {
            @Override
            public void onSuccess() {
                if (view != null && view.getActivity() != null)
                    view.getActivity().onBackPressed();
            }

            @Override
            public void onFail(String errorMessage) {
                if (view != null && view.getActivity() != null) {
                    Toast.makeText(
                            view.getActivity(),
                            (TextUtils.isEmpty(errorMessage)) ? "Save failed" : errorMessage,
                            Toast.LENGTH_SHORT)
                            .show();
                }
            }
        });
    }

    @Override
    public ArrayList<ContactModel> getContacts() {
        return getCustomers();
    }

    @Override
    public void openCustomerDetails(@NonNull ContactModel item) {
        deleteCustomer(item);
    }

    /**
     * Removes the given contacts; the view drops them from its list once the submit succeeds.
     */
    @Override
    public void deleteContacts(ArrayList<ContactModel> contacts) {
        importCustomers(contacts);
    }

    @Override
    public void exportContacts() {
        onAddClick();
    }
}
