/*
 * Robolectric tests that drive the media gallery screen and the video maker through real
 * activities and read what they hand back from each activity's shadow. The photo test seeds the
 * media store through the content resolver. The video tests create empty files and register fake
 * dimensions and frames with ShadowMediaMetadataRetriever, keyed by path, so the gallery and maker
 * can inspect clips that hold no video data. The maker test stores a draft form, answers the
 * permission dialog, checks the launched gallery intent and feeds a picked result back. The shared
 * helpers idle and fragment wait for posted work and locate attached fragments.
 */
package com.melrerix.videosuite.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melrerix.videosuite.R;
import com.melrerix.videosuite.customers.Services;
import com.melrerix.videosuite.testing.AppState;
import com.melrerix.videosuite.testing.AppTestRunner;
import com.melrerix.videosuite.ui.mediagallery.adapter.PhotoGalleryAdapter;
import com.melrerix.videosuite.ui.mediagallery.view.MediaGalleryActivity;
import com.melrerix.videosuite.ui.mediagallery.view.PhotoGalleryFragment;
import com.melrerix.videosuite.ui.mediagallery.view.VideoGalleryFragment;
import com.melrerix.videosuite.ui.videomaker.view.VideoMakerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.db.RealEstateDbHelper;
import app.model2.PropertyInfo;
import app.model2.VideoForm;
import app.preferences.AppPreferences;
import app.preferences.StorageHelper;

