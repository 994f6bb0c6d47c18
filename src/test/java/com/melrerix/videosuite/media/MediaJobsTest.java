package com.melrerix.videosuite.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.View;
import android.Manifest;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melrerix.videosuite.R;
import com.melrerix.videosuite.testing.AppState;
import com.melrerix.videosuite.testing.AppTestRunner;
import com.melrerix.videosuite.testing.PermissionDialog;
import com.melrerix.videosuite.ui.imageeditor.EditImageActivity;
import com.melrerix.videosuite.ui.videomaker.view.VideoMakerActivity;
import com.melrerix.videosuite.ui.videomaker.view.fragment.VideoMakerPlaylistFragment;
import com.melrerix.videosuite.ui.videomaker.view.fragment.VideoMakerVoiceRecorderControlsFragment;
import com.melrerix.videosuite.ui.videomaker.view.fragment.VideoMakerPipControlsFragment;
import com.melrerix.videosuite.customers.Services;
import com.melrerix.videosuite.ui.videoplayer.view.VideoPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.db.RealEstateDbHelper;
import app.ui.thumbnail.ThumbnailAdapter;
import app.model2.PropertyInfo;
import app.model2.VideoForm;
import app.preferences.AppPreferences;
import app.videoplayer.PlaybackPresenterImpl;
import app.model2.TempVideo;
import app.model2.TempVoiceOver;
import events.ShowPipControlsEvent;
import org.greenrobot.eventbus.EventBus;
import app.model2.Attachment;
import app.contracts.PipVideoRecorderPresenter;
import app.contracts.VoiceRecorderPresenter;

