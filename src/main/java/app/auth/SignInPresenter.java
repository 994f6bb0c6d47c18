/*
 * Presenter that connects a host view to a push-backed account source, a profile sync service and
 * the promo video repository. attachHost has to come first: it stores the view, creates or
 * recreates the CompositeDisposable, listens on the message bus for SignOutEvent, starts the video
 * sync and runs an update check. Create and edit requests go through ensureSignedIn. When the user
 * is not signed in, the request is parked in pendingAction and pendingItem, and onActivityResult
 * for request 9999 either replays it after a successful sign-in or drops it. detachHost clears the
 * view, so later callbacks check view before they use it.
 */
package app.auth;

import app.bus.MessageBus;
import app.bus.SignOutEvent;
import app.dialog.AlertDialogConfig;
import app.dynamicfeature.AppUpdateHelper;
import app.events.SignInSuccessEvent;
import app.init.AppInitializer;
import app.navigation.FragmentNavigator;
import app.preferences.AppPreferences;
import app.profile2.ProfileSync;
import app.profile2.ProfileSyncImpl;
import headers.ItemHeader;
import app.video.form.VideoForm;
import app.promo.video.PromoVideoManager;
import app.promo.video.PromoVideoRepositoryContract;
import app.push.PushDataSource;
import app.push.PushRepository;
import app.text.Strings;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.Toast;

import com.melrerix.data.helper.exception.NotEnoughSpaceException;
import com.melrerix.data.network.RestApiClient;
import com.melrerix.videosuite.App;
import com.melrerix.videosuite.R;
import com.melrerix.videosuite.ui.auth.view.AuthActivity;
import com.melrerix.videosuite.ui.videoform.view.VideoFormActivity;
import com.melrerix.youtubeauth.AuthFlowFactory;

import java.util.ArrayList;

public class SignInPresenter implements PresenterContract.Presenter {
    /**
     * Values stored in pendingAction. 1 replays showNegativeAction, 2 replays showAction, and -1
     * means no request is waiting.
     */
    public static final int ACTION_CREATE = 1;
    public static final int ACTION_EDIT = 2;
    public PushDataSource accountManager;
    public ProfileSync authService;
    /**
     * Created in subscribeToAccountEvents and disposed in detachHost. It stays null until
     * attachHost runs for the first time.
     */
    public io.reactivex.disposables.CompositeDisposable disposables;
    public final PromoVideoRepositoryContract repository;
    public PresenterContract.HostView view;

    /**
     * Default headers that showCount reads by a 1-based type id, so type id 1 maps to index 0.
     */
    public final ArrayList<ItemHeader> items = PromoVideoManager.getInstance(App.getContext()).getDefaultList();
    /**
     * Set when an action is blocked by sign-in and reset to -1 as soon as onActivityResult handles
     * the result.
     */
    public int pendingAction = -1;
    /**
     * Item waiting on the parked action. It is cleared once an action actually goes ahead.
     */
    public String pendingItem;

    public SignInPresenter() {
        App.Companion companion = App.Companion;
        this.repository = PromoVideoManager.getInstance(companion.getAppContext());
        this.accountManager = new PushRepository(companion.getAppContext());
        this.authService = new ProfileSyncImpl(companion.getAppContext());
    }

