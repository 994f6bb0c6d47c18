package app.sender;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import java.util.List;

import contact.ContactModel;

public interface AddSenderContract {

    /**
     * Picks a sender from the stored contacts. Indices follow the order of the names returned by
     * getSenderNames.
     */
    interface Presenter {

        boolean validateInputs(String firstName, String lastName, String phone, String email);

        // Get the names of the senders
        List<String> getSenderNames();

        // Get the selected sender's index
        int getSelectedIndex();

        // Add sender at index
        void addSender(int index);
    }

    interface AddSenderView {

        void showSender(ContactModel sender);

        FragmentManager getHostFragmentManager();

        Activity getActivity();

    }
}
