/*
 * Presenter for choosing a sender from the promo contact list held by PromoVideoManager and for
 * validating typed contact details. getSenderNames builds the name list and records which entry is
 * selected, and getSelectedIndex returns only what that call recorded, so it belongs after it.
 * addSender saves the chosen contact and, on success, finishes the host activity with RESULT_OK.
 * Validation failures and save errors are shown as short toasts.
 */
package app.sender;

import static android.app.Activity.RESULT_OK;

import android.content.ContentResolver;
import android.text.TextUtils;
import android.widget.Toast;

import app.promo.video.PromoVideoManager;
import app.promo.video.PromoVideoRepositoryContract;

import contact.ContactModel;

import app.validation.Validator;

import com.melrerix.videosuite.App;

import java.util.ArrayList;
import java.util.List;

public class AddSenderPresenter implements AddSenderContract.Presenter {

    public AddSenderContract.AddSenderView view;
    public final ContentResolver contentResolver;
    public final PromoVideoManager repository;
    /**
     * Stays -1 until getSenderNames finds a selected contact; later calls overwrite it only when
     * they find a match.
     */
    public int selectedIndex = -1;

    public AddSenderPresenter(AddSenderContract.AddSenderView view) {
        this.view = view;
        contentResolver = view.getActivity().getContentResolver();
        repository = PromoVideoManager.getInstance(App.getContext());
    }

    @Override
    public boolean validateInputs(String firstName, String lastName, String phone, String email) {
        // Checks run in order and stop at the first failure with a single toast: both names, then
        // at least one of email or phone, then each present value against Validator. For example,
        // an empty phone with a valid email passes.
        if (TextUtils.isEmpty(firstName)) {
            Toast.makeText(view.getActivity(), "Please enter first name", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(lastName)){
            Toast.makeText(view.getActivity(), "Please enter last name", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(email) && TextUtils.isEmpty(phone)){
            Toast.makeText(view.getActivity(), "Must enter an email address or phone number", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!TextUtils.isEmpty(phone) && !Validator.validatePhone(phone).isValid()) {
            Toast.makeText(view.getActivity(), "Phone number invalid", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!TextUtils.isEmpty(email) && !Validator.validateEmail(email).isValid()) {
            Toast.makeText(view.getActivity(), "Email Address invalid", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public List<String> getSenderNames() {
        List<ContactModel> contacts = repository.getPromoList();
        ArrayList<String> senderNames = new ArrayList<>();
        int index = 0;
        for (ContactModel contact : contacts) {
            senderNames.add(contact.getName());
            // If several contacts are marked selected, the last one wins.
            if (contact.isSelected()) {
                selectedIndex = index;
            }
            index++;
        }
        return senderNames;
    }

    @Override
    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public void addSender(int index) {
        List<ContactModel> contacts = repository.getPromoList();
        // index must fall within the list as just re-read from the repository, or get throws.
        repository.savePromo(contacts.get(index), new PromoVideoRepositoryContract.SaveCallback() {
            @Override
            public void onSuccess() {
                Toast.makeText(view.getActivity(), "Added Sender", Toast.LENGTH_SHORT).show();
                view.getActivity().setResult(RESULT_OK);
                view.getActivity().finish();
            }

            @Override
            public void onFail(String error) {
                Toast.makeText(view.getActivity(), error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
