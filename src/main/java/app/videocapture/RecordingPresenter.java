/*
 * Drives video recording for a VideoCaptureView with MediaRecorder. A first toggle locks landscape
 * and runs PrepareRecordingTask, which configures and starts the recorder off the main thread and
 * then sets the recording flag; a second toggle stops, restores free rotation and finishes with
 * the file path. The recording and preparing flags block double starts, and the failure paths
 * shown free the recorder and relock the camera through releaseRecorder.
 */
package app.videocapture;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

public class RecordingPresenter implements VideoCaptureContract.RecordingActions {

    public VideoCaptureContract.VideoCaptureView view;
    /**
     * Set true only by onPostExecute after a successful start; stopRecording, the error listener
     * and failed starts reset it.
     */
    public boolean recording;
    public MediaRecorder recorder;
    public File outputFile;
    public String errorMessage;
    /**
     * True from the first toggle until onPostExecute, so taps during preparation are dropped.
     */
    private boolean preparing;

    public RecordingPresenter(VideoCaptureContract.VideoCaptureView view) {
        this.view = view;
    }


    @Override
    public void onRecordToggle() {
        if (!recording) {
            if (preparing) {
                return;
            }
            preparing = true;
            view.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            new PrepareRecordingTask().execute();
        } else {
            // On a failed stop the screen stays open and keeps landscape, since orientation is
            // only restored here.
            if (stopRecording()) {
                view.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                Intent intent = new Intent();
                intent.putExtra(BaseVideoCaptureActivity.VIDEO_FILE_URL_KEY, outputFile.getAbsolutePath());
                view.finishWithResult(Activity.RESULT_OK, intent);
            }
        }
    }

    @Override
    public void stopIfRecording() {
        if (recording) {
            stopRecording();
        }
    }

    /**
     * Closes the camera: a recording in progress is stopped and nothing is returned.
     */
    @Override
    public void onCloseButtonClicked() {
        stopIfRecording();
        view.finishWithResult(Activity.RESULT_CANCELED, null);
    }

