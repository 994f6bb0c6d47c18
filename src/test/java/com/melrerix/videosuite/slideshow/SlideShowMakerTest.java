/*
 * Builds the slide show maker activity over a seeded draft form and drives it through its view
 * model and data binding. The draft helper writes the current dealer, the form and three photos,
 * two of them selected, into RealEstateDbHelper and AppNewDatabase. openMaker starts the activity,
 * finds the maker fragment and returns its view model, keeping the activity and binding in fields
 * for the other helpers. Because work finishes on other threads, idle and waitFor alternate
 * main-looper idling with short sleeps. Most tests end by pressing Done or back and reading what
 * was stored or whether the activity finished.
 */
package com.melrerix.videosuite.slideshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.widget.SeekBar;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melrerix.database.AppNewDatabase;
import com.melrerix.videosuite.R;
import com.melrerix.videosuite.testing.AppState;
import com.melrerix.videosuite.testing.AppTestRunner;
import com.melrerix.videosuite.ui.slideshow.view.SlideShowMakerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.koin.java.KoinJavaComponent;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import app.db.RealEstateDbHelper;
import app.cache.DatabasePropertyStore;
import app.entity.PropertyEntity;
import app.entity.PropertyPhotoEntity;
import app.model2.AgentInfo;
import app.model2.Attachment;
import app.model2.TempVoiceOver;
import app.model2.UserAccount;
import app.model2.PropertyInfo;
import app.model2.VideoForm;
import app.preferences.AppPreferences;
import app.slideshow.ui.BaseEditorBinding;
import app.slideshow.ui.SlideShowEditorBinding;
import com.melrerix.videosuite.ui.customview.VoiceOverRecorderPlayer;
import com.melrerix.slideshow.maker.view.SlideShowMakerFragment;
import slideshow.maker.SlideshowMakerViewModel;

