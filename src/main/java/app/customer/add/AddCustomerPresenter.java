/*
 * Drives a customer form screen: it loads the current customer from the library repository, lets
 * the user pick a device contact or a previously saved customer, and validates and saves the form
 * before launching the video maker. Each launched activity uses its own request code, and
 * onActivityResult routes returning results to the matching handle method. Those methods replace
 * the customer field and post a sticky ProfileDetailsEvent so listeners can refresh. attachView
 * has to run before the click and result handlers, since they read the view and the content
 * resolver it sets. Saving goes through validation, the repository save and an authorization
 * check, and only then opens the video maker.
 */
package app.customer.add;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.melrerix.videosuite.App;
import com.melrerix.videosuite.R;
import com.melrerix.videosuite.ui.chooserecipient.view.ChoosePreviousCustomerActivity;
import com.melrerix.videosuite.ui.videomaker.view.VideoMakerActivity;
import com.melrerix.youtubeauth.AuthFlowFactory;

import app.callback.ResultCallback;
import app.contact.ContactItem;
import app.events.ProfileDetailsEvent;
import app.events.PropertyInfoLoaded;
import app.mapping.LibraryDataSource;
import app.mapping.LibraryRepository;
import app.data.mapper.ContactMapperKt;
import app.navigation.PermissionUtils;
import app.profile2.ProfileSync;
import app.profile2.ProfileSyncImpl;
import app.validation.Validator;
import org.greenrobot.eventbus.EventBus;

public class AddCustomerPresenter implements ProfileEditContract.Presenter {

    /**
     * Request codes are kept distinct so onActivityResult and onRequestPermissionsResult can tell
     * which launched activity or permission prompt a result belongs to.
     */
    private static final int REQUEST_INTENT_VIDEO_MAKER = 1006;
    private static final int REQUEST_INTENT_CONTACTS = 1012;
    private static final int REQUEST_PERMISSION_CONTACTS = 1014;
    private static final int REQUEST_INTENT_CHOOSE_CLIENT = 1033;

    /**
     * Result code that onActivityResult routes to handleSignInResult.
     */
    private static final int RC_SIGN_IN = 9999;

    /**
     * Customer shown in the form, replaced by the constructor's load, a picked contact or a chosen
     * previous customer, and read when restoring or saving the form; null until one of those
     * completes.
     */
    public ContactItem customer;
    public ProfileEditContract.View view;
    public ContentResolver resolver;
    public ProfileSync service;
    public LibraryDataSource repository;

