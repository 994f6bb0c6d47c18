/*
 * Drives one video form screen: it holds the form read from the promo video manager, fills the
 * view from it, and turns taps into dialogs, activity launches and saves through the manager.
 * Activity launches carry request codes and come back through onFormActivityResult, which rereads
 * the form or continues a save chain; the permission result re-enters openVideoCamera. Saving runs
 * in steps: saveFormWithVideos validates and may store location and merge info, then
 * saveFormWithStatus or saveFormWithDefaultStatus either save directly or pass through
 * EmailActivity first. Shared state is the form, the progress dialog shown around most manager
 * calls, and the formLoaded flag that decides whether the next resume rereads the form.
 */
package app.presenter;

import app.promo.video.PromoVideoRepositoryContract;

import androidx.core.util.Pair;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.estate.video.ErrorLogger;
import app.filestore.FileType;
import app.filestore.LocalFileStorage;
import app.media.TextDialogBuilder;
import app.model2.PropertyInfo;
import app.navigation.FileUtils;
import app.navigation.FragmentNavigator;
import app.navigation.PermissionUtils;
import app.profile2.ProfileSync;
import app.profile2.ProfileSyncImpl;
import app.promo.video.PromoVideoManager;
import app.dynamicfeature.DynamicFeatureUtil;

import contact.ContactModel;
import app.callback.ResultCallback;
import io.reactivex.schedulers.Schedulers;
import app.video.form.VideoForm;
import app.video.form.VideoFormMergeInfo;
import app.video.form.VideoLocation;
import app.video.form.SettingsGroup;
import headers.ItemHeader;
import app.contact.ContactItem;
import app.promo.PromoVideoItem;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import events.ErrorEvent;
import events.LoadEvent;
import events.StatusEvent;
import app.events.ReadOnlyEvent;
import app.events.HelpEvent;
import app.events.FormHelpEvent;
import app.time.Clock;

import com.melrerix.videosuite.App;
import com.melrerix.videosuite.R;
import com.melrerix.videosuite.ui.emailcomposer.view.EmailActivity;
import com.melrerix.videosuite.ui.videocamera.view.VideoCameraActivity;
import com.melrerix.videosuite.ui.videoform.view.dialog.EnterValueDialog;
import com.melrerix.videosuite.ui.videoform.view.fragment.EnterEmailDialog;
import com.melrerix.videosuite.ui.videomaker.view.VideoMakerActivity;
import com.melrerix.videosuite.ui.videoplayer.view.VideoPlayerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;

public class VideoFormPresenter implements VideoFormContract.Presenter {

    //request codes for onActivityResult()
    static final int REQ_CODE_EDIT_VIDEO = 1006;
    /**
     * The edit code above is package-private because RetryCallback also launches the editor with
     * it; all these codes must stay distinct since onFormActivityResult dispatches on them.
     */
    private static final int REQ_CODE_ADD_VIDEO = 1011;
    private static final int REQ_CODE_CAPTURE_VIDEO = 1022;
    private static final int REQ_CODE_CAPTURE_VIDEO_STANDARD = 1023;
    private static final int REQ_CODE_SAVE_STATUS = 1015;
    private static final int REQ_CODE_SAVE_EMAIL = 1017;
    private static final int REQ_CODE_SAVE_DEFAULT_STATUS = 1016;
    /**
     * Used only for the runtime permission request in openVideoCamera, answered in
     * onRequestPermissionsResult rather than onFormActivityResult.
     */
    private static final int REQ_CODE_CAPTURE_VIDEO_PERMISSIONS = 1009;

    /**
     * Shared by the asynchronous flows below; created in the constructor and recreated in
     * openVideoMaker and showProgressOnSubscribe when null. A flow that shows it dismisses it on
     * both success and failure, and isBusy reads whether it is showing.
     */
    public TextDialogBuilder progressDialog;
    public VideoFormContract.View2 view;
    /**
     * Replaced from manager.getCurrentVideo() in onResumeForm, the edit result, saveFormAndClose
     * and saveFormWithMedia, so callbacks read whichever form is current when they run.
     */
    public VideoForm form;
    public PromoVideoRepositoryContract manager;
    public boolean videoMade;
    /**
     * Cancelled in onDetach when set.
     */
    public CountDownTimer formTimer;
    /**
     * True means the form in memory is already fresh, so the next onResumeForm skips the reload;
     * set by the constructor and by paths that read the form themselves, cleared by onResumeForm
     * and onStop.
     */
    public boolean formLoaded;
    public ProfileSync dataStore;

    /**
     * The constructor calls isVideoMade on the manager's current video, so a current video must
     * exist at this point. videoMade is read only here and is never refreshed when the form is
     * reloaded later.
     */
    public VideoFormPresenter(VideoFormContract.View2 view) {
        this.view = view;
        manager = PromoVideoManager.getInstance(App.getContext());
        dataStore = new ProfileSyncImpl(App.Companion.getInstance());
        this.form = this.manager.getCurrentVideo();
        this.videoMade = this.form.isVideoMade();
        progressDialog = new TextDialogBuilder(view.getActivity(), R.style.AppCompatAlertDialogStyle);
        formLoaded = true;
    }

