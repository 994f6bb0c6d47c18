/*
 * Drives the main screen's social actions. It forwards publish, share, sign-in and log-out
 * requests for a video id to a PushDataSource and signs users in through a ProfileSync token
 * exchange. It also turns MainService broadcasts into list refreshes, toasts and dialogs. State
 * shared across calls sits in fields. pendingAction and pendingItemId hold a share that waited for
 * sign-in and resume it when the sign-in screen succeeds. videoFormId carries an id into the
 * resolution activity's result, and pendingPermissionId carries one into a permission result.
 * Receivers are registered on onResume and removed on onDestroy.
 */
package app.social;

import app.navigation.FragmentNavigator;
import app.navigation.PermissionUtils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import config2.DefaultConfig;

import app.dialog.AlertDialogConfig;

import org.greenrobot.eventbus.EventBus;

import com.melrerix.data.network.RestApiClient;
import com.melrerix.data.service.MainService;
import com.melrerix.videosuite.App;
import com.melrerix.videosuite.R;
import com.melrerix.youtubeauth.AuthFlowFactory;

import app.push.PushDataSource;
import app.push.PushRepository;

import app.media.FacebookShareDialog;

import videos.VideoListRefreshEvent;
import io.reactivex.observers.DisposableCompletableObserver;

public class MainActivityPresenter implements MainActivityContract.Presenter {

    /**
     * Value of pendingAction that makes a successful sign-in continue with publishVideo for
     * pendingItemId.
     */
    public static final int PENDING_ACTION_PUBLISH = 2;

    /**
     * Value of pendingAction that makes a successful sign-in continue with shareVideo. shareVideo
     * stores it when the user is not logged in.
     */
    public static final int PENDING_ACTION_SHARE = 1;

    /**
     * -1 means nothing is waiting. Only shareVideo sets it, to 1 while waiting and back to -1 when
     * the share goes ahead, and the checks use the literals 1 and 2.
     */
    public int pendingAction = -1;

    /**
     * Set by handleResolutionResult only when an error result carries a resolution intent. It is
     * read when that activity returns RESULT_OK under request code 1004.
     */
    public String videoFormId;
    /**
     * Video id to resume after sign-in. publishVideo clears it, and so does a share that goes
     * ahead.
     */
    public String pendingItemId;

    public MainActivityContract.MainActivityView view;

    /**
     * Every video and account operation goes through this data source, which the constructor
     * builds from App.getContext().
     */
    public PushDataSource socialAuthProvider;
    public app.profile2.ProfileSync tokenStore;
    /**
     * Each receiver is non-null only while registered. unregisterReceivers relies on this to know
     * what to remove.
     */
    public BroadcastReceiver statusReceiver;
    public BroadcastReceiver updateReceiver;
    /**
     * Id waiting on permission request 1002 or 1003. It is cleared after either result, whether
     * granted or not.
     */
    public String pendingPermissionId;

    /**
     * The collaborators are built here from the App singletons rather than passed in, so only the
     * view comes from the caller.
     */
    public MainActivityPresenter(MainActivityContract.MainActivityView view) {
        this.view = view;
        this.socialAuthProvider = new PushRepository(App.getContext());
        this.tokenStore = new app.profile2.ProfileSyncImpl(App.Companion.getInstance());
    }

    /**
     * Sign-in here consists of clearing the stored token for the id through the data source.
     */
    public final void performSignIn(String videoId) {
        this.socialAuthProvider.clearToken(videoId);
    }

    /**
     * Submits the video form for the id. It is reached from publishVideo, a granted 1002
     * permission and an OK result under 1004.
     */
    public final void authenticateWithToken(String videoId) {
        this.socialAuthProvider.submitVideoForm(videoId);
    }

    /**
     * Each receiver is unregistered and then nulled, so a second call, or a call before any
     * registration, does nothing.
     */
    public final void unregisterReceivers() {
        if (this.statusReceiver != null) {
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(view.getActivity()).unregisterReceiver(this.statusReceiver);
            this.statusReceiver = null;
        }
        if (this.updateReceiver != null) {
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(view.getActivity()).unregisterReceiver(this.updateReceiver);
            this.updateReceiver = null;
        }
    }

