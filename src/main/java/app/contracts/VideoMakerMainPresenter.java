/*
 * Launches the ways of obtaining video on the main video-maker screen (gallery multi-pick, the
 * system capture app on some devices, or the custom camera activity) once the needed runtime
 * permissions are held, and turns each result into a sticky event-bus post. onSkip and onRetry do
 * the launching, and onRequestPermissionsResult re-enters them after a grant. onActivityResult
 * maps codes 1023 and 1022 to PathSelectedEvent and 1011 to ClipsSelectedEvent. The request codes
 * used at launch must match these switch cases.
 */
package app.contracts;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import com.melrerix.data.network.ErrorLogger;
import com.melrerix.videosuite.App;
import com.melrerix.videosuite.R;
import com.melrerix.videosuite.ui.mediagallery.view.MediaGalleryActivity;
import com.melrerix.videosuite.ui.videocamera.view.VideoCameraActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import app.db.RealEstateDbHelper;
import events.ClipsSelectedEvent;
import events.PathSelectedEvent;
import app.model2.VideoForm;
import app.navigation.FileUtils;
import app.navigation.PermissionUtils;
import app.preferences.AppPreferences;
import app.preferences.StorageHelper;

public class VideoMakerMainPresenter implements PermissionContracts.ResultCallbacks {
    public PermissionContracts.ActivityHost view;

    public VideoMakerMainPresenter(PermissionContracts.ActivityHost view) {
        this.view = view;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1023:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String path;

                    Uri uri = data.getData();
                    if (uri == null) {
                        return true;
                    }

                    // A URI containing ".mp4" is posted as its string; any other URI is resolved
                    // to a file path first. A null URI or path posts nothing.
                    if (!uri.toString().contains(".mp4")) {
                        path = FileUtils.getPathFromUri(view.getActivity(), uri);
                    } else {
                        path = uri.toString();
                    }

                    if (path == null) {
                        return true;
                    }

                    org.greenrobot.eventbus.EventBus.getDefault().postSticky(new PathSelectedEvent(path));
                }
                return true;
            case 1022:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The custom camera returns the path under the same key it was launched with.
                    String liveVideoPath = data.getExtras().getString("key.captured.video.file.url");
                    org.greenrobot.eventbus.EventBus.getDefault().postSticky(new PathSelectedEvent(liveVideoPath));
                }
                return true;
            case 1011:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    //noinspection ConstantConditions
                    Bundle bundle = data.getExtras();
                    // The list may be null and is posted as-is.
                    ArrayList<String> urls = bundle.getStringArrayList("key.selected.file.urls");

                    org.greenrobot.eventbus.EventBus.getDefault().postSticky(new ClipsSelectedEvent(urls));
                }
                return true;
            default:
                return false;
        }

    }

    @Override
    public void onSkip() {
        // Without storage or media permission this only requests it; a grant re-enters here
        // through code 1036.
        if (!checkPermissions()) return;

        Activity activity = view.getActivity();

        Intent selectMedia = new Intent(activity, MediaGalleryActivity.class);
        selectMedia.putExtra("key.launch.fragment", 2);
        activity.startActivityForResult(selectMedia, 1011);
    }

    @Override
    public void onRetry() {
        // Both permissions are requested together when both are missing, otherwise only the
        // missing one. All requests use 1009, so a grant calls onRetry, which checks everything
        // again.
        if (!PermissionUtils.hasCameraPermission(view.getActivity()) && !PermissionUtils.hasAudioPermission(view.getActivity())) {
            PermissionUtils.requestCameraAndAudioPermissions(view.getActivity(), 1009);
            return;
        } else {
            if (!PermissionUtils.hasCameraPermission(view.getActivity())) {
                PermissionUtils.requestCameraPermission(view.getActivity(), 1009);
                return;
            }

            if (!PermissionUtils.hasAudioPermission(view.getActivity())) {
                PermissionUtils.requestAudioPermission(view.getActivity(), 1009);
                return;
            }
        }

        Activity activity = view.getActivity();

        String deviceModel = getDeviceModel();

        if (deviceModel.contains("GC1")
                || deviceModel.contains("GC2")
                || deviceModel.contains("GC 1")
                || deviceModel.contains("GC 2")
                || deviceModel.contains("GALAXY CAMERA")) { //samsung galaxy camera
            Intent intentVideo = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            intentVideo.putExtra(MediaStore.EXTRA_OUTPUT, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);

            activity.startActivityForResult(intentVideo, 1023);
        } else {    //open custom camera
            // The temp file is created for the id of the form stored for the current dealer.
            // Without a form, or if creation fails, nothing is launched.
            VideoForm model = RealEstateDbHelper.getInstance(App.getContext()).findPhoto(AppPreferences.getInstance(App.Companion.getAppContext()).getCurrentDealer());

            File videoFile = null;
            try {
                videoFile = model != null ? StorageHelper.getInstance(App.Companion.getAppContext()).createTempVideoFile(model.getId()) : null;
            } catch (IOException ex) {
                ErrorLogger.appendAndLog(ex, new StringBuilder("VideoMakerMainPresenter.onCaptureVideo: IOException - "), "dvs_error", ex);
            }

            if (videoFile != null) {
                Intent cameraOpenIntent = new Intent(activity, VideoCameraActivity.class);
                cameraOpenIntent.putExtra("key.captured.video.file.url", videoFile.getAbsolutePath());
                int cameraFacing = getCameraFacing();
                // Only a stored facing of 2 adds the front-camera extra; -1 (no settings) and
                // other values keep the default.
                if (cameraFacing == 2) {
                    cameraOpenIntent.putExtra("key.use.front.camera", true);
                }

                activity.startActivityForResult(cameraOpenIntent, 1022);
            }
        }
    }

    /**
     * Avoids repeating the manufacturer: "acme" with "acme X1" gives "ACME X1", and "acme" with
     * "X1" also gives "ACME X1". The startsWith check is case-sensitive.
     */
    public static String getDeviceModel() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return model.toUpperCase();
        } else {
            return (manufacturer + " " + model).toUpperCase();
        }
    }

    public final int getCameraFacing() {
        VideoForm videoForm = RealEstateDbHelper.getInstance(App.getContext())
                .findPhoto(AppPreferences.getInstance(App.Companion.getAppContext()).getCurrentDealer());

        // -1 is returned when there is no form or no camera settings.
        int facing = -1;
        if (videoForm != null && videoForm.getCameraSettings() != null) {
            facing = videoForm.getCameraSettings().getFacing();
        }

        return facing;
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1009:
                // Only the first grant result is checked. For a combined 1009 request, onRetry
                // re-checks, so a still-missing permission is requested again.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onRetry();
                } else {
                    PermissionUtils.showPermissionDenied(view.getActivity(), R.string.permission_denied_audio_camera_alert);
                }
                return true;

            case 1036:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onSkip();
                } else {
                    PermissionUtils.showPermissionDenied(view.getActivity(), R.string.permission_denied_storage_photos_alert);
                }
                return true;
            default:
                return false;
        }
    }

    public final boolean checkPermissions() {


        // Below Android 13 the broad storage permission is checked; from 13 on, the media
        // permission. A request returns false, and the flow resumes in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (!PermissionUtils.hasStoragePermission(view.getActivity())) {
                PermissionUtils.requestStoragePermission(view.getActivity(), 1036);
                return false;
            }
        } else {
            if (!PermissionUtils.hasMediaPermission(view.getActivity())) {
                PermissionUtils.requestMediaPermission(view.getActivity(), 1036);
                return false;
            }

        }


        return true;
    }
}
