/*
 * Drives the property video wizard under Robolectric, from its first step through address search
 * to the photo gallery, against the test backend that Backend.start brings up. Each test opens the
 * wizard directly or through the first-run hub, then moves forward with the static helpers.
 * openGallery picks the first video kind, types a place into the folded search field and taps the
 * first of two suggested addresses. The app answers on background threads, so the helpers
 * alternate short sleeps with bounded runs of the main looper, polling up to a hundred times for a
 * count or a step to change.
 */
package com.melrerix.videosuite.property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentActivity;

import com.melrerix.videosuite.R;
import com.melrerix.videosuite.testing.AppState;
import com.melrerix.videosuite.testing.AppTestRunner;
import com.melrerix.videosuite.testing.Backend;
import com.melrerix.videosuite.testing.FirstRun;
import com.melrerix.videosuite.ui.mainsettings.view.MainSettingsActivity;
import com.melrerix.videosuite.ui.property.view.PropertyVideoGuideActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import app.bus.MessageBus;
import app.cache.DatabasePropertyStore;
import app.entity.PropertyEntity;
import app.entity.PropertyPhotoEntity;
import com.melrerix.database.AppNewDatabase;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.JvmClassMappingKt;
import org.koin.core.context.GlobalContext;
import io.reactivex.observers.TestObserver;
import navigation.Navigation;

