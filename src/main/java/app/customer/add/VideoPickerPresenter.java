/*
 * Lets a Fragment-based view add videos to the current VideoForm from a camera capture or the
 * media gallery. Request codes 1011 (gallery) and 1022 (camera) serve both the permission request
 * and startActivityForResult. A grant therefore reopens the same flow, and the returned result is
 * routed to the matching handler. Either handler wraps the file paths in PromoVideoItem objects
 * and calls editVideos, which saves them against property's id and then posts a sticky
 * VideosChangedEvent. The view must be a Fragment, since it is cast for permission requests and
 * activity launches.
 */
package app.customer.add;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.callback.ResultCallback;
import app.mapping.LibraryDataSource;
import app.mapping.LibraryRepository;
import app.permission2.PermissionHelper;
import app.placeholder.VideosChangedEvent;
import app.promo.PromoVideoItem;
import app.video.form.VideoForm;

import com.melrerix.videosuite.App;
import com.melrerix.videosuite.ui.mediagallery.view.MediaGalleryActivity;
import com.melrerix.videosuite.ui.videocamera.view.VideoCameraActivity;

import java.io.File;
import java.util.ArrayList;

public class VideoPickerPresenter implements VideoPickerContract.Presenter {

    public VideoPickerContract.View view;
    public LibraryDataSource repository;
    /**
     * Filled asynchronously by the constructor and may still be null when a result comes back,
     * which editVideos handles.
     */
    public VideoForm property;

    public VideoPickerPresenter() {
        repository = LibraryRepository.getInstance(App.getContext());
        // Fetched at construction, before any view is attached, so this callback does not touch
        // the view; a failure is only logged.
        repository.getCurrentDetail().subscribe(new ResultCallback<VideoForm>() {
            @Override
            public void onSuccess(VideoForm data) {
                property = data;
            }

            @Override
            public void onError(Throwable e) {
                Log.e("dvs_error", "ChoosePropertyRealVideoPresenter.onError: " + e.getLocalizedMessage(), e);
            }
        });
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // media gallery
            case 1011:
                handleGalleryResult(resultCode, data);
                break;
            // camera
            case 1022:
                handleCameraResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    public void openCamera() {
        // Without all camera, microphone and storage permissions, this requests them with code
        // 1022 and returns; onRequestPermissionsResult calls openCamera again once they are
        // granted.
        if (!checkPermission(1022)) return;

        repository.getStorageDirectory().subscribe(new ResultCallback<File>() {
            @Override
            public void onSuccess(File data) {
                Intent startCamera = new Intent(view.getActivity(), VideoCameraActivity.class);
                // The camera receives the storage directory path under the same key that
                // handleCameraResult later reads the captured file path from.
                startCamera.putExtra("key.captured.video.file.url", data.getAbsolutePath());
                ((Fragment) view).startActivityForResult(startCamera, 1022);
            }

            @Override
            public void onError(Throwable e) {
                // The application context keeps this Toast independent of whether a view is still
                // attached.
                Toast.makeText(App.getContext(), e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void openGallery() {
        // Same permission gate as openCamera, with code 1011.
        if (!checkPermission(1011)) return;

        Intent startGallery = new Intent(view.getActivity(), MediaGalleryActivity.class);
        startGallery.putExtra("key.launch.fragment", 2);
        ((Fragment) view).startActivityForResult(startGallery, 1011);
    }

    @Override
    public void attachView(VideoPickerContract.View view) {
        this.view = view;
    }

    /**
     * Returns true at once when every needed permission is held. Otherwise it starts the request
     * on the Fragment, whose result arrives in onRequestPermissionsResult with the same code, and
     * returns false so the caller stops.
     */
    public final boolean checkPermission(int requestCode) {
        if (PermissionHelper.hasCameraMicAndStoragePermissions(view.getActivity()))
            return true;

        PermissionHelper.requestCameraMicAndStoragePermissionsFragment((Fragment) view, requestCode);
        return false;
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        // Codes other than the two this presenter uses belong to other requests and are ignored.
        if (requestCode != 1011 && requestCode != 1022) {
            return;
        }

        // If request is cancelled, the result arrays are empty.
        boolean granted = false;
        // granted ends true only if the array is non-empty and every entry is PERMISSION_GRANTED.
        // For example, {GRANTED, GRANTED} gives true, {GRANTED, DENIED} breaks at the second entry
        // with false, and an empty array never enters the loop.
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
            granted = true;
        }

        // On denial the user sees the rationale dialog, and neither flow is retried.
        if (!granted) {
            // permission denied; resource ids for the rationale dialog
            PermissionHelper.showRationaleDialog(
                    view.getActivity(),
                    2131952146,
                    2132017163
            );

            return;
        }

        // Rerunning the original action rechecks permissions, which now pass, and continues the
        // launch.
        switch (requestCode) {
            case 1011:
                openGallery();
                break;
            case 1022:
                openCamera();
                break;
            default:
                break;
        }

    }

    public final void editVideos(ArrayList<PromoVideoItem> value) {
        if (property == null) {
            // The current detail has not arrived yet: load it, then save against it.
            repository.getCurrentDetail().subscribe(new ResultCallback<VideoForm>() {
                @Override
                public void onSuccess(VideoForm data) {
                    property = data;
                    // The retry recurses with the same list now that property is set, so the save
                    // below runs.
                    editVideos(value);
                }

                @Override
                public void onError(Throwable e) {
                    Toast.makeText(App.getContext(), "Cannot edit this video", Toast.LENGTH_SHORT).show();
                }
            });
            return;
        }
        // Hands the whole batch and the detail's id to searchItems. Only success posts the change
        // event; failures show a Toast.
        repository.searchItems(value, property.getId())
                .subscribe(new ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean data) {
                        notifyVideosChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(App.getContext(), "Cannot edit this video", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public final void handleCameraResult(final int resultCode, final Intent data) {
        // Cancelled captures, a missing Intent, missing extras or an empty path all return without
        // saving.
        if (resultCode == Activity.RESULT_OK && data != null) {
            BaseBundle dataBundle = data.getExtras();
            if (dataBundle == null) {
                return;
            }

            String fileUrl = dataBundle.getString("key.captured.video.file.url");

            if (TextUtils.isEmpty(fileUrl)) {
                return;
            }

            ArrayList<PromoVideoItem> list = new ArrayList<>();
            // A capture yields one item, so the list passed to editVideos has a single element.
            PromoVideoItem item = new PromoVideoItem(fileUrl);
            list.add(item);
            editVideos(list);
        }
    }

    public final void handleGalleryResult(final int resultCode, final Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            Bundle dataBundle = data.getExtras();
            if (dataBundle == null) {
                return;
            }

            ArrayList<String> videoUrlList =
                    dataBundle.getStringArrayList("key.selected.file.urls");

            // Null or empty selections return before the Toast, so it only appears when at least
            // one path is being saved.
            if (videoUrlList == null || videoUrlList.isEmpty()) {
                return;
            }

            Toast.makeText(App.getContext(), "Video copying...", Toast.LENGTH_SHORT).show();

            ArrayList<PromoVideoItem> promoItems = new ArrayList<>();
            // Every selected path becomes one PromoVideoItem, and the batch is saved in one
            // editVideos call; three picked videos mean one searchItems call with three items.
            for (String url : videoUrlList) {
                promoItems.add(new PromoVideoItem(url));
            }
            editVideos(promoItems);
        }
    }

    public final void notifyVideosChanged() {
        // Sticky posting keeps the latest event in EventBus, so a subscriber that registers later
        // still receives it.
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(new VideosChangedEvent(0));
    }
}
