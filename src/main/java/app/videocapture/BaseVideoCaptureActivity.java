/*
 * Base screen for recording a video to a file path given in the launching Intent. It builds a
 * RecordingPresenter in onCreate and serves as its view: camera access, audio and quality choices,
 * the file path and finishing with a result. Subclasses supply isFrontCamera. While resumed,
 * accelerometer readings trigger a camera refocus on shakes; onPause stops any recording, stops
 * sensor updates and drops the camera wrapper.
 */
package app.videocapture;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.time.Clock;

/**
 * Generic video recorder view.
 */

public abstract class BaseVideoCaptureActivity extends AppCompatActivity implements VideoCaptureContract.VideoCaptureView, SensorEventListener {

    public static final String VIDEO_FILE_URL_KEY = "key.captured.video.file.url";
    public static final double SHAKE_THRESHOLD_X = 0.2;
    public static final double SHAKE_THRESHOLD_Y = 0.2;
    public static final double SHAKE_THRESHOLD_Z = 0.2;
    /**
     * Created lazily by getCameraManager and set to null in onPause; while null, sensor events are
     * ignored and getCamera returns null.
     */
    public VideoCameraView cameraManager;
    public VideoCaptureContract.RecordingActions presenter;
    /**
     * Clock.now value at the last refocus, used to space refocus calls apart.
     */
    public long lastShakeTime;

    public BaseVideoCaptureActivity() {
    }

    // The layout id is passed on and set as content during onCreate
    public BaseVideoCaptureActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    public VideoCaptureContract.RecordingActions getPresenter() {
        return presenter;
    }

    @Override
    public void finishWithResult(int resultCode, Intent data) {
        setResult(resultCode, data);
        finish();
    }

    @Override
    public boolean isAudioEnabled() {
        return true;
    }

    @Override
    public boolean isHighQuality() {
        return false;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public VideoCameraView getCameraManager() {
        // Rebuilds the wrapper when its camera id differs from the front or back id that matches
        // isFrontCamera, so a changed choice takes effect on the next call.
        if (cameraManager == null) {
            cameraManager = new VideoCameraView(getActivity(), isAudioEnabled(), isHighQuality(), isFrontCamera());
        } else {
            int cameraId = cameraManager.getCameraId();
            if ((isFrontCamera() && cameraId != cameraManager.getFaceFrontCameraId())
                    || (!isFrontCamera() && cameraId != cameraManager.getFaceBackCameraId())) {
                cameraManager = new VideoCameraView(getActivity(), isAudioEnabled(), isHighQuality(), isFrontCamera());
            }
        }
        return cameraManager;
    }

    @Override
    public Camera getCamera() {
        return cameraManager == null ? null : cameraManager.getCamera();
    }

    /**
     * Full path to saved video file
     */
    public String videoFilePath;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new RecordingPresenter(this);

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        // Keep screen ON
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (getIntent() != null && getIntent().hasExtra(VIDEO_FILE_URL_KEY)) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                videoFilePath = extras.getString(VIDEO_FILE_URL_KEY);
            }
        }

        // An empty path only warns; the screen stays open and a later recording start fails with a
        // wrong-path message.
        if (TextUtils.isEmpty(videoFilePath)) {
            Toast.makeText(BaseVideoCaptureActivity.this, "Video file is null", Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // A recording must not outlive the paused screen; the wrapper is dropped so the next
        // getCameraManager call builds a new one.
        presenter.stopIfRecording();
        sensorManager.unregisterListener(this);
        if (cameraManager != null) {
            cameraManager = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Devices without an accelerometer get no shake refocus.
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public float lastX;
    public float lastY;
    public float lastZ;
    public float deltaX;
    public float deltaY;
    public float deltaZ;
    public SensorManager sensorManager;
    public Sensor accelerometer;

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (cameraManager == null) {
            return;
        }

        // Deltas are measured against the reading saved at the last refocus, not the previous
        // event, since lastX, lastY and lastZ change only on refocus. Example: last x 0.0 and new
        // x 0.3 give a delta of 0.3, above 0.2, so a refocus happens if the time gap allows.
        deltaX = Math.abs(lastX - sensorEvent.values[0]);
        deltaY = Math.abs(lastY - sensorEvent.values[1]);
        deltaZ = Math.abs(lastZ - sensorEvent.values[2]);
        if (deltaX > SHAKE_THRESHOLD_X || deltaY > SHAKE_THRESHOLD_Y || deltaZ > SHAKE_THRESHOLD_Z) {
            long currentTime = Clock.now();
            // More than 1000 must pass on Clock.now since the last refocus; inside that window a
            // shake is ignored and the baseline stays.
            if (currentTime > lastShakeTime + 1000) {
                cameraManager.refocus();
                lastX = sensorEvent.values[0];
                lastY = sensorEvent.values[1];
                lastZ = sensorEvent.values[2];
                lastShakeTime = currentTime;
            }
        }
    }

    @Override
    public String getVideoFilePath() {
        return videoFilePath;
    }
}
