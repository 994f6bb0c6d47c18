/*
 * Drives the video capture screen on top of BaseVideoCaptureActivity. onCreate applies the entry
 * transition, reads the front-camera flag from the intent, then binds views and their click
 * handlers. onStart and the switch button show the status text, and 500 ms later refreshPreview
 * puts the camera manager view into the preview container and hides the status. A recording state
 * change updates the close button background, the timer, the blinking mark and the switch button.
 * The timer runs as an ElapsedTimeUpdater loop on handler until a stop or onStop removes its
 * callbacks and nulls handler.
 */
package com.melrerix.videosuite.ui.videocamera.view;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;

import com.melrerix.videosuite.R;

import app.videocapture.BaseVideoCaptureActivity;

import app.time.Clock;

public class VideoCameraActivity extends BaseVideoCaptureActivity {

    /**
     * Intent extra read by readCameraExtra; when it is absent, useFrontCamera stays false.
     */
    public static final String KEY_USE_FRONT_CAMERA = "key.use.front.camera";

    /**
     * Set to Clock.now() when recording starts; ElapsedTimeUpdater subtracts it from the current
     * time for the label.
     */
    public long startTime;
    /**
     * Null between a stop (or onStop) and the next recording start; ElapsedTimeUpdater reposts
     * only while this is non-null, which is what ends the timer loop.
     */
    public Handler handler = new Handler();

    public FrameLayout previewContainer;
    public View closeButton;
    public View switchCameraButton;
    public TextView statusText;
    public TextView timerText;
    public View blinkingView;
    public ObjectAnimator blinkAnimator;
    public ImageView iconView;

    public VideoCameraActivity() {
        super(0);
    }

    /**
     * These static accessors let ElapsedTimeUpdater read the activity's fields through the
     * reference it holds.
     */
    public static long getStartTime(VideoCameraActivity activity) {
        return activity.startTime;
    }

    public static TextView getTimerText(VideoCameraActivity activity) {
        return activity.timerText;
    }

    public static Handler getHandler(VideoCameraActivity activity) {
        return activity.handler;
    }

    /**
     * Each view is null-checked because bindViews leaves a field null when the layout lacks that
     * id.
     */
    @Override
    public void onRecordingStateChanged(boolean recording) {

        if (closeButton != null) {
            View background = closeButton.findViewById(R.id.btnClose);
            if (background != null) {
                background.setBackground(recording
                        ? ContextCompat.getDrawable(this, R.drawable.shape_button_stop)
                        : ContextCompat.getDrawable(this, R.drawable.shape_button_close));
            }
        }

        if (timerText != null) {
            timerText.setVisibility(recording ? View.VISIBLE : View.GONE);

            if (recording) {
                // The start time is taken before posting so the first run, which happens at once,
                // shows the elapsed time from now; the updater then repeats each second.
                startTime = Clock.now();
                // A previous stop or onStop may have nulled the handler, so a fresh one is made
                // before posting.
                if (handler == null) handler = new Handler();
                handler.post(createTimerTask());

            } else {
                if (handler != null) {
                    // Passing null removes every pending callback and message, including the
                    // queued updater, and nulling the field keeps a run already under way from
                    // reposting.
                    handler.removeCallbacksAndMessages(null);
                    handler = null;
                }
            }
        }

        if (blinkingView != null) {
            blinkingView.setVisibility(recording ? View.VISIBLE : View.GONE);

            // The animator is only started here; once running it keeps cycling, and a stop only
            // hides the view.
            if (recording && blinkAnimator != null && !blinkAnimator.isRunning()) {
                blinkAnimator.start();
            }
        }

        if (switchCameraButton != null) {
            switchCameraButton.setVisibility(recording ? View.GONE : View.VISIBLE);
        }
    }

    public final void showStatusDelayed() {
        if (statusText != null) statusText.setVisibility(View.VISIBLE);
        // refreshPreview uses previewContainer without a check, so it is posted only when the
        // container exists.
        if (previewContainer != null)
            previewContainer.postDelayed(this::refreshPreview, 500L);
    }

    public boolean useFrontCamera;

    public final void readCameraExtra() {
        Intent intent = getIntent();
        if (intent == null) return;

        // Bundle.getBoolean returns false when the key is missing.
        useFrontCamera = intent.getExtras() != null
                && intent.getExtras().getBoolean(KEY_USE_FRONT_CAMERA);
    }

    public final Runnable createTimerTask() {
        return new ElapsedTimeUpdater(this);
    }

    public final void bindViews() {
        previewContainer = findViewById(R.id.preview_container);

        closeButton = findViewById(R.id.btnCloseLayout);
        if (closeButton != null) {
            closeButton.setOnClickListener(this::onCloseClicked);
        }

        timerText = findViewById(R.id.recording_timer_text);
        if (timerText != null) {
            timerText.setVisibility(View.GONE);
        }

        blinkingView = findViewById(R.id.recording_mark_view);
        if (blinkingView != null) {
            blinkingView.setVisibility(View.GONE);
            // Fades the mark from opaque to transparent over 1000 ms, restarting from opaque each
            // cycle without end.
            blinkAnimator = ObjectAnimator.ofFloat(blinkingView, "alpha", 1f, 0f)
                    .setDuration(1000);
            blinkAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            blinkAnimator.setRepeatMode(ObjectAnimator.RESTART);
        }

        switchCameraButton = findViewById(R.id.btnSwitchCam);
        if (switchCameraButton != null) {
            switchCameraButton.setOnClickListener(this::onSwitchCameraClicked);
        }

        statusText = findViewById(R.id.status_text);

        // The record control starts a recording and, pressed again, stops it and returns the file.
        findViewById(R.id.btnRecord).setOnClickListener(v -> getPresenter().onRecordToggle());
    }

    public final void refreshPreview() {
        // Removing existing children first leaves a single preview in the container; the status
        // text shown by showStatusDelayed is hidden once the view is added.
        previewContainer.removeAllViewsInLayout();
        previewContainer.addView(getCameraManager());
        if (statusText != null) statusText.setVisibility(View.GONE);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so this closing animation replaces the default one.
        overridePendingTransition(android.R.anim.fade_in, R.anim.scale_out);
    }

    public final void onCloseClicked(View view) {
        getPresenter().onCloseButtonClicked();
    }

    public final void onSwitchCameraClicked(View view) {

        Toast.makeText(getApplicationContext(), "Switch camera", Toast.LENGTH_SHORT).show();

        // The flag is flipped and the preview rebuilt after the delay; isFrontCamera reports the
        // new value.
        useFrontCamera = !useFrontCamera;
        showStatusDelayed();
    }


    public final void applyTransition() {
        overridePendingTransition(R.anim.scale_in, android.R.anim.fade_out);
    }

    @Override
    public boolean isFrontCamera() {
        return useFrontCamera;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        applyTransition();
        setContentView(R.layout.activity_video_camera);

        // readCameraExtra runs before bindViews and before onStart, so useFrontCamera holds the
        // intent value by the time the preview is first built.
        readCameraExtra();
        bindViews();
    }

    @Override
    public void onStart() {
        super.onStart();

        showStatusDelayed();
    }

    @Override
    public void onStop() {
        // Pending timer callbacks are dropped before super.onStop; a later recording start creates
        // a new handler.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        super.onStop();
    }

}
