package com.melrerix.videosuite.agreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.melrerix.videosuite.R;
import com.melrerix.videosuite.testing.AppState;
import com.melrerix.videosuite.testing.AppTestRunner;
import com.melrerix.videosuite.ui.drawing.view.DrawingActivity;
import com.melrerix.videosuite.ui.drawing.view.DrawingView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import drawing.DrawingFragment;

/** M1: the signature drawn on DrawingActivity is saved as a PNG at the path the agreement screen gave. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SignatureDrawingTest {

    @Before
    @After
    public void reset() throws Exception {
        AppState.reset();
    }

    @Test
    public void drawnSignatureIsSavedAsPngAndItsPathReturned() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File png = new File(context.getFilesDir(), "form-m1/agreement/customer.png");
        png.getParentFile().mkdirs();
        Intent intent = new Intent(context, DrawingActivity.class).putExtra("drawing.image.path", png.getPath());
        DrawingActivity activity = Robolectric.buildActivity(DrawingActivity.class, intent).setup().get();
        DrawingFragment fragment = (DrawingFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(app.navigation.FragmentNavigator.TAG_DRAWING);
        DrawingView view = fragment.getDrawingView();

        shadowOf(activity).clickMenuItem(R.id.action_done);
        assertEquals(context.getString(R.string.txtSignatureTooSmall), ShadowToast.getTextOfLatestToast());
        assertFalse(png.exists());

        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 40, 30, 0));
        shadowOf(activity).clickMenuItem(R.id.action_done);
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(png.getPath(), shadowOf(activity).getResultIntent().getStringExtra("drawing.image.path"));
        byte[] bytes = Files.readAllBytes(png.toPath());
        assertTrue(bytes.length > 8 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G');
    }
}
