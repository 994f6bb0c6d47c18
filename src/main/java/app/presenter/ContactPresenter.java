/*
 * Drives the contact list screen and imports a device contact into the app's dealer store.
 * pickContact checks the contacts permission, then opens the system picker. The picked URI comes
 * back through onActivityResult to handleContactUri, which runs four ContentResolver queries
 * (name, postal address, email, mobile phone) keyed by contact id. If both email and phone are
 * missing, a dialog offers to open the contact editor, whose result re-enters the same path.
 * Otherwise saveContact stores the item. The action taken when a row is chosen depends on which
 * activity hosts the view.
 */
package app.presenter;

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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.navigation.FragmentNavigator;
import app.navigation.PermissionUtils;
import app.promo.video.PromoVideoManager;
import app.promo.video.PromoVideoRepositoryContract;
import app.dialog.AlertDialogConfig;
import org.greenrobot.eventbus.EventBus;
import sync.remove.ItemRemover;
import sync.remove.RemoverApi;
import app.contact.ContactItem;
import events.PanelAlternateEvent;
import events.PanelDefaultEvent;

import com.melrerix.videosuite.App;
import com.melrerix.videosuite.R;
import com.melrerix.videosuite.ui.chooserecipient.view.ChoosePreviousCustomerActivity;
import com.melrerix.videosuite.ui.mainsettings.view.ExtraMainSettingsActivity;
import com.melrerix.videosuite.ui.videoform.view.VideoFormActivity;

import java.util.ArrayList;

public class ContactPresenter implements ContactContract.Presenter {

    /**
     * All four collaborators are fixed at construction. The resolver comes from the view's
     * activity, so the view must already have an activity when the presenter is built.
     */
    public ContactContract.View2 view;
    public ContentResolver resolver;
    public PromoVideoManager repository;
    public RemoverApi importer;

    public ContactPresenter(ContactContract.View2 view) {
        this.view = view;
        resolver = view.getActivity().getContentResolver();
        repository = PromoVideoManager.getInstance(App.getContext());
        importer = new ItemRemover(App.Companion.getInstance());
    }

