/*
 * Declares the pairing between a contact list screen and its presenter. The presenter refreshes
 * the list, imports a contact from the device address book, handles the permission and activity
 * results that import needs, and deletes, saves and selects recipients. The view supplies its
 * activity and fragment manager, can expose itself as a fragment, and is told when contacts have
 * been removed.
 */
package app.presenter;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.contact.ContactItem;

public interface ContactContract {

    interface Presenter {

        void onAttach();

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void notifyListChanged();

        void pickContact();

        void deleteContacts(ArrayList<ContactItem> contacts);

        void saveRecipient(ContactItem recipient);

        void selectRecipient(ContactItem recipient);

        ArrayList<ContactItem> getRecipients();

        /**
         * Has the same parameters as the framework permission callback, so a host fragment can
         * pass its own callback straight through.
         */
        void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);
    }

    interface View2 {


        Activity getActivity();

        FragmentManager getHostFragmentManager();

        /**
         * ContactPresenter itself casts the view to Fragment when it starts activities and
         * requests permission, so an implementation must also be a Fragment.
         */
        Fragment asFragment();

        void refreshList();

        /**
         * Called only after the remover reports success, with the same list that was submitted.
         */
        void onContactsRemoved(ArrayList<ContactItem> contacts);

        void showSelectFromAddressBook();
    }

}
