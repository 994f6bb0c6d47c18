/*
 * Declares the two sides of a contact-choosing screen. The Host supplies its Activity and
 * FragmentManager and displays a chosen ContactItem. The Presenter validates typed fields, handles
 * activity and permission results, saves a new customer, and returns saved customers by list
 * position.
 */
package app.contacts;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import java.util.List;

import app.contact.ContactItem;

public interface ContactChooserContract {

    interface Host {
        Activity getActivity();
        FragmentManager getFragment();
        void showCustomer(ContactItem contact);
    }

    interface Presenter {
        boolean validateContact(String firstName, String lastName, String phone, String email);
        void onActivityResult(int requestCode, int resultCode, Intent data);
        List<String> getContactNames();
        void openPreviousCustomers();
        void reset();
        void pickContact(); // Kiểm tra quyền và mở mở contact app
        boolean hasSavedContacts();
        void saveNewCustomer(String firstName, String lastName, String phone, String email);
        ContactItem getCustomer(int position);
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }
}
