/*
 * Shows a live camera preview on this view and prepares a camcorder profile for recording with it.
 * The four-argument constructor picks a front or back camera id, opens that camera, picks the best
 * profile quality the camera reports, and reads the supported preview and video sizes. onMeasure
 * then chooses a preview size with chooseSize and sizes the view to that size's aspect ratio.
 * surfaceChanged applies focus, flash, stabilization, white balance, frame-rate and size settings
 * and starts the preview, and surfaceDestroyed stops and releases the camera. camcorderProfile is
 * shared state, because surfaceChanged overwrites its frame size and rate with the chosen preview
 * size.
 */
package app.videocapture;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * SurfaceView that opens one camera, picks a camcorder profile and a preview size, and runs the
 * preview from the surface callbacks. Only the four-argument constructor opens the camera; it and
 * the two-argument constructor set context.
 */
public class VideoCameraView extends SurfaceView implements
        SurfaceHolder.Callback {

    public Context context;
    public SurfaceHolder surfaceHolder;
    public Camera camera;
    public CamcorderProfile camcorderProfile;
    /**
     * Set by onMeasure and read by surfaceChanged; stays null until a size found in both supported
     * lists is chosen, and then the preview and profile sizes are left as they are.
     */
    public Camera.Size previewSize;
    public List<Camera.Size> supportedPreviewSizes;
    public List<Camera.Size> supportedVideoSizes;
    /**
     * Becomes true only when surfaceChanged falls back to FOCUS_MODE_AUTO and is never reset, so
     * touch focus does nothing on cameras that use continuous video focus.
     */
    public boolean autoFocusSupported;
    /**
     * One instance, refilled with the display size on every measure pass.
     */
    public DisplayMetrics displayMetrics = new DisplayMetrics();
    public boolean videoStabilization;
    /**
     * -1 means no camera with the requested facing was found; the default camera and
     * default-camera profiles are used instead.
     */
    public int cameraId;

    /**
     * Opens no camera and registers no surface callback, so a view built this way never starts a
     * preview.
     */
    public VideoCameraView(Context context) {
        super(context);
    }

    public VideoCameraView(Context context, boolean isHighQuality, boolean enableVideoStabilization, boolean isFaceFrontCamera) {
        super(context);

        // Either lookup can return -1, and getCameraInstance then calls the no-argument
        // Camera.open().
        cameraId = (isFaceFrontCamera == true) ? getFaceFrontCameraId() : getFaceBackCameraId();
        camera = getCameraInstance(cameraId);
        this.context = context;
        videoStabilization = enableVideoStabilization;

        surfaceHolder = getHolder();

        // From here on the surface callbacks below drive the camera: changes start the preview and
        // destruction releases the camera.
        surfaceHolder.addCallback(this);

        // Push buffers were required for camera preview surfaces on old Android versions; later
        // versions ignore this setting.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        int quality;
        // Falls back step by step without throwing: a camera with a 480p profile but no 720p
        // profile gets QUALITY_480P, and QUALITY_HIGH is taken without a check. The low-quality
        // branch follows the same order with time-lapse profiles.
        if (isHighQuality) {
            quality = CamcorderProfile.QUALITY_720P;
            if (!hasQuality(cameraId, CamcorderProfile.QUALITY_720P)) {
                quality = CamcorderProfile.QUALITY_480P;
                if (!hasQuality(cameraId, CamcorderProfile.QUALITY_480P)) {
                    quality = CamcorderProfile.QUALITY_HIGH;
                }
            }
        } else {
            quality = CamcorderProfile.QUALITY_TIME_LAPSE_720P;
            if (!hasQuality(cameraId, CamcorderProfile.QUALITY_TIME_LAPSE_720P)) {
                quality = CamcorderProfile.QUALITY_TIME_LAPSE_480P;
                if (!hasQuality(cameraId, CamcorderProfile.QUALITY_TIME_LAPSE_480P)) {
                    quality = CamcorderProfile.QUALITY_TIME_LAPSE_HIGH;
                }
            }
        }

        // Uses the same -1 rule as hasQuality, so the checked profile and the fetched profile come
        // from the same camera.
        if (cameraId != -1)
            camcorderProfile = CamcorderProfile.get(cameraId, quality);
        else
            camcorderProfile = CamcorderProfile.get(quality);

        // camera is null when opening failed; both size lists then stay null and onMeasure skips
        // choosing a size.
        if (camera != null) {
            supportedPreviewSizes = camera.getParameters()
                    .getSupportedPreviewSizes();
            supportedVideoSizes = camera.getParameters()
                    .getSupportedVideoSizes();
        }

    }

    public CamcorderProfile getCamcorderProfile() {
        return camcorderProfile;
    }

    public Camera getCamera() {
        return camera;
    }

    public int getCameraId() {
        return cameraId;
    }

    private static boolean hasQuality(int cameraId, int quality) {
        return (cameraId != -1) ? CamcorderProfile.hasProfile(cameraId, quality)
                : CamcorderProfile.hasProfile(quality);
    }

    /**
     * Scans every camera and keeps the last matching index, so back cameras at 0 and 2 give 2;
     * returns -1 when none faces back.
     */
    public int getFaceBackCameraId() {
        int cameraId = -1;
        // Search for the back facing camera
        // get the number of cameras
        int numberOfCameras = Camera.getNumberOfCameras();
        // for every camera check
        for (int i = 0; i < numberOfCameras; i++) {
            // A fresh CameraInfo is filled for each index by getCameraInfo.
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
            }
        }
        return cameraId;
    }

    /**
     * Same scan as getFaceBackCameraId but for front-facing cameras; the last match wins and -1
     * means none.
     */
    public int getFaceFrontCameraId() {
        int cameraId = -1;
        // Search for the front facing camera
        // get the number of cameras
        int numberOfCameras = Camera.getNumberOfCameras();
        // for every camera check
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
            }
        }
        return cameraId;
    }

    /**
     * Used when the view is inflated from layout: sets context for onMeasure but opens no camera.
     */
    public VideoCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * The context must be an Activity, and only the four-argument and two-argument constructors set it.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ((Activity) context).getWindowManager().getDefaultDisplay()
                .getMetrics(displayMetrics);
        // Starts from the full display size, which resolveSize caps or replaces according to the
        // parent's measure spec.
        int width = resolveSize(displayMetrics.widthPixels, widthMeasureSpec);
        int height = resolveSize(displayMetrics.heightPixels, heightMeasureSpec);

        if (supportedPreviewSizes != null) {
            // The video sizes go in as chooseSize's first (previewSizes) argument, so the
            // candidates are video sizes that also appear in the preview list; if the camera
            // reports no video sizes, the preview list serves as both.
            previewSize = chooseSize(supportedVideoSizes,
                    supportedPreviewSizes, width, height);
        }

        if (previewSize != null) {
            int previewWidth = previewSize.width;
            int previewHeight = previewSize.height;
        }

        if (previewSize != null) {
            // Keeps the longer side and derives the other: for a 1280x720 preview the ratio is
            // about 1.778, so a width of 1920 gives height 1080, and a portrait height of 1920
            // gives width 1080.
            float ratio = (float) previewSize.width / previewSize.height;

            // Scale the view so that it keeps the preview's aspect ratio
            if (width > height) {
                height = (int) (width / ratio);
            } else {
                width = (int) (height / ratio);
            }
        }

        setMeasuredDimension(width, height);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

        // Reads the field rather than the parameter; both are the holder this view registered its
        // callback on.
        if (surfaceHolder.getSurface() == null)
            // preview surface does not exist
            return;

        // camera is null when opening failed or after surfaceDestroyed released it.
        if (camera == null)
            return;
        // stop preview before making changes
        try {
            // Settings such as the preview size cannot change while the preview runs, so it is
            // stopped before setParameters.
            camera.stopPreview();
        } catch (Exception e) {
            // ignore: tried to stop a non-existent preview
        }

        Camera.Parameters parameters = camera.getParameters();
        List<String> list = parameters.getSupportedFocusModes();
        // Continuous video focus is preferred; only when it is missing and plain auto focus exists
        // does touch focus become active.
        if (list.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parameters
                    .setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        } else if (list.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            autoFocusSupported = true;
        }

        // The list is null on cameras without flash, hence the null check.
        List<String> flashList = parameters.getSupportedFlashModes();
        if (flashList != null && flashList.contains(Camera.Parameters.FLASH_MODE_OFF)){
            parameters
                    .setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        }
        String flashMode = parameters.getFlashMode();
        //set multi-focus areas:
        if (parameters.getMaxNumFocusAreas() > 0){
            List<Camera.Area> focusAreas = new ArrayList<Camera.Area>();
            Rect rect = new Rect(-100, -200, 100, 200);
            int weight = 800;
            focusAreas.add(new Camera.Area(rect, weight));
            parameters.setFocusAreas(focusAreas);
        }
        if(parameters.isVideoStabilizationSupported()){
            parameters.setVideoStabilization(videoStabilization);
        }
        List<String> whiteBalList = parameters.getSupportedWhiteBalance();
        if (whiteBalList != null && whiteBalList.size() > 0) {
            if (whiteBalList.contains(Camera.Parameters.WHITE_BALANCE_AUTO) ){
                parameters.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);
            }
        }
        List<int[]> list_d = parameters.getSupportedPreviewFpsRange();
        for (int [] r: list_d) {
            for (int i = 0; i < r.length; i++){
                int c = r[i];
            }
        }
        // Takes the last reported fps range; values are frames per second times 1000, so [15000,
        // 30000] is set as 15-30 fps, with the pair swapped if reported in reverse.
        if (list_d.size() > 0) {
            int sz = list_d.size() - 1;
            int minRate = list_d.get(sz)[0];
            int maxRate = list_d.get(sz)[1];

            if(minRate < maxRate)
                parameters.setPreviewFpsRange(minRate, maxRate);
            else
                parameters.setPreviewFpsRange(maxRate, minRate);
        }

        int videoFrameWidth = camcorderProfile.videoFrameWidth;
        int videoFrameHeight = camcorderProfile.videoFrameHeight;
        if (this.previewSize != null) {
            int previewWidth = previewSize.width;
            int previewHeight = previewSize.height;
            if (camcorderProfile != null) {
                // Makes the recorder's frame size match the preview: a 1280x720 preview gives a
                // 1280x720 profile at a fixed 30 fps.
                camcorderProfile.videoFrameWidth = previewWidth;
                camcorderProfile.videoFrameHeight = previewHeight;
                camcorderProfile.videoFrameRate = 30;
                parameters.setPreviewSize(previewWidth, previewHeight);
            }
        }

        parameters.setRecordingHint(true);
        parameters.flatten();
        camera.setParameters(parameters);

        // No rotation is applied, so the preview appears in the sensor's natural orientation.
        camera.setDisplayOrientation(0);
       
        // A failure is only logged and the preview stays stopped until the next surfaceChanged.
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (Exception e) {
            Log.e("video.camera",
                    "Error starting camera preview: exception - "
                            + e.getMessage(), e);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Installed once the surface exists; action 0 is ACTION_DOWN, and returning true consumes
        // every touch on the view.
        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case 0:
                        VideoCameraView.this.startAutoFocus();
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Avoids repeating the maker when the model already starts with it: maker "ABC" with model
     * "ABC 5" gives "ABC 5", and with model "Z5" gives "ABC Z5". The prefix check is
     * case-sensitive.
     */
    private static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return model.toUpperCase();
        } else {
            return (manufacturer + " " + model).toUpperCase();
        }
    }

    /**
     * Two passes over previewSizes; whenever previewSizes is non-null, videoSizes must be too. For
     * frame height 1080 with sizes 1920x1080, 1280x720, 960x720 and 640x480, the first pass skips
     * 1920x1080 for its width and the 4:3 sizes for their ratio, returning 1280x720 if it is also
     * in videoSizes. Returns null when no size is in both lists.
     */
    public static Camera.Size chooseSize(List<Camera.Size> previewSizes,
                                         List<Camera.Size> videoSizes, int frameWidth, int frameHeight) {

        if (previewSizes == null)
            previewSizes = videoSizes;

        if (previewSizes == null)
            return (null);

        Camera.Size result = null;

        // find the 16:9 size (other than 1920 wide) whose height is closest
        // to the frame height and that suits both preview and video
        double minDiff = Double.MAX_VALUE;
        for (Camera.Size size : previewSizes) {
            // Camera.Size compares width and height in equals, so contains matches sizes from the
            // other list by value.
            if (size.width == 1920)
                continue;
            double widthHeightRatio = (double) size.width
                    / (double) size.height;
            double ratioDiff = Math.abs(widthHeightRatio - 1920.0 / 1080.0);
            if (ratioDiff > 0.1)
                continue;
            // The strict comparison keeps the earlier size when two sizes are equally close.
            if (Math.abs((size.height - frameHeight)) < minDiff) {
                if (videoSizes.contains(size)) {
                    result = size;
                    minDiff = Math.abs(size.height - frameHeight);
                }
            }
        }

        // find the size whose height is closest to the frame height and
        // that suits both preview and video, without the other restrictions
        if (result == null) {
            minDiff = Double.MAX_VALUE;
            // Fallback pass with no width or ratio filter, still requiring a match in videoSizes.
            for (Camera.Size size : previewSizes) {
                if (Math.abs((size.height - frameHeight)) < minDiff) {
                    if (videoSizes.contains(size)) {
                        result = size;
                        minDiff = Math.abs(size.height - frameHeight);
                    }
                }
            }
        }
        return (result);
    }

    /**
     * Does nothing unless a camera is open and surfaceChanged chose FOCUS_MODE_AUTO; exceptions
     * from autoFocus, such as calling it without a running preview, are swallowed.
     */
    public final void startAutoFocus() {
        if (camera == null) {
            return;
        }
        if (!autoFocusSupported) {
            return;
        }
        try {
            Camera.AutoFocusCallback listener = new Camera.AutoFocusCallback() {

                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    // A failed focus is retried once with no callback, so retries never chain.
                    if (!success) {
                        VideoCameraView.this.camera.autoFocus(null);
                    }
                }
            };
            camera.autoFocus(listener);
        } catch (Exception ex) {
            ex.getLocalizedMessage();
        }
    }

    /**
     * Same behaviour as startAutoFocus.
     */
    public void refocus() {
       startAutoFocus();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Removing the callback and nulling the field mean later surface events no longer reach
        // this view and the null checks elsewhere return early; a recreated surface does not
        // reopen the camera.
        if (camera != null) {
            camera.stopPreview();
            getHolder().removeCallback(this);
            camera.release();
            camera = null;
        }
    }

    /**
     * Returns null when the camera cannot be opened, for example when it is in use or permission
     * is missing, and logs the error.
     */
    public final Camera getCameraInstance(int cameraId) {
        Camera result = null;

        try {
            result = (cameraId == -1) ? Camera.open() : Camera.open(cameraId);
        } catch (Exception e) {
            Log.e("video.camera", "VideoCameraView.getCameraInstance(): "
                    + e.getMessage());
        }

        return (result);
    }

}
