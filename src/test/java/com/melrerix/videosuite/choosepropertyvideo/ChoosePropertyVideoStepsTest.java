package com.melrerix.videosuite.choosepropertyvideo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.melrerix.videosuite.R;
import com.melrerix.videosuite.testing.AppState;
import com.melrerix.videosuite.testing.AppTestRunner;
import com.melrerix.videosuite.testing.Backend;
import com.melrerix.videosuite.ui.choosepropertyvideo.view.ChoosePropertyVideoActivity;
import com.melrerix.videosuite.ui.mediagallery.view.MediaGalleryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** The old property step host (job D1), which nothing in the app starts: opened with a plain intent. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChoosePropertyVideoStepsTest {

    @Before
    @After
    public void reset() throws Exception {
        AppState.reset();
    }

    @Test
    public void hostOpensOnTheTypeStepAndRealVideoGoesOnToTheGallery() throws Exception {
        Backend.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoosePropertyVideoActivity.class);
        ChoosePropertyVideoActivity host = Robolectric.buildActivity(ChoosePropertyVideoActivity.class, intent)
                .setup().get();
        idle();
        assertEquals("ChoosePropertyVideoTypeFragment", current(host).getClass().getSimpleName());
        assertEquals(View.GONE, host.findViewById(R.id.btnNext).getVisibility());

        host.findViewById(R.id.send_real_video_view).performClick();
        idle();
        assertEquals("ChoosePropertyRealVideoFragment", current(host).getClass().getSimpleName());
        assertEquals(View.GONE, host.findViewById(R.id.btnNext).getVisibility());

        // With camera, mic and storage granted, the gallery button opens the media gallery for request 1011.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.findViewById(R.id.btnSelectVideoFromGallery).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(MediaGalleryActivity.class.getName(), gallery.intent.getComponent().getClassName());
        assertEquals(2, gallery.intent.getIntExtra("key.launch.fragment", 0));
    }

    static Fragment current(ChoosePropertyVideoActivity host) {
        return host.getSupportFragmentManager().findFragmentById(R.id.fragment_choose_edit_property_content);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
