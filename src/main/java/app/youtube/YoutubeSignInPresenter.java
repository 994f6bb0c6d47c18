/*
 * Runs YouTube sign-in in two calls. startSignIn either reports an existing sign-in or opens the
 * auth dialog, and handleActivityResult takes the dialog's answer. A good answer's token goes to
 * ProfileSync: fetchData yields the channel, and saveOption stores the channel with the token.
 * Each outcome reaches the view through showSignInResult, showSignInStatus or showSignInMessage.
 * The presenter keeps no state besides the view.
 */
package app.youtube;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.melrerix.videosuite.R;
import com.melrerix.youtubeauth.AuthFlowFactory;

import app.dealer.DealerInfo;
import app.dealer.DealerSettingsRepository;
import app.profile2.ProfileSync;
import app.profile2.ProfileSyncImpl;
import app.resources.ResourceIds;

/**
 * Signs the current dealer in to YouTube from the guide: opens the auth dialog (request code 9999), then saves the
 * returned token with the account's channel to the dealer's network settings and reports the outcome to the view.
 */
public class YoutubeSignInPresenter {

    public static final int RC_SIGN_IN = 9999;

    public final YoutubeSignInContract.YoutubeSignInView view;

    public YoutubeSignInPresenter(YoutubeSignInContract.YoutubeSignInView view) {
        this.view = view;
    }

    /**
     * @param force open the dialog even when the dealer is signed in already
     */
    public void startSignIn(boolean force) {
        Context context = view.getFragment().requireContext();
        DealerInfo.DealerProfile profile = new DealerSettingsRepository(context.getApplicationContext()).getNetworkSettings();
        // A stored profile that is already signed in skips the dialog and reports its user name as
        // the status, unless force is set. A null profile always opens the dialog.
        if (!force && profile != null && profile.isGoogleSignedIn()) {
            view.showSignInStatus(true, profile.getGoogleUserName());
            return;
        }
        AuthFlowFactory.create(context.getString(ResourceIds.string.YOUTUBE_CLIENT_ID), context.getString(ResourceIds.string.YOUTUBE_CLIENT_SECRET))
                .showAuthDialogForFragment(view.getFragment(), 0, R.string.sign_in, R.drawable.ic_login);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_SIGN_IN) {
            return;
        }
        // A null intent gives no token and no error text, so the check below reports a failure
        // with a null message.
        String token = data != null ? data.getStringExtra("key.result.token") : null;
        if (resultCode != Activity.RESULT_OK || TextUtils.isEmpty(token)) {
            view.showSignInResult(false, data != null ? data.getStringExtra("key.result.error") : null);
            return;
        }
        ProfileSync profileSync = new ProfileSyncImpl(view.getFragment().requireContext().getApplicationContext());
        profileSync.fetchData(token, new ProfileSync.ResultListener() {
            @Override
            public void onDataReceived(String channel) {
                // The token is saved only after fetchData has yielded the channel. The view hears
                // of success only once saveOption succeeds: first the result, then the signed-in
                // status with the channel name.
                profileSync.saveOption(true, token, channel, new ProfileSync.SyncCallback() {
                    @Override
                    public void onSuccess() {
                        view.showSignInResult(true, null);
                        view.showSignInStatus(true, channel);
                    }

                    @Override
                    public void onFail(String errMsg) {
                        view.showSignInResult(false, errMsg);
                    }
                });
            }

            @Override
            public void onIntentReceived(String hint, Intent dataIntent) {
                // Only the hint is passed on, as an unsuccessful message rather than a sign-in
                // result.
                view.showSignInMessage(false, hint);
            }
        });
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The sign-in asks for no runtime permission.
    }
}