    @Override
    public void onAttach() {
        // Refreshes first in every host, and offers the address-book option only when the host is
        // VideoFormActivity.
        view.refreshList();

        if (view.getActivity() instanceof VideoFormActivity) {
            view.showSelectFromAddressBook();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1012: contact picked, 1013: contact edited
        if ((requestCode == 1012
                || requestCode == 1013)
                && resultCode == Activity.RESULT_OK) {
            // Both the picker result and the editor result end here, so an edited contact is
            // re-read and must pass the email/phone check again.
            handleContactUri(data.getData());
        }
    }

    @Override
    public void notifyListChanged() {
        // Other screens learn of the change through the event bus; this presenter does not touch
        // the list itself.
        EventBus.getDefault().post(new PanelDefaultEvent(0));
    }

    @Override
    public void pickContact() {
        if (!PermissionUtils.hasContactsPermission(view.getActivity())) {
            // Request code 1014 is matched in onRequestPermissionsResult, which calls pickContact
            // again once the permission is granted.
            PermissionUtils.requestContactsPermission((Fragment) view, 1014);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            ((Fragment) this.view).startActivityForResult(intent, 1012);
        }
    }

    @Override
    public void deleteContacts(ArrayList<ContactItem> contacts) {
        // Deletion is asynchronous. The view drops the items only on success, and a failure shows
        // a toast only when the message is non-empty.
        importer.removeByIds(contacts, new RemoverApi.Callback2() {
            @Override
            public void onSuccess() {
                view.onContactsRemoved(contacts);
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
    public void saveRecipient(ContactItem recipient) {
        // A null recipient is ignored before getId, which would otherwise throw.
        if (recipient == null) return;

        int recipientID = recipient.getId();
        // Stores the recipient's id, not a list position, through setSelectedIndex, then posts
        // PanelAlternateEvent for the listening screen.
        repository.setSelectedIndex(recipientID);

        EventBus.getDefault().post(new PanelAlternateEvent(0));
    }

    @Override
    public void selectRecipient(ContactItem contact) {
        // Dispatches on the host activity. VideoFormActivity saves the contact as a dealer.
        // ChoosePreviousCustomerActivity returns the id under the "CustomerID" extra with
        // RESULT_OK and backs out. ExtraMainSettingsActivity goes through saveRecipient. Any other
        // host does nothing.
        Activity a = view.getActivity();
        if (a instanceof VideoFormActivity) {
            saveContact(contact);

        } else if (a instanceof ChoosePreviousCustomerActivity) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("CustomerID", contact.getId());
            view.getActivity().setResult(Activity.RESULT_OK, returnIntent);
            view.getActivity().onBackPressed();

        } else if (a instanceof ExtraMainSettingsActivity) {
            saveRecipient(contact);
        }
    }


    @Override
    public ArrayList<ContactItem> getRecipients() {
        return repository.getDealers();
    }

    public final String[] queryAddress(String contactId) {
        // The projection is null, so every column is fetched and the getColumnIndex lookups below
        // can find REGION, CITY and COUNTRY.
        Cursor structuredPostalCursor = resolver.query(
                ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI,
                null,
                ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID + " = ?",
                new String[]{contactId}, null);

        // Stays null when the query returns no cursor or no rows. handleContactUri then
        // substitutes "" for all three parts.
        String address[] = null;

        if (structuredPostalCursor != null && structuredPostalCursor.moveToFirst()) {

            // Only the first postal row is read, in the order region, city, country, which matches
            // the order handleContactUri passes them to ContactItem.
            address = new String[3];

            address[0] = structuredPostalCursor.getString(
                    structuredPostalCursor.getColumnIndex(
                            ContactsContract.CommonDataKinds.StructuredPostal.REGION));

            address[1] = structuredPostalCursor.getString(
                    structuredPostalCursor.getColumnIndex(
                            ContactsContract.CommonDataKinds.StructuredPostal.CITY));

            address[2] = structuredPostalCursor.getString(
                    structuredPostalCursor.getColumnIndex(
                            ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY));

        }

        // The cursor is closed whether or not a row was found, before the method returns.
        if (structuredPostalCursor != null) structuredPostalCursor.close();

        return address;
    }

    public final void handleContactUri(final Uri contactUri) {

        // The last segment of a picked contact URI is used as the contact id in the CONTACT_ID
        // filters of all four queries.
        String contactId = contactUri.getLastPathSegment();

        /*
         * get name
         * 0 -> first_name
         * 1 -> last_name
         */
        String[] name = queryName(contactId);

        /**
         * get address
         */
        String[] address = queryAddress(contactId);

        /**
         * get email
         */
        String email = queryEmail(contactId);

        /**
         * get phone
         */
        String phone = queryPhone(contactId);

        /**
         * check email & phone
         */
        if (TextUtils.isEmpty(email) && TextUtils.isEmpty(phone)) {
            // Only one of email or phone needs to be present; the dialog appears only when both
            // are null or empty.
            showMissingDataDialog(contactUri, R.string.contacts_warning_no_data);

        } else {
            // Missing name or address parts become "". Phone or email can still be null here when
            // only the other one was found. The last two fields are always passed as "".
            ContactItem item = new ContactItem(
                    (name != null) ? name[0] : "",
                    (name != null) ? name[1] : "",
                    (address != null) ? address[0] : "",
                    (address != null) ? address[1] : "",
                    (address != null) ? address[2] : "",
                    phone,
                    email,
                    "",
                    "");

            saveContact(item);
        }
    }

    public final String queryEmail(String contactId) {
        // Reads DATA from the first email row only, whatever its type. It returns null when there
        // is no row.
        Cursor emailCursor = resolver.query(
                ContactsContract.CommonDataKinds.Email.CONTENT_URI,

                new String[]{
                        ContactsContract.CommonDataKinds.Email.DATA
                },

                ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?",

                new String[]{
                        contactId
                },

                null);

        String result = null;
        if (emailCursor != null && emailCursor.moveToFirst()) {

            result = emailCursor.getString(
                    emailCursor.getColumnIndex(
                            ContactsContract.CommonDataKinds.Email.DATA));

        }

        if (emailCursor != null) emailCursor.close();

        return result;
    }

    public final String[] queryName(String contactId) {

        // Data rows are filtered by the StructuredName MIME type so that GIVEN_NAME and
        // FAMILY_NAME are read from a name row and not from some other kind of data row.
        Cursor nameCursor = resolver.query(
                ContactsContract.Data.CONTENT_URI,
                null,
                ContactsContract.Data.CONTACT_ID + " = ? AND " +
                        ContactsContract.Data.MIMETYPE + " = ?",
                new String[]{
                        contactId,
                        ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
                }, null);

        String[] fnln = null;
        if (nameCursor != null && nameCursor.moveToFirst()) {
            // Holds given name at index 0 and family name at index 1. It stays null when the
            // contact has no name row.
            fnln = new String[2];

            // firstname
            fnln[0] = nameCursor.getString(nameCursor.getColumnIndex(
                    ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME));

            // lastname
            fnln[1] = nameCursor.getString(nameCursor.getColumnIndex(
                    ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME));

        }

        if (nameCursor != null) nameCursor.close();

        return fnln;
    }

    public final String queryPhone(String contactId) {
        // The type clause is appended as a literal, so only mobile numbers match. A contact with
        // only a home or work number yields null and counts as having no phone.
        Cursor phoneCursor = resolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,

                new String[]{
                        ContactsContract.CommonDataKinds.Phone.NUMBER
                },

                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? AND " +
                        ContactsContract.CommonDataKinds.Phone.TYPE + " = " +
                        ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE,

                new String[]{
                        contactId
                },

                null);

        String result = null;
        if (phoneCursor != null && phoneCursor.moveToFirst()) {
            result = phoneCursor.getString(
                    phoneCursor.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.NUMBER));

            // replaceAll takes a regex, which is why the parentheses are escaped. For example,
            // "(12) 345-67" becomes "1234567".
            result = result.replaceAll(" ", "");
            result = result.replaceAll("\\(", "");
            result = result.replaceAll("\\)", "");
            result = result.replaceAll("-", "");

        }

        if (phoneCursor != null) phoneCursor.close();

        return result;
    }

    public final void showMissingDataDialog(final Uri uri, int message) {
        ContactContract.View2 v = view;
        // Returns without showing anything if the view or its activity is gone.
        if (v == null || v.getActivity() == null) return;

        Resources resources = view.getActivity().getResources();

        AlertDialogConfig dialogConfig = new AlertDialogConfig(
                resources.getString(R.string.title_warning),
                resources.getString(message),
                resources.getString(R.string.option_yes),
                resources.getString(R.string.option_no),
                new AlertDialogConfig.ConfirmDialogListener(0) {
                    @Override
                    public void onConfirm() {
                        Intent editIntent = new Intent(Intent.ACTION_EDIT);
                        editIntent.setDataAndType(uri, ContactsContract.Contacts.CONTENT_ITEM_TYPE);
                        // Asks the contacts editor to finish once the save completes, so the
                        // result returns under 1013 and handleContactUri checks the contact again.
                        editIntent.putExtra("finishActivityOnSaveCompleted", true);

                        ((Fragment) view).startActivityForResult(
                                editIntent,
                                1013);
                    }
                });

        FragmentNavigator.showAlertDialog(view.getHostFragmentManager(), dialogConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1014) {
            // An empty grantResults array is treated as a denial, just like an explicit refusal.
            // Other request codes are ignored.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickContact();
            } else {
                PermissionUtils.showPermissionDenied(view.getActivity(), R.string.contacts_permission_is_denied);
            }
        }
    }

    public final void saveContact(ContactItem contactItem) {
        // On success the host screen is popped with onBackPressed. On failure the repository's
        // message is shown, or "Save failed" when it is empty. Both branches check the view and
        // its activity first.
        repository.saveDealer(contactItem, new PromoVideoRepositoryContract.SaveCallback() {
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

}
