/*
 * Presenter that, once a host view attaches, checks for unsent videos, offers a dialog to handle
 * them, then starts the slideshow upload module. It checks the repository's stored-video count
 * first and moves on to the countVideos count only when that is zero, so one attach shows at most
 * one dialog. Each dialog's confirm button opens the matching pending-videos activity from the
 * host, and a failed count shows its error as a toast. Every callback reads the inherited view
 * field and does nothing once it is null.
 */
package app.auth;

import android.content.Intent;
import android.content.res.Resources;
import android.widget.Toast;

import com.melrerix.videosuite.App;
import com.melrerix.videosuite.ui.pendingfacebookvideo.view.PendingFacebookVideoActivity;
import com.melrerix.videosuite.ui.pendingsms.view.PendingSmsActivity;

import app.callback.ResultCallback;

import app.dialog.AlertDialogConfig;
import app.navigation.FragmentNavigator;
import app.push.ExtendedPushDataSource;
import app.push.VideoPushRepository;

import app.dynamicfeature.DynamicFeatureUtil;

public class PendingUploadsPresenter extends SignInPresenter {

    public ExtendedPushDataSource repository;

    {
        // Created in an instance initializer so every constructor gets the repository, built from
        // the application context rather than the host activity.
        repository = new VideoPushRepository(App.getContext());
    }

    /**
     * Check pending Facebook videos (and pending SMS videos if there are none), show pending videos dialog if need,
     * then install the upload feature
     */
    @Override
    public void attachHost(PresenterContract.HostView view) {
        super.attachHost(view);
        // The pending check is subscribed and the upload install is requested right after it,
        // without waiting for the count callback.
        checkPendingFacebookVideos();
        installUploadFeature();
    }

    public final void checkPendingFacebookVideos() {
        repository.countStoredVideos().subscribe(new ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                // The count arrives in a callback, so the host may be gone by then; without this
                // check getActivity2 below would be called on null.
                if (null == view) return;

                if (null == result) return;

                // Zero stored videos falls through to the SMS check. A negative count matches
                // neither branch and shows nothing.
                if (result == 0) {
                    checkPendingSms();
                } else if (result > 0) {

                    //Pending videos dialog
                    Resources res = view.getActivity2().getResources();

                    String title = res.getString(com.melrerix.videosuite.R.string.dialog_pending_videos_title);
                    // For a count of 3, getQuantityString picks the plural form for 3 and formats
                    // 3 into it, and that phrase fills the message placeholder.
                    String message = res.getString(com.melrerix.videosuite.R.string.dialog_pending_videos_message,
                            res.getQuantityString(com.melrerix.videosuite.R.plurals.dialog_pending_videos_count, result, result));
                    String btnConfirm = res.getString(com.melrerix.videosuite.R.string.btn_confirm);
                    String btnCancel = res.getString(com.melrerix.videosuite.R.string.btn_cancel);
                    AlertDialogConfig.ConfirmDialogListener confirmDialogListener = new AlertDialogConfig.ConfirmDialogListener(0) {
                        @Override
                        public void onConfirm() {
                            // The activity is read from view when the button is pressed, not when
                            // the dialog was built.
                            Intent intent = new Intent(view.getActivity2(), PendingFacebookVideoActivity.class);
                            view.getActivity2().startActivity(intent);
                        }
                    };


                    AlertDialogConfig dialogConfig = new AlertDialogConfig(title, message, btnConfirm, btnCancel, confirmDialogListener);

                    FragmentNavigator.showAlertDialog(view.getHostFragmentManager(), dialogConfig);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (null == view) return;
                // The text is built by string concatenation, so a throwable with no message shows
                // as "Error: null".
                Toast.makeText(view.getActivity2(), "Error: " + error.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    public final void checkPendingSms() {
        // Same flow as the Facebook check but with countVideos, a retry button and
        // PendingSmsActivity. A count of zero ends here, with no further check.
        repository.countVideos().subscribe(new ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                if (null == view) return;

                if (null == result) return;

                if (result > 0) {
                    //Pending videos dialog
                    Resources res = view.getActivity2().getResources();

                    String title = res.getString(com.melrerix.videosuite.R.string.dialog_pending_videos_title);
                    String message = res.getString(com.melrerix.videosuite.R.string.dialog_pending_sms_message,
                            res.getQuantityString(com.melrerix.videosuite.R.plurals.dialog_pending_videos_count, result, result));
                    String btnConfirm = res.getString(com.melrerix.videosuite.R.string.btn_retry);
                    String btnCancel = res.getString(com.melrerix.videosuite.R.string.btn_cancel);
                    AlertDialogConfig.ConfirmDialogListener confirmDialogListener = new AlertDialogConfig.ConfirmDialogListener(0) {
                        @Override
                        public void onConfirm() {
                            Intent intent = new Intent(view.getActivity2(), PendingSmsActivity.class);
                            view.getActivity2().startActivity(intent);
                        }
                    };


                    AlertDialogConfig dialogConfig = new AlertDialogConfig(title, message, btnConfirm, btnCancel, confirmDialogListener);

                    FragmentNavigator.showAlertDialog(view.getHostFragmentManager(), dialogConfig);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (null == view) return;
                Toast.makeText(view.getActivity2(), "Error: " + error.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Install the slideshow upload feature from Google Play if needed and start the upload service
     *
     */
    public final void installUploadFeature(){
        DynamicFeatureUtil dynamicFeatureUtil = new DynamicFeatureUtil();
        // 1003 goes into the upload service intent as its command extra, whether the module is
        // already installed or must be downloaded first.
        dynamicFeatureUtil.installFixSlideshow(App.getContext(), 1003);

    }
}
