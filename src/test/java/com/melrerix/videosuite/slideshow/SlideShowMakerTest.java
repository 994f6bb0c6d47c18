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

import java.util.Arrays;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import app.db.RealEstateDbHelper;
import app.cache.DatabasePropertyStore;
import app.entity.PropertyEntity;
import app.entity.PropertyPhotoEntity;
import app.model2.UserAccount;
import app.model2.PropertyInfo;
import app.model2.VideoForm;
import app.preferences.AppPreferences;
import app.slideshow.ui.BaseEditorBinding;
import com.melrerix.slideshow.maker.view.SlideShowMakerFragment;
import slideshow.maker.SlideshowMakerViewModel;

/** Slide show maker jobs (C1-C5). */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SlideShowMakerTest {

    @Before
    @After
    public void reset() throws Exception {
        AppState.reset();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void idle() throws Exception {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private FragmentActivity activity;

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
        RealEstateDbHelper.getInstance(app()).insertPhoto(new VideoForm(1001, "form-1", null, null, null, null,
                (PropertyInfo) null, null, null, false, false, null, null, null, false, false, false, 0L, null));
        AppNewDatabase db = KoinJavaComponent.get(AppNewDatabase.class);
        Completable.fromAction(() -> db.getPhotoDao().insertAll(Arrays.asList(
                new PropertyPhotoEntity("draft", "/p/b.jpg", 1, true, 0, 8, 8),
                new PropertyPhotoEntity("draft", "/p/x.jpg", 2, false, 0, 8, 8),
                new PropertyPhotoEntity("draft", "/p/a.jpg", 0, true, 0, 8, 8))))
                .subscribeOn(Schedulers.io()).blockingAwait();
    }

    private SlideshowMakerViewModel openMaker() throws Exception {
        activity = Robolectric.buildActivity(SlideShowMakerActivity.class,
                new Intent(app(), SlideShowMakerActivity.class)).setup().get();
        idle();
        Fragment maker = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SlideShowMakerFragment) {
                maker = f;
            }
        }
        assertNotNull(maker);
        BaseEditorBinding binding = DataBindingUtil.findBinding(maker.requireView());
        assertNotNull(binding);
        return binding.getViewModel();
    }

    /** C1: the maker shows the draft's selected photos in order, with the slide show settings. */
    @Test
    public void makerLoadsTheDraftsSelectedPhotos() throws Exception {
        draft();
        AppPreferences.getInstance(app()).setSlideDuration(5000L);
        SlideshowMakerViewModel vm = openMaker();
        assertEquals(2, vm.slides.getValue().size());
        assertEquals("/p/a.jpg", vm.slides.getValue().get(0).url);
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
        bar.setProgress(1200);
        assertEquals(3000, bar.getProgress());
        bar.setProgress(4740);
        assertEquals(4500, bar.getProgress());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Long.valueOf(4500L), AppPreferences.getInstance(app()).getSlideDuration());
        assertEquals(4500L, vm.slideshowStateData.getValue().slideDuration);
    }

    /** C5: Done needs the agent's info for the form's sender; without it the error shows and the maker stays. */
    @Test
    public void doneWithoutAgentInfoShowsTheErrorAndStays() throws Exception {
        draft();
        RealEstateDbHelper.getInstance(app()).insertDealer(
                new UserAccount(1001, "Ann Broker", "code-2", "UA-1", "agent@example.com", "p"));
        new DatabasePropertyStore(KoinJavaComponent.get(AppNewDatabase.class)).save(new PropertyEntity("form-1",
                "1 Main St", "Springfield", "IL", "62701", "Nice", 3f, 2f, 250000f, 0.2f, 1400f, "House", 1999,
                "MLS-9", "thumb.jpg", "springfield")).subscribeOn(Schedulers.io()).blockingGet();
        SlideshowMakerViewModel vm = openMaker();
        int[] errors = {0};
        vm.errorEventsData.observeForever(e -> errors[0]++);
        vm.confirmDone();
        waitFor(() -> errors[0] == 1);
        assertFalse("no agent info: the error is shown, the maker stays", activity.isFinishing());
    }

    /** C5: back after a change asks first; confirming discards and leaves, unsaved back is held. */
    @Test
    public void backWithChangesAsksThenDiscards() throws Exception {
        draft();
        SlideshowMakerViewModel vm = openMaker();
        vm.setVoiceReady();
        vm.onBackPressed();
        idle();
        assertFalse(vm.changesSaved);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(vm.changesSaved);
        assertTrue(activity.isFinishing());
    }
}