/** Media jobs: avatar crop (G3), full-screen player (F6), video maker playlist (F1) and voice-over (F3). */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MediaJobsTest {

    @Before
    @After
    public void reset() throws Exception {
        // The video maker stays registered on the app's EventBus until it stops; it is closed before the next test.
        if (maker != null) {
            maker.pause().stop().destroy();
            maker = null;
        }
        EventBus.getDefault().removeAllStickyEvents();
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

    /** A clip whose file carries no duration is still listed by the player. */
    @Test
    public void playerListsAClipWithoutDurationMetadata() throws Exception {
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(file("plain.mp4", 8, 8).getPath()));
        Intent intent = new Intent(app(), VideoPlayerActivity.class).putExtra("key.videos.list", paths);
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((PlaybackPresenterImpl) activity.presenter).player.getPlaylistSize());
    }

    /** The video maker opened on the agent's draft video form, which holds two clips. */
    private ActivityController<VideoMakerActivity> maker;

    private VideoMakerActivity openMakerWithTwoClips() throws Exception {
        return openMakerWithTwoClips(null);
    }

    private VideoMakerActivity openMakerWithTwoClips(app.model2.DealerTypes type) throws Exception {
        AppPreferences.getInstance(app()).setCurrentDealer(1001);
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(app());
        assertTrue(db.insertPhoto(new VideoForm(1001, "form-1", type, null, null, null, (PropertyInfo) null, null,
                null, false, false, null, null, null, false, false, false, 0L, null)));
        db.updateVehicle(new TempVideo(file("v1.mp4", 8, 8).getPath()), "form-1");
        db.updateVehicle(new TempVideo(file("v2.mp4", 8, 8).getPath()), "form-1");

        maker = Robolectric.buildActivity(VideoMakerActivity.class,
                new Intent(app(), VideoMakerActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return maker.get();
    }

    /** F1: the maker's playlist shows the clips stored for the agent's draft video form. */
    @Test
    public void videoMakerPlaylistShowsTheDraftsClips() throws Exception {
        FragmentActivity activity = openMakerWithTwoClips();
        VideoMakerPlaylistFragment playlist = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoMakerPlaylistFragment) {
                playlist = (VideoMakerPlaylistFragment) f;
            }
        }
        assertNotNull(playlist);
        assertEquals(2, playlist.adapter.getItemCount());
    }

    /** F1: the last clip dragged back past the one before keeps its own row, renumbered 1. */
    @Test
    public void aClipDraggedPastTheOneBeforeKeepsItsRowAndIsRenumbered() throws Exception {
        FragmentActivity activity = openMakerWithTwoClips();
        RecyclerView list = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoMakerPlaylistFragment) {
                list = ((VideoMakerPlaylistFragment) f).recyclerView;
            }
        }
        RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(1);
        int width = last.itemView.getWidth();
        // Half a clip back, so both show. The last clip is held, dragged past the first in one move and let go
        // (held at the edge, the list's auto-scroll would run frames here without end).
        list.scrollBy(-width / 2, 0);
        shadowOf(Looper.getMainLooper()).idle();
        float x = list.getWidth() - 20;
        float y = last.itemView.getTop() + last.itemView.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x - 10, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x - width - 20, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x - width - 20, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(last, list.findViewHolderForAdapterPosition(0));
        assertEquals("1", ((ThumbnailAdapter.ThumbnailViewHolder) last).numberText.getText().toString());
    }

    /**
     * F3: Next asks for the microphone, staying on the clip controls; granted, the voice controls open; record
     * waits out the 3 s countdown, records, and the take is stored.
     */
    @Test
    public void voiceOverOverPlaybackIsStoredAfterTheCountdown() throws Exception {
        VideoMakerActivity activity = openMakerWithTwoClips();
        Fragment clips = controls(activity);
        clips.requireView().findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(clips, controls(activity));
        PermissionDialog.answer(activity, true, Manifest.permission.RECORD_AUDIO);
        Fragment voice = controls(activity);
        assertTrue(voice instanceof VideoMakerVoiceRecorderControlsFragment);

        voice.requireView().findViewById(R.id.layout_btn_record).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(View.VISIBLE, voice.requireView().findViewById(R.id.layout_countdown_timer_wait).getVisibility());
        assertEquals(View.GONE, voice.requireView().findViewById(R.id.layout_btn_record).getVisibility());
        View overlay = voice.requireView().findViewById(R.id.layout_countdown_timer_wait);
        for (int i = 0; i < 40 && overlay.getVisibility() == View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals("recording: the stop button is back", View.VISIBLE,
                voice.requireView().findViewById(R.id.layout_btn_record).getVisibility());
        assertEquals(View.GONE, voice.requireView().findViewById(R.id.btn_done).getVisibility());

        // Robolectric's recorder writes no sound: the bytes a microphone would give are put in its output file.
        Field output = VoiceRecorderPresenter.class.getDeclaredField("outputFile");
        output.setAccessible(true);
        File take = (File) output.get(activity.audioControlsPresenter);
        Files.write(take.toPath(), new byte[2048]);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(take.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        voice.requireView().findViewById(R.id.layout_btn_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Services.runNext(app());
        shadowOf(Looper.getMainLooper()).idle();

        ArrayList<TempVoiceOver> rows = RealEstateDbHelper.getInstance(app()).getContacts("form-1");
        assertEquals(1, rows.size());
        assertEquals(take.getAbsolutePath(), rows.get(0).getVoiceOverLocalPath());
        assertEquals(View.VISIBLE, voice.requireView().findViewById(R.id.btn_done).getVisibility());
    }

    /**
     * F4: the PiP controls (opened by the event Next posts for a PiP form, once the camera it asks for is granted);
     * record counts down, films over playback, and the clip is stored at its place in the playlist; leaving with
     * Save keeps it.
     */
    @Test
    public void pipClipOverPlaybackIsStoredWithItsPosition() throws Exception {
        VideoMakerActivity activity = openMakerWithTwoClips(new app.model2.DealerTypes(1));
        controls(activity).requireView().findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PermissionDialog.answer(activity, true, Manifest.permission.CAMERA);
        Fragment pip = controls(activity);
        assertTrue(pip instanceof VideoMakerPipControlsFragment);

        pip.requireView().findViewById(R.id.btn_video_maker_pip_controls_record).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        PipVideoRecorderPresenter recorder = (PipVideoRecorderPresenter) activity.pipControlsPresenter;
        for (int i = 0; i < 100 && !recorder.recordingStarted; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(recorder.recordingStarted);

        // Robolectric's recorder writes no frames: the bytes a camera would give are put in its output file.
        File clip = recorder.outputFile;
        Files.write(clip.toPath(), new byte[4096]);
        pip.requireView().findViewById(R.id.btn_video_maker_pip_controls_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Services.runNext(app());
        shadowOf(Looper.getMainLooper()).idle();

        ArrayList<Attachment> rows = RealEstateDbHelper.getInstance(app()).getAttachments("form-1");
        assertEquals(1, rows.size());
        // The service copies the clip into the form's temp videos under a new name.
        assertEquals(4096, new File(rows.get(0).getVideoLocalPath()).length());
        assertEquals(recorder.segmentStart, rows.get(0).getStartFromVideoTime());

        // Back asks whether to leave; Save keeps the clip stored.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Services.runAll(app());
        assertEquals(1, RealEstateDbHelper.getInstance(app()).getAttachments("form-1").size());
        assertTrue(new File(rows.get(0).getVideoLocalPath()).exists());
    }

    private static Fragment controls(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(2131296625);
    }
}