/** Media gallery jobs: pick a photo (G1), pick videos (G2), the video maker adding picked clips (F2). */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MediaGalleryTest {

    /**
     * Runs both before and after each test, so every test starts from, and leaves behind, whatever
     * AppState.reset restores.
     */
    @Before
    @After
    public void reset() throws Exception {
        AppState.reset();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Forty rounds of running the main looper with 25 ms sleeps give about a second for work
     * finished on other threads to post back; a single idle would run only the tasks already
     * queued.
     */
    private static void idle() throws Exception {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    /**
     * Returns the first attached fragment of the given type; failing with the type's name gives a
     * clear message instead of a later NullPointerException.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Inserts a row carrying only a display name; assertNotNull fails the test if the insert
     * returns no Uri.
     */
    private static void photo(String name) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, name);
        assertNotNull(app().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values));
    }

    /** G1: the grid shows the phone's photos from the media store; a tap returns that photo's path. */
    @Test
    public void photoGalleryReturnsTheTappedPhoto() throws Exception {
        // Two photos, so the adapter should hold two paths and position 1 is the second one.
        photo("old.jpg");
        photo("new.jpg");

        // Launch fragment 1 opens the photo gallery, which the fragment lookup below confirms.
        FragmentActivity activity = Robolectric.buildActivity(MediaGalleryActivity.class,
                new Intent(app(), MediaGalleryActivity.class).putExtra(MediaGalleryActivity.KEY_LAUNCH_FRAGMENT, 1))
                .setup().visible().get();
        idle();
        PhotoGalleryFragment gallery = fragment(activity, PhotoGalleryFragment.class);
        assertEquals(2, gallery.adapter.getItemCount());
        RecyclerView grid = activity.findViewById(R.id.grid_photos);
        // Measuring and laying out the grid at a fixed 1080x1920 makes it bind cells;
        // findViewHolderForAdapterPosition returns null for a position that has no laid-out view.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        PhotoGalleryAdapter.PhotoViewHolder cell =
                (PhotoGalleryAdapter.PhotoViewHolder) grid.findViewHolderForAdapterPosition(1);
        // The tap goes through the cell's image view; the activity is then expected to set
        // RESULT_OK, put the path under key.selected.file.url and finish.
        cell.imageView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String picked = shadowOf(activity).getResultIntent().getStringExtra("key.selected.file.url");
        // Comparing with the adapter's own entry at position 1 keeps the test independent of the
        // order in which the store returns rows.
        assertEquals(gallery.adapter.mPaths.get(1), picked);
        assertTrue(picked.contains("/Pictures/"));
        assertTrue(activity.isFinishing());
    }

    /**
     * The file is empty; the width, height, zero rotation and one frame registered for its path
     * are all the retriever shadow can report. createNewFile must return true, so each name can be
     * used only once in a directory during a test.
     */
    private static File clip(File dir, String name, int w, int h) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        assertTrue(f.createNewFile());
        ShadowMediaMetadataRetriever.addMetadata(f.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "" + w);
        ShadowMediaMetadataRetriever.addMetadata(f.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "" + h);
        ShadowMediaMetadataRetriever.addMetadata(f.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        ShadowMediaMetadataRetriever.addFrame(f.getPath(), 1000L, Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565));
        return f;
    }

    /** G2: only 16:9 clips at least 960 wide are offered; two picked ones come back as the result. */
    @Test
    public void videoGalleryReturnsTheSelectedClips() throws Exception {
        File root = StorageHelper.getInstance(app()).getStorageRoot(app());
        File dir = new File(root, "Movies/trip");
        // Of these, only a (1920x1080) and b (1280x720) are 16:9 and at least 960 wide; small is
        // 16:9 but 640 wide, square is 1:1, and notes.txt is not a clip, so two items are
        // expected.
        File a = clip(dir, "a.mp4", 1920, 1080);
        File b = clip(dir, "b.mp4", 1280, 720);
        clip(dir, "small.mp4", 640, 360);
        clip(dir, "square.mp4", 1080, 1080);
        assertTrue(new File(dir, "notes.txt").createNewFile());

        FragmentActivity activity = Robolectric.buildActivity(MediaGalleryActivity.class,
                new Intent(app(), MediaGalleryActivity.class).putExtra(MediaGalleryActivity.KEY_LAUNCH_FRAGMENT, 2))
                .setup().visible().get();
        idle();
        VideoGalleryFragment gallery = fragment(activity, VideoGalleryFragment.class);
        assertEquals(2, gallery.adapter.getItemCount());
        // Selecting both items opens the action mode, whose title is the selection count, here
        // "2".
        gallery.toggleItem(0);
        gallery.toggleItem(1);
        assertNotNull(gallery.actionMode);
        assertEquals("2", String.valueOf(gallery.actionMode.getTitle()));
        // Calling the callback with a RoboMenuItem carrying action_done stands in for pressing
        // Done without inflating a menu.
        gallery.actionModeCallback.onActionItemClicked(gallery.actionMode, new RoboMenuItem(R.id.action_done));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ArrayList<String> paths = shadowOf(activity).getResultIntent().getStringArrayListExtra("key.selected.file.urls");
        assertEquals(2, paths.size());
        // containsAll, because the order of the returned paths is not asserted.
        assertTrue(paths.containsAll(Arrays.asList(a.getPath(), b.getPath())));
    }

    /**
     * F2: the maker's gallery choice, given the media permissions it asks for, opens the video gallery (1011); the
     * clips it returns join the draft form.
     */
    @Test
    public void videoMakerAddsTheClipsPickedInTheGallery() throws Exception {
        // The current dealer, 1001, matches the form's first argument, so the maker opens on draft
        // form-1.
        AppPreferences.getInstance(app()).setCurrentDealer(1001);
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(app());
        assertTrue(db.insertPhoto(new VideoForm(1001, "form-1", null, null, null, null, (PropertyInfo) null, null,
                null, false, false, null, null, null, false, false, false, 0L, null)));
        VideoMakerActivity activity = Robolectric.buildActivity(VideoMakerActivity.class,
                new Intent(app(), VideoMakerActivity.class)).setup().get();
        idle();

        // After the voice step is skipped, the media permission request is answered with both read
        // permissions granted; a gallery launch is expected next.
        activity.voiceRecorderPresenter.onSkip();
        com.melrerix.videosuite.testing.PermissionDialog.answer(activity, true,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaGalleryActivity.class.getName(), gallery.intent.getComponent().getClassName());
        // Launch fragment 2 is the video gallery, as in the previous test.
        assertEquals(2, gallery.intent.getIntExtra(MediaGalleryActivity.KEY_LAUNCH_FRAGMENT, 0));
        assertEquals(1011, gallery.requestCode);

        File dir = new File(app().getCacheDir(), "picked");
        ArrayList<String> picked = new ArrayList<>(Arrays.asList(clip(dir, "p1.mp4", 1920, 1080).getPath(),
                clip(dir, "p2.mp4", 1920, 1080).getPath()));
        // receiveResult delivers the picked paths to the activity as the answer to the intent it
        // started.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("key.selected.file.urls", picked));
        idle();
        // Storing the clips is queued work; Services.runNext runs the next queued item, and idling
        // on both sides lets the steps posted around it complete.
        Services.runNext(app());
        idle();
        assertEquals(2, db.getVehiclesFor("form-1").size());
    }
}