    @Override
    public void detachHost() {
        this.view = null;
        // The null check covers a detach that happens without any earlier attach, when no bag has
        // been created yet.
        io.reactivex.disposables.CompositeDisposable disposableBag = this.disposables;
        if (disposableBag != null && !disposableBag.isDisposed()) {
            disposableBag.dispose();
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the sign-in request code 9999 is handled here. Any other code returns false, so the
        // caller can handle it.
        if (requestCode != 9999) {
            return false;
        }
        PresenterContract.HostView hostView = this.view;
        if (hostView != null) {
            // The host is refreshed whether sign-in succeeded or failed.
            hostView.refreshHost();
        }
        // A successful result without the "key.result.token" extra does nothing beyond the refresh.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null && data.getExtras().containsKey("key.result.token")) {
                String token = data.getStringExtra("key.result.token");
                // Two steps: the token is first resolved to a user name, then the name is stored
                // together with the same token through saveOption.
                this.authService.fetchData(token, new ProfileSync.ResultListener() {
                    @Override
                    public void onDataReceived(String userName) {
                        authService.saveOption(true, token, userName, new ProfileSync.SyncCallback() {

                            @Override
                            public void onSuccess() {
                                PresenterContract.HostView currentView = view;
                                if (currentView != null) {
                                    currentView.finishHost();
                                }
                                org.greenrobot.eventbus.EventBus.getDefault().post(new SignInSuccessEvent(0));
                                // pendingAction is reset before the parked request is replayed, so
                                // a replay that is blocked again can record a fresh pending
                                // action. For example, pendingAction 1 calls
                                // showNegativeAction(pendingItem), and 2 calls
                                // showAction(pendingItem).
                                int action = pendingAction;
                                pendingAction = -1;
                                if (action != 1) {
                                    if (action == 2) {
                                        showAction(pendingItem);
                                        return;
                                    }
                                    return;
                                }
                                showNegativeAction(pendingItem);
                            }

                            @Override
                            public void onFail(String message) {
                                PresenterContract.HostView currentView = view;
                                // The host can be detached or lose its activity before this
                                // callback arrives, and then no toast can be shown.
                                if (currentView == null || currentView.getActivity2() == null) {
                                    return;
                                }
                                view.finishHost();
                                // An empty message falls back to "Sign In failed".
                                Toast.makeText(view.getActivity2(), !TextUtils.isEmpty(message) ? message : "Sign In failed", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onIntentReceived(String message, Intent intent) {
                        PresenterContract.HostView currentView = view;
                        if (currentView == null || currentView.getActivity2() == null) {
                            return;
                        }
                        // Failure that arrives as an intent ends the same way as onFail: the host
                        // is finished and the message is toasted, with the same fallback text.
                        view.finishHost();
                        Toast.makeText(view.getActivity2(), !TextUtils.isEmpty(message) ? message : "Sign In failed", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } else {
            PresenterContract.HostView currentView = this.view;
            if (currentView != null) {
                currentView.finishHost();
                // With no result intent the toast reads "Cancelled"; otherwise it shows the
                // "key.result.error" extra.
                Toast.makeText(currentView.getActivity2(), (data == null ? "Cancelled" : data.getStringExtra("key.result.error")), Toast.LENGTH_SHORT).show();
            }
            // A cancelled create runs showTitle for its item. A cancelled edit is simply dropped.
            if (this.pendingAction == 1) {
                showTitle(this.pendingItem);
            }
            this.pendingAction = -1;
        }
        return true;
    }

    @Override
    public void attachHost(PresenterContract.HostView hostView) {
        this.view = hostView;
        // This call has to come before disposables.add below because it creates the bag. On the
        // first attach the field is still null.
        subscribeToAccountEvents();
        AppInitializer.initialize(App.getContext());
        // On completion the account manager is reset. On error a long toast shows the message.
        this.disposables.add(this.accountManager.syncVideos().doOnSubscribe(new NoOpConsumer(0)).doFinally(new NoOpAction(0)).subscribeWith(new io.reactivex.observers.DisposableCompletableObserver() {

            @Override
            public void onComplete() {
                accountManager.reset();
            }

            @Override
            public void onError(Throwable th) {
                Toast.makeText(App.getContext(), th.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        }));
        // Relies on view having just been set, since it needs the host activity.
        showSignInDialog();
    }

    @Override
    public void showTitle(String item) {
        this.accountManager.clearToken(item);
    }

    @Override
    public void showMessage(String item) {
        this.accountManager.deleteVideo(item);
    }

    @Override
    public void showAction(String item) {
        // When not signed in, the edit is parked as ACTION_EDIT and replayed by onActivityResult
        // after a successful sign-in.
        if (!ensureSignedIn()) {
            this.pendingAction = ACTION_EDIT;
            this.pendingItem = item;
            return;
        }
        // pendingItem is cleared before the submit, so a replayed action leaves nothing behind.
        this.pendingItem = null;
        this.accountManager.submitVideoForm(item);
        // Only an item the account source reports as stored leads to the linked-accounts dialog.
        if (this.accountManager.isVideoStored(item)) {
            showLinkedAccountsMessage(item);
        }
    }

    @Override
    public void showNegativeAction(String item) {
        // Same flow as showAction, but it parks ACTION_CREATE and saves the item instead of
        // submitting it.
        if (!ensureSignedIn()) {
            this.pendingAction = ACTION_CREATE;
            this.pendingItem = item;
            return;
        }
        this.pendingItem = null;
        this.accountManager.saveVideo(item);
        if (this.accountManager.isVideoStored(item)) {
            showLinkedAccountsMessage(item);
        }
    }

    @Override
    public void showCount(final int typeId) {
        // LogoutMapper turns each loading value into the repository's cleanup Completable. This
        // subscription is not added to disposables, so each callback checks view on its own.
        this.repository.observeLoading().flatMapCompletable(new LogoutMapper(this)).subscribe(new io.reactivex.observers.DisposableCompletableObserver() {

            @Override
            public void onError(Throwable th) {
                if (SignInPresenter.this.view == null) {
                    return;
                }
                if (th instanceof NotEnoughSpaceException) {
                    // Running out of space gets a dialog instead of a toast. The message string is
                    // formatted with the value 1000.
                    new androidx.appcompat.app.AlertDialog.Builder(SignInPresenter.this.view.getActivity2(), R.style.AppSystemTheme)
                            .setTitle(R.string.title_open_videoform_error)
                            .setMessage(String.format(SignInPresenter.this.view.getActivity2().getResources().getString(R.string.msg_not_enough_spause), Integer.valueOf(1000)))
                            .setPositiveButton(R.string.action_ok, new DismissClickListener(0))
                            .show();
                    return;
                }
                Toast.makeText(SignInPresenter.this.view.getActivity2(), "Open video form error: " + th.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onComplete() {
                // The chosen type id is saved before the form is opened, whichever branch runs
                // next.
                AppPreferences.getInstance(App.getContext()).setNewVideoTypeId(typeId);
                VideoForm form = PromoVideoManager.getInstance(App.Companion.getAppContext()).getCurrentVideo();
                // typeId is 1-based. Type 1 reads items.get(0), and 0 or any value above the list
                // size throws IndexOutOfBoundsException.
                ItemHeader header = items.get(typeId - 1);
                // If the current form belongs to a different type, it is reset and saved before it
                // opens. If it has the same type, it opens at once with its content kept.
                if (form.getItemHeader().getTypeId() != typeId) {
                    prepareVideoForm(form, header);
                } else {
                    PresenterContract.HostView hostView = view;
                    if (hostView == null) {
                        return;
                    }
                    Activity activity = hostView.getActivity2();
                    activity.startActivity(new Intent(activity, VideoFormActivity.class));
                }
            }
        });
    }

    private void showLinkedAccountsMessage(String item) {
        // Builds the list of linked account names. ready alone gives "Facebook", permission alone
        // gives "Twitter", and both give "Facebook and Twitter".
        String accounts = "";
        boolean ready = this.accountManager.isReady();
        if (ready) {
            accounts = "Facebook";
        }
        boolean hasPermission = this.accountManager.hasPermission();
        if (hasPermission) {
            if (!TextUtils.isEmpty(accounts)) {
                accounts = Strings.concat(accounts, " and ");
            }
            accounts = Strings.concat(accounts, "Twitter");
        }
        // With no linked account there is nothing to report, so no dialog is shown.
        if (TextUtils.isEmpty(accounts)) {
            return;
        }
        // Unlike the async callbacks, this method uses view without a null check, so it has to run
        // while a host is attached.
        Resources resources = this.view.getActivity2().getResources();
        AlertDialogConfig alertDialogConfig = new AlertDialogConfig("", String.format(resources.getString(R.string.msg_saved_to_linked_accounts), accounts), resources.getString(R.string.action_ok), "", null);
        FragmentNavigator.showAlertDialog(this.view.getHostFragmentManager(), alertDialogConfig);
    }

    private void showSignInDialog() {
        AppUpdateHelper appUpdateHelper = new AppUpdateHelper(this.view.getActivity2());
        appUpdateHelper.checkForUpdate();
    }

    private void signOut() {
        // When registerDevice succeeds, the auth screen starts and the current activity finishes.
        // This subscription is not kept in disposables either.
        this.accountManager.registerDevice().subscribe(new io.reactivex.observers.DisposableSingleObserver<Boolean>() {

            @Override
            public void onSuccess(Boolean bool) {
                PresenterContract.HostView hostView = view;
                if (hostView == null) {
                    return;
                }
                Activity activity = hostView.getActivity2();
                activity.startActivity(new Intent(activity, AuthActivity.class));
                activity.finish();
            }

            @Override
            public void onError(Throwable th) {
                PresenterContract.HostView hostView = view;
                if (hostView == null) {
                    return;
                }
                Toast.makeText(hostView.getActivity2(), "Logout failed. Error: " + th.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private boolean ensureSignedIn() {
        // An enabled push state counts as signed in. Every other path returns false.
        if (this.accountManager.isPushEnabled()) {
            return true;
        }
        Resources resources = this.view.getActivity2().getResources();
        // When offline, only a network-error toast appears. When online, the auth confirmation
        // dialog opens, and its result comes back through onActivityResult.
        if (!RestApiClient.isDeviceOnline(this.view.getActivity2())) {
            Toast.makeText(this.view.getActivity2(), resources.getString(R.string.msg_network_error), Toast.LENGTH_SHORT).show();
        } else {
            AuthFlowFactory.create(resources.getString(R.string.facebook_confirmation_title), resources.getString(R.string.msg_confirm_message)).showAuthDialogForActivity(this.view.getActivity2(), 2132017195, 2131951678, R.drawable.ic_info_grey);
        }
        return false;
    }

    private void subscribeToAccountEvents() {
        io.reactivex.disposables.CompositeDisposable disposableBag = this.disposables;
        // A disposed CompositeDisposable disposes anything added to it later, so after a detach a
        // new bag is needed before subscribing again.
        if (disposableBag == null || disposableBag.isDisposed()) {
            this.disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        // doOnSubscribe puts the bus subscription into the bag, so detachHost disposes it. Events
        // are delivered on the main thread because they touch the UI.
        MessageBus.getInstance()
                .observe()
                .doOnSubscribe(this.disposables::add)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new MessageBus.EventSubscriber<Object>(0) {

                    @Override
                    public void onNext(Object obj) {
                        // Events are ignored while no host is attached, and among them only
                        // SignOutEvent has any effect.
                        if (view == null) {
                            return;
                        }
                        if (obj instanceof SignOutEvent) {
                            signOut();
                        }
                    }
                });
    }

    private void prepareVideoForm(VideoForm videoForm, ItemHeader itemHeader) {
        // Clears the form for the new type: its title, description and cover are reset and default
        // settings are applied. Music fields are cleared only when a music path is set.
        videoForm.setItemHeader(itemHeader);
        videoForm.setTitle("");
        videoForm.setSettings(this.repository.getDefaultSettings());
        videoForm.setEdited(false);
        videoForm.setCover(null);
        videoForm.setDescription("");
        if (videoForm.getMusicPath() != null) {
            videoForm.setMusicId(-1);
            videoForm.setMusicTitle("");
            videoForm.setMusicPath("");
        }
        // The form editor opens only after the reset form has been saved. A failed save is
        // silently ignored.
        PromoVideoManager.getInstance(App.getContext()).saveVideoInfo(videoForm, new PromoVideoRepositoryContract.SaveCallback() {

            @Override
            public void onFail(String str) {
            }

            @Override
            public void onSuccess() {
                PresenterContract.HostView hostView = view;
                if (hostView == null) {
                    return;
                }
                Activity activity = hostView.getActivity2();
                activity.startActivity(new Intent(activity, VideoFormActivity.class));
            }
        });
    }
}