/** Slide show maker jobs (C1-C5). */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SlideShowMakerTest {

    /**
     * The same method runs before and after each test.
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
     * Twenty rounds of idling plus a 20 ms sleep, about 400 ms, whether or not anything is
     * pending.
     */
    private static void idle() throws Exception {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Set by openMaker and null until it runs; the click and voice helpers read them.
     */
    private FragmentActivity activity;
    private BaseEditorBinding binding;

    /**
     * Polls up to 200 rounds of 25 ms, about five seconds, then asserts the condition so a timeout
     * fails the test.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The agent's draft video form with three photos of which two are selected. */
    private static void draft() throws Exception {
        AppPreferences.getInstance(app()).setCurrentDealer(1001);
        // Form form-1 under dealer 1001 with every optional part null or false; senderAndProperty
        // adds its property and sender.
        RealEstateDbHelper.getInstance(app()).insertPhoto(new VideoForm(1001, "form-1", null, null, null, null,
                (PropertyInfo) null, null, null, false, false, null, null, null, false, false, false, 0L, null));
        AppNewDatabase db = KoinJavaComponent.get(AppNewDatabase.class);
        // With positions 1, 2 and 0 and x.jpg unselected, the maker is expected to show a.jpg then
        // b.jpg; the insert runs on the io scheduler and blocks until done.
        Completable.fromAction(() -> db.getPhotoDao().insertAll(Arrays.asList(
                new PropertyPhotoEntity("draft", "/p/b.jpg", 1, true, 0, 8, 8),
                new PropertyPhotoEntity("draft", "/p/x.jpg", 2, false, 0, 8, 8),
                new PropertyPhotoEntity("draft", "/p/a.jpg", 0, true, 0, 8, 8))))
                .subscribeOn(Schedulers.io()).blockingAwait();
    }

    private SlideshowMakerViewModel openMaker() throws Exception {
        activity = Robolectric.buildActivity(SlideShowMakerActivity.class,
                new Intent(app(), SlideShowMakerActivity.class)).setup().get();
        // Lets the fragment attach and its first loads finish.
        idle();
        Fragment maker = null;
        // Keeps the last SlideShowMakerFragment found among the activity's fragments.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SlideShowMakerFragment) {
                maker = f;
            }
        }
        assertNotNull(maker);
        // The binding is recovered from the fragment's root view; its view model is what the tests
        // drive.
        binding = DataBindingUtil.findBinding(maker.requireView());
        assertNotNull(binding);
        return binding.getViewModel();
    }

    /** C1: the maker shows the draft's selected photos in order, with the slide show settings. */
    @Test
    public void makerLoadsTheDraftsSelectedPhotos() throws Exception {
        draft();
        AppPreferences.getInstance(app()).setSlideDuration(5000L);
        SlideshowMakerViewModel vm = openMaker();
        // Only the two selected photos become slides, with a.jpg first.
        assertEquals(2, vm.slides.getValue().size());
        assertEquals("/p/a.jpg", vm.slides.getValue().get(0).url);
        // The stored 5000 ms duration is what the view model reports.
        assertEquals(5000L, vm.slideshowStateData.getValue().slideDuration);
    }

    /** C4: the duration dialog snaps the bar to 500 ms steps, not under 3 s, and OK stores the value. */
    @Test
    public void durationDialogStoresTheSnappedSlideDuration() throws Exception {
        draft();
        SlideshowMakerViewModel vm = openMaker();
        vm.showDurationDialog();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        SeekBar bar = dialog.findViewById(R.id.sb_slide_duration);
        // 1200 is below the 3 s floor, so it snaps to 3000; 4740 snaps down to 4500, the 500 ms
        // step below it.
        bar.setProgress(1200);
        assertEquals(3000, bar.getProgress());
        bar.setProgress(4740);
        assertEquals(4500, bar.getProgress());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // OK stored the snapped value both in preferences and in the view model state.
        assertEquals(Long.valueOf(4500L), AppPreferences.getInstance(app()).getSlideDuration());
        assertEquals(4500L, vm.slideshowStateData.getValue().slideDuration);
    }

    /** The dealer, the draft's saved property and the agent that Done puts on the form as sender. */
    private static void senderAndProperty(boolean withAgent) throws Exception {
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(app());
        // Dealer 1001 is stored, then form-1's property row is saved through the property store
        // and waited on.
        db.insertDealer(new UserAccount(1001, "Ann Broker", "code-2", "UA-1", "agent@example.com", "p"));
        new DatabasePropertyStore(KoinJavaComponent.get(AppNewDatabase.class)).save(new PropertyEntity("form-1",
                "1 Main St", "Springfield", "IL", "62701", "Nice", 3f, 2f, 250000f, 0.2f, 1400f, "House", 1999,
                "MLS-9", "thumb.jpg", "springfield")).subscribeOn(Schedulers.io()).blockingGet();
        // Only with withAgent is an agent template stored; its email becomes the sender checked
        // after Done.
        if (withAgent) {
            db.updateTemplate(1001, new AgentInfo(0, "Ann", "Agent", "2 Oak St", "Springfield", "IL",
                    "United States", 62701, "5551234567", "ann@example.com", "", "Best Homes", "L-1", true, "", "",
                    false, ""));
        }
    }

    private VoiceOverRecorderPlayer voice() {
        // The voice-over player exists only on the editor binding, so the base binding is cast.
        return ((SlideShowEditorBinding) binding).voiceOverPlayer;
    }

    private static void click(View view) throws Exception {
        // Clicks then idles, so dialogs and state changes from the click are in place before the
        // next check.
        view.performClick();
        idle();
    }

    private static void answerLatestDialog(int button) throws Exception {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    /** C5: with the agent's info, Done saves the slide show on the draft form and returns RESULT_OK. */
    @Test
    public void doneSavesTheDraftAndReturnsOk() throws Exception {
        draft();
        senderAndProperty(true);
        openMaker();
        // No dialog is answered here, unlike the voice and PiP tests.
        click(binding.doneButton);
        waitFor(() -> activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // form-1 now carries the agent's email as sender and the saved property's address.
        VideoForm form = RealEstateDbHelper.getInstance(app()).findPhotoByKey("form-1");
        assertEquals("ann@example.com", form.getSenderInfo().getEmail());
        assertEquals("1 Main St", form.getPropertyInfo().getAddress());
    }

    /** C2: the voice-over records into the draft's temp audio file from the first slide; Done stores it. */
    @Test
    public void voiceOverIsRecordedAndStoredForTheForm() throws Exception {
        draft();
        senderAndProperty(true);
        SlideshowMakerViewModel vm = openMaker();
        // Edit mode comes first; the voice-over control then toggles recording.
        click(binding.editButton);
        click(binding.voiceOverLayout);
        assertTrue(voice().getRecording());
        // Recording also starts slide playback.
        assertTrue(vm.playing.getValue());
        File audio = voice().getAudioFile();
        // The temp file sits under a folder whose path contains the form key.
        assertTrue(audio.getParentFile().getPath().contains("form-1"));
        // Robolectric's recorder writes no sound: the bytes a microphone would give are put in its file.
        Files.write(audio.toPath(), new byte[2048]);
        // Registers the file with ShadowMediaPlayer as 4000 ms long, with no preparation delay, so
        // a player opening it gets a duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(4000, 0));
        // A second press stops recording.
        click(binding.voiceOverLayout);
        assertFalse(voice().getRecording());

        click(binding.doneButton);
        // Done asks for confirmation here; yes saves.
        answerLatestDialog(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> activity.isFinishing());
        ArrayList<TempVoiceOver> rows = RealEstateDbHelper.getInstance(app()).getContacts("form-1");
        // Exactly one row for the form, pointing at the recorded file.
        assertEquals(1, rows.size());
        assertEquals(audio.getAbsolutePath(), rows.get(0).getVoiceOverLocalPath());
    }

    /** C2: a recorded voice-over is not recorded over without asking; yes starts a new take. */
    @Test
    public void voiceOverRedoAsksFirst() throws Exception {
        draft();
        SlideshowMakerViewModel vm = openMaker();
        click(binding.editButton);
        // A non-empty file stands for an earlier take, so pressing record asks instead of
        // recording.
        Files.write(voice().getAudioFile().toPath(), new byte[16]);
        click(binding.voiceOverLayout);
        assertFalse(voice().getRecording());
        answerLatestDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(voice().getRecording());
        assertTrue(vm.playing.getValue());
    }

    /** C3: a clip picked in the video gallery (1011) replaces the PiP file; Done stores it as temp_pip_video. */
    @Test
    public void pickedPipVideoIsStoredForTheForm() throws Exception {
        draft();
        senderAndProperty(true);
        SlideshowMakerViewModel vm = openMaker();
        click(binding.editButton);
        // The pick button asks first; yes opens the gallery for a result.
        click(binding.selectPipButton);
        answerLatestDialog(DialogInterface.BUTTON_POSITIVE);
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        File clip = new File(app().getCacheDir(), "presenter.mp4");
        Files.write(clip.toPath(), new byte[4096]);
        // Returns the clip path under key.selected.file.urls, as the gallery would.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("key.selected.file.urls", new ArrayList<>(Arrays.asList(clip.getPath()))));
        // The PiP file reaching the clip's 4096 bytes shows the picked clip has replaced it.
        waitFor(() -> vm.pipVideoFile.getValue().length() == 4096);
        File pip = vm.pipVideoFile.getValue();

        click(binding.doneButton);
        answerLatestDialog(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> activity.isFinishing());
        ArrayList<Attachment> rows = RealEstateDbHelper.getInstance(app()).getAttachments("form-1");
        assertEquals(1, rows.size());
        assertEquals(pip.getAbsolutePath(), rows.get(0).getVideoLocalPath());
    }

    /** C3: over a PiP clip the record button asks first; yes counts down 3 s, then records from the first slide. */
    @Test
    public void pipRedoAsksThenRecordsAfterTheCountdown() throws Exception {
        draft();
        SlideshowMakerViewModel vm = openMaker();
        click(binding.editButton);
        // A 16-byte PiP file stands for an earlier take.
        Files.write(vm.pipVideoFile.getValue().toPath(), new byte[16]);
        click(binding.videoPipButton);
        // Nothing records before the dialog is answered.
        assertFalse(vm.pipRecording.getValue());
        answerLatestDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(vm.pipRedoPending.getValue());
        // Moves the looper clock 3.1 s ahead, just past the 3 s countdown.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(3100));
        assertFalse(vm.pipRedoPending.getValue());
        assertTrue(vm.pipRecording.getValue());
        assertTrue(binding.pipPlayer.getRecording());
        // A second press stops the PiP recording.
        click(binding.videoPipButton);
        assertFalse(binding.pipPlayer.getRecording());
    }

    /** C5: Done needs the agent's info for the form's sender; without it the error shows and the maker stays. */
    @Test
    public void doneWithoutAgentInfoShowsTheErrorAndStays() throws Exception {
        draft();
        // The dealer and property are stored, but no agent template.
        RealEstateDbHelper.getInstance(app()).insertDealer(
                new UserAccount(1001, "Ann Broker", "code-2", "UA-1", "agent@example.com", "p"));
        new DatabasePropertyStore(KoinJavaComponent.get(AppNewDatabase.class)).save(new PropertyEntity("form-1",
                "1 Main St", "Springfield", "IL", "62701", "Nice", 3f, 2f, 250000f, 0.2f, 1400f, "House", 1999,
                "MLS-9", "thumb.jpg", "springfield")).subscribeOn(Schedulers.io()).blockingGet();
        SlideshowMakerViewModel vm = openMaker();
        int[] errors = {0};
        // Counts error events; exactly one is expected from confirmDone.
        vm.errorEventsData.observeForever(e -> errors[0]++);
        // confirmDone is called directly, without the Done dialog.
        vm.confirmDone();
        waitFor(() -> errors[0] == 1);
        assertFalse("no agent info: the error is shown, the maker stays", activity.isFinishing());
    }

    /** C5: back after a change asks first; confirming discards and leaves, unsaved back is held. */
    @Test
    public void backWithChangesAsksThenDiscards() throws Exception {
        draft();
        SlideshowMakerViewModel vm = openMaker();
        // Marks a voice-over ready, which counts as an unsaved change.
        vm.setVoiceReady();
        vm.onBackPressed();
        idle();
        // Back is held: nothing counts as saved until the dialog is answered.
        assertFalse(vm.changesSaved);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming sets changesSaved and finishes the activity.
        assertTrue(vm.changesSaved);
        assertTrue(activity.isFinishing());
    }
}
