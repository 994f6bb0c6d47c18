/*
 * Walks the property wizard from the photo gallery onward under Robolectric, asserting what each
 * step stores and which activity or service it starts. Shared static helpers chain the steps:
 * openAddVideo and openInfo reach the branch points, openCustomer and openSlideShowMaker carry a
 * draft through info and description to a maker, and slideShowToLanding and playFromTheList run an
 * upload against the test backend and play the result from the forms list. Background work is
 * driven by hand: started services are popped from the application shadow and run by saveForms or
 * runStartedServices, and settle is called in bounded loops until a fragment changes, a dialog
 * shows or a status is reached. The draft is always looked up through the current dealer.
 */
package com.melrerix.videosuite.property;

import static com.melrerix.videosuite.property.PropertyWizardTest.await;
import static com.melrerix.videosuite.property.PropertyWizardTest.current;
import static com.melrerix.videosuite.property.PropertyWizardTest.openGallery;
import static com.melrerix.videosuite.property.PropertyWizardTest.settle;
import static com.melrerix.videosuite.property.PropertyWizardTest.startWizard;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.exoplayer2.ui.PlayerView;
import com.melrerix.data.service.MainService;
import com.melrerix.ui.play.video.view.PlayVideoActivity;
import com.melrerix.data.service.UpdateVideoFormDataService;
import com.melrerix.videosuite.R;
import com.melrerix.videosuite.testing.AppState;
import com.melrerix.videosuite.testing.AppTestRunner;
import com.melrerix.videosuite.testing.Backend;
import com.melrerix.videosuite.ui.mediagallery.view.MediaGalleryActivity;
import com.melrerix.videosuite.ui.chooserecipient.view.ChoosePreviousCustomerActivity;
import com.melrerix.videosuite.ui.slideshow.view.SlideShowMakerActivity;
import com.melrerix.videosuite.ui.videomaker.view.VideoMakerActivity;
import com.melrerix.videosuite.ui.videoform.view.VideoFormActivity;
import com.melrerix.videosuite.ui.videoform.view.fragment.VideoFormPreferenceFragment;
import com.melrerix.videosuite.ui.videoformslist.view.VideoFormsListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.binding3.FormBinding;
import app.binding3.ProfileFormBinding;
import app.binding3.SettingsFormBinding;
import app.cache.DatabasePropertyStore;
import app.db.RealEstateDbHelper;
import app.dynamicfeature.PermissionRequester;
import app.model2.AgentInfo;
import app.model2.ContactInfo;
import app.model2.UserAccount;
import app.model2.TempVideo;
import app.model2.VideoForm;
import app.preferences.AppPreferences;
import app.promo.video.PromoVideoManager;
import app.slideshow.ui.SlideShowEditorBinding;
import com.melrerix.slideshow.maker.view.SlideShowMakerFragment;
import com.melrerix.slideshow.upload.service.UploadPropertyVideoService;
import slideshow.maker.SlideshowMakerViewModel;
import app.entity.PropertyEntity;
import app.entity.PropertyPhotoEntity;
import com.melrerix.database.AppNewDatabase;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.JvmClassMappingKt;
import org.koin.core.context.GlobalContext;