    /**
     * Joins manufacturer and model in upper case, dropping the manufacturer when the model already
     * starts with it; that prefix test is case-sensitive. For manufacturer "abc" and model "abc
     * Z5" the result is "ABC Z5"; for model "Z5" it is also "ABC Z5".
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return model.toUpperCase();
        }
        return (manufacturer + " " + model).toUpperCase();
    }

    /**
     * Checks the form before a save and reports the first problem through the view; a null form
     * returns false with no message. The contact's email and the scheduled contact's email must be
     * non-blank, and the account email and publish checks apply only when the form's header id
     * matches the manager's default details id.
     */
    public final boolean validateForm() {

        if (form == null) return false;

        boolean needValidate = form.getItemHeader().getId() == manager.createDefaultDetails().getId();

        Resources resources = view.getActivity().getResources();

        ContactItem contactItem = form.getContact();
        // A blank email such as "  " passes isEmpty but fails the trimmed check, so both tests are
        // needed.
        if (contactItem == null || TextUtils.isEmpty(contactItem.getEmail()) || TextUtils.isEmpty(contactItem.getEmail().trim())) {
            view.showError(resources.getString(R.string.video_form_error_no_contact_name));
            return false;
        }

        ContactModel contactModel = form.getContactModel();
        if (contactModel == null || TextUtils.isEmpty(contactModel.getEmail().trim())) {
            view.showError(resources.getString(R.string.video_form_warning_no_schedule_contact));
            return false;
        }

        if (needValidate) {
            if (!manager.isEmailValid()) {
                // An invalid account email opens a dialog that hands the entered address to
                // manager.updateCode; validation still returns false, so the save has to be
                // started again after entry.
                FragmentNavigator.showEnterEmailDialog(
                    view.getFragmentManager(),
                    view.getActivity().getResources().getString(R.string.email_dialog_enter_email_hint),
                    new EnterEmailDialog.EnterEmailListener(0) {
                        @Override
                        public void onEmailEntered(String email) {
                            manager.updateCode(email);
                        }
                    });

                return false;
            }

            // An unpublished form posts ReadOnlyEvent instead of saving; the handler of that event
            // is outside this class.
            if (!form.isPublished()) {
                EventBus.getDefault().post(new ReadOnlyEvent(0));
                return false;
            }
        }

        return true;
    }

