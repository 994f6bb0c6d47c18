package app.videocapture;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;

/**
 * Splits video capture between the screen, which supplies camera, file path and options, and the
 * recording logic it drives.
 */
public interface VideoCaptureContract {

    /**
     * Toggle starts or stops recording; stopIfRecording serves lifecycle pauses.
     */
    interface RecordingActions {
        void onRecordToggle();

        void stopIfRecording();

        void onCloseButtonClicked();

    }

    interface VideoCaptureView {

        /**
         *  Save result and close
         */
        void finishWithResult(int resultCode, Intent data);

        /**
         * Use front camera (true) or back camera (false)
         * @return true, if need front camera, false for back camera
         */
        boolean isFrontCamera();

        Camera getCamera();

        Activity getActivity();

        String getVideoFilePath();

        boolean isAudioEnabled();

        boolean isHighQuality();

        VideoCameraView getCameraManager();

        /**
         * Called whenever recording starts, stops or fails, with the new state.
         */
        void onRecordingStateChanged(boolean recordingActive);
    }
}