    /**
     * Returns true once the recorder is prepared; on any exception it records errorMessage,
     * releases the recorder and returns false. The call order follows MediaRecorder's state rules:
     * camera and sources first, then format or profile, then output file, then prepare.
     */
    public final boolean configureRecorder() {

        Camera camera = view.getCamera();
        recorder = new MediaRecorder();
        errorMessage = null;
        try {

            VideoCameraView cameraManager = view.getCameraManager();
            // The camera must be unlocked before MediaRecorder can use it; releaseRecorder locks
            // it again.
            camera.unlock();
            recorder.setCamera(camera);

            if (view.isAudioEnabled()) {
                recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            }

            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);

            final CamcorderProfile cpHigh = cameraManager.getCamcorderProfile();
            if (cpHigh != null) {
                // setProfile also applies the profile's audio settings, which need an audio
                // source, so without audio only the video fields are copied.
                if (view.isAudioEnabled()) {
                    recorder.setProfile(cpHigh);
                } else {
                    recorder.setOutputFormat(cpHigh.fileFormat);
                    recorder.setVideoFrameRate(cpHigh.videoFrameRate);
                    recorder.setVideoSize(cpHigh.videoFrameWidth, cpHigh.videoFrameHeight);
                    recorder.setVideoEncodingBitRate(cpHigh.videoBitRate);
                    recorder.setVideoEncoder(cpHigh.videoCodec);
                }
            }
            recorder.setOutputFile(outputFile.getAbsolutePath());

            // Set error listener
            recorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
                @Override
                public void onError(MediaRecorder mediaRecorder, int what, int extra) {
                    Log.e("video.camera", "VideoCameraPresenter.onError: error - what = " + what + ", extra= " + extra);
                    if (what == MediaRecorder.MEDIA_RECORDER_ERROR_UNKNOWN) {
                        errorMessage = "Unspecified media recorder error";
                    } else {
                        errorMessage = "Prepare video recorder Error: " + String.valueOf(extra);
                    }
                    recording = false;
                    releaseRecorder();
                    view.onRecordingStateChanged(recording);
                }
            });

            recorder.prepare();
            return true;
        } catch (IOException e) {
            Log.e("video.camera", "VideoCameraPresenter.startRecordingVideo: IOException - " + e.getMessage(), e);
            errorMessage = "Prepare video recorder IOException - " + e.getLocalizedMessage();
            releaseRecorder();
            return false;
        } catch (Exception e) {
            Log.e("video.camera", "VideoCameraPresenter.startRecordingVideo: Exception - " + e.getMessage(), e);
            errorMessage = "Prepare video recorder Exception: " + e.getLocalizedMessage();
            releaseRecorder();
            return false;
        }
    }

    /**
     * Release recording resources
     */
    public final void releaseRecorder() {
        // Acts only while a recorder exists and nulls it afterwards, so repeated calls are
        // harmless.
        if (recorder != null) {
            recorder.reset();
            recorder.release();
            recorder = null;
            if (view != null && view.getCamera() != null) {
                view.getCamera().lock();
            }
        }
    }

    /**
     * Stop video recording
     */
    public final boolean stopRecording() {

        // Returns true only when stop succeeds, and then the view is told before returning; on
        // failure a toast is shown, the recorder is freed and the view is told at the end.
        // IllegalStateException is caught first because it is a RuntimeException subclass.
        if (recorder != null) {
            try {
                // stop can throw RuntimeException when no data was captured, such as a stop right
                // after start.
                recorder.stop();
                recording = false;
                releaseRecorder();
                view.onRecordingStateChanged(recording);
                return true;
            } catch (IllegalStateException e) {
                Toast.makeText(view.getActivity(), "Stop recording IllegalStateException: " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                Log.e("video.camera", "VideoCameraPresenter.stopVideoRecorder: IllegalStateException - " + e.getMessage(), e);
                recording = false;
                releaseRecorder();
            } catch (RuntimeException e) {
                Toast.makeText(view.getActivity(), "Stop recording RuntimeException: " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                Log.e("video.camera", "VideoCameraPresenter.stopVideoRecorder: RuntimeException - " + e.getMessage(), e);
                recording = false;
                releaseRecorder();
            }
        } else {
            recording = false;
        }

        view.onRecordingStateChanged(false);
        return false;
    }

    /**
     * onPreExecute and onPostExecute run on the main thread and doInBackground on a worker, so
     * view updates and toasts stay out of doInBackground.
     */
    public class PrepareRecordingTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        public void onPreExecute() {
            view.onRecordingStateChanged(false);
        }

        @Override
        public Boolean doInBackground(Void... voids) {
            // An empty path fails before any recorder is created.
            String path = view.getVideoFilePath();
            if (!TextUtils.isEmpty(path)) {
                outputFile = new File(path);
            } else {
                errorMessage = "Wrong video file path: " + path;
                return false;
            }

            if (!configureRecorder()) {
                Log.e("video.camera", "VideoCameraPresenter.onRecord: prepareVideoRecorder FALSE");
                //TODO release recorder on main thread
                releaseRecorder();
                return false;
            }

            if (recorder != null) {
                // The recorder is ready to record, start recording
                try {
                    recorder.start();  // stop command will do by user clicking
                    return true;
                } catch (IllegalStateException e) {
                    Log.e("video.camera", "VideoCameraPresenter.PrepareTask: IllegalStateException - " + e.getMessage(), e);
                    errorMessage = "Start recording IllegalStateException: " + e.getLocalizedMessage();
                    releaseRecorder();
                } catch (RuntimeException e) {
                    Log.e("video.camera", "VideoCameraPresenter.PrepareTask: RuntimeException - " + e.getMessage(), e);
                    errorMessage = "Start recording RuntimeException: " + e.getLocalizedMessage();
                    releaseRecorder();
                }
            }
            return false;
        }

        @Override
        public void onPostExecute(Boolean result) {
            // Clearing preparing here enables the toggle again whatever the outcome.
            preparing = false;
            recording = result; // this will need for stop action
            view.onRecordingStateChanged(recording);

            if (!result) {
                // Falls back to a generic message when no error text was recorded.
                Toast.makeText(view.getActivity(), (!TextUtils.isEmpty(errorMessage)) ? errorMessage : "Something went wrong.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
