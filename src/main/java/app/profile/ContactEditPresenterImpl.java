/*
 * Builds or updates a ContactModel from the edit form and saves it through FileStorage. In mode 2
 * it loads the current stored record into the form on the first successful attach. It also runs
 * the avatar flow: requestPermissions checks permissions, the view opens a picker, and openCamera
 * or openGallery starts a screen for result. Both paths go through the image editor (1008) and
 * then upload. photoFile carries the temporary file between these steps. After a save, a
 * GuideActivity host gets a ContactSavedEvent, while any other host is sent back.
 */
package app.profile;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.melrerix.videosuite.App;
import com.melrerix.videosuite.R;
import com.melrerix.videosuite.ui.guide.view.GuideActivity;
import com.melrerix.videosuite.ui.imageeditor.EditImageActivity;
import com.melrerix.videosuite.ui.mediagallery.view.MediaGalleryActivity;
import com.melrerix.videosuite.ui.selfiephotocamera.view.SelfiePhotoCameraActivity;

import java.io.File;

import app.event.ContactSavedEvent;
import contact.ContactModel;
import app.navigation.PermissionUtils;
import download.storage.FileStorage;
import download.storage.FileStorageImpl;
import org.greenrobot.eventbus.EventBus;

public class ContactEditPresenterImpl implements ContactEditContract.ContactEditPresenter {

    /**
     * Set to true only after a record is actually loaded, so a later attach does not overwrite
     * what the user typed.
     */
    public boolean attached = false;
    public ContactEditContract.ContactEditView view;
    /**
     * Only the value 2 changes behavior, and only inside attachView.
     */
    public int mode;
    /**
     * Set after a successful upload, or from a loaded record that has a non-empty path. It is
     * passed into the model on save.
     */
    public String avatarPath;
    public String avatarUrl;
    public boolean defaultSet;
    /**
     * Null means saveContact builds a new model. Otherwise the loaded record is updated in place.
     */
    public ContactModel contact;
    /**
     * Holds the camera output first. openImageEditor then replaces it with the editor's output
     * file, which is what gets uploaded.
     */
    public File photoFile;
    public FileStorage repository;

    /**
     * No view is set here, so attachView must be called before any method that uses view.
     */
    public ContactEditPresenterImpl() {
        repository = new FileStorageImpl(App.getContext());
    }

