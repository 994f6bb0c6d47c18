/*
 * Drives the video form list screen. It reads forms from a VideoFormRepository and answers user
 * actions by launching the form editor or e-mail activity, posting EventBus events or showing
 * dialogs; onActivityResult handles the matching results. openVideoForm may need sign-in: it
 * stores the form id in email and, when the device is online, shows the auth dialog. When a 9999
 * result carries a token and fetchData then saveOption succeed, it calls openVideoForm(email)
 * again. onResume subscribes to MessageBus into a CompositeDisposable that onDestroy disposes. The
 * openVideo, postVideo, emailVideo, shareLink and deleteVideoForm methods only forward to the
 * matching handlers.
 */
package signin;

import app.video.form.VideoForm;

import app.repository.VideoFormRepository;
import app.repository.VideoFormRepositoryImpl;

import app.media.TextDialogBuilder;
import app.dialog.AlertDialogConfig;
import app.profile2.ProfileSync;
import app.profile2.ProfileSyncImpl;

import navigation.FragmentNavigator;
import navigation.Navigation;
import navigation.Screen;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;

import com.melrerix.data.network.RestApiClient;
import com.melrerix.videosuite.App;
import com.melrerix.videosuite.R;
import com.melrerix.videosuite.ui.emailcomposer.view.EmailActivity;
import com.melrerix.videosuite.ui.videoform.view.VideoFormActivity;
import com.melrerix.youtubeauth.AuthFlowFactory;

import config2.DefaultConfig;

import java.util.ArrayList;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import events.ErrorEvent;
import events.LoadEvent;
import events.ResultEvent;

import app.bus.MessageBus;
import app.bus.ShowLoadingEvent;
import app.bus.ShowMessageEvent;

public class SignInPresenter implements SignInContract.Presenter {


    public SignInContract.View2 view;
    public CompositeDisposable disposable;
    public VideoFormRepository videoFormRepository;
    public ProfileSync authRepository;
    /**
     * Set by openVideoForm to the requested form id when the form's status is neither 4 nor 1. The
     * 9999 result handler passes it back to openVideoForm after sign-in, and it is null until
     * first set.
     */
    public String email;
    /**
     * Shared by the delete flow and the sign-in flow; each callback that ends one of those flows
     * dismisses it.
     */
    public TextDialogBuilder progressDialog;

    /**
     * Calls view.getActivity() at once, so the view must already have its activity when the
     * presenter is built.
     */
    public SignInPresenter(SignInContract.View2 view) {
        this.view = view;
        this.videoFormRepository = new VideoFormRepositoryImpl(App.getContext());
        this.authRepository = new ProfileSyncImpl(App.Companion.getInstance());
        progressDialog = new TextDialogBuilder(this.view.getActivity(), 2132017163);
    }

    @Override
    public void onResume() {
        view.refreshList(true);
        // Each resume adds a MessageBus subscription to the current CompositeDisposable; only
        // onDestroy's unsubscribe cancels them.
        subscribeToSignInEvents();
    }

    @Override
    public void onDestroy() {
        unsubscribe();
    }

    @Override
    public void openLink(String videoFormId) {
        // The form returned here is dereferenced without a null check, so the id must exist in the
        // repository.
        VideoForm videoForm = videoFormRepository.getVideoForm(videoFormId);

        String link = "";

        if (videoForm.getMergeInfo() != null) {
            link = videoForm.getMergeInfo().getLink();
        }

        // Nothing is shared when the form has no merge info or its link is null or empty.
        if (!TextUtils.isEmpty(link)) {
            view.shareText(link);
        }
    }

    @Override
    public ArrayList<VideoForm> getVideoForms() {
        return videoFormRepository.getVideoForms();
    }

    @Override
    public void postEvent(String videoFormId) {
        // Posted non-sticky, so only subscribers registered at that moment receive it.
        EventBus.getDefault().post(new ResultEvent(videoFormId));
    }

    @Override
    public void startEmailComposer(String videoFormId) {
        // onActivityResult answers request code 1017 by posting a sticky LoadEvent for the
        // returned form id.
        startEmailActivity(videoFormId, 1017);
    }

