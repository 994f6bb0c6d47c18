/*
 * Runs a contact-chooser screen on behalf of a Host. It validates typed customer fields and
 * reports failures with toasts. It launches the system contact picker after a contacts permission
 * check, or the previous-customer chooser. For a picked contact it reads name, postal address,
 * email and mobile phone through ContactsContract, then passes the resulting ContactItem to the
 * host's showCustomer. Saving and listing customers go through the PromoVideoManager singleton's
 * dealer list. Results arrive through onActivityResult and onRequestPermissionsResult and are
 * matched by request code, so launch codes and handled codes must stay in step.
 */
package app.contacts;

import app.validation.Validator;

import app.navigation.FragmentNavigator;
import app.navigation.PermissionUtils;
import app.promo.video.PromoVideoManager;
import app.promo.video.PromoVideoRepositoryContract;
import app.dialog.AlertDialogConfig;
import app.db.RealEstateDbHelper;
import app.model2.ContactInfo;
import app.preferences.AppPreferences;

import app.contact.ContactItem;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.melrerix.videosuite.App;
import com.melrerix.videosuite.R;
import com.melrerix.videosuite.ui.chooserecipient.view.ChoosePreviousCustomerActivity;
import com.melrerix.videosuite.ui.congratulation.view.CongratulationActivity;

import java.util.ArrayList;
import java.util.List;

public class ContactsPresenter implements ContactChooserContract.Presenter{

    public ContactChooserContract.Host view;

    /**
     * Taken once from the host's Activity in the constructor, so the host must already return its
     * Activity at that point. The four contact lookup queries share it.
     */
    public final ContentResolver resolver;

    /**
     * Shared singleton obtained with the application context; the name list, customer lookup,
     * saving, reset and hasSavedContacts all delegate to it.
     */
    public final PromoVideoManager repository;

    public ContactsPresenter(ContactChooserContract.Host view) {
        this.view = view;
        this.resolver = this.view.getActivity().getContentResolver();
        this.repository = PromoVideoManager.getInstance(App.getContext());
    }