/** The wizard's steps after the photo gallery (jobs B5 on). */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PropertyInfoStepTest {

    /**
     * Runs before and after each test; besides AppState it clears the static
     * PromoVideoManager.instance, so no instance made in one test is seen by the next.
     */
    @Before
    @After
    public void reset() throws Exception {
        AppState.reset();
        PromoVideoManager.instance = null;
    }

    @Test
    public void galleryNextOpensTheInfoFormWhosePriceIsSavedOnNext() throws Exception {
        FragmentActivity host = startWizard();
        Fragment info = openInfo(host);
        assertEquals("PropertyInfoFragment", info.getClass().getSimpleName());
        // The property's photos load from the URLs the search gave: each selected one was measured on Next.
        for (PropertyPhotoEntity photo : GlobalContext.INSTANCE.get().<AppNewDatabase>get(JvmClassMappingKt.getKotlinClass(
                AppNewDatabase.class), null, null).getPhotoDao().observePhotos("draft").subscribeOn(Schedulers.io()).blockingFirst()) {
            // Every photo row of the "draft" property must carry the width measured when Next was
            // pressed, 320; the photo URL is the failure message, so a wrong row is named.
            assertEquals(photo.url, 320, photo.imageWidth);
        }

        ProfileFormBinding form = DataBindingUtil.findBinding(info.requireView());
        // sixthInput is the price field here: the value typed is read back later as the saved
        // property's price.
        form.sixthInput.setText("350000");
        host.findViewById(R.id.btnNext).performClick();
        // Waits, at most 100 settle passes, for the fragment on screen to stop being the info
        // step.
        for (int i = 0; i < 100 && current(host) == info; i++) {
            settle();
        }
        assertEquals("PropertyDescriptionFragment", current(host).getClass().getSimpleName());
        // The price is a float, so it is compared with a 0.5 tolerance; savedProperty takes the
        // first value the property store emits.
        assertEquals(350000f, savedProperty().price, 0.5f);
    }

    @Test
    public void descriptionNextOpensTheSlideShowMakerAndItsSuccessSavesAndGoesToTheCustomer() throws Exception {
        FragmentActivity host = startWizard();
        Fragment info = openInfo(host);
        host.findViewById(R.id.btnNext).performClick();
        for (int i = 0; i < 100 && current(host) == info; i++) {
            settle();
        }
        Fragment description = current(host);
        SettingsFormBinding form = DataBindingUtil.findBinding(description.requireView());
        form.firstInput.setText("Sunny corner house");
        host.findViewById(R.id.btnNext).performClick();
        Intent maker = null;
        // Each pass pops one recorded for-result start; an intent without a component never ends
        // the loop, so it keeps settling until one naming a class appears or 100 passes end.
        for (int i = 0; i < 100 && (maker == null || maker.getComponent() == null); i++) {
            settle();
            org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
            maker = started == null ? maker : started.intent;
        }
        assertEquals(SlideShowMakerActivity.class.getName(), maker.getComponent().getClassName());

        // Stands in for the maker finishing: the host receives RESULT_OK with no data for the
        // intent the description step started.
        shadowOf(host).receiveResult(maker, Activity.RESULT_OK, null);
        for (int i = 0; i < 100 && current(host) == description; i++) {
            settle();
        }
        assertEquals("PropertyCustomerInfoFragment", current(host).getClass().getSimpleName());
        assertEquals("Sunny corner house", savedProperty().description);
    }

    @Test
    public void realVideoStepMakesTheDraftAndCopiesTheClipsPickedFromTheMediaGallery() throws Exception {
        FragmentActivity host = startWizard();
        Fragment addVideo = openAddVideo(host);

        addVideo.requireView().findViewById(R.id.btn_pick_video).performClick();
        settle();
        // The permission result is handed to the fragment directly, with the grant array
        // PermissionDialog.decide gives when both media permissions are allowed on the host.
        addVideo.onRequestPermissionsResult(1036, PermissionRequester.storagePermissions,
                com.melrerix.videosuite.testing.PermissionDialog.decide(host, true,
                        android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO));
        settle();
        // Only once the permission result is in does the step start the media gallery for a
        // result.
        Intent gallery = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(MediaGalleryActivity.class.getName(), gallery.getComponent().getClassName());

        // Two clips picked: copied into the real-video draft (type 1, given the picked property) as temp_video rows.
        ArrayList<String> clips = new ArrayList<>();
        // Each temp clip holds its own name as bytes, so a copy can later be matched to its source
        // by content alone.
        for (String name : new String[] {"clip-a", "clip-b"}) {
            File clip = File.createTempFile(name, ".mp4");
            Files.write(clip.toPath(), name.getBytes());
            clips.add(clip.getAbsolutePath());
        }
        // The picked paths go back through the fragment's result handler as the
        // key.selected.file.urls list extra, the same shape the gallery's result is given
        // elsewhere in these tests.
        addVideo.onActivityResult(1011, Activity.RESULT_OK, new Intent().putStringArrayListExtra("key.selected.file.urls", clips));
        for (int i = 0; i < 100 && current(host) == addVideo; i++) {
            settle();
        }
        assertEquals("PropertyInfoFragment", current(host).getClass().getSimpleName());
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(host);
        VideoForm draft = db.findPhoto(AppPreferences.getInstance(host).getCurrentDealer());
        assertEquals(1, draft.getDealerType().getType());
        assertEquals("101 Example Avenue", draft.getPropertyInfo().getAddress());
        // getVehiclesFor lists the temp_video rows of one form id; two picked clips must give two
        // rows.
        List<TempVideo> rows = db.getVehiclesFor(draft.getVideoFormId());
        assertEquals(2, rows.size());
        // Copied together, each clip keeps its own file.
        java.util.Set<String> copies = new java.util.HashSet<>();
        for (TempVideo row : rows) {
            // Each row must point at an existing file that is not one of the picked paths, which
            // shows the clip was copied, not referenced.
            assertTrue(row.getFilePath(), new File(row.getFilePath()).isFile() && !clips.contains(row.getFilePath()));
            copies.add(new String(Files.readAllBytes(new File(row.getFilePath()).toPath())));
        }
        // With two rows, a two-element set of contents also proves that neither clip was copied
        // twice and none was lost, whatever the row order.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("clip-a", "clip-b")), copies);
    }

    @Test
    public void realVideoStepRecordsAClipWithTheInAppCameraIntoTheDraft() throws Exception {
        FragmentActivity host = startWizard();
        Fragment addVideo = openAddVideo(host);

        addVideo.requireView().findViewById(R.id.btn_capture_video).performClick();
        settle();
        // The capture button must first ask the host for exactly the camera permission set before
        // anything is started.
        assertArrayEquals(PermissionRequester.cameraPermissions,
                shadowOf(host).getLastRequestedPermission().requestedPermissions);
        addVideo.onRequestPermissionsResult(1009, PermissionRequester.cameraPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        settle();
        org.robolectric.shadows.ShadowActivity.IntentForResult camera = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(com.melrerix.videosuite.ui.videocamera.view.VideoCameraActivity.class.getName(),
                camera.intent.getComponent().getClassName());

        // The camera screen's result: the recorded clip's path, copied into the draft as its temp_video row.
        File recorded = File.createTempFile("take-1", ".mp4");
        Files.write(recorded.toPath(), new byte[] {4, 5, 6});
        // Delivered through the host's receiveResult instead of calling the fragment, so the
        // result goes through the activity's own dispatch to the step.
        shadowOf(host).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("key.captured.video.file.url", recorded.getAbsolutePath()));
        for (int i = 0; i < 100 && current(host) == addVideo; i++) {
            settle();
        }
        assertEquals("PropertyInfoFragment", current(host).getClass().getSimpleName());
        List<TempVideo> rows = RealEstateDbHelper.getInstance(host).getVehiclesFor(draft(host).getVideoFormId());
        assertEquals(1, rows.size());
        // The bytes 4, 5, 6 written above must be the row file's whole content, which ties the row
        // to the recorded clip.
        assertArrayEquals(new byte[] {4, 5, 6}, Files.readAllBytes(new File(rows.get(0).getFilePath()).toPath()));
    }

    @Test
    public void customerTypedIsSavedOnTheDraftAndTheCongratulationStartsTheRealVideoUpload() throws Exception {
        FragmentActivity host = startWizard();
        Fragment customer = openCustomer(host);
        // The form id is taken before Next, so the saved form can be reloaded by key with
        // findPhotoByKey afterwards.
        String formId = draft(host).getVideoFormId();
        FormBinding form = DataBindingUtil.findBinding(customer.requireView());
        form.nameInput.setText("Jane");
        // addressInput holds the last name on this form: the assertions below read it back through
        // getLastName.
        form.addressInput.setText("Buyer");
        form.emailInput.setText("jane@example.com");
        form.phoneInput.setText("5551234567");
        host.findViewById(R.id.btnNext).performClick();
        for (int i = 0; i < 100 && current(host) == customer; i++) {
            settle();
        }
        assertEquals("PropertyCongratulationFragment", current(host).getClass().getSimpleName());
        VideoForm saved = RealEstateDbHelper.getInstance(host).findPhotoByKey(formId);
        assertEquals("Jane", saved.getCustomer().getFirstName());
        assertEquals("Buyer", saved.getCustomer().getLastName());
        assertEquals("jane@example.com", saved.getCustomer().getEmail());
        assertEquals("5551234567", saved.getCustomer().getPhone());

        // B9: the real-video form (type 1) is set to status 4 and handed to MainService (command 1007).
        Intent upload = null;
        // Each pass pops one started service, so intents of other services are dropped on the way;
        // settle runs only when the queue is empty, and the loop ends at the first MainService
        // intent.
        for (int i = 0; i < 100 && (upload == null || !upload.getComponent().getClassName().equals(MainService.class.getName())); i++) {
            upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (upload == null) settle();
        }
        // After the congratulation the form must be at status code 4, and the intent must carry
        // command 1007 and this form's id.
        assertEquals(4, RealEstateDbHelper.getInstance(host).findPhotoByKey(formId).getStatus().getCode());
        assertEquals(MainService.class.getName(), upload.getComponent().getClassName());
        assertEquals(1007, upload.getIntExtra("key.command", 0));
        assertEquals(formId, upload.getStringExtra("key.videoform.id"));
    }

    /**
     * H4 as a new user reaches it (launcher, guide, hub), with the app's own server token: a real-video form of one
     * clip, its customer typed, goes from the congratulation's MainService 1007 through the landing upload to status 6.
     * B5/B6/B9: the landing job holds the price, MLS and description typed on the steps, the agent's broker and
     * licence number and the agent's photo as its profile. Left with Back, the wizard's slide show makes a new draft.
     * B2: a slide show started first and left with Back leaves its draft, which the real video takes as type 1.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRealVideoFormOfOneClipFromTheHubReachesTheLandingPage() throws Exception {
        FragmentActivity left = PropertyWizardTest.wizardFromTheHub();
        List<Button> choices = new ArrayList<>();
        PropertyWizardTest.buttons(current(left).requireView(), choices);
        // The first choice is the slide-show branch: the draft it leaves is type 4, as the
        // assertion below checks.
        choices.get(0).performClick();
        PropertyWizardTest.idle();
        // saveForms runs the queued form saves, so the draft row exists before its type is read.
        saveForms();
        assertEquals(4, draft(left).getDealerType().getType());
        // The first wizard is left with Back and a fresh one is opened from the same hub, so the
        // second run starts from the draft the first left behind.
        PropertyWizardTest.leave(left);
        FragmentActivity host = PropertyWizardTest.wizardFrom(PropertyWizardTest.hub);
        // The guide's agent, with the broker, licence number and uploaded photo its form stores.
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(host);
        int dealer = app.preferences.AppPreferences.getInstance(host).getCurrentDealer();
        app.model2.AgentInfo agent = db.findTemplate(dealer);
        // AgentInfo is built positionally: every field is copied from the stored agent except the
        // broker, the licence number and the remote profile URL on the test backend, which the
        // landing job must carry later.
        db.updateTemplate(dealer, new app.model2.AgentInfo(agent.getId(), agent.getFirstName(), agent.getLastName(),
                agent.getAddress(), agent.getCity(), agent.getState(), agent.getCountry(), agent.getZipCode(),
                agent.getPhone(), agent.getEmail(), agent.getWebsite(), "Best Homes", "L-77", true,
                agent.getAvatarLocalUrl(), Backend.start() + "files/profile/ann-lee.jpg", true, agent.getUuid()));
        // runMaker true with one clip: the video maker itself runs to its done, so the clip's
        // files are prepared as on a device.
        Fragment customer = openCustomer(host, true, "clip-one");
        String formId = draft(host).getVideoFormId();
        FormBinding form = DataBindingUtil.findBinding(customer.requireView());
        form.nameInput.setText("Jane");
        form.addressInput.setText("Buyer");
        form.emailInput.setText("jane@example.com");
        host.findViewById(R.id.btnNext).performClick();
        // The services the steps started run as on a device (the clip's files made ready, the form saved), up to
        // the congratulation's MainService command.
        Intent upload = null;
        // runStartedServices runs each queued intent service and hands back the first MainService
        // intent; the loop allows 100 rounds, settling between them.
        for (int i = 0; i < 100 && upload == null; i++) {
            upload = runStartedServices();
            settle();
        }
        assertEquals(1007, upload.getIntExtra("key.command", 0));

        // The thumbnail the service makes: a frame of the draft's clip, as the device's decoder would give it.
        ShadowMediaMetadataRetriever.addFrame(host, android.net.Uri.parse(db.getVehiclesFor(formId).get(0).getFilePath()),
                2_000_000L, android.graphics.Bitmap.createBitmap(160, 120, android.graphics.Bitmap.Config.ARGB_8888));
        // MainService is created and started directly (flags 0, start id 1) with the very intent
        // the congratulation sent.
        Robolectric.buildService(MainService.class, upload).create().startCommand(0, 1);
        // Status 6 or 7 ends the wait early, within 200 passes, but only 6 passes the assertion
        // that follows.
        for (int i = 0; i < 200 && db.findPhotoByKey(formId).getStatus().getCode() != 6
                && db.findPhotoByKey(formId).getStatus().getCode() != 7; i++) {
            settle();
        }
        assertEquals(6, db.findPhotoByKey(formId).getStatus().getCode());
        assertEquals(1, db.findPhotoByKey(formId).getDealerType().getType());
        // The landing key is read from the form's category record and must appear quoted in the
        // backend state dump.
        String key = db.findCategory(formId).getYoutubeId();
        String state = Backend.state();
        assertTrue(state, state.contains("\"" + key + "\""));
        assertEquals("LS-5057", db.findPhotoByKey(formId).getPropertyInfo().getMls());
        // The fields of this job, held as a real video.
        String entry = state.substring(state.indexOf("\"" + key + "\":"));
        assertTrue(entry, entry.substring(0, entry.indexOf("\"fields\"")).contains("\"kind\":\"real-video\""));
        String job = entry.substring(entry.indexOf("\"fields\""));
        // Cut at the first closing brace, so the checks below only see this job's fields object.
        job = job.substring(0, job.indexOf('}'));
        // The price typed as 629000 is stored as a float and sent as "629000.0", and the
        // description and MLS come from the earlier steps.
        assertTrue(job, job.contains("\"property[price]\":\"629000.0\"") && job.contains("\"property[description]\":\"Sunny corner house\""));
        assertTrue(job, job.contains("\"sales_rep[profile]\":\"" + Backend.start() + "files/profile/ann-lee.jpg\"")
                && job.contains("\"sales_rep[broker]\":\"Best Homes\"") && job.contains("\"sales_rep[license_number]\":\"L-77\"")
                && job.contains("\"sales_rep[mls]\":\"LS-5057\""));
        // E6: the form's row in the hub's list plays it by that key.
        playFromTheList(key, "Property video", "101 Example Avenue Springfield");

        // B2/C1: once the row was opened and left, Property -> Slide show makes a new type-4 draft that reaches the
        // landing job; the uploaded form keeps its status and values.
        String slideShow = slideShowToLanding(PropertyWizardTest.wizardFrom(PropertyWizardTest.hub));
        assertEquals(4, db.findPhotoByKey(slideShow).getDealerType().getType());
        assertEquals(6, db.findPhotoByKey(formId).getStatus().getCode());
        assertEquals("LS-5057", db.findPhotoByKey(formId).getPropertyInfo().getMls());
    }

    @Test
    public void customerWithoutLastNameOrContactIsRefusedAndCancelDeletesTheDraft() throws Exception {
        FragmentActivity host = startWizard();
        Fragment customer = openCustomer(host);
        FormBinding form = DataBindingUtil.findBinding(customer.requireView());
        form.nameInput.setText("Jane");
        host.findViewById(R.id.btnNext).performClick();
        // With only a first name, Next must leave the customer step on screen and show the refusal
        // dialog.
        settle();
        assertEquals(customer, current(host));
        String refused = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        // The refusal names both missing parts: the last name, and the phone number or email
        // address.
        assertTrue(refused, refused.contains("Last Name") && refused.contains("Phone Number or Email Address"));
        // The draft must either have no customer yet or one without a last name, so nothing from
        // the refused form was kept.
        assertTrue(draft(host).getCustomer() == null || android.text.TextUtils.isEmpty(draft(host).getCustomer().getLastName()));

        // Back on an unsaved form asks to cancel; yes deletes the draft and leaves the step.
        host.getOnBackPressedDispatcher().onBackPressed();
        settle();
        // The positive button of the cancel question deletes the draft and leaves the step.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits until both the draft is gone and the step has changed, at most 100 passes.
        for (int i = 0; i < 100 && (draft(host) != null || current(host) == customer); i++) {
            settle();
        }
        assertNull(draft(host));
        assertNotEquals(customer, current(host));
    }

    @Test
    public void previousCustomerPickedFillsTheForm() throws Exception {
        FragmentActivity host = startWizard();
        Fragment customer = openCustomer(host);
        int dealer = AppPreferences.getInstance(host).getCurrentDealer();
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(host);
        // Stores a previous customer for this dealer with id 0; the id it really got is read back
        // by first and last name.
        db.saveForm(dealer, new ContactInfo(0, "Sam", "Seller", "", "", "", "5559876543", "sam@example.com", "", ""));
        int id = db.findForm(dealer, "Sam", "Seller").getId();

        FormBinding form = DataBindingUtil.findBinding(customer.requireView());
        // Clicking the email label, not the field, is what opens the previous-customer chooser.
        form.emailLabel.performClick();
        settle();
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(ChoosePreviousCustomerActivity.class.getName(), pick.getComponent().getClassName());
        // The chooser's answer is given straight to the fragment, with the customer id under the
        // CustomerID extra.
        customer.onActivityResult(1033, Activity.RESULT_OK, new Intent().putExtra("CustomerID", id));
        settle();
        assertEquals("Sam", form.nameInput.getText().toString());
        assertEquals("Seller", form.addressInput.getText().toString());
        assertEquals("sam@example.com", form.emailInput.getText().toString());
        // The phone field shows the number with dashes, so they are stripped before comparing
        // digits.
        assertEquals("5559876543", form.phoneInput.getText().toString().replace("-", ""));
    }

    @Test
    public void addressBookContactPickedFillsTheFormAndIsSavedAsTheCustomer() throws Exception {
        // The AddressBook test provider is registered for the contacts authority and its people
        // map is keyed by contact id; it is cleared before use because a failed earlier run would
        // skip the clearing at the end.
        Robolectric.setupContentProvider(com.melrerix.videosuite.customers.AddressBook.class,
                android.provider.ContactsContract.AUTHORITY);
        com.melrerix.videosuite.customers.AddressBook.people.clear();
        com.melrerix.videosuite.customers.AddressBook.people.put("7", new String[] {"Dee", "Doe", "IL",
                "Springfield", "United States", "dee@example.com", "5551234567"});
        FragmentActivity host = startWizard();
        Fragment customer = openCustomer(host);
        String formId = draft(host).getVideoFormId();
        FormBinding form = DataBindingUtil.findBinding(customer.requireView());

        // The address book asks first (the app's own rationale dialog), then the system for READ_CONTACTS.
        form.nameLabel.performClick();
        settle();
        // The rationale is an appcompat dialog, so it is taken from ShadowDialog rather than
        // ShadowAlertDialog.
        androidx.appcompat.app.AlertDialog rationale =
                (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(rationale.isShowing());
        rationale.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        assertArrayEquals(new String[] {android.Manifest.permission.READ_CONTACTS}, asked.requestedPermissions);
        // The permission is granted on the application shadow first, then the result goes to the
        // host with the request code it used, so its own handler goes on to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        settle();
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(android.provider.ContactsContract.Contacts.CONTENT_URI, pick.getData());

        // The returned data is the contacts URI with the id 7, the same key the provider's people
        // map answers for.
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(
                android.net.Uri.withAppendedPath(android.provider.ContactsContract.Contacts.CONTENT_URI, "7")));
        settle();
        assertEquals("Dee", form.nameInput.getText().toString());
        assertEquals("Doe", form.addressInput.getText().toString());
        assertEquals("dee@example.com", form.emailInput.getText().toString());
        assertEquals("5551234567", form.phoneInput.getText().toString().replace("-", ""));

        host.findViewById(R.id.btnNext).performClick();
        for (int i = 0; i < 100 && current(host) == customer; i++) {
            settle();
        }
        ContactInfo saved = RealEstateDbHelper.getInstance(host).findPhotoByKey(formId).getCustomer();
        assertEquals("Dee", saved.getFirstName());
        assertEquals("Doe", saved.getLastName());
        assertEquals("dee@example.com", saved.getEmail());
        // The city comes from the address-book row as well, not only from the visible fields.
        assertEquals("Springfield", saved.getCity());
        // Cleared again so the static map does not reach later tests; an assertion failure above
        // would skip this line.
        com.melrerix.videosuite.customers.AddressBook.people.clear();
    }

    /**
     * C1-C5 from the wizard: the slide-show branch's draft (type 4) opens in the maker with the property's photos; a
     * voice-over, a PiP clip and a slide duration are stored, and Done goes back to the description step, which goes on.
     */
    @Test
    public void slideShowBranchMakesItsDraftWhoseMakerStoresTheEditsAndReturnsToTheDescription() throws Exception {
        FragmentActivity host = startWizard();
        Intent started = openSlideShowMaker(host);
        VideoForm draft = draft(host);
        assertEquals(4, draft.getDealerType().getType());
        FragmentActivity maker = Robolectric.buildActivity(SlideShowMakerActivity.class, started).setup().get();
        SlideShowEditorBinding editor = editor(maker);
        SlideshowMakerViewModel vm = editor.getViewModel();
        // The maker starts with one slide per property photo, three here.
        assertEquals(3, vm.slides.getValue().size());

        // C2: a voice-over recorded (Robolectric's recorder writes no sound: a microphone's bytes are put in its file).
        click(editor.editButton);
        click(editor.voiceOverLayout);
        File audio = editor.voiceOverPlayer.getAudioFile();
        // Robolectric's recorder writes no sound, so 2048 zero bytes are put in the file and
        // registered as 4000 ms of media with no preparation delay, so the player can open it.
        Files.write(audio.toPath(), new byte[2048]);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(4000, 0));
        // The second tap on the same layout follows the one that started the recording, with the
        // file filled in between.
        click(editor.voiceOverLayout);
        // C3: a PiP clip picked in the video gallery.
        click(editor.selectPipButton);
        // The PiP button first shows a dialog; only its positive button starts the video gallery.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Intent gallery = shadowOf(maker).getNextStartedActivityForResult().intent;
        File clip = File.createTempFile("presenter", ".mp4");
        Files.write(clip.toPath(), new byte[4096]);
        shadowOf(maker).receiveResult(gallery, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("key.selected.file.urls", new ArrayList<>(List.of(clip.getPath()))));
        // The copied PiP file reaching the 4096 bytes written to the clip shows the copy has
        // finished.
        for (int i = 0; i < 100 && vm.pipVideoFile.getValue().length() != 4096; i++) {
            settle();
        }
        // C4: a new slide duration.
        click(editor.durationButton);
        AlertDialog duration = ShadowAlertDialog.getLatestAlertDialog();
        ((SeekBar) duration.findViewById(R.id.sb_slide_duration)).setProgress(4500);
        duration.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The duration is stored in the background.
        for (int i = 0; i < 100 && AppPreferences.getInstance(host).getSlideDuration() != 4500L; i++) {
            settle();
        }
        assertEquals(Long.valueOf(4500L), AppPreferences.getInstance(host).getSlideDuration());

        // C5: Done stores the edits on the draft and returns OK to the description step, which goes on to the customer.
        click(editor.doneButton);
        // Done asks for confirmation; the positive button stores the edits and lets the maker
        // finish.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 100 && !maker.isFinishing(); i++) {
            settle();
        }
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(host);
        // The voice-over path is stored on the draft's first contact row and the PiP clip as its
        // single attachment.
        assertEquals(audio.getAbsolutePath(), db.getContacts(draft.getVideoFormId()).get(0).getVoiceOverLocalPath());
        assertEquals(1, db.getAttachments(draft.getVideoFormId()).size());
        assertEquals("101 Example Avenue", db.findPhotoByKey(draft.getVideoFormId()).getPropertyInfo().getAddress());
        // Hands the maker's result back and checks the customer step follows.
        returnFromMaker(host, started, maker);
    }

    /**
     * B6, B9, B10, H1 from the hub, the agent from Ukraine: after the maker, the congratulation starts the slide-show
     * upload; the server holds the property (its typed description too), the phones with +38, and photos; the landing
     * key is kept, and the list's row plays it. Left with Back, the wizard's real video makes a new draft.
     * B2: a real video started first, its clip picked, and left with Back leaves its draft, which the slide show takes
     * as type 4.
     */
    @Test
    public void slideShowCongratulationStartsTheUploadAndTheServerHoldsThePropertyWithItsPhotos() throws Exception {
        // The guide picks Ukraine here, which later decides the phone code.
        FragmentActivity left = PropertyWizardTest.wizardFromTheHub("Ukraine");
        Fragment addVideo = openAddVideo(left);
        File picked = File.createTempFile("clip-0", ".mp4");
        Files.write(picked.toPath(), new byte[] {1, 2, 3});
        // A single clip is picked, which makes the real-video draft that the slide show then takes
        // as type 4.
        addVideo.onActivityResult(1011, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("key.selected.file.urls", new ArrayList<>(List.of(picked.getPath()))));
        for (int i = 0; i < 100 && current(left) == addVideo; i++) {
            settle();
        }
        // saveForms runs the queued saves so the draft's type can be read from the database.
        saveForms();
        assertEquals(1, draft(left).getDealerType().getType());
        PropertyWizardTest.leave(left);
        FragmentActivity host = PropertyWizardTest.wizardFrom(PropertyWizardTest.hub);
        String formId = slideShowToLanding(host);
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(host);
        assertEquals(4, db.findPhotoByKey(formId).getDealerType().getType());
        String state = Backend.state();
        assertTrue(state, state.contains("\"property[address]\":\"101 Example Avenue\""));
        // The customer's and the sender's phones carry the code of the sender's country, picked in the guide (Ukraine).
        assertTrue(state, state.contains("\"customer[phone]\":\"+385553097741\"") && state.contains("\"sales_rep[phone]\":\"+385551234567\""));
        // split with limit -1 keeps trailing empty pieces, so pieces minus one is the number of
        // photo URLs: three, one per photo.
        assertEquals(state, 3, state.split("/api/property/photo/", -1).length - 1);
        assertEquals("Sunny corner house", db.findPhotoByKey(formId).getPropertyInfo().getDescription());
        assertTrue(state, state.contains("Sunny corner house"));
        Thread.sleep(1100);
        playFromTheList(db.findCategory(formId).getYoutubeId(), "Property slideshow", "101 Example Avenue Springfield");

        // B2/B7: once the row was opened and left, Property -> Real video makes a new type-1 draft that takes the
        // picked clip; the uploaded form keeps its status and values.
        FragmentActivity again = PropertyWizardTest.wizardFrom(PropertyWizardTest.hub);
        // The real-video branch without running the maker, one clip: it must make a new type-1
        // draft with one temp_video row.
        openCustomer(again, false, "clip-c");
        VideoForm video = draft(again);
        assertEquals(1, video.getDealerType().getType());
        assertEquals(1, db.getVehiclesFor(video.getVideoFormId()).size());
        // The uploaded slide-show form must still be at status 6 with its description.
        assertEquals(6, db.findPhotoByKey(formId).getStatus().getValue());
        assertEquals("Sunny corner house", db.findPhotoByKey(formId).getPropertyInfo().getDescription());
    }

    /**
     * The slide-show branch from the wizard's start: the maker's Done, the customer typed (phone 5553097741), the
     * congratulation's upload run to status 6; the server holds the form's landing key as a slide show. The form's id.
     */
    static String slideShowToLanding(FragmentActivity host) throws Exception {
        Intent started = openSlideShowMaker(host);
        // The form id is read before anything uploads, so the form can be followed by key to
        // status 6.
        String formId = draft(host).getVideoFormId();
        FragmentActivity maker = Robolectric.buildActivity(SlideShowMakerActivity.class, started).setup().get();
        // Done here is not followed by a dialog button; the loop only waits for the maker to
        // finish.
        click(editor(maker).doneButton);
        for (int i = 0; i < 100 && !maker.isFinishing(); i++) {
            settle();
        }
        Fragment customer = returnFromMaker(host, started, maker);
        FormBinding form = DataBindingUtil.findBinding(customer.requireView());
        form.nameInput.setText("Jane");
        form.addressInput.setText("Buyer");
        form.emailInput.setText("jane@example.com");
        // 5553097741 is the customer phone the callers check on the server with the country
        // prefix.
        form.phoneInput.setText("5553097741");
        host.findViewById(R.id.btnNext).performClick();
        for (int i = 0; i < 100 && current(host) == customer; i++) {
            settle();
        }
        assertEquals("PropertyCongratulationFragment", current(host).getClass().getSimpleName());

        Intent upload = null;
        // Pops started services one by one, dropping any that are not the slide-show upload, and
        // settles only when the queue is empty.
        for (int i = 0; i < 100 && upload == null; i++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (next == null) settle();
            else if (UploadPropertyVideoService.class.getName().equals(next.getComponent().getClassName())) upload = next;
        }
        assertNotNull("no slide-show upload started", upload);
        // The upload service is created and started directly with the congratulation's intent.
        Robolectric.buildService(UploadPropertyVideoService.class, upload).create().startCommand(0, 1);
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(host);
        // Waits up to 200 passes for status 6, the value the landing job must have reached.
        for (int i = 0; i < 200 && db.findPhotoByKey(formId).getStatus().getValue() != 6; i++) {
            settle();
        }
        assertEquals(6, db.findPhotoByKey(formId).getStatus().getValue());
        String state = Backend.state();
        String key = db.findCategory(formId).getYoutubeId();
        // The key's entry in the backend state must open with the kind slideshow, so a real-video
        // job with the same key would fail.
        assertTrue(key + state, state.contains("\"" + key + "\":{\"kind\":\"slideshow\""));
        return formId;
    }

    /**
     * B10/E6: the hub's forms list shows the form's row (its type named, its property's address); the row opens the
     * form, whose preview opens PlayVideoActivity on the landing key; the video the player is given answers.
     */
    static void playFromTheList(String key, String type, String address) throws Exception {
        Activity hub = PropertyWizardTest.hub;
        // The hub's list button records a started activity, from which VideoFormsListActivity is
        // built.
        hub.findViewById(R.id.ibVideoFormsList).performClick();
        FragmentActivity list = Robolectric.buildActivity(VideoFormsListActivity.class,
                shadowOf(hub).getNextStartedActivity()).setup().get();
        settle();
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.rvMergedVideoList);
        // A RecyclerView makes no child views without a layout pass, so it is measured
        // unconstrained and laid out at 1080 by 1920 before reading the first row.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        View row = rows.getChildAt(0);
        // The first row must be this form: its type label and the address with its city.
        assertEquals(type, ((TextView) row.findViewById(R.id.tv_video_form_type)).getText().toString());
        assertEquals(address, ((TextView) row.findViewById(R.id.tv_recipient_address)).getText().toString());
        row.performClick();
        settle();
        // Clicking the row starts the form screen for a result; that intent builds
        // VideoFormActivity.
        FragmentActivity screen = Robolectric.buildActivity(VideoFormActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        settle();
        VideoFormPreferenceFragment form = (VideoFormPreferenceFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        // The preview preference is clicked through the fragment's handler, which must start
        // PlayVideoActivity with the key under the virtual-tour extra.
        form.onPreferenceClick(form.videoPreview);
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(key, play.getStringExtra("extra.key.virtual.tour.video.key"));
        PlayerView player = PropertyWizardTest.find(Robolectric.buildActivity(PlayVideoActivity.class, play).setup().get()
                .getWindow().getDecorView(), PlayerView.class);
        for (int i = 0; i < 100 && player.getPlayer() == null; i++) {
            settle();
        }
        assertNotNull("no player prepared", player.getPlayer());
        String video = player.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString();
        // The URI the player was given is fetched; the backend must answer it with 200.
        assertEquals(video, 200, ((java.net.HttpURLConnection) new java.net.URL(video).openConnection()).getResponseCode());
        // The form screen and the list left with Back, back to the hub.
        screen.getOnBackPressedDispatcher().onBackPressed();
        list.getOnBackPressedDispatcher().onBackPressed();
        settle();
        assertTrue(screen.isFinishing() && list.isFinishing());
    }

    /** The slide-show branch to the maker: the draft saved, all the property's photos, info and description Next. */
    static Intent openSlideShowMaker(FragmentActivity host) throws Exception {
        Fragment step = openInfo(host);
        // saveForms writes the draft made on the way, before the agent's details are stored
        // against the same dealer.
        saveForms();
        int dealer = AppPreferences.getInstance(host).getCurrentDealer();
        // The agent's own details, as the settings' agent form saves them: Done names the agent as the sender.
        RealEstateDbHelper.getInstance(host).insertDealer(new UserAccount(dealer, "Ann Broker", "code-2", "UA-1",
                "agent@example.com", "p"));
        RealEstateDbHelper.getInstance(host).updateTemplate(dealer, new AgentInfo(0, "Ann", "Agent", "2 Oak St",
                "Springfield", "IL", "United States", 62701, "5551234567", "ann@example.com", "", "Best Homes", "L-1",
                true, "", "", false, ""));
        // Walks the info and description steps; the description gets its text before Next.
        for (String next : new String[] {"PropertyInfoFragment", "PropertyDescriptionFragment"}) {
            assertEquals(next, step.getClass().getSimpleName());
            if (next.equals("PropertyDescriptionFragment")) {
                DataBindingUtil.<SettingsFormBinding>findBinding(step.requireView()).firstInput.setText("Sunny corner house");
            }
            host.findViewById(R.id.btnNext).performClick();
            // Only the info step is awaited: after the description's Next the step stays on screen
            // while the maker starts.
            for (int i = 0; i < 100 && current(host) == step && next.equals("PropertyInfoFragment"); i++) {
                settle();
            }
            step = current(host);
        }
        Intent maker = null;
        // Polls the host's for-result starts, skipping intents without a component or for another
        // activity, until the maker's appears or 100 passes end.
        for (int i = 0; i < 100 && maker == null; i++) {
            org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
            if (started == null) settle();
            else if (started.intent.getComponent() != null
                    && SlideShowMakerActivity.class.getName().equals(started.intent.getComponent().getClassName())) maker = started.intent;
        }
        assertNotNull("the maker is not started", maker);
        assertEquals(SlideShowMakerActivity.class.getName(), maker.getComponent().getClassName());
        return maker;
    }

    /** The maker's result handed back to the description step that started it; the customer step follows. */
    static Fragment returnFromMaker(FragmentActivity host, Intent started, FragmentActivity maker) throws Exception {
        // The maker must have set RESULT_OK; its code and data are forwarded against the original
        // intent, so the host matches it to the description step's request.
        assertEquals(Activity.RESULT_OK, shadowOf(maker).getResultCode());
        Fragment description = current(host);
        shadowOf(host).receiveResult(started, shadowOf(maker).getResultCode(), shadowOf(maker).getResultIntent());
        for (int i = 0; i < 100 && current(host) == description; i++) {
            settle();
        }
        assertEquals("PropertyCustomerInfoFragment", current(host).getClass().getSimpleName());
        return current(host);
    }

    static SlideShowEditorBinding editor(FragmentActivity maker) throws Exception {
        // Settles first, so the maker's fragments are attached before they are searched.
        settle();
        // Returns the binding of the first SlideShowMakerFragment; a maker without one fails with
        // the error below.
        for (Fragment f : maker.getSupportFragmentManager().getFragments()) {
            if (f instanceof SlideShowMakerFragment) return DataBindingUtil.findBinding(f.requireView());
        }
        throw new AssertionError("the maker shows no editor");
    }

    static void click(View view) throws Exception {
        view.performClick();
        settle();
    }

    static VideoForm draft(FragmentActivity host) {
        // Finds the draft by the current dealer; after the draft is deleted this returns null,
        // which other tests rely on.
        return RealEstateDbHelper.getInstance(host).findPhoto(AppPreferences.getInstance(host).getCurrentDealer());
    }

    /** The real-video branch to the customer step: two clips, info and description Next, the video maker's OK. */
    static Fragment openCustomer(FragmentActivity host) throws Exception {
        // Two clips, with the maker's OK faked rather than run.
        return openCustomer(host, false, "clip-a", "clip-b");
    }

    /** The same with these clips; the video maker itself run to its done (the clips confirmed) when asked. */
    static Fragment openCustomer(FragmentActivity host, boolean runMaker, String... names) throws Exception {
        Fragment step = openAddVideo(host);
        ArrayList<String> clips = new ArrayList<>();
        for (String name : names) {
            File clip = File.createTempFile(name, ".mp4");
            // Each clip gets the same three bytes; the names only vary the temp file names.
            Files.write(clip.toPath(), new byte[] {1, 2, 3});
            clips.add(clip.getAbsolutePath());
        }
        step.onActivityResult(1011, Activity.RESULT_OK, new Intent().putStringArrayListExtra("key.selected.file.urls", clips));
        // The first two passes type the price 629000 and the MLS LS-5057, then the description;
        // the third pass only waits and re-reads the step, which the final wait compares against.
        for (String next : new String[] {"PropertyInfoFragment", "PropertyDescriptionFragment", "VideoMakerActivity"}) {
            for (int i = 0; i < 100 && current(host) == step; i++) {
                settle();
            }
            step = current(host);
            if (next.endsWith("Fragment")) {
                assertEquals(next, step.getClass().getSimpleName());
                settle();
                if (next.equals("PropertyInfoFragment")) {
                    ProfileFormBinding info = DataBindingUtil.findBinding(step.requireView());
                    info.sixthInput.setText("629000");
                    info.fifthInput.setText("LS-5057");
                } else {
                    DataBindingUtil.<SettingsFormBinding>findBinding(step.requireView()).firstInput.setText("Sunny corner house");
                }
                host.findViewById(R.id.btnNext).performClick();
                settle();
            }
        }
        Intent maker = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(VideoMakerActivity.class.getName(), maker.getComponent().getClassName());
        // With runMaker, Done is pressed and the dialog's negative button taken, and queued
        // services run until the maker finishes; its real result is then forwarded.
        if (runMaker) {
            Activity screen = Robolectric.buildActivity(VideoMakerActivity.class, maker).setup().get();
            settle();
            screen.findViewById(R.id.btn_done).performClick();
            settle();
            ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                    .getButton(android.app.Dialog.BUTTON_NEGATIVE).performClick();
            for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
                runStartedServices();
                settle();
            }
            shadowOf(host).receiveResult(maker, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        } else {
            // Otherwise the maker's finish is faked: RESULT_OK and no data.
            shadowOf(host).receiveResult(maker, Activity.RESULT_OK, null);
        }
        for (int i = 0; i < 100 && current(host) == step; i++) {
            settle();
        }
        assertEquals("PropertyCustomerInfoFragment", current(host).getClass().getSimpleName());
        // The draft must still exist after the maker, so callers can read it.
        assertNotNull("draft lost", draft(host));
        return current(host);
    }

    /** Video kind "real video", "Springfield" searched and its first address picked; the draft saved. */
    static Fragment openAddVideo(FragmentActivity host) throws Exception {
        List<Button> choices = new ArrayList<>();
        PropertyWizardTest.buttons(current(host).requireView(), choices);
        // The second choice is the real-video kind: its drafts are type 1, as the tests check.
        choices.get(1).performClick();
        PropertyWizardTest.idle();
        Fragment search = current(host);
        MenuItem item = PropertyWizardTest.find(search.requireView(), Toolbar.class).getMenu().findItem(R.id.action_search);
        item.expandActionView();
        PropertyWizardTest.idle();
        ((SearchView) item.getActionView()).setQuery("Springfield", false);
        await(search.requireView()).findViewHolderForAdapterPosition(0).itemView.performClick();
        for (int i = 0; i < 100 && current(host) == search; i++) {
            settle();
        }
        Fragment addVideo = current(host);
        assertEquals("PropertyAddVideoFragment", addVideo.getClass().getSimpleName());
        // The search's pick queues a form save; running it makes the draft exist in the database.
        saveForms();
        assertNotNull("no draft made", draft(host));
        return addVideo;
    }

    /** Runs the intent services the app started, as the device would; returns the MainService command, if one came. */
    static Intent runStartedServices() throws Exception {
        // Pops each started service; one without a component is skipped, and a MainService intent
        // is returned unrun, leaving later ones queued.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (started.getComponent() == null) continue;
            if (started.getComponent().getClassName().equals(MainService.class.getName())) return started;
            // Every other started service must be an IntentService, or asSubclass throws.
            Class<? extends android.app.IntentService> type = Class.forName(started.getComponent().getClassName())
                    .asSubclass(android.app.IntentService.class);
            java.lang.reflect.Method handle = type.getMethod("onHandleIntent", Intent.class);
            handle.setAccessible(true);
            // onHandleIntent is called by reflection on a freshly created instance, then the main
            // looper is settled.
            handle.invoke(Robolectric.buildIntentService(type, started).create().get(), started);
            settle();
        }
        return null;
    }

    /** Runs the form saves the app started (UpdateVideoFormDataService), as the device would. */
    static void saveForms() throws InterruptedException {
        Intent save;
        // Pops every queued service but runs only UpdateVideoFormDataService; all others are
        // dropped, so call this only after any other service of interest has been taken.
        while ((save = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (UpdateVideoFormDataService.class.getName().equals(save.getComponent().getClassName())) {
                Robolectric.buildService(UpdateVideoFormDataService.class, save).create().get().onHandleIntent(save);
            }
        }
        settle();
    }

    /**
     * Reads the first emission of the property store on the io scheduler, the saved property the
     * steps write.
     */
    static PropertyEntity savedProperty() {
        return new DatabasePropertyStore(GlobalContext.INSTANCE.get().get(
                JvmClassMappingKt.getKotlinClass(AppNewDatabase.class), null, null))
                .get().subscribeOn(Schedulers.io()).blockingFirst();
    }

    /** Gallery: all photos checked, Next, the camera and audio asked for and granted. */
    static Fragment openInfo(FragmentActivity host) throws Exception {
        Fragment gallery = openGallery(host);
        await(gallery.requireView());
        View next = host.findViewById(R.id.btnNext);
        // Check/uncheck toggles the selection, so it is pressed at most twice until Delete is
        // enabled, that is, until photos are selected.
        for (int i = 0; i < 2 && !host.findViewById(R.id.btnDelete).isEnabled(); i++) {
            host.findViewById(R.id.btnCheckUncheck).performClick();
            settle();
        }
        assertTrue("no photo selected", next.isEnabled());
        next.performClick();
        settle();
        // Next must ask for the camera permissions; the grants go to the gallery fragment, which
        // then opens the info step.
        assertArrayEquals(PermissionRequester.cameraPermissions,
                shadowOf(host).getLastRequestedPermission().requestedPermissions);
        gallery.onRequestPermissionsResult(1009, PermissionRequester.cameraPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        for (int i = 0; i < 100 && current(host) == gallery; i++) {
            settle();
        }
        return current(host);
    }
}
