/*
 * Opens the camera through the legacy android.hardware.Camera API when the preview texture becomes
 * available. It turns the preview and the JPEG to match the display rotation and sizes the view to
 * the chosen preview size. Releasing happens on detachView or when the texture is destroyed, and
 * each release clears the capture guard. The view must be attached before the texture callback
 * arrives; otherwise no camera is opened.
 */
package selfiecamera;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Runs the front camera (the first camera when the device has no front one) while the view is
 * attached and its preview texture exists. takePhoto writes the JPEG to the file given at
 * construction, then finishes the screen with RESULT_OK; a failure finishes it with
 * RESULT_CANCELED.
 */
public class SelfiePhotoCameraPresenter implements SelfiePhotoCameraContract.Presenter {

    private static final String TAG = "SelfiePhotoCamera";

    /** Largest preview area used, so the preview stays within a full-HD frame. */
    private static final int MAX_PREVIEW_AREA = 1920 * 1080;

    public final String photoFileUrl;
    public SelfiePhotoCameraContract.View view;
    public Camera camera;
    /**
     * Set from the takePhoto call until its picture callback returns, so repeated taps start only
     * one capture.
     */
    public boolean takingPhoto;

    public SelfiePhotoCameraPresenter(String photoFileUrl) {
        this.photoFileUrl = photoFileUrl;
    }

    @Override
    public void attachView(SelfiePhotoCameraContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        releaseCamera();
        view = null;
    }

    @Override
    public void onSurfaceAvailable(int width, int height) {
        // The camera != null check stops a second surface callback from opening the camera again
        // while it is already open.
        if (view == null || camera != null) {
            return;
        }
        Activity activity = view.getActivity();
        try {
            int cameraId = findCameraId();
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            camera = Camera.open(cameraId);

            int degrees = displayRotationDegrees(activity);
            boolean front = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
            // The front preview is mirrored, so its display rotation runs the other way.
            int displayOrientation = front
                    ? (360 - (info.orientation + degrees) % 360) % 360
                    : (info.orientation - degrees + 360) % 360;
            // Example: a front camera with orientation 270 on a display at 90 gives (360 - 360 %
            // 360) % 360 = 0. A back camera with orientation 90 on a display at 0 gives 90.
            camera.setDisplayOrientation(displayOrientation);

            Camera.Parameters parameters = camera.getParameters();
            Camera.Size previewSize = choosePreviewSize(parameters.getSupportedPreviewSizes());
            if (previewSize != null) {
                parameters.setPreviewSize(previewSize.width, previewSize.height);
            }
            // Sets the rotation written into the JPEG. A back camera with orientation 90 on a
            // display at 90 gives 180; a front camera with orientation 270 on a display at 0 gives
            // 270.
            parameters.setRotation(front
                    ? (info.orientation - degrees + 360) % 360
                    : (info.orientation + degrees) % 360);
            camera.setParameters(parameters);

            if (previewSize != null) {
                // Sizes are given in sensor (landscape) terms; a rotated preview swaps them.
                if (displayOrientation % 180 == 0) {
                    view.setAspectRatio(previewSize.width, previewSize.height);
                } else {
                    view.setAspectRatio(previewSize.height, previewSize.width);
                }
            }
            camera.setPreviewTexture(view.getSurfaceTexture());
            camera.startPreview();
        } catch (Exception e) {
            // Any failure while opening, setting up or starting the preview releases the camera,
            // then finishes the screen with RESULT_CANCELED.
            Log.e(TAG, "Camera preview failed", e);
            releaseCamera();
            Toast.makeText(activity, "Camera is not available", Toast.LENGTH_SHORT).show();
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        }
    }

    @Override
    public void takePhoto() {
        if (camera == null || view == null || takingPhoto) {
            return;
        }
        takingPhoto = true;
        final Activity activity = view.getActivity();
        // The JPEG callback runs after the capture. The screen finishes whether or not the file
        // was written, and the result code tells the caller which.
        camera.takePicture(null, null, (data, takenBy) -> {
            boolean saved = savePhoto(data);
            takingPhoto = false;
            activity.setResult(saved ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
            activity.finish();
        });
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        onSurfaceAvailable(width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        releaseCamera();
        // Returning true tells the TextureView that it may release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    private boolean savePhoto(byte[] data) {
        // FileOutputStream replaces any existing file at that path, and try-with-resources closes
        // the stream on both outcomes.
        try (FileOutputStream out = new FileOutputStream(photoFileUrl)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            Log.e(TAG, "Photo not saved to " + photoFileUrl, e);
            return false;
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // The preview is stopped before the camera is released, and the field is cleared so
            // onSurfaceAvailable can open it again.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        takingPhoto = false;
    }

    private static int findCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
        // With no front-facing camera, camera 0 is used.
        return 0;
    }

    private static int displayRotationDegrees(Activity activity) {
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * The supported size with the largest area within MAX_PREVIEW_AREA; the first size when none
     * is that small.
     */
    private static Camera.Size choosePreviewSize(List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        Camera.Size best = null;
        for (Camera.Size size : sizes) {
            int area = size.width * size.height;
            // Example: among 3840x2160, 1920x1080 and 1280x720, 3840x2160 is over the limit and
            // 1920x1080 (2073600) beats 1280x720, so 1920x1080 is picked. If 3840x2160 were the
            // only size, the fallback would return it.
            if (area <= MAX_PREVIEW_AREA && (best == null || area > best.width * best.height)) {
                best = size;
            }
        }
        return best != null ? best : sizes.get(0);
    }
}
