/*
 * Lets the user take a photo or pick one from the media gallery, runs it through the image editor,
 * and uploads the result. The upload's path and URL are written into GuideScreenInteractor. The
 * request codes and the photoFile hand-off match the contact edit presenter. fromCamera records
 * which action started last, so a permission grant in onRequestPermissionsResult can resume it.
 * The view is passed in the constructor and stays set for the presenter's whole life.
 */
package app.profile;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.melrerix.videosuite.App;
import com.melrerix.videosuite.R;
import com.melrerix.videosuite.ui.imageeditor.EditImageActivity;
import com.melrerix.videosuite.ui.mediagallery.view.MediaGalleryActivity;
import com.melrerix.videosuite.ui.selfiephotocamera.view.SelfiePhotoCameraActivity;

import java.io.File;

import app.guide.GuideScreenInteractor;
import contact.ContactModel;
import app.navigation.PermissionUtils;
import download.storage.FileStorage;
import download.storage.FileStorageImpl;

public class ImagePickerPresenterImpl implements ImagePickerContract.ImagePickerPresenter {

    /**
     * Set to true once a stored record is loaded in mode 2, so the load runs at most once.
     */
    public boolean attached = false;
    public ImagePickerContract.ImagePickerView view;
    public int mode;
    public String avatarPath;
    public String avatarUrl;
    public boolean defaultSet;
    /**
     * Set to true by openMediaGallery and false by openCamera. A permission grant re-runs the
     * method that set it last.
     */
    public boolean fromCamera = false;
    public ContactModel contact;
    public File photoFile;
    public FileStorage repository;
    /**
     * When set, its read and write URI grants are revoked as soon as any camera result arrives.
     */
    public Uri photoUri;

    public ImagePickerPresenterImpl(ImagePickerContract.ImagePickerView view) {
        this.view = view;
        repository = new FileStorageImpl(App.getContext());
    }

    /**
     * In mode 2 this loads the current stored record into contact once. It does not clear the
     * view. A null record leaves attached false, so a later call tries again.
     */
    @Override
    public void detachView() {
        // in mode 2 the stored record is loaded once
        if (mode == 2) {
            if (!attached) {
                ContactModel record = repository.getCurrentRecord();
                contact = record;
                if (record == null) return;
                attached = true;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            //camera result
            case 1007:

                // The revoke runs before the result code is checked, so it applies to both
                // successful and cancelled captures.
                if (photoUri != null) {
                    view.getActivity().revokeUriPermission(photoUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }

                switch (resultCode) {
                    case Activity.RESULT_OK:
                        if (photoFile != null) {
                            openImageEditor(photoFile);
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

    /**
     * Checks storage first (1009), then media (1001). Media uses media permissions on API 33 and
     * above and legacy storage permissions below that. A false return means a request is pending
     * and its answer arrives in onRequestPermissionsResult.
     */
    @Override
    public boolean checkPermissions () {
        if (!PermissionUtils.hasStoragePermission(view.getActivity())) {
            PermissionUtils.requestStoragePermission(view.getFragment(), 1009);
            return false;
        }

        if (!PermissionUtils.hasMediaPermission(view.getActivity())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PermissionUtils.requestMediaPermissions(view.getFragment(), 1001);
            } else {
                PermissionUtils.requestLegacyStoragePermissions(view.getFragment(), 1001);
            }
            return false;
        }
        return true;
    }

    @Override
    public void openMediaGallery () {
        // fromCamera is set before the permission checks, so a grant from either request resumes
        // this method. This method then requests the next missing permission or opens the gallery.
        fromCamera = true;
        if (hasStoragePermission()) {
            if (hasMediaPermission()) {
                Intent mediaGalleryIntent = new Intent(view.getActivity(), MediaGalleryActivity.class);
                mediaGalleryIntent.putExtra("key.launch.fragment", 1);
                view.getFragment().startActivityForResult(mediaGalleryIntent, 1010);

            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    PermissionUtils.requestMediaPermissions(view.getFragment(), 1001);
                } else {
                    PermissionUtils.requestLegacyStoragePermissions(view.getFragment(), 1001);
                }
            }
        } else {
            PermissionUtils.requestStoragePermission(view.getFragment(), 1009);
        }
    }

    @Override
    public void openCamera() {
        // Unlike openMediaGallery, this method checks no permissions before creating the file and
        // starting the camera.
        fromCamera = false;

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

    private void uploadAvatar(File file) {
        view.showProgress();
        Toast.makeText(view.getActivity(), "Upload avatar...", Toast.LENGTH_SHORT).show();
        repository.uploadAvatar(file.getAbsolutePath(), new FileStorage.DownloadCallback() {
            @Override
            public void onSuccess(String url) {
                // The path is written with setFirstName and the URL with setLastName on the
                // interactor, before the view is told the upload finished.
                avatarPath = file.getAbsolutePath();
                avatarUrl = url;

                GuideScreenInteractor interactor = GuideScreenInteractor.getInstance(App.getContext());
                interactor.setFirstName(avatarPath);
                interactor.setLastName(avatarUrl);

                if (view != null) {
                    view.hideProgress();
                    view.showAvatarUploaded();
                }
            }

            @Override
            public void onFail(String message) {
                // Progress is hidden on every failure while a view and activity exist. The dialog
                // appears only for a non-empty message.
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

    private boolean hasStoragePermission() {
        return PermissionUtils.hasStoragePermission(view.getActivity());
    }

    private boolean hasMediaPermission() {
        return PermissionUtils.hasMediaPermission(view.getActivity());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1009: {
                // An empty grantResults counts as denied. For example, after openMediaGallery
                // asked for storage and it was granted, openMediaGallery runs again and, if media
                // is still missing, issues the 1001 request.
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!fromCamera) {
                        openCamera();

                    } else {
                        openMediaGallery();
                    }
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
                    if (!fromCamera) {
                        openCamera();

                    } else {
                        openMediaGallery();
                    }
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
        // A new temporary file receives the editor's output, and photoFile now refers to it for
        // the 1008 result.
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
