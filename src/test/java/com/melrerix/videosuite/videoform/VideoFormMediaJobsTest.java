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
        // A fresh bus: screens other tests left started would otherwise take the form's sticky events first.
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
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

    /** A new social form as the hub's Social button opens it (a new dealer under the free uploads, billing unpaid). */
    void openFormFromHub() throws Exception {
        enoughStorage();
        FragmentActivity hub = open(com.melrerix.videosuite.ui.choosevideotype.view.ChooseVideoActivity.class);
        hub.findViewById(R.id.ibSocial).performClick();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(hub).getNextStartedActivity();
        }
        // The services the hub started on opening (its resume commands) are not this job's.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) { }
        org.robolectric.android.controller.ActivityController<VideoFormActivity> screen =
                Robolectric.buildActivity(VideoFormActivity.class, next).setup();
        opened.add(screen);
        host = screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        form = (VideoFormPreferenceFragment) VideoFormJobsTest.current(host);
    }

    /** Picks the item at that position on the action sheet shown last. */
    static void sheetItem(int position) {
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof com.kennyc.bottomsheet.BottomSheet && sheet.isShowing());
        listIn(sheet.getWindow().getDecorView()).performItemClick(null, position, 0);
    }

    /** E3: the preview row of a hub form with no clip yet shows the photo sheet; two clips picked there land in the form. */
    @Test
    public void clipsPickedOnTheDeviceFromTheFormsPreviewRowAreCopiedIntoTheForm() throws Exception {
        openFormFromHub();
        String formId = p().form.getId();
        for (int i = 1; i <= 2; i++) {
            form.videoPreview.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            sheetItem(0);
            Intent picker = nextStarted();
            assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
            assertEquals("video/*", picker.getType());
            addClip("picked-" + i + ".mp4", "frames-" + i);
        }
        java.util.List<String> stored = new java.util.ArrayList<>();
        for (app.model2.TempVideo copy : RealEstateDbHelper.getInstance(host).getVehiclesFor(formId)) {
            assertTrue(copy.getFilePath(), copy.getFilePath().contains(formId));
            stored.add(new String(Files.readAllBytes(new File(copy.getFilePath()).toPath()), StandardCharsets.UTF_8));
        }
        assertEquals(java.util.Arrays.asList("frames-1", "frames-2"), stored);
    }

    /** E4: the shot list of a hub form with no clip yet shows the video support sheet, whose camera item records. */
    @Test
    public void recordingAsksForTheCameraThenTheInAppCameraClipGoesToTheEditor() throws Exception {
        openFormFromHub();
        shadowOf(host).clickMenuItem(R.id.action_shot_list);
        shadowOf(Looper.getMainLooper()).idle();
        sheetItem(1);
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

    /**
     * The editor (E5) on the form's clips: its done step (the DismissRecordingEvent its controls post) confirms
     * them for the merge and returns OK, which the form receives as 1006.
     */
    void editorDone(Intent editor) throws Exception {
        org.robolectric.android.controller.ActivityController<VideoMakerActivity> controller =
                Robolectric.buildActivity(VideoMakerActivity.class, editor).setup();
        shadowOf(Looper.getMainLooper()).idle();
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(new events.DismissRecordingEvent(0));
        runServices();
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
        controller.pause().stop();
        form.onActivityResult(1006, Activity.RESULT_OK, null);
        runServices();
    }

    /** Runs the data services the form has started (its saves), as the system's worker would. */
    void runServices() throws Exception {
        com.melrerix.videosuite.customers.Services.runAll(RuntimeEnvironment.getApplication());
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
        runServices();
        host.finish();
        openForm(2);
        form.onPreferenceChange(form.smsNotifySwitch, true);
        runServices();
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
        runServices();
        form.onPreferenceClick(form.recipientSelection);
        shadowOf(Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView rows = host.findViewById(R.id.recycler_view_contact);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        runServices();
        form = (VideoFormPreferenceFragment) VideoFormJobsTest.current(host);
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