    @Override
    public boolean validateContact(String firstName, String lastName, String phone, String email) {
        boolean result= true;
        if (TextUtils.isEmpty(firstName)) {
            Toast.makeText(view.getActivity(), "Please enter first name", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(lastName)) {
            Toast.makeText(view.getActivity(), "Please enter last name", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(email) && TextUtils.isEmpty(phone)) {
            Toast.makeText(view.getActivity(), "Must enter an email address or phone number", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!TextUtils.isEmpty(phone) && !Validator.validatePhone(phone).isValid()){
            Toast.makeText(view.getActivity(), "Phone number invalid", Toast.LENGTH_SHORT).show();
            return false;
        } else if(!TextUtils.isEmpty(email) && !Validator.validateEmail(email).isValid()) {
            Toast.makeText(view.getActivity(), "Email Address invalid", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return result;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // previous customer chosen
        if (requestCode == 1033) {
            if (resultCode == Activity.RESULT_OK) {
                // The agent id from preferences and the chosen customer id together select the
                // stored form; -1 is the fallback when the extra is absent.
                int customerId = data.getIntExtra("CustomerID", -1);
                int agentId = AppPreferences.getInstance(App.getContext()).getCurrentDealer();
                ContactInfo c = RealEstateDbHelper.getInstance(App.getContext()).findFormByIds(agentId, customerId);
                // Only name, address, phone and email are carried over from the stored record; the
                // remaining fields are empty strings.
                ContactItem contact = new ContactItem(c.getFirstName(), c.getLastName(), c.getAddress(), "", "", c.getPhone(), c.getEmail(), "", "");
                view.showCustomer(contact);
            }
        }

        // contact picked or edited
        if (requestCode == 1012 || requestCode == 1013) {
            if (resultCode == Activity.RESULT_OK) {
                Uri contactUri = data.getData();
                handleContactUri(contactUri);
            }
        }
        if (requestCode == 1006) {
            if (resultCode == Activity.RESULT_OK) {
                Intent intent = new Intent(view.getActivity(), CongratulationActivity.class);
                view.getActivity().startActivity(intent);
            }
        }
    }

    @Override
    public List<String> getContactNames() {
        List<ContactItem> dealers = repository.getDealers();
        List<String> dealerNames = new ArrayList<>();
        for (ContactItem dealer : dealers) {
            dealerNames.add(dealer.getDisplayName());
        }
        return dealerNames;
    }
    @Override
    public void openPreviousCustomers() {
        Intent intent = new Intent(view.getActivity(), ChoosePreviousCustomerActivity.class);
        // 1033 must match the code checked in onActivityResult.
        view.getActivity().startActivityForResult(intent, 1033);
    }

    @Override
    public void reset() {
        repository.clearCache();
    }

    @Override
    public void pickContact() {
        if (!PermissionUtils.hasContactsPermission(view.getActivity())) {
            PermissionUtils.requestContactsPermission(view.getActivity(), 1014);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            view.getActivity().startActivityForResult(intent, 1012);
        }
    }

    @Override
    public boolean hasSavedContacts() {
        // Answers with the repository's isDownloading flag, not with a count of stored contacts.
        return repository.isDownloading();
    }

    @Override
    public void saveNewCustomer(String firstName, String lastName, String phone, String email) {
        ContactItem dealer = new ContactItem(firstName, lastName, "", "", "", phone, email, "", "");
        repository.saveDealer(dealer, new PromoVideoRepositoryContract.SaveCallback() {
            @Override
            public void onSuccess() {
                view.getActivity().setResult(Activity.RESULT_OK);
                view.getActivity().finish();
            }
            @Override
            public void onFail(String errorMsg) {
                Toast.makeText(view.getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public ContactItem getCustomer(int position) {
        // Position indexes the repository's dealer list; an out-of-range position makes List.get
        // throw IndexOutOfBoundsException.
        return repository.getDealers().get(position);
    }

    /**
     * Returns region, city and country, in that order, from the first structured-postal row of the
     * contact. Returns null when the cursor is null or empty, and closes the cursor on both paths.
     */
    public final String[] getPostalAddress(String contactId) {

        Cursor c = resolver.query(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI, null
                , ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID + " = ?", new String[]{contactId}, null);
        if (c!=null && c.moveToFirst()) {
            String region = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.REGION));
            String city = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.CITY));
            String country = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY));
            c.close();
            return new String[]{region, city, country};
        }
        if (c != null) {
            c.close();
        }
        return null;
    }

    public final void handleContactUri(Uri contactUri) {
        // The last path segment of a picked or edited contact URI is the contact id used by every
        // lookup below.
        String contactID = contactUri.getLastPathSegment();
        String name[] = getContactName(contactID);
        String address[] = getPostalAddress(contactID);
        String email = getEmailAddress(contactID);
        String phone = getPhoneNumber(contactID);

        // This only warns: the contact is still built and shown even with neither phone nor email.
        if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(email)) {
            Toast.makeText(view.getActivity(), "You must enter a phone number or email address for contact", Toast.LENGTH_SHORT).show();
        }
        // A null name or address lookup becomes empty strings, while phone and email are passed on
        // as found and may be null.
        ContactItem contact = new ContactItem(name != null ? name[0] : "",
                name != null ? name[1] : "",
                address != null ? address[0] : "",
                address != null ? address[1] : "",
                address != null ? address[2] : "",
                phone, email, "", "");
        view.showCustomer(contact);
    }


    /**
     * Only the first email row is used when the contact has several.
     */
    public final String getEmailAddress(String contactId) {
        Cursor c = resolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, new String[]{ContactsContract.CommonDataKinds.Email.DATA}, ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{contactId}, null);
        if (c!=null && c.moveToFirst()) {
            int columnIndex = c.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA);
            String email = c.getString(columnIndex);
            c.close();
            return email;
        }
        if (c != null) {
            c.close();
        }
        return null;
    }

    public final String[] getContactName(String contactId) {

        // The Data table holds all kinds of rows, so the mimetype filter restricts it to
        // structured-name rows before given and family names are read.
        Cursor c = resolver.query(ContactsContract.Data.CONTENT_URI, null,
                ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.CommonDataKinds.StructuredName.MIMETYPE + " = ?",
                new String[]{contactId, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE}, null);
        if (c!=null && c.moveToFirst()) {
            String firstName = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME));
            String lastName = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME));
            c.close();
            return new String[]{firstName, lastName};
        }
        if (c != null) {
            c.close();
        }
        return null;
    }
    public final String getPhoneNumber(String contactId) {
        // Only mobile-type numbers match, so a contact with just a home or work number yields
        // null.
        Cursor c = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}
                , ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? AND " + ContactsContract.CommonDataKinds.Phone.TYPE + " = " + ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE, new String[]{contactId}, null);
        if (c!=null && c.moveToFirst()) {
            String number = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            c.close();
            return number;
        }
        if (c != null) {
            c.close();
        }
        return null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1014) {
            // An empty grantResults array, which Android delivers when the request is interrupted,
            // is treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickContact();
            } else {
                Toast.makeText(view.getActivity(), "Require Contacts Permission to use Address Book", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * errorMessage is a string resource id. Nothing is shown when the host or its Activity is
     * null.
     */
    public final void showMissingInfoDialog(final Uri contactUri, int errorMessage) {
        if (view != null && view.getActivity() != null) {
            Resources res = view.getActivity().getResources();
            AlertDialogConfig config = new AlertDialogConfig(res.getString(R.string.title_missing_contact_info), res.getString(errorMessage),
                    res.getString(R.string.btn_edit_contact),
                    res.getString(R.string.button_cancel),
                    new AlertDialogConfig.ConfirmDialogListener(0) {
                        // Confirming opens the contacts app's edit screen for the same URI. The
                        // edited contact returns under code 1013 and goes through handleContactUri
                        // again. The host must be a Fragment here, or the cast throws
                        // ClassCastException.
                        @Override
                        public void onConfirm() {
                            //open contact edit activity
                            Intent editIntent = new Intent(Intent.ACTION_EDIT);
                            editIntent.setDataAndType(contactUri, ContactsContract.Contacts.CONTENT_ITEM_TYPE);
                            // Asks the contacts editor to return to this app as soon as the save
                            // completes.
                            editIntent.putExtra("finishActivityOnSaveCompleted", true);
                            ((Fragment) view).startActivityForResult(editIntent, 1013);
                        }
                    });
            // Shown through the host's FragmentManager.
            FragmentNavigator.showAlertDialog(view.getFragment(), config);
        }
    }
}