    @Override
    public void detachView() {
        // Only the upload callbacks check view for null. The other methods here need an attached
        // view.
        this.view = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 1007 is the camera, 1010 the media gallery and 1008 the image editor. Each matches the
        // request code its launcher passes to startActivityForResult.
        switch (requestCode) {
            //camera result
            case 1007:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        if (photoFile != null) {
                            openImageEditor(photoFile);
                        } else {
                            Toast.makeText(view.getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                        break;

                    // A cancelled or failed camera result deletes the temporary file created in
                    // openCamera.
                    default:
                        if (photoFile != null) {
                            repository.deleteFile(photoFile);
                        }
                        break;
                }
                break;

            //media gallery result
            case 1010:
                //if result is not OK
                if (resultCode != Activity.RESULT_OK) return;

                //if intent is null
                if (intent == null) return;

                Bundle mediaData = intent.getExtras();
                // get the path to the selected file
                String selectedFilePath = mediaData.getString("key.selected.file.url");
                if (!TextUtils.isEmpty(selectedFilePath)) {
                    openImageEditor(new File(selectedFilePath));
                }
                break;

            //image editor result
            case 1008:
                // photoFile now points to the editor's output file, so a successful edit uploads
                // that file, and a cancelled edit deletes only that file.
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        if (photoFile != null) {
                            uploadAvatar(photoFile);
                        } else {
                            Toast.makeText(view.getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                        break;

                    default:
                        if (photoFile != null) {
                            repository.deleteFile(photoFile);
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void saveContact() {
        // Returns silently, with no message, when the form has no data.
        if (!view.hasContactData()) {
            return;
        }

        String firstName = view.getFirstName();
        String middleName = view.getMiddleName();
        String address = view.getAddress();
        String city = view.getCity();
        String state = view.getState();
        // The value read from getMobile is kept in the local country and stored with setMobile, or
        // passed in that position of the constructor.
        String country = view.getMobile();
        String sort = view.getSortIndexText();
        // Only plain digits are accepted: "12" becomes 12, while "", "-3" or "1a" become 0.
        // Digit strings beyond int range, such as "9999999999", also become 0.
        int sortIndex = 0;
        if (!TextUtils.isEmpty(sort) && sort.matches("\\d+")) {
            try {
                sortIndex = Integer.valueOf(sort);
            } catch (NumberFormatException e) {
                sortIndex = 0;
            }
        }

        String lastName = view.getLastName();
        String company = view.getCompany();
        String website = view.getWebsiteText();
        String note = view.getNote();

        String department = view.getDepartment();
        boolean isFemale = view.isPrimary();

        // A new model receives the current avatar fields and defaultSet directly.
        if (contact == null) {
            contact = new ContactModel(firstName, middleName, address, city, state,
                    country, sortIndex, lastName, company, website, note, department, isFemale,
                    avatarPath, avatarUrl, defaultSet);

        } else {
            contact.setFirstName(firstName);
            contact.setMiddleName(middleName);
            contact.setAddress(address);
            contact.setState(state);
            contact.setCity(city);
            contact.setMobile(country);
            contact.setSortIndex(sortIndex);

            contact.setLastName(lastName);
            contact.setCompany(company);
            contact.setWebsite(website);
            contact.setNote(note);

            contact.setDepartment(department);
            contact.setPrimary(isFemale);

            // The avatar fields are overwritten only when non-empty, so a save without a new
            // upload keeps the record's existing avatar. For a loaded record, avatarUrl stays
            // empty, so its stored URL is preserved.
            if (!TextUtils.isEmpty(avatarPath)) {
                contact.setAvatarPath(avatarPath);
            }

            if (!TextUtils.isEmpty(avatarUrl)) {
                contact.setAvatarUrl(avatarUrl);
            }

            contact.setDefaultSet(defaultSet);
        }

        // On success, a GuideActivity host receives a ContactSavedEvent with 0 on the default
        // EventBus, and any other host is sent back with onBackPressed. On failure, the storage
        // message is shown as a toast.
        repository.save(contact, new FileStorage.SaveCallback() {
            @Override
            public void onSuccess() {
                Toast.makeText(view.getActivity(), "Contact saved", Toast.LENGTH_SHORT).show();
                Activity activity = view.getActivity();

                if (!(activity instanceof GuideActivity)) {
                    activity.onBackPressed();
                } else {
                    EventBus.getDefault().post(new ContactSavedEvent(0));
                }
            }

            @Override
            public void onFail(@NonNull String message) {
                Toast.makeText(view.getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void requestPermissions () {
        // Permissions are checked in a chain. Storage is requested first under 1009. Media is
        // requested next under 1001, using media permissions on API 33 and above and legacy
        // storage permissions below that. Each grant re-enters this method, and the picker opens
        // only when both are held.
        if (!PermissionUtils.hasStoragePermission(view.getActivity())) {
            PermissionUtils.requestStoragePermission(view.getFragment(), 1009);
            return;
        }

        if (!PermissionUtils.hasMediaPermission(view.getActivity())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PermissionUtils.requestMediaPermissions(view.getFragment(), 1001);
            } else {
                PermissionUtils.requestLegacyStoragePermissions(view.getFragment(), 1001);
            }
            return;
        }
        view.openImagePicker();
    }

    @Override
    public void openGallery() {
        // The launch-fragment extra 1 is passed to the gallery, and its result arrives as 1010.
        Intent mediaGalleryIntent = new Intent(view.getActivity(), MediaGalleryActivity.class);
        mediaGalleryIntent.putExtra("key.launch.fragment", 1);
        view.getFragment().startActivityForResult(mediaGalleryIntent, 1010);
    }

    @Override
    public void openCamera() {
        // The temporary output file must exist before the camera starts, because the camera
        // receives its path and onActivityResult reads photoFile afterwards.
        photoFile = repository.createTempAvatarFile();

        if (photoFile == null) {
            Toast.makeText(view.getActivity(), "Cannot create file", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent cameraIntent = new Intent(view.getActivity(), SelfiePhotoCameraActivity.class);
        cameraIntent.putExtra("key.photofile.url",
                photoFile.getAbsolutePath());

        view.getFragment().startActivityForResult(cameraIntent, 1007);
    }

    @Override
    public void setAsDefault() {
        // The flag and indicator change at once, but the flag is persisted here only for an
        // existing contact. For a new contact it reaches storage through saveContact.
        defaultSet = true;
        view.showDefaultIndicator();

        if (contact != null) {
            contact.setDefaultSet(defaultSet);

            repository.save(contact, new FileStorage.SaveCallback() {
                @Override
                public void onSuccess() {
                    Toast.makeText(view.getActivity(), "Set as default", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFail(@NonNull String message) {
                    Toast.makeText(view.getActivity(), message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void attachView(ContactEditContract.ContactEditView view) {
        this.view = view;

        // in mode 2 the stored record is loaded into the view once
        if (mode == 2) {

            // If no record is stored, contact stays null and attached stays false, so the next
            // attach tries again.
            if (!attached) {
                ContactModel record = repository.getCurrentRecord();
                contact = record;
                if (record == null) return;
                populateView(record);
                attached = true;
            }
        }
    }

    /**
     * On success, the local path and the returned URL are stored for the next save, and the view
     * is updated only if it is still attached.
     */
    private void uploadAvatar(File file) {
        view.showProgress();
        Toast.makeText(view.getActivity(), "Upload avatar...", Toast.LENGTH_SHORT).show();
        repository.uploadAvatar(file.getAbsolutePath(), new FileStorage.DownloadCallback() {
            @Override
            public void onSuccess(String url) {
                avatarPath = file.getAbsolutePath();
                avatarUrl = url;

                if (view != null) {
                    view.showAvatar(avatarPath);
                    view.hideProgress();
                }
            }

            @Override
            public void onFail(String message) {
                // Progress is hidden on every failure while a view and activity exist. The error
                // dialog appears only when the message is non-empty.
                if (view == null || view.getActivity() == null) return;
                view.hideProgress();
                if (TextUtils.isEmpty(message)) return;

                Resources resources = view.getActivity().getResources();
                // Init alert dialog builder
                AlertDialog.Builder adb = new AlertDialog.Builder(view.getActivity(), R.style.AlertDialogTheme);
                adb.setTitle(resources.getString(R.string.error));
                adb.setMessage(message);
                adb.setPositiveButton(resources.getString(R.string.btn_ok), null);
                adb.show();
            }
        });
    }

    private void populateView(@NonNull ContactModel contact) {
        view.setFirstName(contact.getFirstName());
        view.setLastName(contact.getLastName());
        view.setEmail(contact.getEmail());
        view.setMiddleName(contact.getMiddleName());
        view.setWebsite(contact.getWebsite());
        view.setNote(contact.getNote());
        // A sort index of 5 shows as "5", while 0 or a negative index shows an empty field.
        view.setSortIndex(contact.getSortIndex() > 0 ?
                String.valueOf(contact.getSortIndex()) : "");
        view.setNickname(contact.getNickname());
        view.setAddress(contact.getAddress());
        view.setCity(contact.getCity());
        view.setCountry(contact.getCountry());
        view.setState(contact.getState());
        view.setFavorite(contact.isFavorite());

        // A primary record is shown with the default indicator, and defaultSet is set so the next
        // save keeps it.
        if (contact.isPrimary()) {
            defaultSet = true;
            view.showDefaultIndicator();
        }

        if (!TextUtils.isEmpty(contact.getAvatarPath())) {
            avatarPath = contact.getAvatarPath();
            view.showAvatar(avatarPath);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // An empty grantResults counts as denied. A grant re-runs requestPermissions, which moves
        // on to the next missing permission or opens the picker. 1009 and 1001 differ only in the
        // denial message.
        switch (requestCode) {
            case 1009: {
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestPermissions();
                } else {
                    // Permission denied
                    PermissionUtils.showPermissionDenied(view.getActivity(),
                            R.string.select_image_storage_permission_denied);
                }
                break;
            }
            case 1001: {
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestPermissions();
                } else {
                    // Permission denied
                    PermissionUtils.showPermissionDenied(view.getActivity(),
                            R.string.select_image_file_permission_denied);
                }
                break;
            }
        }
    }

    private void openImageEditor(File file) {
        // Creates a fresh output file so the source image stays separate. The source is either the
        // camera file or a gallery file.
        photoFile = repository.createTempAvatarFile();

        if (photoFile == null) {
            Toast.makeText(view.getActivity(), "Cannot create file", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent imageEditorIntent = new Intent(view.getActivity(), EditImageActivity.class);
        imageEditorIntent.putExtra("extra.image.url",
                file.getAbsolutePath());
        imageEditorIntent.putExtra("extra.output.image.url",
                photoFile.getAbsolutePath());
        view.getFragment().startActivityForResult(imageEditorIntent,
                1008);
    }
}