    public AddCustomerPresenter() {
        repository = LibraryRepository.getInstance(App.getContext());
        service = new ProfileSyncImpl(App.getAppContext());
        // Loads asynchronously; on success the customer is stored and a sticky ProfileDetailsEvent
        // is posted, so a subscriber that registers later still receives it. Errors are ignored,
        // leaving customer null.
        repository.getCurrentItem().subscribe(new ResultCallback<ContactItem>() {
            @Override
            public void onSuccess(ContactItem result) {
                customer = result;
                EventBus.getDefault().postSticky(new ProfileDetailsEvent(0));
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void detachView() {
        // Dropping the view lets pending repository callbacks see null; openVideoMaker and the
        // save error path return early in that case.
        view = null;
    }

    @Override
    public void attachView(ProfileEditContract.View view) {
        this.view = view;
        // The resolver is cached here because handleContactResult queries contacts through it.
        resolver = view.getActivity().getContentResolver();
    }

    /**
     * Restores every form field from the stored customer, discarding edits; nothing happens if
     * either the view or the customer is missing.
     */
    @Override
    public void onCancelClick() {
        // check view and customer values
        if (view != null && customer != null) {
            view.setPhone(customer.getPhone());

            view.setEmail(customer.getEmail());

            view.setName(customer.getName());

            view.setAddress(customer.getAddress());

        }
    }

    @Override
    public void onSaveClick() {
        // The contact picker opens only once contacts permission is held; otherwise permission is
        // requested and the method returns, and onRequestPermissionsResult calls it again when
        // every permission is granted.
        if (!PermissionUtils.hasContactsPermission(view.getActivity())) {
            // The view is cast to Fragment here and in the other launch methods, so the view
            // implementation has to be a Fragment or a ClassCastException is thrown.
            PermissionUtils.requestContactsPermission((Fragment) view, REQUEST_PERMISSION_CONTACTS);
            return;
        }
        Intent contactIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        ((Fragment) view).startActivityForResult(contactIntent, REQUEST_INTENT_CONTACTS);
    }

    @Override
    public void onDeleteClick() {
        // Launches the previous-customer chooser; its result comes back through onActivityResult
        // to handleCustomerSelected.
        Intent intent = new Intent(view.getActivity(), ChoosePreviousCustomerActivity.class);
        ((Fragment) view).startActivityForResult(intent, REQUEST_INTENT_CHOOSE_CLIENT);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION_CONTACTS:
                //Show toast unless all of permissions were granted
                boolean isToastNeed = true;
                // Trace: for [GRANTED, DENIED] the first entry sets the flag false, then the
                // second sets it true and stops, so the toast shows. An empty array never enters
                // the loop, the flag stays true and the toast also shows; only a non-empty
                // all-granted array clears it.
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        isToastNeed = true;
                        break;
                    }
                    isToastNeed = false;
                }
                if (isToastNeed) {
                    Toast.makeText(App.getContext(), "Require Contacts Permission to use Address Book", Toast.LENGTH_LONG).show();
                    return;
                }
                break;
        }

        // Reached only when all permissions were granted or for an unrelated request code; for the
        // contacts code it retries the picker.
        switch (requestCode) {
            case REQUEST_PERMISSION_CONTACTS:
                onSaveClick();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes not listed here are ignored.
        switch (requestCode) {
            case REQUEST_INTENT_VIDEO_MAKER:
                handleVideoMakerResult(resultCode, data);
                break;
            case RC_SIGN_IN:
                handleSignInResult(resultCode, data);
                break;
            case REQUEST_INTENT_CONTACTS:
                handleContactResult(resultCode, data);
                break;
            case REQUEST_INTENT_CHOOSE_CLIENT:
                handleCustomerSelected(resultCode, data);
                break;
        }

    }

    public final void handleCustomerSelected(int resultCode, Intent data) {
        // Cancelled results and results without data are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            Toast.makeText(App.getContext(), "On select customer", Toast.LENGTH_SHORT).show();
            // A missing CustomerID extra yields -1, which is still passed to the repository
            // lookup.
            int customerID = data.getIntExtra("CustomerID", -1);
            // On success the chosen customer replaces the current one and a sticky
            // ProfileDetailsEvent is posted, as in the constructor; on error the message is
            // toasted.
            repository.getItemAt(customerID).subscribe(new ResultCallback<ContactItem>() {
                @Override
                public void onSuccess(ContactItem result) {
                    customer = result;
                    EventBus.getDefault().postSticky(new ProfileDetailsEvent(0));
                }

                @Override
                public void onError(Throwable e) {
                    Toast.makeText(App.getContext(), e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void onPhotoClick() {
        // Validation runs first and shows its own toast on failure; because of short-circuiting it
        // still runs when customer is null, and the method then stops without saving.
        if (!validateCustomer() || customer == null) return;

        // First name, last name, phone and email come from the form. The other fields keep the stored
        // customer's values.
        ContactItem contactItem = new ContactItem(
                this.view.getFirstName(),
                this.view.getLastName(),
                customer.getAddressLine1(),
                customer.getAddressLine2(),
                customer.getAddressLine3(),
                this.view.getPhone(),
                this.view.getEmail(),
                customer.getNotes(),
                customer.getExternalId()
        );

        // The save must succeed before checkYoutubeAuthAndOpen runs; a failure is toasted only
        // while a view is still attached.
        repository.saveItem(contactItem)
                .subscribe(new ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        checkYoutubeAuthAndOpen();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) return;
                        Toast.makeText(view.getActivity(), e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public final void handleVideoMakerResult(int resultCode, Intent data) {
        // Only RESULT_OK posts a sticky PropertyInfoLoaded; every other result code, including
        // user cancellation, shows a Cancelled toast.
        switch (resultCode) {
            case Activity.RESULT_OK:
                EventBus.getDefault().postSticky(new PropertyInfoLoaded(0));
                break;
            default:
                Toast.makeText(App.getContext(), "Cancelled", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    public final void handleContactResult(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }

        // get the URI that points to the selected contact
        Uri contactUri = data.getData();

        if (contactUri == null)
            return;
        // get the contact id from the Uri
        String id = contactUri.getLastPathSegment();

        // query name, address, email and phone
        String[] name = ContactMapperKt.queryName(resolver, id);
        // The name array is read as first and last name at indexes 0 and 1, the address as three
        // lines at indexes 0 to 2; a null array becomes empty strings below.
        String[] address = ContactMapperKt.queryPostalAddress(resolver, id);
        String email = ContactMapperKt.queryEmail(resolver, id);
        String phone = ContactMapperKt.queryPhone(resolver, id);

        // Missing both phone and email only warns: the method still builds and publishes the
        // customer without them.
        if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(email)) {
            Toast.makeText(view.getActivity(), "You have to enter a phone number or email address for contact", Toast.LENGTH_SHORT).show();
        }

        // Notes and external id are set to empty strings, so a picked contact does not carry over
        // the previous customer's values for them.
        customer = new ContactItem(
                name != null ? name[0] : "",
                name != null ? name[1] : "",
                address != null ? address[0] : "",
                address != null ? address[1] : "",
                address != null ? address[2] : "",
                phone,
                email,
                "",
                "");

        EventBus.getDefault().postSticky(new ProfileDetailsEvent(0));
    }

    public final void handleSignInResult(int resultCode, Intent data) {
        // Any non-OK result shows a toast, Cancelled by default or the key.result.error extra when
        // data is present.
        if (resultCode != Activity.RESULT_OK) {
            String errorMessage = "Cancelled";
            if(data != null)
               errorMessage = data.getStringExtra("key.result.error");
            Toast.makeText(view.getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
            return;
        }

        // The token is exchanged through fetchData, the returned auth code is stored with
        // saveOption, and only when that save succeeds is the video maker opened; failures along
        // the way are toasted.
        if(data != null && data.getExtras().containsKey("key.result.token")) {
            final String token = data.getStringExtra("key.result.token");
            service.fetchData(token, new ProfileSync.ResultListener() {
                @Override
                public void onDataReceived(String authCode) {
                    service.saveOption(true, token, authCode, new ProfileSync.SyncCallback() {
                        @Override
                        public void onSuccess() {
                            openVideoMaker();
                        }

                        @Override
                        public void onFail(String error) {
                            Toast.makeText(App.getContext(), error, Toast.LENGTH_LONG).show();
                        }
                    });
                }

                @Override
                public void onIntentReceived(String error, Intent signInIntent) {
                    Toast.makeText(App.getContext(), error, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    public boolean validateCustomer() {
        // Checks run in order and stop at the first failure, so only one toast is shown. Example:
        // names filled with email and phone both empty fails the third check; a filled phone with
        // an empty email skips the email format check, since each format check applies only to a
        // non-empty field.
        if (TextUtils.isEmpty(view.getFirstName())) {
            Toast.makeText(view.getActivity(), "Please enter first name", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(view.getLastName())) {
            Toast.makeText(view.getActivity(), "Please enter last name", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(view.getEmail()) && TextUtils.isEmpty(view.getPhone())) {
            Toast.makeText(view.getActivity(), "Must enter an email address or phone number", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!TextUtils.isEmpty(view.getPhone()) && !Validator.validatePhone(view.getPhone()).isValid()) {
            Toast.makeText(view.getActivity(), "Phone number invalid", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!TextUtils.isEmpty(view.getEmail()) && !Validator.validateEmail(view.getEmail()).isValid()) {
            Toast.makeText(view.getActivity(), "Email Address invalid", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public final void checkYoutubeAuthAndOpen() {
        // hasItems decides the route: true opens the video maker at once, false shows an
        // authorization dialog from AuthFlowFactory built with title and message strings, the
        // sign-in button text and an icon.
        repository.hasItems().subscribe(new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if (result) {
                    openVideoMaker();
                } else {
                    // The callback can arrive after detachView, so a missing view skips the
                    // dialog.
                    if (view == null) return;
                    Resources res = view.getActivity().getResources();
                    AuthFlowFactory.create(
                            res.getString(R.string.youtube_auth_dialog_title),
                            res.getString(R.string.youtube_auth_dialog_message))
                            .showAuthDialogForFragment((Fragment) view,
                                    2132017195,
                                    R.string.sign_in_button_text,
                                    R.drawable.youtube);
                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(App.getContext(), e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    public final void openVideoMaker() {
        // Does nothing when no view is attached; otherwise the result returns under
        // REQUEST_INTENT_VIDEO_MAKER to handleVideoMakerResult.
        if (view == null) return;
        Activity activity = view.getActivity();
        Intent videoMakerIntent = new Intent(activity, VideoMakerActivity.class);
        ((Fragment) view).startActivityForResult(videoMakerIntent, REQUEST_INTENT_VIDEO_MAKER);
    }
}