    @Override
    public void showDeleteConfirmation(VideoForm videoForm) {
        Resources resources = view.getActivity().getResources();
        //show confirmation dialog
        AlertDialogConfig alertDialogConfig = new AlertDialogConfig(
                resources.getString(R.string.delete_video_form),
                resources.getString(R.string.want_to_delete_video_form),
                resources.getString(R.string.ok_uppercase),
                resources.getString(R.string.cancel_uppercase),
                new AlertDialogConfig.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        // Only the confirm button leads to the update that removes the item.
                        updateVideoForm(videoForm);
                    }
                }
        );

        app.navigation.FragmentNavigator.showAlertDialog(view.getHostFragmentManager(), alertDialogConfig);
    }

    @Override
    public void editVideoForm(VideoForm videoForm) {
        if (videoForm == null) {
            return;
        }
        // The editor intent carries no form id, so the active id must be set in the repository
        // before the launch.
        videoFormRepository.setActiveVideoFormId(videoForm.getId());

        Intent videoFormIntent = new Intent(view.getActivity(), VideoFormActivity.class);

        // Request code 1021, which onActivityResult answers with a repository refresh whatever the
        // result code.
        view.getFragment().startActivityForResult(videoFormIntent, 1021);
    }

    @Override
    public void openVideoForm(String videoFormId) {
        VideoForm videoForm = videoFormRepository.getVideoForm(videoFormId);

        // A form whose status is neither 4 nor 1, with no property, that needs voice-over goes to
        // the e-mail activity first with 1015. For example status 2 with a null property and
        // voice-over required goes there, while the same form with a property set falls through to
        // the sign-in check.
        if (videoForm.getStatus().getValue() != 4
                && videoForm.getStatus().getValue() != 1
                && videoForm.getProperty() == null && videoForm.isVoiceOverRequired()) {
            startEmailActivity(videoForm.getId(), 1015);
            return;
        }
        if (videoForm.getStatus().getValue() != 4
                && videoForm.getStatus().getValue() != 1) {
            // Remembered before the sign-in check so that the 9999 result can resume with this
            // form.
            this.email = videoFormId;

            // When not authorized, the call ends here; the form is opened later only through
            // onActivityResult.
            if (!ensureSignedIn()) {
                return;
            }
        }
        // Status 4 navigates to the upload screen with command 1002 and the form id. Every other
        // status that gets this far, including 1 and a signed-in form of any other status, posts a
        // sticky ErrorEvent instead.
        if (videoForm.getStatus().getValue() == 4) {
            Navigation navigation = new Navigation(Screen.SERVICE_PROPERTY_SLIDESHOW_UPLOAD);
            Bundle args = new Bundle();
            args.putInt("key.command", 1002);
            args.putString("key.videoform.id", videoFormId);
            navigation.extras = args;
            FragmentNavigator.navigate(view.getFragment(), navigation);
        } else {
            EventBus.getDefault().postSticky(new ErrorEvent(videoFormId));
        }
    }

    /**
     * Returns true only when the repository reports authorization. Otherwise it shows an offline
     * toast or the sign-in dialog and returns false at once, without waiting for the outcome.
     */
    public final boolean ensureSignedIn() {
        if (videoFormRepository.isAuthorized()) {
            return true;
        }

        Resources resources = view.getActivity().getResources();

        if (!RestApiClient.isDeviceOnline(view.getActivity())) {
            Toast.makeText(view.getActivity(),
                    resources.getString(R.string.offline_working_disabled_message),
                    Toast.LENGTH_SHORT)
                    .show();
        } else {
            showSignInDialog();
        }

        return false;
    }

    public final void showSignInDialog() {
        if (view == null) {
            return;
        }

        Resources resources = view.getActivity().getResources();
        // Reached from ensureSignedIn and also from every ShowMessageEvent delivered by
        // MessageBus.
        AuthFlowFactory.create(resources.getString(R.string.you_will_be_signed_in_message),
                resources.getString(R.string.you_can_change_it_later))
                .showAuthDialogForFragment(view.getFragment(),
                        2132017195,
                        R.string.sign_in,
                        R.drawable.ic_login);
    }

    public final void showErrorDialog(String message) {
        if (view == null || view.getActivity() == null) {
            return;
        }

        Resources resources = view.getActivity().getResources();
        AlertDialogConfig alertDialogConfig = new AlertDialogConfig(
                resources.getString(R.string.error),
                message,
                resources.getString(R.string.ok_uppercase),
                null, null
        );

        app.navigation.FragmentNavigator.showAlertDialog(view.getHostFragmentManager(), alertDialogConfig);
    }

    public final void startEmailActivity(String videoFormId, int requestCode) {
        Intent intent = new Intent(view.getActivity(), EmailActivity.class);
        // The e-mail activity gets launch fragment 1 and the form id. For request codes 1015 and
        // 1017, onActivityResult expects the id back under the same key.
        intent.putExtra("key.launch.fragment", 1);

        intent.putExtra("key.videoform.id", videoFormId);

        view.getFragment().startActivityForResult(intent, requestCode);
    }

    public final void showLoading() {
        if (view == null) {
            return;
        }

        // Only refreshes the list, scrolling to its end; no progress indicator is shown here.
        view.refreshList(true);
    }

    public final void subscribeToSignInEvents() {
        // An existing live container is reused, so repeated calls add subscriptions to the same
        // CompositeDisposable.
        if (disposable == null || disposable.isDisposed()) {
            disposable = new CompositeDisposable();
        }

        MessageBus.getDefault().observe()
                .doOnSubscribe(disposable::add)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MessageBus.EventObserver<Object>() {
                    @Override
                    public void onNext(Object event) {
                        if (view == null) {
                            return;
                        }

                        // Events of any other type are ignored.
                        if (event instanceof ShowMessageEvent) {
                            showSignInDialog();

                        } else if (event instanceof ShowLoadingEvent) {
                            showLoading();

                        }
                    }

                });

    }

    public final void unsubscribe() {
        if (disposable != null && !disposable.isDisposed()) {
            // A disposed container cannot take new subscriptions; subscribeToSignInEvents replaces
            // it with a fresh one on the next resume.
            disposable.dispose();
        }

    }

    public final void updateVideoForm(final VideoForm videoForm) {
        progressDialog.show();

        // Runs after delete is confirmed. The list item is removed only in onSuccess, and onFail
        // shows the repository's message in an error dialog.
        videoFormRepository.update(videoForm, new VideoFormRepository.UpdateCallback() {
            @Override
            public void onSuccess() {
                if (view != null) {
                    view.removeItem(videoForm);
                }
                progressDialog.dismissDialog();

            }

            @Override
            public void onFail(String errorMessage) {
                progressDialog.dismissDialog();
                showErrorDialog(errorMessage);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes not listed here fall through with no action.
        switch (requestCode) {
            // returned from the video form editor
            case 1021:
                videoFormRepository.refresh();
                break;
            // property details entered before opening the video form
            case 1015:
                if (resultCode == Activity.RESULT_OK) {
                    String videoFormId = "";
                    if (data != null) {
                        videoFormId = data.getStringExtra("key.videoform.id");
                    }

                    if (!TextUtils.isEmpty(videoFormId)) {
                        // Re-enters openVideoForm with the returned id, which runs all of its
                        // status checks again.
                        openVideoForm(videoFormId);
                    } else {
                        Toast.makeText(view.getActivity(), "Error. Video form ID is empty", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // details changed in the email composer
            case 1017:
                if (resultCode == Activity.RESULT_OK) {
                    String videoFormId = "";
                    if (data != null) {
                        videoFormId = data.getStringExtra("key.videoform.id");
                    }

                    if (!TextUtils.isEmpty(videoFormId)) {
                        // Sticky, so a subscriber registered after this post still receives the
                        // latest LoadEvent.
                        EventBus.getDefault().postSticky(new LoadEvent(videoFormId));
                    } else {
                        Toast.makeText(view.getActivity(), "Error. Video form ID is empty", Toast.LENGTH_SHORT).show();
                    }

                }
                break;
            // account approval from the sign-in dialog
            case 9999:
                if (resultCode == Activity.RESULT_OK) {
                    // Without the token extra nothing further happens, and the progress dialog is
                    // shown only once a token is found.
                    if (data != null && data.getExtras().containsKey("key.result.token")) {
                        final String token = data.getStringExtra("key.result.token");
                        progressDialog.show();

                        // Two steps in order: fetchData yields a secondary token, then saveOption
                        // stores it with the token. The remembered form is reopened only when both
                        // succeed.
                        authRepository.fetchData(token, new ProfileSync.ResultListener() {
                            @Override
                            public void onDataReceived(String secondaryToken) {
                                authRepository.saveOption(true, token, secondaryToken, new ProfileSync.SyncCallback() {
                                    @Override
                                    public void onSuccess() {
                                        progressDialog.dismissDialog();
                                        // Reopens the form remembered in email by the sign-in
                                        // check, then posts a DefaultConfig event.
                                        openVideoForm(email);
                                        EventBus.getDefault().post(new DefaultConfig());
                                    }

                                    @Override
                                    public void onFail(String error) {
                                        progressDialog.dismissDialog();
                                        if (view != null && view.getActivity() != null) {
                                            Toast.makeText(view.getActivity(), "Sign In failed", Toast.LENGTH_SHORT).show();
                                            view.refreshList(false);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onIntentReceived(String error, Intent intent) {
                                progressDialog.dismissDialog();
                                if (view != null && view.getActivity() != null) {
                                    // An empty error falls back to the generic "Sign In failed"
                                    // text.
                                    Toast.makeText(view.getActivity(), TextUtils.isEmpty(error) ? "Sign In failed" : error, Toast.LENGTH_SHORT).show();
                                    view.refreshList(false);
                                }
                            }
                        });
                    }

                } else {
                    // Cancelled or failed result: the dialog is dismissed even though this path
                    // never showed it. The message is key.result.error from the data, or
                    // "Cancelled" when no data came back.
                    progressDialog.dismissDialog();
                    String errorMessage = data != null ? data.getStringExtra("key.result.error") : "Cancelled";
                    Toast.makeText(view.getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void openVideo(String videoFormId) {
        openVideoForm(videoFormId);
    }

    @Override
    public void postVideo(String videoFormId) {
        postEvent(videoFormId);
    }

    @Override
    public void emailVideo(String videoFormId) {
        startEmailComposer(videoFormId);
    }

    @Override
    public void shareLink(String videoFormId) {
        openLink(videoFormId);
    }

    @Override
    public void deleteVideoForm(VideoForm videoForm) {
        showDeleteConfirmation(videoForm);
    }
}