    /**
     * Copies each picked uri into a temp file of this form and collects the resulting items. Each
     * uri flows through importUriToList, which appends to the one shared list and re-emits it, so
     * lastOrError delivers that list holding every copied item, while an empty uri list ends in an
     * error. flatMap may finish copies out of order, so the item order need not follow the uri
     * order. Work runs on the io scheduler and the result arrives on the main thread.
     */
    public final Single<ArrayList<PromoVideoItem>> importVideos(List<Uri> uris) {

        LocalFileStorage files = new LocalFileStorage(App.getContext());
        ArrayList<PromoVideoItem> videos = new ArrayList<>();

        Observable<Uri> videoObs = Observable.just((uris)).flatMapIterable((uris1) -> uris1);
        return videoObs.flatMap((uri) ->importUriToList(files, videos, uri)).lastOrError()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Copies the current form into the view; a null form returns without touching it. The toolbar
     * title falls back in order: merged video path, first added video's path, property name, then
     * an empty string.
     */
    public final void populateFormFields() {

        if (form == null) return;

        ItemHeader status = this.form.getItemHeader();

        ContactItem contact = form.getContact();
        ContactModel contactModel = form.getContactModel();

        ArrayList<PromoVideoItem> videos = form.getVideos();
        VideoFormMergeInfo info = form.getMergeInfo();

        if (info != null && !TextUtils.isEmpty(info.getVideoPath())) {
            view.setToolbarTitle(info.getVideoPath());

        } else if (videos != null && videos.size() > 0) {
            view.setToolbarTitle(videos.get(0).getPath());

        } else {
            view.setToolbarTitle(form.getProperty() != null ? form.getProperty().getName() : "");
        }

        // Trimming drops the separating space when a part is empty, so first name "Ann" with an
        // empty last name shows as "Ann".
        view.setContactName(((contact != null) ?
            contact.getFirstName() + " " + contact.getLastName() : "")
            .trim());

        view.setContactDetails(((contactModel != null) ?
            contactModel.getFirstName() + " " + contactModel.getLastName() : "")
            .trim());

        form.isSmsNotifyOn();
        // The ready switch mirrors the form's SMS notify flag, which setReady writes back.
        view.setReadyState(form.isSmsNotifyOn());

        view.setFormTitle(form.getTitle());
        view.setSeoCities(form.seoCities);
        view.setEditable(form.isPublished());

        //form fields
        if (status != null && (status.getId() == 1 || status.getId() == 4)) {

            // The property block is filled only for status ids 1 and 4; for other ids these view
            // fields are not set here.
            PropertyInfo propertyInfo = form.getProperty();

            if (propertyInfo != null) {
                view.setAddress(propertyInfo.getAddress());
                view.setCity(propertyInfo.getCity());
                view.setState(propertyInfo.getState());
                view.setPrice(String.valueOf(propertyInfo.getPrice()));
                view.setArea(String.valueOf(propertyInfo.getArea()));

                int rooms = propertyInfo.getRooms();

                // A room count of 0 or below shows as an empty field rather than "0".
                view.setRooms(rooms > 0 ? String.valueOf(rooms) : "");

                view.setBathrooms(propertyInfo.getBathrooms());
                view.setParking(propertyInfo.getParking());
                view.setDescription(propertyInfo.getDescription());

                view.setEnabled(status.getId() != 4 && status.getId() != 1);
            }
        }

        // refreshViews runs whichever branch was taken, including when the property block was
        // skipped.
        view.refreshViews();
    }

    /**
     * Imports the uris with the progress dialog shown from subscribe time, then opens the video
     * maker with the copied items. On failure the dialog is dismissed and the error is only logged
     * and recorded; the user sees no message.
     */
    public final void addVideosFromUris(List<Uri> uris) {

        importVideos(uris)
            .doOnSubscribe(this::showProgressOnSubscribe)
            .subscribe(new ResultCallback<ArrayList<PromoVideoItem>>() {
                @Override
                public void onSuccess(ArrayList<PromoVideoItem> videos) {
                    progressDialog.dismissDialog();
                    openVideoMaker(videos);
                }

                @Override
                public void onError(Throwable e) {
                    progressDialog.dismissDialog();
                    ErrorLogger.log(Log.DEBUG, "estate_debug",
                        "Failed to add new video(s). Error: " + e.getLocalizedMessage());
                    ErrorLogger.recordError(new Throwable("Failed to add new video(s). Error: " + e.getLocalizedMessage()));
                }
            });
    }

    /**
     * Stores the given items as the form's videos through the manager, then launches
     * VideoMakerActivity for REQ_CODE_EDIT_VIDEO, whose result rereads the form in
     * onFormActivityResult. The dialog is created here when missing.
     */
    public final void openVideoMaker(ArrayList<PromoVideoItem> videos) {

        if (progressDialog == null) {
            progressDialog = new TextDialogBuilder(view.getActivity(),
                R.style.AppCompatAlertDialogStyle);
        }

        progressDialog.show();
        manager.updatePromoVideos(videos, form.getId(), new PromoVideoRepositoryContract.ListCallback() {

            @Override
            public void onSuccess() {

                progressDialog.dismissDialog();

                // The launch is skipped if the view or its activity is gone by the time the
                // manager answers; the dialog is dismissed first either way.
                if (view == null || view.getActivity() == null) return;

                Intent videoIntent = new Intent(view.getActivity(), VideoMakerActivity.class);
                view.getFragment().startActivityForResult(videoIntent, REQ_CODE_EDIT_VIDEO);
            }

            @Override
            public void onFail(String err) {

                progressDialog.dismissDialog();

                if (view == null || view.getActivity() == null) return;

                Toast
                    .makeText(view.getActivity(), "Cannot edit this video", Toast.LENGTH_SHORT)
                    .show();
            }
        });
    }

    /**
     * Passes only when manager.isStorageSufficient() is true. Otherwise it shows a warning dialog
     * whose message string is formatted with 1000 and returns false, and callers stop there.
     */
    public final boolean checkPremium() {

        if (!manager.isStorageSufficient()) {

            new AlertDialog.Builder(view.getActivity(), R.style.AppCompatAlertDialogStyle)
                .setTitle(R.string.amcate_warning_title)
                .setMessage(String.format(view.getActivity().getResources().getString(R.string.amcate_warning_message), 1000))
                .setPositiveButton(R.string.help_button_text, (dialog, id) -> dialog.dismiss())
                .show();

            return false;
        }
        return true;
    }

    /**
     * Copies one uri into a fresh temp file for the form: create the file, open the uri's stream,
     * copy it keeping only the last progress emission, then append the destination path as a new
     * item. It returns the shared list rather than a new one, so each uri's emission carries all
     * items added so far. The throws clause matches RxJava's flatMap lambda, where it is called.
     */
    public final Observable<ArrayList<PromoVideoItem>> importUriToList(LocalFileStorage files, ArrayList<PromoVideoItem> videos, Uri uri) throws Exception {

        Single<File> tempVideoFile = files.createTempFile(form.getId(), FileType.TEMP_VIDEO);

        // copy the picked video into the temp file, then add that file to the list
        return tempVideoFile
            .flatMap((tmp) -> files.openInputStream2(uri)
                .flatMap((stream) -> files.copyStreamWithProgress(stream, tmp).lastOrError()))
            .map((pair) -> {
                // copyToFile is expected to emit a Pair whose first element is the destination
                // File. Any other payload fails this cast.
                videos.add(new PromoVideoItem(((File) ((kotlin.Pair) pair).getFirst()).getAbsolutePath()));
                return videos;
            })
            .toObservable();
    }

    /**
     * Used as the doOnSubscribe hook in addVideosFromUris, so the dialog is created if needed and
     * shown on the subscribing thread before any copy starts.
     */
    public final void showProgressOnSubscribe(Disposable err) throws Exception {

        if (progressDialog == null) {
            progressDialog = new TextDialogBuilder(view.getActivity(), R.style.AppCompatAlertDialogStyle);
        }

        progressDialog.show();
    }

    /**
     * Rereads the form from the manager unless formLoaded marks it fresh, then fills the view and
     * clears the flag. Trace: right after the constructor the first call keeps the constructed
     * form; a call after onStop, which clears the flag, rereads it. If the view calls both onStart
     * and onResume, the second call finds the flag cleared and rereads the form as well.
     */
    @Override
    public void onResumeForm() {

        if (!formLoaded) {
            form = manager.getCurrentVideo();
        }

        populateFormFields();

        formLoaded = false;
    }

    @Override
    public void onPauseForm() {
    }

    /**
     * Dispatches activity results by request code; codes not listed are ignored. Each case acts
     * only on RESULT_OK and otherwise returns without changing the form.
     */
    @Override
    public void onFormActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {

            case REQ_CODE_EDIT_VIDEO:
                if (resultCode != Activity.RESULT_OK) return;

                // Set before the reread so the resume that follows this result keeps the form just
                // read instead of reading it again.
                formLoaded = true;

                form = manager.getCurrentVideo();

                // With added videos the whole save chain runs; without any, only the settings are
                // reset to the manager's default.
                ArrayList<PromoVideoItem> videos = this.form.getVideos();
                if (videos != null && videos.size() > 0) {
                    saveFormWithVideos();

                } else {

                    SettingsGroup currentStatus = form.getSettings();
                    SettingsGroup defaultStatus = manager.getDefaultSettings();

                    // Settings are compared by id; already default means there is nothing to save.
                    // The toast shows defaultStatus in its string form.
                    if (currentStatus.getId() == defaultStatus.getId()) return;

                    form.setSettings(defaultStatus);
                    manager.saveVideoInfo(this.form, new PromoVideoRepositoryContract.SaveCallback() {
                        @Override
                        public void onSuccess() {

                            if (view != null && view.getActivity() != null) {

                                Toast
                                    .makeText(view.getActivity(),
                                        "Form status changed to '" + defaultStatus + "'",
                                        Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFail(String err) {

                        }
                    });
                }

                break;

            case REQ_CODE_ADD_VIDEO:
                if (resultCode != Activity.RESULT_OK || data == null) return;

                // The picker was opened with multiple selection off, so one uri comes back in
                // data; it is wrapped as a one-item list for the import pipeline.
                Uri uri = data.getData();
                if (uri == null) return;

                List<Uri> uris = new ArrayList<>();
                uris.add(uri);

                addVideosFromUris(uris);
                break;

            case REQ_CODE_CAPTURE_VIDEO:
                if (resultCode != Activity.RESULT_OK || data == null) return;

                Bundle bundle = data.getExtras();
                // VideoCameraActivity returns the recorded path under the same key openVideoCamera
                // passed it with.
                String videoUrl = bundle.getString("key.captured.video.file.url");

                if (TextUtils.isEmpty(videoUrl)) return;

                ArrayList<PromoVideoItem> videoList = new ArrayList<>();
                videoList.add(new PromoVideoItem(videoUrl));
                openVideoMaker(videoList);
                break;

            case REQ_CODE_CAPTURE_VIDEO_STANDARD:
                if (resultCode != Activity.RESULT_OK || data == null) return;

                Uri videoURI = data.getData();
                if (videoURI == null) return;

                String tempUrl = null;

                // A uri whose text contains ".mp4" is kept as-is; anything else is resolved to a
                // file path through FileUtils, and a null result stops here.
                if (!videoURI.toString().contains(".mp4")) {
                    tempUrl = FileUtils.getPathFromUri(view.getActivity(), videoURI);

                } else {
                    tempUrl = videoURI.toString();
                }
                if (tempUrl == null) return;

                ArrayList<PromoVideoItem> videoLst = new ArrayList<>();
                videoLst.add(new PromoVideoItem(tempUrl));
                openVideoMaker(videoLst);

                break;

            case REQ_CODE_SAVE_EMAIL:
                if (resultCode != Activity.RESULT_OK) return;

                String token = "";
                if (data != null) {
                    // getStringExtra may return null; TextUtils.isEmpty below treats null like the
                    // empty default.
                    token = data.getStringExtra("key.videoform.id");
                }

                if (!TextUtils.isEmpty(token)) {

                    // Sticky, so a subscriber that registers after this activity finishes still
                    // receives the form id.
                    EventBus.getDefault().postSticky(new LoadEvent(token));

                    view.getActivity().finish();

                } else {
                    Toast.makeText(view.getActivity(), "Error. Video form ID is empty", Toast.LENGTH_SHORT).show();
                }

                break;

            case REQ_CODE_SAVE_STATUS:
                if (resultCode == Activity.RESULT_OK) {
                    // EmailActivity returned from saveFormWithStatus: continue with the media
                    // save.
                    saveFormWithMedia();
                }
                break;

            case REQ_CODE_SAVE_DEFAULT_STATUS:
                if (resultCode == Activity.RESULT_OK) {
                    // EmailActivity returned from saveFormWithDefaultStatus: continue with
                    // saveFormAndClose.
                    saveFormAndClose();
                }
                break;

        }
    }

    /**
     * Asks a content picker for one video from external storage; the chosen uri returns as
     * REQ_CODE_ADD_VIDEO.
     */
    @Override
    public void openVideoPicker() {

        Activity activity = view.getActivity();

        Intent videoIntent = new Intent(Intent.ACTION_GET_CONTENT);
        videoIntent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
        videoIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        view.getFragment().startActivityForResult(videoIntent, REQ_CODE_ADD_VIDEO);
    }

    /**
     * Without both camera and storage permission it requests them and returns;
     * onRequestPermissionsResult calls back here once all are granted. The view is cast to
     * Fragment for the request, so the view must be a Fragment. Devices whose name contains one of
     * the listed markers get the system capture intent; all others get VideoCameraActivity
     * recording into the manager's cache directory.
     */
    @Override
    public void openVideoCamera() {

        if (!PermissionUtils.hasCameraPermission(view.getActivity()) ||
            !PermissionUtils.hasStoragePermission(view.getActivity())) {

            PermissionUtils.requestCameraPermission((Fragment) view, REQ_CODE_CAPTURE_VIDEO_PERMISSIONS);
            return;
        }

        String model = getDeviceName();

        // The name from getDeviceName is upper case, so the markers are written in upper case too.
        if (model.contains("GC1") ||
            model.contains("GC2") ||
            model.contains("GC 1") ||
            model.contains("GC 2") ||
            model.contains("GALAXY CAMERA")) {

            Intent videoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            // The result is read from data.getData() in the REQ_CODE_CAPTURE_VIDEO_STANDARD
            // branch.
            videoIntent.putExtra(MediaStore.EXTRA_OUTPUT, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            view.getFragment().startActivityForResult(videoIntent, REQ_CODE_CAPTURE_VIDEO_STANDARD);

        } else {
            File tempVideo = manager.getCacheDir();
            // Without a cache directory there is no place to record, so nothing is launched.
            if (tempVideo == null) return;

            Intent intent = new Intent(view.getActivity(), VideoCameraActivity.class);
            intent.putExtra("key.captured.video.file.url", tempVideo.getAbsolutePath());

            // The front camera is requested only when the form's header id equals the manager's
            // default header id.
            if (form.getItemHeader().getId() == manager.createDefaultHeader().getId()) {
                intent.putExtra("key.use.front.camera", true);
            }

            view.getFragment().startActivityForResult(intent, REQ_CODE_CAPTURE_VIDEO);
        }
    }

    /**
     * The result lands in REQ_CODE_SAVE_EMAIL: a non-empty form id posts a sticky LoadEvent and
     * closes this screen.
     */
    @Override
    public void pickEmailRecipient() {
        startEmailActivity(REQ_CODE_SAVE_EMAIL);
    }

    /**
     * Writes the flag to the form, saves, and sets the switch only after the manager answers; a
     * failed save puts the switch to the opposite value. Returns true on every path, including a
     * null form where nothing is saved.
     */
    @Override
    public boolean setReady(boolean ready) {

        if (form != null) {

            form.setSmsNotifyOn(ready);

            progressDialog.show();

            manager.saveVideoInfo(form, new PromoVideoRepositoryContract.SaveCallback() {

                @Override
                public void onSuccess() {
                    view.setReadyState(ready);
                    progressDialog.dismissDialog();
                }

                @Override
                public void onFail(String err) {
                    //restore switch State
                    view.setReadyState(!ready);
                    progressDialog.dismissDialog();
                }
            });
        }

        return true;
    }

    @Override
    public boolean hasFormDescription() {
        // True only when merge info exists with a non-empty link, the same test openLink uses
        // before opening it.
        if (form != null && form.getMergeInfo() != null) {
            return !TextUtils.isEmpty(form.getMergeInfo().getLink());
        }

        return false;
    }

    @Override
    public int getFormStatusId() {
        // Returns 0 when the form or its header is missing.
        if (form == null || form.getItemHeader() == null) return 0;
        return form.getItemHeader().getId();
    }

    @Override
    public int getCategoryId() {
        // Returns -1 when the form or its settings are missing.
        if (form == null || form.getSettings() == null) return -1;
        return form.getSettings().getId();
    }

    @Override
    public String getFormStatusName() {
        if (form == null || form.getItemHeader() == null) return "";
        return form.getItemHeader().getTitle();
    }

    @Override
    public boolean isVideoMade() {
        // Returns the snapshot taken in the constructor, not the current form's flag; isEditMode
        // answers the same.
        return videoMade;
    }

    @Override
    public void openHelp() {
        // Whoever handles HelpEvent opens the help screen.
        EventBus.getDefault().post(new HelpEvent(0));
    }

    /**
     * Opens the editor once checkPremium passes. With added videos it launches at once; otherwise
     * a stored video path is first sent to the manager as a one-item list, and VideoUpdateCallback
     * then RetryCallback save the form and launch afterwards. With neither, nothing happens.
     */
    @Override
    public void openVideoEditor() {

        if (!checkPremium()) {
            return;
        }

        Activity activity = view.getActivity();
        Fragment fragment = view.getFragment();
        Intent videoIntent = new Intent(activity, VideoMakerActivity.class);

        ArrayList<PromoVideoItem> videos = form.getVideos();
        if (videos != null && videos.size() > 0) {

            fragment.startActivityForResult(videoIntent, REQ_CODE_EDIT_VIDEO);
            return;
        }

        if (!TextUtils.isEmpty(form.getVideoPath())) {

            progressDialog.show();
            videos = new ArrayList<>();
            videos.add(new PromoVideoItem(form.getVideoPath()));
            // The intent, activity and fragment are captured now so the callbacks can launch later
            // without asking the view again.
            manager.updatePromoVideos(videos, form.getId(), new VideoUpdateCallback(this, activity, fragment, videoIntent));
        }
    }

    /**
     * Rereads the form, sets the manager's default settings, saves, and on success posts a sticky
     * StatusEvent with the form id and finishes the activity. formLoaded is set because the form
     * is read here. A missing form ends with a toast and no save.
     */
    public final void saveFormAndClose() {

        formLoaded = true;

        progressDialog.show();
        form = manager.getCurrentVideo();
        if (form == null) {
            progressDialog.dismissDialog();
            Toast.makeText(view.getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
            return;
        }

        SettingsGroup settings = manager.getDefaultSettings();
        form.setSettings(settings);
        manager.saveVideoInfo(form, new PromoVideoRepositoryContract.SaveCallback() {
            @Override
            public void onSuccess() {
                progressDialog.dismissDialog();

                if (view == null || view.getActivity() == null) return;

                EventBus.getDefault().postSticky(new StatusEvent(form.getId()));

                view.getActivity().finish();
            }

            @Override
            public void onFail(String err) {
                progressDialog.dismissDialog();

                if (view == null || view.getActivity() == null) return;

                Toast.makeText(view.getActivity(), "Save failed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Entry point of the save chain, stopping when validateForm fails. Trace: one added video with
     * no stored videos or promo for this form builds a location and merge info, saves, then goes
     * to saveFormWithStatus; two or more videos, or any stored ones, go straight to
     * saveFormWithDefaultStatus. No added videos but a stored path shows the preview; nothing at
     * all starts the video maker after checkPremium and resets the manager's state.
     */
    @Override
    public void saveFormWithVideos() {

        if (!validateForm()) {
            return;
        }

        ArrayList<PromoVideoItem> videos = this.form.getVideos();

        if (videos != null && videos.size() > 0) {

            if (videos.size() == 1
                && !manager.hasVideosFor(form.getId())
                && !manager.hasPromo(form.getId()))
            {

                // The location takes its path from the single video; the merge info is built from
                // the form id, its stored video path and the current time.
                VideoLocation videoLocation = new VideoLocation(form.getRegion(),
                    form.getLatitude(), form.getLongitude(), videos.get(0).getPath(), form.getAddress());
                form.setLocation(videoLocation);

                VideoFormMergeInfo info = new VideoFormMergeInfo(
                    form.getId(), form.getVideoPath(), null, null, 0, Clock.now(), null, null,
                    0, null, null);
                form.setMergeInfo(info);

                progressDialog.show();
                manager.saveVideoInfo(form, new PromoVideoRepositoryContract.SaveCallback() {
                    @Override
                    public void onSuccess() {
                        // The dialog is dismissed before saveFormWithStatus, which may show it
                        // again in saveFormWithMedia.
                        progressDialog.dismissDialog();

                        saveFormWithStatus();
                    }

                    @Override
                    public void onFail(String err) {
                        progressDialog.dismissDialog();
                        if (view == null || view.getActivity() == null) return;
                        Toast.makeText(view.getActivity(), "Update form data failed", Toast.LENGTH_SHORT).show();
                    }
                });
                return;
            }

            saveFormWithDefaultStatus();
            return;


        } else if (!TextUtils.isEmpty(form.getVideoPath())) {

            view.showVideoPreview();
            return;
        }

        if (!checkPremium()) {
            return;
        }

        view.startVideoMaker();
        manager.resetState();
    }

    /**
     * A submitted form whose header id is neither 1 nor 4 first goes through EmailActivity,
     * returning as REQ_CODE_SAVE_STATUS and then saveFormWithMedia; any other form, including a
     * null one, saves with media at once.
     */
    @Override
    public void saveFormWithStatus() {

        if (form != null &&
            form.isSubmitted() &&
            form.getItemHeader().getId() != 1 &&
            form.getItemHeader().getId() != 4) {

            startEmailActivity(REQ_CODE_SAVE_STATUS);

        } else {
            saveFormWithMedia();
        }
    }

    /**
     * Same test as saveFormWithStatus, but the detour returns as REQ_CODE_SAVE_DEFAULT_STATUS and
     * both routes end in saveFormAndClose.
     */
    @Override
    public void saveFormWithDefaultStatus() {

        if (form != null &&
            form.isSubmitted() &&
            form.getItemHeader().getId() != 1 &&
            form.getItemHeader().getId() != 4) {

            startEmailActivity(REQ_CODE_SAVE_DEFAULT_STATUS);

        } else {
            saveFormAndClose();
        }
    }

    /**
     * Like saveFormAndClose, but sets the manager's default filter as settings, rebuilds the merge
     * info when the form has a stored video path, and posts a sticky ErrorEvent with the form id
     * before finishing.
     */
    public final void saveFormWithMedia() {
        formLoaded = true;

        progressDialog.show();
        form = manager.getCurrentVideo();
        if (form == null) {
            progressDialog.dismissDialog();
            Toast.makeText(view.getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
            return;
        }

        SettingsGroup settings = manager.createDefaultFilter();
        form.setSettings(settings);
        // Without a stored video path the existing merge info is kept.
        if (!TextUtils.isEmpty(form.getVideoPath())) {
            VideoFormMergeInfo info = new VideoFormMergeInfo(
                form.getId(), form.getVideoPath(), null, null, 0, Clock.now(), null, null,
                0, null, null);
            form.setMergeInfo(info);
        }
        manager.saveVideoInfo(form, new PromoVideoRepositoryContract.SaveCallback() {
            @Override
            public void onSuccess() {
                progressDialog.dismissDialog();

                if (view == null || view.getActivity() == null) return;

                EventBus.getDefault().postSticky(new ErrorEvent(form.getId()));

                view.getActivity().finish();
            }

            @Override
            public void onFail(String err) {
                progressDialog.dismissDialog();

                if (view == null || view.getActivity() == null) return;

                Toast.makeText(view.getActivity(), "Save failed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows a value dialog prefilled with the current title, or empty without a form. An entered
     * title updates the form and the view at once and is then saved; neither outcome of that save
     * is reported.
     */
    @Override
    public void editTitle() {

        Resources resources = view.getActivity().getResources();
        String title = (form != null) ? form.getTitle() : "";

        EnterValueDialog.EnterValueOptions options = new EnterValueDialog.EnterValueOptions(
            resources.getString(R.string.label_video_title),
            title,
            resources.getString(R.string.hint_video_title));

        EnterValueDialog.EnterValueCallback callback = new EnterValueDialog.EnterValueCallback(0) {

            @Override
            public void onValueEntered(String newTitle) {

                form.setTitle(newTitle);
                view.setFormTitle(newTitle);

                manager.saveVideoInfo(form, new PromoVideoRepositoryContract.SaveCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFail(String err) {

                    }
                });
            }
        };

        FragmentNavigator.showEnterValueDialog(view.getFragmentManager(), options, callback);
    }

    @Override
    public void openLink() {

        // A missing form, merge info or link does nothing.
        if (form == null || form.getMergeInfo() == null) return;

        String link = form.getMergeInfo().getLink();

        if (!TextUtils.isEmpty(link)) {
            view.openLink(link);
        }
    }

    /**
     * For status ids 4 and 1 the merged video goes to sendEmail instead of the local player.
     * Otherwise the first path found wins: a non-empty merged path; else a single added video with
     * none stored for the form; else the stored video path. Several added videos, or one with
     * stored videos, show the merge message and stop. Example: no merged path and videos [a] with
     * none stored plays a; videos [a, b] shows the message.
     */
    @Override
    public void playVideo() {

        if (form == null) {
            return;
        }

        if (form.getItemHeader().getId() == 4 ||
            form.getItemHeader().getId() == 1) {

            sendEmail(form);
            return;
        }

        ArrayList<String> paths = new ArrayList<>();
        ArrayList<PromoVideoItem> videos = form.getVideos();
        VideoFormMergeInfo mergeInfo = form.getMergeInfo();

        String url = (mergeInfo != null && !TextUtils.isEmpty(mergeInfo.getVideoPath())) ? form.getMergeInfo().getVideoPath() : "";

        if (url.equals("")) {

            if (videos != null && !videos.isEmpty()) {

                if (videos.size() == 1 && !manager.hasVideosFor(form.getId())) {
                    paths.add(videos.get(0).getPath());

                } else {
                    Toast
                        .makeText(view.getActivity(),
                            view.getActivity().getResources().getString(R.string.form_message_run_merging),
                            Toast.LENGTH_SHORT).show();
                    return;
                }

            } else if (!TextUtils.isEmpty(form.getVideoPath())) {
                paths.add(form.getVideoPath());
            }

        } else {
            paths.add(url);
        }

        // The list is empty here only when there is no merged path, no added video and no stored
        // path.
        if (paths.size() > 0) {

            Activity activity = view.getActivity();
            Intent intent = new Intent(activity, VideoPlayerActivity.class);
            intent.putExtra("key.videos.list", paths);
            activity.startActivity(intent);

        } else {
            Toast.makeText(view.getActivity(), "Something went wrong. There is no video to play.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showFormHelp() {
        EventBus.getDefault().post(new FormHelpEvent(0));
    }

    /**
     * Retries openVideoCamera only when every grant result is granted; the loop stops at the first
     * denial. An empty grantResults array, as delivered for a cancelled request, leaves
     * requestResult false and shows the denied message.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        switch (requestCode) {
            case REQ_CODE_CAPTURE_VIDEO_PERMISSIONS:

                boolean requestResult = false;
                for (int i : grantResults) {

                    if (i == PackageManager.PERMISSION_GRANTED) {
                        requestResult = true;

                    } else {
                        requestResult = false;
                        break;
                    }
                }

                if (requestResult) {
                    openVideoCamera();

                } else {
                    PermissionUtils.showPermissionDenied(
                        view.getActivity(),
                        R.string.permission_request_camera);
                }

                break;
        }
    }

    /**
     * Launches EmailActivity for this form with "key.launch.fragment" set to 1; the caller's
     * request code picks which branch of onFormActivityResult continues the flow. A non-null form
     * is required.
     */
    public final void startEmailActivity(int requestCode) {

        Intent intent = new Intent(view.getActivity(), EmailActivity.class);
        intent.putExtra("key.videoform.id", form.getId());
        intent.putExtra("key.launch.fragment", 1);
        view.getFragment().startActivityForResult(intent, requestCode);
    }

    /**
     * Hands a non-empty merged video url to DynamicFeatureUtil.installPlayVideo; without one a
     * merge error toast is shown. No mail is composed in this method.
     */
    public final void sendEmail(VideoForm videoform) {

        VideoFormMergeInfo mergeInfo = videoform.getMergeInfo();

        if (mergeInfo != null && !mergeInfo.getVideoUrl().isEmpty()) {
            new DynamicFeatureUtil().installPlayVideo(view.getActivity(), mergeInfo.getVideoUrl());

        } else {
            Toast.makeText(view.getActivity(),
                view.getActivity().getResources().getString(R.string.form_message_merge_error),
                Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean isEditMode() {
        return isVideoMade();
    }

    @Override
    public int getStatusId() {
        return getFormStatusId();
    }

    @Override
    public void onStart() {
        // Same as onResumeForm; see there for what happens when onResume also calls it.
        onResumeForm();
    }

    /** A form left for another screen or panel (the editor, the agreement) is read afresh when it shows again. */
    @Override
    public void onStop() {
        formLoaded = false;
        onPauseForm();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        onFormActivityResult(requestCode, resultCode, data);
    }

    /** The preview row of a form with no clip yet offers the device's clips (the photo sheet); otherwise it plays. */
    @Override
    public void onVideoPreviewClick() {
        if (hasNoClip()) view.showAvatarActionSheet();
        else playVideo();
    }

    /** A form with no clip yet: none added, none stored as its video, none merged. */
    public final boolean hasNoClip() {
        // False for a null form.
        return form != null && !form.isVideoMade() && TextUtils.isEmpty(form.getVideoPath())
            && (form.getVideos() == null || form.getVideos().isEmpty());
    }

    @Override
    public void onRecipientClick() {
        // The customers list panel of VideoFormActivity saves the picked customer on the form and comes back.
        EventBus.getDefault().post(new events.PanelFourEvent());
    }

    @Override
    public boolean onSmsNotifyChanged(boolean checked) {
        // Returns setReady's result, which is true before the save has finished.
        return setReady(checked);
    }

    // The screen's menu, action-sheet and preference clicks (VideoFormPreferenceFragment).

    @Override
    public String getTitle() {
        // Never returns null: a missing form or title gives an empty string.
        return (form != null && form.getTitle() != null) ? form.getTitle() : "";
    }

    @Override
    public void onNoteClick() {
        editTitle();
    }

    @Override
    public void onBudgetClick() {
        openHelp();
    }

    /** A form with no clip yet has no shots to edit: the video support sheet offers the camera. */
    @Override
    public void onShotListClick() {
        if (hasNoClip()) view.showVideoSupportActionSheet();
        else openVideoEditor();
    }

    /** The item is shown only when the form has a link (hasFormDescription). */
    @Override
    public void onEditDescriptionClick() {
        openLink();
    }

    @Override
    public void onSelectPhotoClick() {
        openVideoPicker();
    }

    /** Drops the form's preview picture and saves the form. */
    @Override
    public void onRemovePhotoClick() {
        // The thumbnail is cleared in memory before the save, so a failed save still leaves it
        // null on this form object.
        if (form == null) return;
        form.thumbnailPath = null;
        manager.saveVideoInfo(form, new PromoVideoRepositoryContract.SaveCallback() {
            @Override
            public void onSuccess() {
                if (view != null) view.refreshViews();
            }

            @Override
            public void onFail(String err) {
            }
        });
    }

    /** The agents list panel of VideoFormActivity saves the picked agent as the form's sender and comes back. */
    @Override
    public void onSenderClick() {
        EventBus.getDefault().post(new events.PanelThreeEvent());
    }

    /** The cities are entered in a dialog, shown on the item and saved with the form. */
    @Override
    public void onSeoCitiesClick() {
        // The dialog starts from the form's current cities; the entered text replaces them in the
        // form and the view before the save, whose outcome is not reported.
        if (form == null) return;
        Resources resources = view.getActivity().getResources();
        EnterValueDialog.EnterValueOptions options = new EnterValueDialog.EnterValueOptions(
            resources.getString(R.string.label_seo_cities), form.seoCities, resources.getString(R.string.hint_seo_cities));
        FragmentNavigator.showEnterValueDialog(view.getFragmentManager(), options, new EnterValueDialog.EnterValueCallback(0) {
            @Override
            public void onValueEntered(String cities) {
                form.seoCities = cities;
                view.setSeoCities(cities);
                manager.saveVideoInfo(form, new PromoVideoRepositoryContract.SaveCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFail(String err) {
                    }
                });
            }
        });
    }

    @Override
    public void cancelUpload() {
        // Only the manager's state is reset; the form and the dialog stay as they are.
        manager.resetState();
    }

    @Override
    public void switchSupport() {
        openVideoCamera();
    }

    // The rest of the contract's presenter calls, on the actions above.

    /** The year and condition last picked on this screen; 0 and -1 until one is picked. */
    public int selectedYear;
    public int selectedCondition = -1;

    @Override
    public void onSave() {
        // Runs the whole save chain, starting at validation.
        saveFormWithVideos();
    }

    @Override
    public void onCancel() {
        if (view != null && view.getActivity() != null) view.getActivity().finish();
    }

    @Override
    public void onResume() {
        onResumeForm();
    }

    @Override
    public void onPause() {
        onPauseForm();
    }

    @Override
    public boolean canSave() {
        // False while the progress dialog shows, so callers can hold back a save while a manager
        // call is running.
        return form != null && !isBusy();
    }

    @Override
    public String getVideoType() {
        return getFormStatusName();
    }

    /** True while the progress dialog is up. */
    @Override
    public boolean isBusy() {
        return progressDialog != null && progressDialog.dialog != null && progressDialog.dialog.isShowing();
    }

    /** The picked type (by title, from the manager's list of types) is set on the form and saved. */
    @Override
    public void onPickFormType() {
        // The picker starts on the current status title. The picked title is matched against
        // manager.getDefaultList(), the first header with that title is set and saved, and the
        // fields are refilled on success. A title with no match, a null pick or a missing form
        // changes nothing.
        FragmentNavigator.showFormTypePicker(view.getFragmentManager(), getFormStatusName(), type -> {
            if (form == null || type == null) return;
            for (ItemHeader header : manager.getDefaultList()) {
                if (type.equals(header.getTitle())) {
                    form.setItemHeader(header);
                    manager.saveVideoInfo(form, new PromoVideoRepositoryContract.SaveCallback() {
                        @Override
                        public void onSuccess() {
                            if (view != null) populateFormFields();
                        }

                        @Override
                        public void onFail(String err) {
                        }
                    });
                    return;
                }
            }
        });
    }

    @Override
    public void onPickYear() {
        // Starts from selectedYear, 0 until a year is picked; the year is kept on this presenter
        // and shown on the view, not written to the form.
        FragmentNavigator.showYearPicker(view.getFragmentManager(), selectedYear, year -> {
            selectedYear = year;
            if (view != null) view.setYearBuilt(String.valueOf(year));
        });
    }

    @Override
    public void onPickVehicleCondition() {
        // The picker gets the condition as text, "-1" before any pick; a null pick resets it to
        // -1.
        FragmentNavigator.showVehicleConditionPicker(view.getFragmentManager(), String.valueOf(selectedCondition),
            condition -> selectedCondition = condition != null ? condition.getId() : -1);
    }

    @Override
    public int getSelectedYear() {
        return selectedYear;
    }

    @Override
    public int getSelectedCondition() {
        return selectedCondition;
    }

    @Override
    public void onPickGallery() {
        openVideoPicker();
    }

    @Override
    public void onPickVideo() {
        openVideoPicker();
    }

    @Override
    public void onRecord() {
        openVideoCamera();
    }

    /** Music and picture-in-picture are added in the video editor. */
    @Override
    public void onPickAudio() {
        openVideoEditor();
    }

    @Override
    public void onPickPip() {
        openVideoEditor();
    }

    @Override
    public void onClearForm() {
        if (view != null) view.clearForm();
    }

    /** The agreement can be switched on only once the release is signed (published). */
    @Override
    public boolean onToggleAgreement(boolean isChecked) {
        // Unchecking is always allowed; checking with no form or an unpublished one posts
        // ReadOnlyEvent and returns false.
        if (isChecked && (form == null || !form.isPublished())) {
            EventBus.getDefault().post(new ReadOnlyEvent(0));
            return false;
        }
        return true;
    }

    @Override
    public void onDetach() {
        // Cancels the timer and dismisses the dialog so neither outlives the screen; each is
        // checked for null first.
        if (formTimer != null) formTimer.cancel();
        if (progressDialog != null) progressDialog.dismissDialog();
    }
}
