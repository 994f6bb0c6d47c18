package com.melrerix.videosuite.videoform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.melrerix.videosuite.testing.FirstRun;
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

/** The video form's clips, editor, preview, save and link (jobs E3–E8), on a new form. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VideoFormMediaJobsTest {

    FragmentActivity host;
    VideoFormPreferenceFragment form;
    /** The screens a test opened; stopped at its end, so that their bus subscriptions don't outlive it. */
    final java.util.List<org.robolectric.android.controller.ActivityController<?>> opened = new java.util.ArrayList<>();

    @Before
    @After
    public void reset() throws Exception {
        for (org.robolectric.android.controller.ActivityController<?> screen : opened) {
            screen.pause().stop();
        }
        opened.clear();
        AppState.reset();
        PromoVideoManager.instance = null;
        AppPreferences.instance = null;
    }

    void openForm() {
        openForm(3);
    }

    void openForm(int type) {
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setNewVideoTypeId(type);
        host = open(VideoFormActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        form = (VideoFormPreferenceFragment) VideoFormJobsTest.current(host);
    }

    <T extends android.app.Activity> T open(Class<T> screen) {
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(screen,
                new Intent(RuntimeEnvironment.getApplication(), screen)).setup();
        opened.add(controller);
        return controller.get();
    }

    app.presenter.VideoFormPresenter p() {
        return (app.presenter.VideoFormPresenter) form.presenter;
    }

    Intent nextStarted() throws Exception {
        for (int i = 0; i < 100; i++) {
            runStarted();
            Intent next = shadowOf(host).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        return null;
    }

    /** The started services as Android keeps them: one instance of each takes every start the app asks for. */
    final java.util.Map<Class<?>, org.robolectric.android.controller.ServiceController<?>> services = new java.util.HashMap<>();
    int starts;

    /** Runs the services started so far as Android would: a data service's work on its worker, the others' commands. */
    void runStarted() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (started.getComponent() == null) continue; // another app's (Play services'), not on this device
            Class<?> type = Class.forName(started.getComponent().getClassName());
            if (android.app.IntentService.class.isAssignableFrom(type)) {
                android.app.IntentService worker = Robolectric.buildIntentService(
                        type.asSubclass(android.app.IntentService.class), started).create().get();
                java.lang.reflect.Method handle = type.getMethod("onHandleIntent", Intent.class);
                handle.setAccessible(true);
                handle.invoke(worker, started);
            } else {
                org.robolectric.android.controller.ServiceController<?> service = services.get(type);
                if (service == null) {
                    service = Robolectric.buildService(type.asSubclass(android.app.Service.class), started).create();
                    services.put(type, service);
                }
                service.withIntent(started).startCommand(0, ++starts);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    File clip(String name, String body) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), body.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** Picks the item at that position on the action sheet shown last. */
    static void sheetItem(int position) {
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof com.kennyc.bottomsheet.BottomSheet && sheet.isShowing());
        listIn(sheet.getWindow().getDecorView()).performItemClick(null, position, 0);
    }

    /**
     * E1–E7 from the hub, its save of the new form run before the screen reads it: the form saved with its three
     * clips is closed as a draft; back on the hub, whose share of it asks for the YouTube sign-in, MainService merges
     * it into one video of their length (status 4), whose upload counts once; the form then opens to review.
     */
    @Test
    public void socialFormFromTheHubSavedBeforeTheScreenReadsItIsFilledAndMerged() throws Exception {
        android.app.Application application = RuntimeEnvironment.getApplication();
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(application);
        // The dealer signed in.
        db.insertDealer(new app.model2.UserAccount(999, "Ann Lee", "code-1", "UA-1", "agent@example.com", "p"));
        String id = hubFormIsFilled(R.id.ibSocial, 2, true, "San Leandro showing for Aoife");
        assertTrue(host.isFinishing());
        assertEquals(0, db.findPhotoByKey(id).getStatus().getType());
        mergedFromTheHub(id);
        // H3/N1: the first upload after the sign-in counts once.
        for (int i = 0; i < 300 && db.findPhotoByKey(id).getStatus().getType() != 12; i++) {
            runStarted();
            Thread.sleep(50);
        }
        for (int i = 0; i < 20; i++) {
            runStarted();
            Thread.sleep(100);
        }
        assertEquals(12, db.findPhotoByKey(id).getStatus().getType());
        assertEquals(1, AppPreferences.getInstance(application).getUploadedVideosCount());
        String uploaded = com.melrerix.videosuite.testing.Backend.state();
        assertTrue(uploaded, uploaded.contains("\"title\":\"San Leandro showing for Aoife\""));

        AppPreferences.getInstance(application).setVideoFormIdOpen(id);
        host = open(VideoFormActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        form = (VideoFormPreferenceFragment) VideoFormJobsTest.current(host);
        assertTrue(p().isEditMode());
    }

    /** Back on the hub, whose share of the closed form asks for the YouTube sign-in, MainService merges its three clips. */
    void mergedFromTheHub(String id) throws Exception {
        android.app.Application application = RuntimeEnvironment.getApplication();
        for (app.model2.TempVideo copy : RealEstateDbHelper.getInstance(application).getVehiclesFor(id)) {
            com.melrerix.videosuite.pipeline.MergeJobTest.measured(new File(copy.getFilePath()));
        }
        opened.remove(opened.size() - 1).pause().stop().destroy();
        while (shadowOf(application).getNextStartedActivityForResult() != null) { }
        FirstRun.hubScreen.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        Activity hub = FirstRun.hubScreen.get();
        org.robolectric.shadows.ShadowActivity.IntentForResult signIn = shadowOf(hub).getNextStartedActivityForResult();
        assertEquals(com.melrerix.youtubeauth.YoutubeAuthDialog.class.getName(),
                signIn.intent.getComponent().getClassName());
        java.util.List<Integer> merge = com.melrerix.videosuite.pipeline.MergeJobTest.listen(application,
                com.melrerix.data.service.MainService.COMMAND_QUEUE_MERGE);
        shadowOf(hub).receiveResult(signIn.intent, Activity.RESULT_OK,
                new Intent().putExtra("key.result.token", com.melrerix.videosuite.settings.SocialAccountsTest.youtubeToken()));
        for (int i = 0; i < 300 && !merge.contains(com.melrerix.data.service.MainService.RESULT_NEEDS_UPLOAD); i++) {
            runStarted();
            Thread.sleep(50);
        }
        assertTrue(merge.toString(), merge.contains(com.melrerix.data.service.MainService.RESULT_NEEDS_UPLOAD));
        // Merged (4); the signed-in dealer's share then goes on to its upload (5, 12).
        assertTrue(java.util.Arrays.asList(4, 5, 12).contains(
                RealEstateDbHelper.getInstance(application).findPhotoByKey(id).getStatus().getType()));
        File[] merged = new File(app.preferences.StorageHelper.getInstance(application).getVehicleMergedVideoPath(id))
                .listFiles((dir, name) -> name.endsWith(".mp4"));
        assertEquals(1, merged.length);
        assertEquals(3.0, com.melrerix.videosuite.pipeline.MergeJobTest.durationSeconds(merged[0]), 0.3);
    }

    /**
     * E1–E5 from the hub, the screen reading the new form before the hub's save has run. E7, M1–M3: the YouTube
     * form's save asks a new user (no dealer stored) for the dealer's email; with the good one typed first, the next
     * save asks for the release: the agreement opens, both signatures and Submit make its PDF, whose email panel mails it to that address; back on the form the
     * release shows signed, and the save closes the form, which the hub merges.
     */
    @Test
    public void youTubeFormFromTheHubIsSavedOnceTheDealersEmailIsGivenAndItsReleaseSigned() throws Exception {
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(RuntimeEnvironment.getApplication());
        String id = hubFormIsFilled(R.id.ibYouTube, 3, false, null);
        enterEmail("dmitri.avakian@harbor.example");
        save();
        assertTrue(VideoFormJobsTest.current(host)
                instanceof com.melrerix.videosuite.ui.videoform.view.fragment.AgreementDocumentFragment);
        com.melrerix.videosuite.agreement.SignatureDrawingTest.sign(host, R.id.id_7f0901c9);
        com.melrerix.videosuite.agreement.SignatureDrawingTest.sign(host, R.id.id_7f0901e2);
        File pdf = com.melrerix.videosuite.agreement.AgreementPdfTest.submit(host, id);
        // Untitled, the form is headed with its customer's address.
        String text = new com.lowagie.text.pdf.parser.PdfTextExtractor(
                new com.lowagie.text.pdf.PdfReader(pdf.getPath())).getTextFromPage(1);
        assertTrue(text, text.startsWith("1 Main St") && !text.contains(id));
        android.widget.EditText to = host.findViewById(R.id.id_7f09012d);
        assertEquals("dmitri.avakian@harbor.example", to.getText().toString());
        com.melrerix.videosuite.agreement.AgreementEmailTest.send(host);
        String mail = com.melrerix.videosuite.testing.Backend.state();
        assertTrue(mail, mail.contains("\"filename\":\"" + pdf.getName() + "\",\"size\":" + pdf.length()));

        form = (VideoFormPreferenceFragment) VideoFormJobsTest.current(host);
        assertTrue(form.releaseSignedSwitch.isChecked());
        save();
        assertTrue(host.isFinishing());
        assertTrue(db.findPhotoByKey(id).isReleaseSigned());
        mergedFromTheHub(id);
    }

    /** E7: a bad dealer's email is refused: the next save asks for it again instead of opening the agreement. */
    @Test
    public void youTubeFormsSaveAsksAgainForABadDealersEmail() throws Exception {
        hubFormIsFilled(R.id.ibYouTube, 3, false, null);
        enterEmail("dmitri.avakian@harbor");
        save();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment asked = (androidx.fragment.app.DialogFragment) host
                .getSupportFragmentManager().findFragmentByTag(app.navigation.FragmentNavigator.TAG_ENTER_EMAIL);
        assertTrue(asked != null && asked.getDialog().isShowing());
        assertFalse(VideoFormJobsTest.current(host)
                instanceof com.melrerix.videosuite.ui.videoform.view.fragment.AgreementDocumentFragment);
    }

    /** The dealer's email typed into the dialog the save showed; its OK stores it on the dealer. */
    void enterEmail(String email) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment asked = (androidx.fragment.app.DialogFragment) host
                .getSupportFragmentManager().findFragmentByTag(app.navigation.FragmentNavigator.TAG_ENTER_EMAIL);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) asked.getDialog();
        VideoFormJobsTest.editText(dialog.getWindow().getDecorView()).setText(email);
        dialog.getButton(android.app.Dialog.BUTTON_POSITIVE).performClick();
        runStarted();
    }

    /** The user's save: the shot list opens the editor on the form's clips, whose Done saves the form. */
    void save() throws Exception {
        shadowOf(host).clickMenuItem(R.id.action_shot_list);
        assertEquals(3, editorDone(nextStarted()));
    }

    /**
     * A new user's hub (launcher, guide) opens a new form of the type; the screen, its panels
     * and the editor work on the one form the hub made: recipient, sender, SEO cities and SMS switch (E2), two device
     * clips from the preview row (E3) and a camera clip from the shot list, its permission granted (E4), reach it,
     * and the editor shows the three (E5), whose Done saves the form. A title, when given, is typed in the dialog of
     * the menu's Note. Returns its id.
     */
    String hubFormIsFilled(int button, int type, boolean hubSaveFirst, String title) throws Exception {
        android.app.Application application = RuntimeEnvironment.getApplication();
        Activity hub = FirstRun.hub();
        runStarted();
        int dealer = AppPreferences.getInstance(application).getCurrentDealer();
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(application);
        db.saveForm(dealer, new app.model2.ContactInfo(0, "Bea", "Buyer", "IL", "Springfield", "United States",
                "5550001111", "bea@example.com", "Cal Buyer", "1 Main St"));
        enoughStorage();
        hub.findViewById(button).performClick();
        Intent screen = null;
        for (int i = 0; i < 100 && screen == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            screen = shadowOf(hub).getNextStartedActivity();
        }
        FirstRun.hubScreen.pause();
        if (hubSaveFirst) runStarted();
        org.robolectric.android.controller.ActivityController<VideoFormActivity> opening =
                Robolectric.buildActivity(VideoFormActivity.class, screen).setup();
        opened.add(opening);
        host = opening.get();
        FirstRun.hubScreen.stop();
        runStarted();
        form = (VideoFormPreferenceFragment) VideoFormJobsTest.current(host);
        String id = p().form.getId();
        assertEquals(1, db.getPhotosFor(dealer, 0).size());
        assertEquals(type, db.findPhotoByKey(id).getDealerType().getType());
        assertTrue(!p().isEditMode());

        form.recipientSelection.performClick();
        pickFirstRow();
        form.senderSelection.performClick();
        pickFirstRow();
        form.seoCities.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.appcompat.app.AlertDialog cities = (androidx.appcompat.app.AlertDialog)
                org.robolectric.shadows.ShadowDialog.getLatestDialog();
        VideoFormJobsTest.editText(cities.getWindow().getDecorView()).setText("Springfield, Shelbyville");
        cities.getButton(android.app.Dialog.BUTTON_POSITIVE).performClick();
        form.smsNotifySwitch.performClick();
        runStarted();
        app.model2.VideoForm stored = db.findPhotoByKey(id);
        assertEquals("bea@example.com", stored.getCustomer().getEmail());
        assertEquals("Ann", stored.getAgent().getFirstName());
        assertEquals("Springfield, Shelbyville", stored.getSeoCities());
        assertTrue(stored.isSmsNotifyOn());
        if (title != null) {
            shadowOf(host).clickMenuItem(R.id.action_note);
            shadowOf(Looper.getMainLooper()).idle();
            androidx.appcompat.app.AlertDialog named = (androidx.appcompat.app.AlertDialog) ((androidx.fragment.app.DialogFragment)
                    host.getSupportFragmentManager().findFragmentByTag(app.navigation.FragmentNavigator.TAG_ENTER_VALUE)).getDialog();
            VideoFormJobsTest.editText(named.getWindow().getDecorView()).setText(title);
            named.getButton(android.app.Dialog.BUTTON_POSITIVE).performClick();
            runStarted();
        }

        for (int i = 1; i <= 2; i++) {
            form.videoPreview.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            sheetItem(0);
            assertEquals(Intent.ACTION_GET_CONTENT, nextStarted().getAction());
            form.onActivityResult(1011, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video("picked-" + i))));
            assertEquals(VideoMakerActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
        shadowOf(host).clickMenuItem(R.id.action_shot_list);
        shadowOf(Looper.getMainLooper()).idle();
        sheetItem(1);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
        // Like the form's other results in this test, the dialog's answer goes straight to it, under its code 1009.
        form.onRequestPermissionsResult(1009, new String[] {Manifest.permission.CAMERA},
                com.melrerix.videosuite.testing.PermissionDialog.decide(host, true, Manifest.permission.CAMERA));
        assertEquals(VideoCameraActivity.class.getName(), nextStarted().getComponent().getClassName());
        form.onActivityResult(1022, Activity.RESULT_OK,
                new Intent().putExtra("key.captured.video.file.url", video("recorded").getAbsolutePath()));
        assertEquals(3, editorDone(nextStarted()));
        assertEquals(3, db.getVehiclesFor(id).size());
        return id;
    }

    /** E4: the shot list's camera, refused the camera permission it asks for, says that it is required. */
    @Test
    public void theShotListsCameraRefusedSaysTheCameraPermissionIsRequired() throws Exception {
        openForm();
        shadowOf(host).clickMenuItem(R.id.action_shot_list);
        shadowOf(Looper.getMainLooper()).idle();
        sheetItem(1);
        com.melrerix.videosuite.testing.PermissionDialog.answer(host, false, Manifest.permission.CAMERA);
        assertEquals(host.getString(R.string.permission_request_camera), ShadowToast.getTextOfLatestToast());
    }

    /** Picks the first row of the list panel shown (customers, agents); the panel stores it on the form. */
    void pickFirstRow() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView rows = host.findViewById(R.id.recycler_view_contact);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        runStarted();
        form = (VideoFormPreferenceFragment) VideoFormJobsTest.current(host);
    }

    /** A one-second clip made by the machine's ffmpeg. */
    File video(String name) throws Exception {
        return com.melrerix.videosuite.pipeline.MergeJobTest.clip(RuntimeEnvironment.getApplication().getCacheDir(), name + ".mp4");
    }

    /** E2: the Budget item's event is the host's start-screen event, so the form's panel is shown afresh. */
    @Test
    public void budgetShowsTheFormsPanelAfresh() throws Exception {
        openForm();
        assertTrue(shadowOf(host).getOptionsMenu().findItem(R.id.action_budget).isVisible());
        shadowOf(host).clickMenuItem(R.id.action_budget);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(VideoFormJobsTest.current(host) instanceof VideoFormPreferenceFragment);
        assertTrue(VideoFormJobsTest.current(host) != form);
    }

    /** A form sent with its clip (status 6, the clip confirmed as the editor leaves it), opened again with its own menu. */
    void openSentForm(String id) throws Exception {
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.setCurrentDealer(com.melrerix.videosuite.share.Forms.DEALER);
        com.melrerix.videosuite.share.Forms.save(RuntimeEnvironment.getApplication(), id, 6,
                "bea@example.com", "5550001111", "United States");
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(RuntimeEnvironment.getApplication());
        db.updateVehicle(new app.model2.TempVideo(clip(id + ".mp4", "frames-1").getPath()), id);
        db.setFlag(id, true);
        prefs.setVideoFormIdOpen(id);
        host = open(VideoFormActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        form = (VideoFormPreferenceFragment) VideoFormJobsTest.current(host);
    }

    /** E5: the editor opens from a saved form's menu. */
    @Test
    public void aSentFormsMenuOpensTheEditor() throws Exception {
        enoughStorage();
        openSentForm("f-edit");
        assertTrue(shadowOf(host).getOptionsMenu().findItem(R.id.action_shot_list).isVisible());
        shadowOf(host).clickMenuItem(R.id.action_shot_list);
        assertEquals(VideoMakerActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** E8: a sent form's menu shows its video's link. */
    @Test
    public void aSentFormsMenuShowsItsLink() throws Exception {
        openSentForm("f-link");
        assertTrue(shadowOf(host).getOptionsMenu().findItem(R.id.action_edit_description).isVisible());
        shadowOf(host).clickMenuItem(R.id.action_edit_description);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://youtu.be/yt-f-link", ((android.widget.TextView) org.robolectric.shadows.ShadowDialog
                .getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    /** Picks a clip on the device (E3); returns the editor intent it sends. */
    Intent addClip(String name, String body) throws Exception {
        form.onActivityResult(1011, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip(name, body))));
        Intent editor = nextStarted();
        assertEquals(VideoMakerActivity.class.getName(), editor.getComponent().getClassName());
        return editor;
    }

    /** A clip picked from a content provider whose stream reports no available bytes is copied onto the form. */
    @Test
    public void aPickedClipWhoseStreamReportsNoSizeIsCopiedOntoTheForm() throws Exception {
        openForm();
        Uri picked = Uri.parse("content://media/external/video/media/7");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(picked,
                new java.io.ByteArrayInputStream("frames-1".getBytes(StandardCharsets.UTF_8)) {
                    @Override
                    public synchronized int available() {
                        return 0;
                    }
                });
        form.onActivityResult(1011, Activity.RESULT_OK, new Intent().setData(picked));
        Intent editor = nextStarted();
        assertNotNull("the editor did not open on the picked clip", editor);
        assertEquals(1, editorDone(editor));
        String stored = RealEstateDbHelper.getInstance(host).getVehiclesFor(p().form.getId()).get(0).getFilePath();
        assertEquals("frames-1", new String(Files.readAllBytes(new File(stored).toPath()), StandardCharsets.UTF_8));
    }

    /**
     * The editor (E5) on the form's clips, whose count it shows is returned: its done step (the DismissRecordingEvent its controls post) confirms
     * them for the merge and returns OK, which the form receives as 1006.
     */
    int editorDone(Intent editor) throws Exception {
        org.robolectric.android.controller.ActivityController<VideoMakerActivity> controller =
                Robolectric.buildActivity(VideoMakerActivity.class, editor).setup();
        shadowOf(Looper.getMainLooper()).idle();
        int clips = ((com.melrerix.videosuite.ui.videomaker.view.fragment.VideoMakerPlaylistFragment) controller.get()
                .getSupportFragmentManager().findFragmentById(2131296626)).adapter.getItemCount();
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(new events.DismissRecordingEvent(0));
        runStarted();
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
        controller.pause().stop();
        form.onActivityResult(1006, Activity.RESULT_OK, null);
        runStarted();
        return clips;
    }

    static void enoughStorage() {
        File root = app.preferences.StorageHelper.getInstance(RuntimeEnvironment.getApplication())
                .findStorageRoot(RuntimeEnvironment.getApplication());
        org.robolectric.shadows.ShadowStatFs.registerStats(root, 1 << 20, 1 << 20, 1 << 20);
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getDataDirectory(),
                1 << 20, 1 << 20, 1 << 20);
    }

    @Test
    public void theEditVideoMenuChecksFreeStorageThenOpensTheEditorOnTheFormsClips() throws Exception {
        openForm();
        editorDone(addClip("edit-1.mp4", "frames-1"));

        org.robolectric.fakes.RoboMenu menu = new org.robolectric.fakes.RoboMenu(host);
        form.onCreateOptionsMenu(menu, host.getMenuInflater());
        form.onOptionsItemSelected(menu.findItem(R.id.action_shot_list));
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog warning = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        assertEquals(String.format(host.getString(R.string.amcate_warning_message), 1000),
                ((android.widget.TextView) warning.findViewById(android.R.id.message)).getText().toString());
        assertEquals(null, shadowOf(host).getNextStartedActivity());

        warning.dismiss();
        enoughStorage();
        form.onOptionsItemSelected(menu.findItem(R.id.action_shot_list));
        assertEquals(VideoMakerActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * F2: the editor opened on a picked clip shows its clip sheet; its gallery item asks for the media permission
     * (1036), and once that is granted the gallery opens.
     */
    @Test
    public void theEditorOpensOnItsClipSheetAndItsGalleryOpensOnceMediaIsGranted() throws Exception {
        enoughStorage();
        openForm();
        org.robolectric.android.controller.ActivityController<VideoMakerActivity> controller =
                Robolectric.buildActivity(VideoMakerActivity.class, addClip("sheet-1.mp4", "frames-1")).setup();
        opened.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof com.kennyc.bottomsheet.BottomSheet && sheet.isShowing());

        listIn(sheet.getWindow().getDecorView()).performItemClick(null, 1, 0);
        VideoMakerActivity maker = controller.get();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(maker).getLastRequestedPermission();
        assertEquals(1036, asked.requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        maker.onRequestPermissionsResult(1036, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        assertEquals(com.melrerix.videosuite.ui.mediagallery.view.MediaGalleryActivity.class.getName(),
                shadowOf(maker).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    static android.widget.ListView listIn(android.view.View view) {
        if (view instanceof android.widget.ListView) return (android.widget.ListView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.ListView found = listIn(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void previewPlaysTheFormsOnlyClipAndAsksForAMergeOnceThereAreTwo() throws Exception {
        openForm();
        editorDone(addClip("show-1.mp4", "frames-1"));
        String stored = RealEstateDbHelper.getInstance(host).getVehiclesFor(p().form.getId()).get(0).getFilePath();

        form.onPreferenceClick(form.videoPreview);
        Intent player = nextStarted();
        assertEquals(com.melrerix.videosuite.ui.videoplayer.view.VideoPlayerActivity.class.getName(),
                player.getComponent().getClassName());
        assertEquals(java.util.Collections.singletonList(stored), player.getStringArrayListExtra("key.videos.list"));

        editorDone(addClip("show-2.mp4", "frames-2"));
        form.onPreferenceClick(form.videoPreview);
        assertEquals(host.getString(R.string.form_message_run_merging), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStoredFormWithoutRecipientSavesItsSwitchAndRefusesTheVideoSave() throws Exception {
        openForm(2);
        runStarted();
        host.finish();
        openForm(2);
        form.onPreferenceChange(form.smsNotifySwitch, true);
        runStarted();
        String id = p().form.getId();
        assertTrue(RealEstateDbHelper.getInstance(host).findPhotoByKey(id).isSmsNotifyOn());

        editorDone(addClip("alone.mp4", "frames-1"));
        assertEquals(host.getString(R.string.video_form_error_no_contact_name), ShadowToast.getTextOfLatestToast());
        assertTrue(!host.isFinishing());
    }

    @Test
    public void aSocialFormWithRecipientAndClipIsSavedAndItsUploadQueued() throws Exception {
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(RuntimeEnvironment.getApplication());
        int dealer = AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getCurrentDealer();
        String id = socialFormWithRecipient();
        app.model2.ContactInfo recipient = db.findPhotoByKey(id).getCustomer();
        assertEquals("bea@example.com", recipient.getEmail());
        assertEquals("Springfield", recipient.getCity());
        assertEquals("bea@example.com", db.findForm(dealer, "Bea", "Buyer").getEmail());

        editorDone(addClip("send-1.mp4", "frames-1"));
        assertTrue(host.isFinishing());
        assertEquals(4, db.findPhotoByKey(id).getStatus().getType());

        open(com.melrerix.videosuite.ui.videoformslist.view.VideoFormsListActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(java.util.Collections.singletonList(1002), queuedFor(id));
    }

    @Test
    public void previewOfAPropertyFormPlaysItsMergedVideoInThePlayVideoScreen() throws Exception {
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.setCurrentDealer(com.melrerix.videosuite.share.Forms.DEALER);
        com.melrerix.videosuite.share.Forms.save(RuntimeEnvironment.getApplication(), "f-sent", 4,
                "bea@example.com", "5550001111", "United States");
        prefs.setVideoFormIdOpen("f-sent");
        host = open(VideoFormActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        form = (VideoFormPreferenceFragment) VideoFormJobsTest.current(host);

        form.onPreferenceClick(form.videoPreview);
        Intent play = nextStarted();
        assertEquals("com.melrerix.ui.play.video.view.PlayVideoActivity", play.getComponent().getClassName());
        assertEquals("yt-f-sent", play.getStringExtra("extra.key.virtual.tour.video.key"));
    }

    /** A merged form's SMS switch turned on: its save keeps the merged video's path and stores the thumbnail it made. */
    @Test
    public void aMergedFormsSwitchSavedKeepsItsVideosPath() throws Exception {
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.setCurrentDealer(com.melrerix.videosuite.share.Forms.DEALER);
        com.melrerix.videosuite.share.Forms.save(RuntimeEnvironment.getApplication(), "f-merged", 4,
                "bea@example.com", "5550001111", "United States");
        // The thumbnail the save makes: a frame of the merged video, as the device's decoder would give it.
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(RuntimeEnvironment.getApplication(),
                Uri.parse("/sdcard/f-merged.mp4"), 2_000_000L,
                android.graphics.Bitmap.createBitmap(160, 120, android.graphics.Bitmap.Config.ARGB_8888));
        prefs.setVideoFormIdOpen("f-merged");
        host = open(VideoFormActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        form = (VideoFormPreferenceFragment) VideoFormJobsTest.current(host);

        form.onPreferenceChange(form.smsNotifySwitch, true);
        runStarted();
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(host);
        assertTrue(db.findPhotoByKey("f-merged").isSmsNotifyOn());
        assertEquals("/sdcard/f-merged.mp4", db.findCategory("f-merged").getPath());
        assertTrue(new File(db.findCategory("f-merged").getThumbnailLocalPath()).isFile());
    }

    /** A new social form with the default agent as sender and a stored customer picked as recipient; its id. */
    String socialFormWithRecipient() throws Exception {
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(RuntimeEnvironment.getApplication());
        int dealer = AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getCurrentDealer();
        db.updateTemplate(dealer, new app.model2.AgentInfo(0, "Ann", "Agent", "2 Oak St", "Springfield", "IL",
                "United States", 62701, "5551234567", "ann@example.com", "", "Best Homes", "L-1", false, "", "",
                true, ""));
        db.saveForm(dealer, new app.model2.ContactInfo(0, "Bea", "Buyer", "IL", "Springfield", "United States",
                "5550001111", "bea@example.com", "", "1 Main St"));
        openForm(2);
        runStarted();
        form.onPreferenceClick(form.recipientSelection);
        pickFirstRow();
        return p().form.getId();
    }

    /** The commands the list screen's presenter sent MainService for this form. */
    java.util.List<Integer> queuedFor(String id) {
        java.util.List<Integer> commands = new java.util.ArrayList<>();
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (id.equals(started.getStringExtra("key.videoform.id"))) {
                commands.add(started.getIntExtra("key.command", 0));
            }
        }
        return commands;
    }

    @Test
    public void aFormWithTwoClipsIsClosedAsADraftAndSignedOutTheListAsksForSignInBeforeSharing() throws Exception {
        String id = socialFormWithRecipient();
        addClip("two-1.mp4", "frames-1");
        editorDone(addClip("two-2.mp4", "frames-2"));
        assertTrue(host.isFinishing());
        assertEquals(0, RealEstateDbHelper.getInstance(host).findPhotoByKey(id).getStatus().getType());

        android.app.Activity list = open(com.melrerix.videosuite.ui.videoformslist.view.VideoFormsListActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(java.util.Collections.emptyList(), queuedFor(id));
        assertEquals(com.melrerix.youtubeauth.YoutubeAuthDialog.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The list's YouTube sign-in (the auth dialog's token, checked against the account's channel and saved on the
     * dealer) resumes the share it held: MainService 1003 for the form.
     */
    @Test
    public void signingInFromTheListSharesTheDraftItHeld() throws Exception {
        com.melrerix.videosuite.testing.Backend.start();
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setCurrentDealer(1001);
        RealEstateDbHelper.getInstance(RuntimeEnvironment.getApplication()).insertDealer(
                new app.model2.UserAccount(1001, "Ann Agent", "code-1", "UA-1", "agent@example.com", "p"));
        String id = socialFormWithRecipient();
        addClip("held-1.mp4", "frames-1");
        editorDone(addClip("held-2.mp4", "frames-2"));
        Activity list = open(com.melrerix.videosuite.ui.videoformslist.view.VideoFormsListActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult signIn = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(com.melrerix.youtubeauth.YoutubeAuthDialog.class.getName(),
                signIn.intent.getComponent().getClassName());
        assertEquals(java.util.Collections.emptyList(), queuedFor(id));

        shadowOf(list).receiveResult(signIn.intent, Activity.RESULT_OK,
                new Intent().putExtra("key.result.token", com.melrerix.videosuite.settings.SocialAccountsTest.youtubeToken()));
        java.util.List<Integer> sent = new java.util.ArrayList<>();
        for (int i = 0; i < 200 && sent.isEmpty(); i++) {
            sent.addAll(runServicesAndQueuedFor(id));
            Thread.sleep(25);
        }
        assertEquals(java.util.Collections.singletonList(1003), sent);
        assertTrue(new app.dealer.DealerSettingsRepository(list).getNetworkSettings().isGoogleSignedIn());
    }

    /** A sent form's resend button opens the email screen (1017); its OK puts the form to MainService 1004. */
    @Test
    public void aSentFormsResendEmailResultIsQueuedAsMainService1004() throws Exception {
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setCurrentDealer(com.melrerix.videosuite.share.Forms.DEALER);
        com.melrerix.videosuite.share.Forms.save(RuntimeEnvironment.getApplication(), "f-resend", 8,
                "bea@example.com", "5550001111", "United States");
        Activity list = open(com.melrerix.videosuite.ui.videoformslist.view.VideoFormsListActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        queuedFor("f-resend");
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.rvMergedVideoList);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).findViewById(R.id.btn_resend_email).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent email = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(com.melrerix.videosuite.ui.emailcomposer.view.EmailActivity.class.getName(),
                email.getComponent().getClassName());
        assertEquals("f-resend", email.getStringExtra("key.videoform.id"));

        shadowOf(list).receiveResult(email, Activity.RESULT_OK, new Intent().putExtra("key.videoform.id", "f-resend"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(java.util.Collections.singletonList(1004), queuedFor("f-resend"));
    }

    /** Runs the data services started so far; returns the MainService commands sent for the form meanwhile. */
    java.util.List<Integer> runServicesAndQueuedFor(String id) throws Exception {
        java.util.List<Integer> commands = new java.util.ArrayList<>();
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (started.getComponent().getClassName().endsWith(".MainService")) {
                if (id.equals(started.getStringExtra("key.videoform.id"))) {
                    commands.add(started.getIntExtra("key.command", 0));
                }
                continue;
            }
            Class<? extends android.app.IntentService> type = Class.forName(
                    started.getComponent().getClassName()).asSubclass(android.app.IntentService.class);
            android.app.IntentService worker = Robolectric.buildIntentService(type, started).create().get();
            java.lang.reflect.Method handle = type.getMethod("onHandleIntent", Intent.class);
            handle.setAccessible(true);
            handle.invoke(worker, started);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return commands;
    }
}
