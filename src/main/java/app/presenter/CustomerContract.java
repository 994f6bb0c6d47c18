/*
 * Declares the pairing between a customer list screen and its presenter. The presenter supplies
 * the customer list, reacts to add, select and detail clicks, and submits lists of customers for
 * import or deletion. The view refreshes its list, exposes its activity, and is told which
 * contacts were removed.
 */
package app.presenter;

import android.app.Activity;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import contact.ContactModel;

public interface CustomerContract {

    interface Presenter {

        void onAttach();

        ArrayList<ContactModel> getCustomers();

        void deleteCustomer(@NonNull ContactModel item);

        void onAddClick();

        void importCustomers(ArrayList<ContactModel> contacts);

        void selectCustomer(@NonNull ContactModel item);

        /**
         * CustomerPresenter answers this with the same list as getCustomers.
         */
        ArrayList<ContactModel> getContacts();

        void openCustomerDetails(@NonNull ContactModel item);

        void deleteContacts(ArrayList<ContactModel> contacts);

        void exportContacts();
    }

    interface View2 {

        void refreshList();

        Activity getActivity();

        /**
         * CustomerPresenter calls this once a submit succeeds, passing back the list it submitted.
         */
        void onContactsRemoved(ArrayList<ContactModel> contacts);

    }

}
