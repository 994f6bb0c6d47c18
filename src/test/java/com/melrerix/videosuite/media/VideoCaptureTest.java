/*
 * Robolectric tests of the stand-alone camera activity, opened with or without an output path
 * extra. They press the record button and check the presenter's recording flag, the timer and
 * camera-switch visibility, the error toast and the returned result. open builds the activity and
 * advances the looper before returning. waitFor polls a condition while advancing both the looper
 * clock and real time.
 */
package com.melrerix.videosuite.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.melrerix.videosuite.R;
import com.melrerix.videosuite.testing.AppState;
import com.melrerix.videosuite.testing.AppTestRunner;
import com.melrerix.videosuite.ui.videocamera.view.VideoCameraActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.BooleanSupplier;

import app.videocapture.RecordingPresenter;

/** Stand-alone video capture (F5) on Robolectric's camera and media recorder. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VideoCaptureTest {

    @Before
    @After
    public void reset() throws Exception {
        AppState.reset();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Each of up to 200 rounds moves the looper clock forward 100 ms and sleeps 10 ms of real
     * time, so delayed posts and other threads both make progress. The loop stops as soon as the
     * condition holds. The final assert fails the test on timeout, after at most 20 s of looper
     * time and about 2 s of real time.
     */
    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static VideoCameraActivity open(String path) throws Exception {
        Intent intent = new Intent(app(), VideoCameraActivity.class);
        // With a null path the extra is left out entirely rather than set to null.
        if (path != null) {
            intent.putExtra("key.captured.video.file.url", path);
        }
        VideoCameraActivity activity = Robolectric.buildActivity(VideoCameraActivity.class, intent).setup().get();
        // Advances the looper 600 ms so delayed startup work has run before the test clicks
        // anything.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        return activity;
    }

    /** F5: recording starts the elapsed timer and hides the camera switch; stopping returns the file path. */
    @Test
    public void captureReturnsTheRecordedFilePath() throws Exception {
        File out = new File(app().getCacheDir(), "capture.mp4");
        VideoCameraActivity activity = open(out.getAbsolutePath());
        RecordingPresenter presenter = (RecordingPresenter) activity.getPresenter();
        activity.findViewById(R.id.btnRecord).performClick();
        // The flag is waited for rather than checked right after the click, because it may be set
        // only after posted or background work.
        waitFor(() -> presenter.recording);
        assertEquals(View.VISIBLE, activity.timerText.getVisibility());
        assertEquals(View.GONE, activity.switchCameraButton.getVisibility());

        // The second click stops recording; the result is read without idling, so it must be set
        // during the click itself.
        activity.findViewById(R.id.btnRecord).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(out.getAbsolutePath(),
                shadowOf(activity).getResultIntent().getStringExtra("key.captured.video.file.url"));
        assertTrue(activity.isFinishing());
    }

    /** F5: with no output path the recording does not start and the reason is shown. */
    @Test
    public void captureWithoutPathDoesNotRecord() throws Exception {
        VideoCameraActivity activity = open(null);
        RecordingPresenter presenter = (RecordingPresenter) activity.getPresenter();
        activity.findViewById(R.id.btnRecord).performClick();
        // The null check comes first because no toast has been shown yet on early rounds; the text
        // is matched by prefix.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().startsWith("Wrong video file path"));
        assertFalse(presenter.recording);
        assertFalse(activity.isFinishing());
    }
}
