/*
 * Presenter for the customer form that moves data between the view and RealEstateDbHelper, scoped
 * to the current dealer from AppPreferences. init must run before onStart, because onStart checks
 * the stored action before loading a row. The customer field is shared by both steps: once set,
 * onStart stops loading, and submit updates that row with its id instead of saving a new one.
 */
package customerdetails;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.melrerix.videosuite.ui.customercontact.view.fragment.CustomerDetailsFragment;

import app.db.RealEstateDbHelper;
import app.model2.ContactInfo;
import app.preferences.AppPreferences;

/**
 * Customer details form. ACTION_TYPE_FIRST adds a new customer (matched by dealer and name, as saveForm does);
 * ACTION_TYPE_SECOND edits the customer whose id is stored as the editable customer in preferences: the form is
 * filled from its row when the screen starts and the row is updated on submit. A saved form closes the screen.
 */
public class CustomerDetailsPresenter implements CustomerDetailsContract.VideoMakerContract {

    public final CustomerDetailsContract.VideoMakerView view;
    public int actionId;
    public ContactInfo customer;

    public CustomerDetailsPresenter(CustomerDetailsContract.VideoMakerView view) {
        this.view = view;
    }

    @Override
    public void init(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public void onStart() {
        Context context = view.getActivity();
        // Loads only once. A customer already held, whether loaded earlier or just saved, keeps
        // onStart from overwriting what the view now shows.
        if (context == null || actionId != CustomerDetailsFragment.ACTION_TYPE_SECOND || customer != null) {
            return;
        }
        AppPreferences preferences = AppPreferences.getInstance(context);
        int customerId = preferences.getEditableCustomerId();
        // A negative id means no customer is marked for editing, so the form stays empty.
        if (customerId < 0) {
            return;
        }
        customer = RealEstateDbHelper.getInstance(context).findFormByIds(preferences.getCurrentDealer(), customerId);
        if (customer == null) {
            return;
        }
        view.setFirstName(customer.getFirstName());
        view.setLastName(customer.getLastName());
        view.setSpouseName(customer.getSpouseName());
        view.setAddress(customer.getAddress());
        view.setCity(customer.getCity());
        view.setState(customer.getState());
        view.setCountry(customer.getCountry());
        view.setPhone(customer.getPhone());
        view.setEmail(customer.getEmail());
    }

    @Override
    public void submit() {
        FragmentActivity activity = view.getActivity();
        if (activity == null || !view.validate()) {
            return;
        }
        // Id 0 marks a new customer; an edit reuses the loaded row's id so updateForm targets it.
        ContactInfo edited = new ContactInfo(customer != null ? customer.getId() : 0, view.getFirstName(),
                view.getLastName(), view.getState(), view.getCity(), view.getCountry(), view.getPhone(),
                view.getEmail(), view.getSpouseName(), view.getAddress());
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(activity);
        int dealerId = AppPreferences.getInstance(activity).getCurrentDealer();
        boolean saved = customer != null ? db.updateForm(dealerId, edited) : db.saveForm(dealerId, edited);
        // On failure the screen stays open with the entered values, so the user can submit again.
        if (!saved) {
            Toast.makeText(activity, "Customer was not saved", Toast.LENGTH_SHORT).show();
            return;
        }
        // Kept so that a later onStart leaves the form alone.
        customer = edited;
        activity.onBackPressed();
    }
}
