package com.melrerix.videosuite.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melrerix.videosuite.R;
import com.melrerix.videosuite.testing.AppState;
import com.melrerix.videosuite.testing.AppTestRunner;
import com.melrerix.videosuite.ui.imageeditor.EditImageActivity;
import com.melrerix.videosuite.ui.videomaker.view.VideoMakerActivity;
import com.melrerix.videosuite.ui.videomaker.view.fragment.VideoMakerPlaylistFragment;
import com.melrerix.videosuite.ui.videoplayer.view.VideoPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import app.db.RealEstateDbHelper;
import app.model2.PropertyInfo;
import app.model2.VideoForm;
import app.preferences.AppPreferences;
import app.videoplayer.PlaybackPresenterImpl;
import app.model2.TempVideo;

/** Media jobs: avatar crop (G3), full-screen player (F6), video maker playlist (F1). */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MediaJobsTest {

    @Before
    @After
    public void reset() throws Exception {
        AppState.reset();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static File file(String name, int w, int h) throws Exception {
        File f = new File(app().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /** G3: the editor crops the taken photo square, writes 200x200 at the output path and deletes the input. */
    @Test
    public void imageEditorWritesSquareCropAtOutputPath() throws Exception {
        File input = file("taken.jpg", 400, 300);
        File output = new File(app().getCacheDir(), "avatar.png");
        Intent intent = new Intent(app(), EditImageActivity.class)
                .putExtra("extra.image.url", input.getAbsolutePath())
                .putExtra("extra.output.image.url", output.getAbsolutePath());
        Activity activity = Robolectric.buildActivity(EditImageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.image_button_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(output.getAbsolutePath(),
                shadowOf(activity).getResultIntent().getStringExtra("extra.output.image.url"));
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(output.getAbsolutePath(), size);
        assertEquals(200, size.outWidth);
        assertEquals(200, size.outHeight);
        assertTrue(!input.exists());
    }

    /** F6: the player takes the clips the video form hands it; paths with no file are dropped. */
    @Test
    public void playerLoadsTheExistingClips() throws Exception {
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(file("c1.mp4", 8, 8).getPath(),
                new File(app().getCacheDir(), "gone.mp4").getPath(), file("c2.mp4", 8, 8).getPath()));
        ShadowMediaMetadataRetriever.addMetadata(paths.get(0), MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        ShadowMediaMetadataRetriever.addMetadata(paths.get(2), MediaMetadataRetriever.METADATA_KEY_DURATION, "6000");
        Intent intent = new Intent(app(), VideoPlayerActivity.class).putExtra("key.videos.list", paths);
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((PlaybackPresenterImpl) activity.presenter).player.getPlaylistSize());
        assertEquals(10000, ((PlaybackPresenterImpl) activity.presenter).player.getPlaylistDuration());
    }

    /** F1: the maker's playlist shows the clips stored for the agent's draft video form. */
    @Test
    public void videoMakerPlaylistShowsTheDraftsClips() throws Exception {
        AppPreferences.getInstance(app()).setCurrentDealer(1001);
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(app());
        assertTrue(db.insertPhoto(new VideoForm(1001, "form-1", null, null, null, null, (PropertyInfo) null, null,
                null, false, false, null, null, null, false, false, false, 0L, null)));
        db.updateVehicle(new TempVideo(file("v1.mp4", 8, 8).getPath()), "form-1");
        db.updateVehicle(new TempVideo(file("v2.mp4", 8, 8).getPath()), "form-1");

        FragmentActivity activity = Robolectric.buildActivity(VideoMakerActivity.class,
                new Intent(app(), VideoMakerActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        VideoMakerPlaylistFragment playlist = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoMakerPlaylistFragment) {
                playlist = (VideoMakerPlaylistFragment) f;
            }
        }
        assertNotNull(playlist);
        assertEquals(2, playlist.adapter.getItemCount());
    }
}