/** The property video wizard (jobs B1–B4), started with the intent the hub's property button sends. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PropertyWizardTest {

    /**
     * Annotated both ways, so the shared app state is cleared before each test and again after it.
     */
    @Before
    @After
    public void reset() throws Exception {
        AppState.reset();
    }

    @Test
    public void wizardOpensOnTheVideoKindAndSlideShowGoesOnToTheSearch() throws Exception {
        FragmentActivity host = startWizard();
        Fragment first = current(host);
        assertEquals("PropertyVideoTypeChooseFragment", first.getClass().getSimpleName());

        // The observer is attached before the click, so the message the Next button sends ends up
        // in its recorded values.
        TestObserver<Object> bus = MessageBus.getInstance().observe().test();
        host.findViewById(R.id.btnNext).performClick();
        assertEquals(1, bus.values().size());
        assertTrue(bus.values().get(0) instanceof Navigation);
        // Robolectric records the intent instead of launching the activity, so the started
        // settings screen is read back from the shadow.
        host.findViewById(R.id.btnSettings).performClick();
        assertEquals(MainSettingsActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // buttons walks the view tree depth-first in child order, so index 0 is the first button
        // laid out in the step.
        List<Button> buttons = new ArrayList<>();
        buttons(first.requireView(), buttons);
        assertEquals("Slide show", buttons.get(0).getText().toString());
        buttons.get(0).performClick();
        // Runs the navigation the click posted, so the nav host shows the search step before it is
        // checked.
        idle();
        assertEquals("PropertySearchFragment", current(host).getClass().getSimpleName());
    }

    /** B3 as a new user reaches it (launcher, guide, hub's property button), with the app's own server token. */
    @Test
    public void typedAddressListsSuggestionsAndThePickedPropertyIsSavedAndOpensTheGallery() throws Exception {
        FragmentActivity host = wizardFromTheHub();
        assertEquals("PropertyPhotoGalleryFragment", openGallery(host, "Lakeside").getClass().getSimpleName());
        // Reads the property straight from the database the app registered with Koin, on an io
        // thread, blocking for its first emission. The address is that of the first suggestion
        // openGallery tapped for "Lakeside".
        PropertyEntity saved = new DatabasePropertyStore(GlobalContext.INSTANCE.get().get(
                JvmClassMappingKt.getKotlinClass(AppNewDatabase.class), null, null))
                .get().subscribeOn(Schedulers.io()).blockingFirst();
        assertEquals("505 Test Boulevard Unit 7", saved.address);
    }

    @Test
    public void galleryShowsThePropertyPhotosAndDeletesTheSelectedOnes() throws Exception {
        FragmentActivity host = startWizard();
        Fragment gallery = openGallery(host);
        // The backend's Springfield property comes with three photos.
        RecyclerView photos = await(gallery.requireView());
        assertEquals(3, photos.getAdapter().getItemCount());

        View delete = host.findViewById(R.id.btnDelete);
        // At most two presses of the select-all toggle: if the first one clears a selection
        // instead of making one, the second selects every photo and enables Delete.
        for (int i = 0; i < 2 && !delete.isEnabled(); i++) {
            host.findViewById(R.id.btnCheckUncheck).performClick();
            settle();
        }
        assertTrue("select all enabled no delete", delete.isEnabled());
        delete.performClick();
        settle();
        // Confirms the delete dialog; nothing is removed until its positive button is pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // Deletion finishes asynchronously, so this polls up to a hundred settles (at least five
        // seconds of sleep) for the list to empty.
        for (int i = 0; i < 100 && photos.getAdapter().getItemCount() > 0; i++) {
            settle();
        }
        assertEquals(0, photos.getAdapter().getItemCount());
    }

    /** B4: two device photos are added (800x600 kept at its size, 2000x1500 scaled); the one ticked by a tap is deleted. */
    @Test
    public void addedPhotosOneSmallAreListedAndTheOneTickedByATapIsDeleted() throws Exception {
        FragmentActivity host = startWizard();
        RecyclerView photos = await(openGallery(host).requireView());
        host.findViewById(R.id.btnAddPhoto).performClick();
        settle();
        // Robolectric records the picker request; the same intent object is needed to hand the
        // result back to the activity.
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // As real gallery pickers do, the first photo is also the result's data.
        Uri first = Uri.fromFile(photo(800, 600));
        ClipData picked = ClipData.newRawUri("", first);
        picked.addItem(new ClipData.Item(Uri.fromFile(photo(2000, 1500))));
        Intent result = new Intent().setData(first);
        result.setClipData(picked);
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, result);
        // Three photos from the server plus the two picked make five.
        for (int i = 0; i < 100 && photos.getAdapter().getItemCount() < 5; i++) {
            settle();
        }
        assertEquals(5, photos.getAdapter().getItemCount());

        // The added photos come ticked: all are cleared first, then one is ticked by a tap.
        View delete = host.findViewById(R.id.btnDelete);
        host.findViewById(R.id.btnCheckUncheck).performClick();
        // Polls until Delete turns disabled, which shows that no photo is ticked any more.
        for (int i = 0; i < 100 && delete.isEnabled(); i++) {
            settle();
        }
        assertFalse(delete.isEnabled());
        // Taps the checkbox inside the first row, the way a user ticks a single photo.
        find(photos.findViewHolderForAdapterPosition(0).itemView, CheckBox.class).performClick();
        settle();
        assertTrue("the tapped photo is not ticked", delete.isEnabled());
        delete.performClick();
        settle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits for the count to drop from five to four.
        for (int i = 0; i < 100 && photos.getAdapter().getItemCount() > 4; i++) {
            settle();
        }
        assertEquals(4, photos.getAdapter().getItemCount());
        // Checks the database as well, so the deletion must be stored under the "draft" photos and
        // not only dropped from the adapter.
        assertEquals(4, GlobalContext.INSTANCE.get().<AppNewDatabase>get(JvmClassMappingKt.getKotlinClass(AppNewDatabase.class),
                null, null).getPhotoDao().observePhotos("draft").subscribeOn(Schedulers.io()).blockingFirst().size());
    }

    /** B4: a square photo over 1280 on each side is scaled down to 1280x1280, as the others are to their longer side. */
    @Test
    public void anAddedLargeSquarePhotoIsScaledDown() throws Exception {
        FragmentActivity host = startWizard();
        RecyclerView photos = await(openGallery(host).requireView());
        host.findViewById(R.id.btnAddPhoto).performClick();
        settle();
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        // A single photo comes back as the result's data alone, with no ClipData.
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(2000, 2000))));
        // Three server photos plus the one added make four.
        for (int i = 0; i < 100 && photos.getAdapter().getItemCount() < 4; i++) {
            settle();
        }
        assertEquals(4, photos.getAdapter().getItemCount());
        List<String> sizes = new ArrayList<>();
        for (PropertyPhotoEntity stored : GlobalContext.INSTANCE.get().<AppNewDatabase>get(JvmClassMappingKt.getKotlinClass(
                AppNewDatabase.class), null, null).getPhotoDao().observePhotos("draft").subscribeOn(Schedulers.io()).blockingFirst()) {
            // With inJustDecodeBounds set, only the image's width and height are read into the
            // options; no pixels are decoded.
            BitmapFactory.Options size = new BitmapFactory.Options();
            size.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(stored.url, size);
            sizes.add(size.outWidth + "x" + size.outHeight);
        }
        // The list of sizes is the failure message; 2000x2000 is expected to be stored as
        // 1280x1280.
        assertTrue(sizes.toString(), sizes.contains("1280x1280"));
    }

    /** A photo on the device, as the gallery picker hands it back. */
    static File photo(int width, int height) throws Exception {
        // A blank black RGB image of the given size, written as PNG through ImageIO on the JVM
        // into a temporary file.
        File file = File.createTempFile("device-photo", ".png");
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /**
     * The backend answers "Springfield" with the property whose gallery the photo tests expect.
     */
    static Fragment openGallery(FragmentActivity host) throws Exception {
        return openGallery(host, "Springfield");
    }

    /** From the video kind through the search: the place typed, its first address of two picked. */
    static Fragment openGallery(FragmentActivity host, String place) throws Exception {
        List<Button> choices = new ArrayList<>();
        buttons(current(host).requireView(), choices);
        // The first button of the first step picks the video kind, as the slide show in the first
        // test does.
        choices.get(0).performClick();
        idle();
        Fragment search = current(host);

        // The search item folds its field into an icon (collapseActionView): the user taps it open, then types.
        MenuItem item = find(search.requireView(), Toolbar.class).getMenu().findItem(R.id.action_search);
        item.expandActionView();
        idle();
        ((SearchView) item.getActionView()).setQuery(place, false);
        // setQuery with submit false only changes the text; await then waits for the suggestion
        // list to fill.
        RecyclerView addresses = await(search.requireView());
        assertEquals(2, addresses.getAdapter().getItemCount());
        addresses.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Compared by identity: the loop ends once the nav host shows any step other than the
        // search.
        for (int i = 0; i < 100 && current(host) == search; i++) {
            settle();
        }
        return current(host);
    }

    /** Lets the app's background threads answer, then runs what they posted to the main looper. */
    static void settle() throws InterruptedException {
        // Fifty milliseconds of real time for background work before the looper runs what it
        // posted.
        Thread.sleep(50);
        idle();
    }

    /** Runs the looper while the server answers, until a list of the screen shows items. */
    static RecyclerView await(View root) throws InterruptedException {
        // At most a hundred rounds of a fifty millisecond sleep plus half a second of looper time.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            idle();
            List<RecyclerView> lists = new ArrayList<>();
            all(root, RecyclerView.class, lists);
            for (RecyclerView list : lists) {
                // Returns the first non-empty list in depth-first order; lists without an adapter
                // or items are skipped, so a screen whose lists stay empty fails after the last
                // round.
                if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) return list;
            }
        }
        throw new AssertionError("no list filled");
    }

    /**
     * The first match depth-first, the given view included; fails the test if there is none.
     */
    static <T> T find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        all(view, type, found);
        assertTrue("no " + type.getSimpleName(), !found.isEmpty());
        return found.get(0);
    }

    static <T> void all(View view, Class<T> type, List<T> out) {
        // The root is checked before its children, so it can match itself.
        if (type.isInstance(view)) out.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all(((ViewGroup) view).getChildAt(i), type, out);
        }
    }

    /** The hub the last wizardFromTheHub was opened from. */
    static Activity hub;

    /** The wizard as a new user opens it: launcher, guide, then the hub's property button. */
    static FragmentActivity wizardFromTheHub() throws Exception {
        return wizardFromTheHub("United States");
    }

    static FragmentActivity wizardFromTheHub(String country) throws Exception {
        // The backend must be running before the first-run flow reaches the hub.
        Backend.start();
        hub = FirstRun.hub(country);
        return wizardFrom(hub);
    }

    /** The wizard opened from this hub's property button. */
    static FragmentActivity wizardFrom(Activity hub) throws Exception {
        hub.findViewById(R.id.ibProperty).performClick();
        Intent intent = shadowOf(hub).getNextStartedActivity();
        assertEquals(PropertyVideoGuideActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the intent the hub sent, so the wizard gets the hub's extras; setup takes it
        // through create, start and resume.
        FragmentActivity host = Robolectric.buildActivity(PropertyVideoGuideActivity.class, intent).setup().get();
        idle();
        // The services the hub started at its start are not this job's.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
            idle();
        }
        return host;
    }

    /** The wizard left with Back, step by step, until it finishes. */
    static void leave(FragmentActivity host) {
        // At most ten Back presses, each followed by a looper run so the step change takes effect.
        for (int i = 0; i < 10 && !host.isFinishing(); i++) {
            host.getOnBackPressedDispatcher().onBackPressed();
            idle();
        }
        assertTrue("the wizard is not left", host.isFinishing());
    }

    static FragmentActivity startWizard() throws Exception {
        Backend.start();
        // An explicit intent with none of the extras the hub's button would add.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PropertyVideoGuideActivity.class);
        FragmentActivity host = Robolectric.buildActivity(PropertyVideoGuideActivity.class, intent).setup().get();
        idle();
        return host;
    }

    /** Frames go on while a progress bar spins, so the looper is run for a while, never to its end. */
    static void idle() {
        // Runs only the tasks due within the next 500 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static Fragment current(FragmentActivity host) {
        // The id of the wizard's navigation host fragment in the activity's layout.
        Fragment navHost = host.getSupportFragmentManager().findFragmentById(R.id.id_7f090174);
        assertNotNull("the wizard has no nav host", navHost);
        // The nav host's primary navigation fragment is the step currently shown.
        Fragment shown = navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        assertNotNull("the wizard shows no step", shown);
        return shown;
    }

    static void buttons(View view, List<Button> out) {
        // CheckBox and other Button subclasses are collected too, in depth-first order.
        if (view instanceof Button) out.add((Button) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) buttons(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