    @Override
    public void onResume() {
        // registerReceivers always creates new receivers. Unregistering first stops repeated
        // onResume calls from leaving extra receivers registered.
        unregisterReceivers();
        registerReceivers();
        this.socialAuthProvider.reset();
    }

    // 1004: result of a resolution activity, 9999: result of the sign-in screen
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != 1004) {
            if (requestCode != 9999) {
                return false;
            }
            // Loading is shown for every sign-in result. It is hidden on failure or inside the
            // token exchange callbacks.
            this.view.showLoading();
            // Any code other than RESULT_OK counts as failure or cancellation.
            if (resultCode != Activity.RESULT_OK) {
                this.view.hideLoading();
                // With no intent the toast reads Cancelled. Otherwise it shows the error extra.
                String error = intent != null ? intent.getStringExtra("key.result.error") : "Cancelled";
                Toast.makeText(this.view.getActivity(), error, Toast.LENGTH_SHORT).show();
                // A share that was waiting for sign-in calls signIn again with the same id.
                if (pendingAction == 1) {
                    signIn(pendingItemId);
                }
            } else if (intent != null && intent.getExtras().containsKey("key.result.token")) {
                final String token = intent.getStringExtra("key.result.token");
                // Two steps run in order: fetchData turns the token into data, then saveOption
                // stores that data with the token. The pending action resumes only after both
                // succeed.
                this.tokenStore.fetchData(token, new app.profile2.ProfileSync.ResultListener() {
                    @Override
                    public void onDataReceived(String data) {
                        MainActivityPresenter.this.tokenStore.saveOption(true, token, data, new app.profile2.ProfileSync.SyncCallback() {
                            @Override
                            public void onSuccess() {
                                MainActivityPresenter.this.view.hideLoading();
                                EventBus.getDefault().post(new DefaultConfig());
                                MainActivityPresenter mainActivityPresenter = MainActivityPresenter.this;
                                // Example: shareVideo stored 1 and id v1 while logged out, so
                                // success here calls shareVideo(v1). If the data source now
                                // reports push enabled, that call clears both pending fields and
                                // posts v1. A value of -1 resumes nothing.
                                int action = mainActivityPresenter.pendingAction;
                                if (action != 1) {
                                    if (action == 2) {
                                        mainActivityPresenter.publishVideo(mainActivityPresenter.pendingItemId);
                                        return;
                                    }
                                    return;
                                }
                                mainActivityPresenter.shareVideo(mainActivityPresenter.pendingItemId);
                            }

                            @Override
                            public void onFail(String message) {
                                MainActivityContract.MainActivityView view = MainActivityPresenter.this.view;
                                // The activity may be gone by the time this callback runs, and
                                // then the toast is skipped.
                                if (view == null || view.getActivity() == null) {
                                    return;
                                }
                                MainActivityPresenter.this.view.hideLoading();
                                Toast.makeText(MainActivityPresenter.this.view.getActivity(), TextUtils.isEmpty(message) ? "Sign In failed" : message, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onIntentReceived(String message, Intent resultIntent) {
                        MainActivityContract.MainActivityView view = MainActivityPresenter.this.view;
                        if (view == null || view.getActivity() == null) {
                            return;
                        }
                        MainActivityPresenter.this.view.hideLoading();
                        Toast.makeText(MainActivityPresenter.this.view.getActivity(), TextUtils.isEmpty(message) ? "Sign In failed" : message, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } else if (resultCode == Activity.RESULT_OK) {
            // The resolution activity started by showResult returned RESULT_OK, so the form whose
            // id handleResolutionResult kept is submitted again.
            authenticateWithToken(this.videoFormId);
        }
        // Both handled request codes return true, whatever the result code was.
        return true;
    }

    @Override
    public void onDestroy() {
        unregisterReceivers();
    }

    @Override
    public void signIn(String videoId) {
        performSignIn(videoId);
    }

    @Override
    public void logOut(String videoId) {
        // Log-out deletes the video for the id through the data source.
        this.socialAuthProvider.deleteVideo(videoId);
    }

    @Override
    public void publishVideo(String videoId) {
        // Clears the stored id but leaves pendingAction as it was.
        this.pendingItemId = null;
        authenticateWithToken(videoId);
        // The shared-networks dialog appears only when the data source reports the video as
        // stored.
        if (this.socialAuthProvider.isVideoStored(videoId)) {
            showSharedNetworksMessage(videoId);
        }
    }

    @Override
    public void shareVideo(String videoId) {
        // When not logged in, ensureLoggedIn has already shown a toast or the auth dialog. The
        // share waits until a successful 9999 result resumes it.
        if (!ensureLoggedIn()) {
            this.pendingAction = 1;
            this.pendingItemId = videoId;
            return;
        }
        this.pendingAction = -1;
        this.pendingItemId = null;
        postVideo(videoId);
        if (this.socialAuthProvider.isVideoStored(videoId)) {
            showSharedNetworksMessage(videoId);
        }
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != 1002) {
            if (requestCode != 1003) {
                return false;
            }
            // Empty grantResults counts as denied.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                PermissionUtils.showMessage(this.view.getActivity(), R.string.message_external_permission_required);
            } else {
                postVideo(this.pendingPermissionId);
            }
            this.pendingPermissionId = null;
            return true;
        }
        // Request 1002 follows the same pattern as 1003 but submits the form instead of posting
        // the video.
        if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            PermissionUtils.showMessage(this.view.getActivity(), R.string.message_external_permission_required);
        } else {
            authenticateWithToken(this.pendingPermissionId);
        }
        this.pendingPermissionId = null;
        return true;
    }

    public final void submitFacebookPost(String videoId) {
        // loadVideos reports through a completable observer. Both completion and error end in a
        // toast, which is skipped when the activity is gone.
        this.socialAuthProvider.loadVideos(videoId, new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                if (MainActivityPresenter.this.view.getActivity() == null) {
                    return;
                }
                Toast.makeText(MainActivityPresenter.this.view.getActivity(), "Facebook submit is cancelled", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Throwable error) {
                if (MainActivityPresenter.this.view.getActivity() == null) {
                    return;
                }
                Toast.makeText(MainActivityPresenter.this.view.getActivity(), "ERROR: " + error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public final boolean ensureLoggedIn() {
        // When push is already enabled, this returns true without touching the UI.
        if (this.socialAuthProvider.isPushEnabled()) {
            return true;
        }
        Resources resources = this.view.getActivity().getResources();
        // Offline shows a no-network toast and online shows the authentication dialog. Either way
        // false is returned, so the caller does not proceed.
        if (!RestApiClient.isDeviceOnline(this.view.getActivity())) {
            Toast.makeText(this.view.getActivity(), resources.getString(R.string.no_network_connection), Toast.LENGTH_SHORT).show();
        } else {
            AuthFlowFactory.create(resources.getString(R.string.message_authentication_required), resources.getString(R.string.fb_logging_in)).showAuthDialogForActivity(this.view.getActivity(), 2132017195, 2131951678, R.drawable.ic_facebook_e_96);
        }
        return false;
    }

    /**
     * RESULT_ERROR refreshes and shows a non-empty message, RESULT_SUCCESS only refreshes, and other
     * codes are ignored.
     */
    public final void handleFirstResult(int resultCode, Intent intent) {
        // A missing message extra reads as an empty string, which then suppresses the dialog
        // below.
        String message = intent.getExtras().getString("key.output.result.message", "");
        if (resultCode != MainService.RESULT_ERROR) {
            if (resultCode == MainService.RESULT_SUCCESS) {
                EventBus.getDefault().post(new VideoListRefreshEvent(0));
                return;
            }
            return;
        }
        EventBus.getDefault().post(new VideoListRefreshEvent(0));
        if (TextUtils.isEmpty(message)) {
            return;
        }
        showResult(message, null);
    }

    /**
     * RESULT_ERROR refreshes and routes a non-empty message through showResult. RESULT_SUCCESS and
     * RESULT_IN_QUEUE only refresh. RESULT_NEEDS_UPLOAD refreshes and toasts the message. Other
     * codes are ignored.
     */
    public final void handleSecondResult(int resultCode, Intent intent) {
        String message = intent.getExtras().getString("key.output.result.message", "");
        if (resultCode != MainService.RESULT_ERROR) {
            if (resultCode == MainService.RESULT_SUCCESS || resultCode == MainService.RESULT_IN_QUEUE) {
                EventBus.getDefault().post(new VideoListRefreshEvent(0));
                return;
            } else if (resultCode != MainService.RESULT_NEEDS_UPLOAD) {
                return;
            } else {
                EventBus.getDefault().post(new VideoListRefreshEvent(0));
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(this.view.getActivity(), message, Toast.LENGTH_SHORT).show();
                }
                return;
            }
        } else {
            EventBus.getDefault().post(new VideoListRefreshEvent(0));
        }
        if (TextUtils.isEmpty(message)) {
            return;
        }
        showResult(message, null);
    }

    /**
     * Branches the same way as handleFirstResult, for COMMAND_PUBLISH_FILE broadcasts. An error
     * refreshes and shows a non-empty message, success only refreshes, and other codes do nothing.
     */
    public final void handleThirdResult(int resultCode, Intent intent) {
        String message = intent.getExtras().getString("key.output.result.message", "");
        if (resultCode != MainService.RESULT_ERROR) {
            if (resultCode == MainService.RESULT_SUCCESS) {
                EventBus.getDefault().post(new VideoListRefreshEvent(0));
                return;
            }
            return;
        }
        EventBus.getDefault().post(new VideoListRefreshEvent(0));
        if (TextUtils.isEmpty(message)) {
            return;
        }
        showResult(message, null);
    }

    /**
     * RESULT_ERROR refreshes and shows the result, starting the resolution intent if one came with
     * it. RESULT_SUCCESS, RESULT_IN_QUEUE and RESULT_NEEDS_UPLOAD refresh, and RESULT_NEEDS_UPLOAD
     * also toasts the message.
     */
    public final void handleResolutionResult(int resultCode, Intent intent) {
        String message = intent.getExtras().getString("key.output.result.message", "");
        if (resultCode == MainService.RESULT_ERROR) {
            // The resolution intent arrives as an extra. When present, its form id is kept so that
            // a later OK result under 1004 can resubmit it.
            Intent resolutionIntent = (Intent) intent.getExtras().get("key.output.result.resolution.intent");
            if (resolutionIntent != null) {
                this.videoFormId = intent.getExtras().getString("key.videoform.id");
            }
            EventBus.getDefault().post(new VideoListRefreshEvent(0));
            try {
                // Unlike the other handlers, an empty message still reaches showResult here. An
                // IllegalStateException thrown inside showResult is logged under the dvs_error tag
                // and not rethrown.
                showResult(message, resolutionIntent);
                return;
            } catch (IllegalStateException e) {
                Log.e("dvs_error", "MainActivityPresenter.onFail: IllegalStateException - " + e.getLocalizedMessage(), e);
                return;
            }
        }
        if (resultCode == MainService.RESULT_SUCCESS) {
            EventBus.getDefault().post(new VideoListRefreshEvent(0));
        } else if (resultCode == MainService.RESULT_IN_QUEUE) {
            EventBus.getDefault().post(new VideoListRefreshEvent(0));
        } else if (resultCode == MainService.RESULT_NEEDS_UPLOAD) {
            EventBus.getDefault().post(new VideoListRefreshEvent(0));
            if (TextUtils.isEmpty(message)) {
                return;
            }
            Toast.makeText(this.view.getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The key.command extra picks the handler: COMMAND_QUEUE_MERGE second, COMMAND_UPLOAD
     * resolution, COMMAND_PUBLISH_PREPARE first, COMMAND_PUBLISH_FILE third. Other commands are
     * ignored.
     */
    public final void registerReceivers() {
        this.statusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Missing extras fall back to command 0 and result code -1.
                int command = intent.getIntExtra("key.command", 0);
                int resultCode = intent.getIntExtra("key.output.result.code", -1);
                if (command == MainService.COMMAND_QUEUE_MERGE) {
                    MainActivityPresenter.this.handleSecondResult(resultCode, intent);
                    return;
                }
                if (command == MainService.COMMAND_UPLOAD) {
                    MainActivityPresenter.this.handleResolutionResult(resultCode, intent);
                } else if (command != MainService.COMMAND_PUBLISH_PREPARE) {
                    if (command != MainService.COMMAND_PUBLISH_FILE) {
                        return;
                    }
                    MainActivityPresenter.this.handleThirdResult(resultCode, intent);
                } else {
                    MainActivityPresenter.this.handleFirstResult(resultCode, intent);
                }
            }
        };
        // Status broadcasts are matched on the action string MainService.className through
        // LocalBroadcastManager, so only broadcasts sent within the app's process arrive.
        IntentFilter intentFilter = new IntentFilter(MainService.className);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this.view.getActivity()).registerReceiver(this.statusReceiver, intentFilter);
        this.updateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Any UpdateVideosListUI broadcast only refreshes the list; no extras are read.
                EventBus.getDefault().post(new VideoListRefreshEvent(0));
            }
        };
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this.view.getActivity()).registerReceiver(this.updateReceiver, new IntentFilter("UpdateVideosListUI"));
    }

    public final void showResult(String message, Intent intent) {
        String string;
        // Without an intent the message is displayed. With one, the intent is started instead and
        // the message is not shown.
        if (intent == null) {
            MainActivityContract.MainActivityView view = this.view;
            if (view == null || view.getActivity() == null) {
                return;
            }
            Resources resources = this.view.getActivity().getResources();
            // A message containing the title_downloaded_to text gets a short toast on the
            // application context plus a ShowMessageEvent on MessageBus. Any other message gets an
            // alert dialog titled title_save_result with a single OK button.
            if (message.contains(resources.getString(R.string.title_downloaded_to))) {
                Toast.makeText(App.getContext(), message, Toast.LENGTH_SHORT).show();
                app.bus.MessageBus.getInstance().post(new app.bus.ShowMessageEvent(0));
                return;
            } else {
                string = resources.getString(R.string.title_save_result);
                FragmentNavigator.showAlertDialog(this.view.getHostFragmentManager(), new AlertDialogConfig(string, message, resources.getString(R.string.btn_ok), null, null));
                return;
            }
        }
        MainActivityContract.MainActivityView view2 = this.view;
        if (view2 == null || view2.getActivity() == null) {
            return;
        }
        // Request code 1004 brings the result back to onActivityResult, which resubmits
        // videoFormId on RESULT_OK.
        this.view.getActivity().startActivityForResult(intent, 1004);
    }

    /**
     * The dialog is filled with the video's name and URL, looked up by id. The listener is handed
     * to FragmentNavigator unchanged.
     */
    public final void openShareDialog(String videoId, FacebookShareDialog.FacebookShareListener facebookShareListener) {
        FragmentNavigator.showFacebookShareDialog(this.view.getHostFragmentManager(), this.socialAuthProvider.getVideoName(videoId), this.socialAuthProvider.getVideoUrl(videoId), facebookShareListener);
    }

    public final void showSharedNetworksMessage(String videoId) {
        // Example: isReady and hasPermission both true give "Facebook and Twitter". Only
        // hasPermission gives "Twitter". Neither gives an empty string and no dialog.
        String networks = this.socialAuthProvider.isReady() ? "Facebook" : "";
        if (this.socialAuthProvider.hasPermission()) {
            if (!TextUtils.isEmpty(networks)) {
                networks = networks + " and ";
            }
            networks = networks + "Twitter";
        }
        if (TextUtils.isEmpty(networks)) {
            return;
        }
        Resources resources = this.view.getActivity().getResources();
        // The joined names are substituted into msg_shared_to_networks by String.format. The
        // dialog has an empty title and an OK button.
        FragmentNavigator.showAlertDialog(this.view.getHostFragmentManager(), new AlertDialogConfig("", String.format(resources.getString(R.string.msg_shared_to_networks), networks), resources.getString(R.string.btn_ok), "", null));
    }

    public final void postVideo(String videoId) {
        // Posting means saving the video through the data source. It is used by a share that goes
        // ahead and by a granted 1003 permission.
        this.socialAuthProvider.saveVideo(videoId);
    }
}
