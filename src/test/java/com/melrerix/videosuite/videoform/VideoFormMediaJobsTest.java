package com.melrerix.videosuite.videoform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.melrerix.videosuite.R;
import com.melrerix.videosuite.testing.AppState;
import com.melrerix.videosuite.testing.AppTestRunner;
import com.melrerix.videosuite.ui.videocamera.view.VideoCameraActivity;
import com.melrerix.videosuite.ui.videoform.view.VideoFormActivity;
import com.melrerix.videosuite.ui.videoform.view.fragment.VideoFormPreferenceFragment;
import com.melrerix.videosuite.ui.videomaker.view.VideoMakerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.db.RealEstateDbHelper;
import app.preferences.AppPreferences;
import app.promo.video.PromoVideoManager;
import app.video.form.VideoFormMergeInfo;

/** The video form's clips, editor, preview, save and link (jobs E3, E4, E8), on a new YouTube form. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VideoFormMediaJobsTest {

    FragmentActivity host;
    VideoFormPreferenceFragment form;

    @Before
    @After
    public void reset() throws Exception {
        AppState.reset();
        PromoVideoManager.instance = null;
        AppPreferences.instance = null;
    }

    void openForm() {
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setNewVideoTypeId(3);
        host = Robolectric.buildActivity(VideoFormActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoFormActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        form = (VideoFormPreferenceFragment) VideoFormJobsTest.current(host);
    }

    app.presenter.VideoFormPresenter p() {
        return (app.presenter.VideoFormPresenter) form.presenter;
    }

    Intent nextStarted() throws Exception {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent service;
            while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                // The data services run their work as the system's worker thread would.
                Class<? extends android.app.IntentService> type = Class.forName(
                        service.getComponent().getClassName()).asSubclass(android.app.IntentService.class);
                android.app.IntentService worker = Robolectric.buildIntentService(type, service).create().get();
                java.lang.reflect.Method handle = type.getMethod("onHandleIntent", Intent.class);
                handle.setAccessible(true);
                handle.invoke(worker, service);
                shadowOf(Looper.getMainLooper()).idle();
            }
            Intent next = shadowOf(host).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        return null;
    }

    File clip(String name, String body) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), body.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void clipPickedOnTheDeviceIsCopiedIntoTheFormAndOpensTheEditor() throws Exception {
        openForm();
        form.presenter.onPickVideo();
        Intent picker = nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("video/*", picker.getType());

        File picked = clip("picked.mp4", "frames-1");
        form.onActivityResult(1011, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(VideoMakerActivity.class.getName(), nextStarted().getComponent().getClassName());

        String formId = p().form.getId();
        PromoVideoManager manager = PromoVideoManager.getInstance(host);
        assertEquals(1, RealEstateDbHelper.getInstance(host).getVehiclesFor(formId).size());
        String copy = RealEstateDbHelper.getInstance(host).getVehiclesFor(formId).get(0).getFilePath();
        assertTrue(copy, !copy.equals(picked.getAbsolutePath()) && copy.contains(formId));
        assertEquals("frames-1", new String(Files.readAllBytes(new File(copy).toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void recordingAsksForTheCameraThenTheInAppCameraClipGoesToTheEditor() throws Exception {
        openForm();
        form.presenter.onRecord();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());

        String[] asked = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        form.onRequestPermissionsResult(1009, asked, new int[] {0, -1});
        assertEquals(host.getString(R.string.permission_request_camera), ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        form.onRequestPermissionsResult(1009, asked, new int[] {0, 0});
        Intent camera = nextStarted();
        assertEquals(VideoCameraActivity.class.getName(), camera.getComponent().getClassName());
        assertNotNull(camera.getStringExtra("key.captured.video.file.url"));

        File recorded = clip("recorded.mp4", "take-1");
        form.onActivityResult(1022, Activity.RESULT_OK,
                new Intent().putExtra("key.captured.video.file.url", recorded.getAbsolutePath()));
        assertEquals(VideoMakerActivity.class.getName(), nextStarted().getComponent().getClassName());
        String stored = RealEstateDbHelper.getInstance(host).getVehiclesFor(p().form.getId()).get(0).getFilePath();
        assertEquals("take-1", new String(Files.readAllBytes(new File(stored).toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void theFormsLinkIsShownForEditing() throws Exception {
        openForm();
        p().form.setMergeInfo(new VideoFormMergeInfo(p().form.getId(), null, null, null,
                0, 0, null, "https://example.com/v/1", 0, null, null));
        form.presenter.onEditDescriptionClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(form.getFragmentManager().getFragments().stream()
                .filter(f -> f instanceof androidx.fragment.app.DialogFragment).findFirst().orElse(null));
    }
}
