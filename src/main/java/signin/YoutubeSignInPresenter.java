/*
 * Keeps the view's three network switches in line with the dealer's stored network profile.
 * Turning a switch on starts an asynchronous sign-in and returns false, so the switch stays off
 * until a later refresh shows the saved state. Turning it off clears the profile fields and saves
 * them. Both paths end in savedCallback, which toasts any error and re-reads the profile only
 * while the screen is started.
 */
package signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.melrerix.videosuite.R;
import com.melrerix.youtubeauth.AuthFlowFactory;
import com.melrerix.youtubeauth.AuthFlowHandler;

import app.dealer.DealerInfo;
import app.dealer.DealerSettingsApi;
import app.dealer.DealerSettingsRepository;
import app.profile2.ProfileSync;
import app.profile2.ProfileSyncImpl;
import app.resources.ResourceIds;
import facebook.FacebookAuthenticator;
import facebook.FacebookAuthenticatorImpl;

/**
 * Signs the current dealer in and out of YouTube (the auth dialog, answered with request code 9999; the token and
 * channel are saved to the dealer's network settings), Facebook (publish login) and Twitter (sign-out only: the app
 * has no Twitter sign-in), and shows the saved state on the view.
 */
public class YoutubeSignInPresenter implements YoutubeSignInContract.Presenter {

    /**
     * onActivityResult takes only this code as a YouTube result; every other code is passed on to
     * the Facebook authenticator.
     */
    public static final int RC_SIGN_IN = 9999;

    public YoutubeSignInContract.YoutubeSignInView view;
    public final Context context;
    public final DealerSettingsRepository settingsRepository;
    public final ProfileSync profileSync;
    public final FacebookAuthenticator facebook = FacebookAuthenticatorImpl.getInstance();
    public final AuthFlowHandler youtubeAuth;
    /**
     * Set and cleared by onStart and onStop; save callbacks can arrive after the screen stops, and
     * they skip the view refresh then.
     */
    public boolean started;

    public YoutubeSignInPresenter(YoutubeSignInContract.YoutubeSignInView view) {
        this.view = view;
        // requireContext throws unless the fragment is attached, so the presenter must be built
        // after attachment; only the application context is kept.
        this.context = view.asFragment().requireContext().getApplicationContext();
        this.settingsRepository = new DealerSettingsRepository(context);
        this.profileSync = new ProfileSyncImpl(context);
        this.youtubeAuth = AuthFlowFactory.create(context.getString(ResourceIds.string.YOUTUBE_CLIENT_ID),
                context.getString(ResourceIds.string.YOUTUBE_CLIENT_SECRET));
    }

    @Override
    public void onStart() {
        started = true;
        refresh();
    }

    @Override
    public void onStop() {
        started = false;
    }

    @Override
    public void refresh() {
        // With no current dealer, all three switches show off with empty names.
        DealerInfo.DealerProfile profile = settingsRepository.getNetworkSettings();
        boolean known = profile != null;
        view.setYoutubeState(known && profile.isGoogleSignedIn(), known ? profile.getGoogleUserName() : "");
        view.setFacebookState(known && profile.isFacebookSignedIn(), known ? profile.getFacebookUserName() : "");
        view.setTwitterState(known && profile.isTwitterSignedIn(), known ? profile.getTwitterUserName() : "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_SIGN_IN) {
            facebook.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // A cancelled result, missing data or an empty token toasts the returned error extra, if
        // there is one, and refreshes so the switch falls back to the stored state.
        if (resultCode != Activity.RESULT_OK || data == null || TextUtils.isEmpty(data.getStringExtra("key.result.token"))) {
            showMessage(data != null ? data.getStringExtra("key.result.error") : null);
            refresh();
            return;
        }
        String token = data.getStringExtra("key.result.token");
        // The channel of the token's account is looked up first; token and channel are then saved together.
        profileSync.fetchData(token, new ProfileSync.ResultListener() {
            @Override
            public void onDataReceived(String channel) {
                profileSync.saveOption(true, token, channel, savedCallback());
            }

            @Override
            public void onIntentReceived(String hint, Intent dataIntent) {
                showMessage(hint);
                refresh();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // No sign-in here asks for a runtime permission.
    }

    @Override
    public boolean onFacebookToggled(Boolean on) {
        // Returns false right away; on success the account and page fields are written through
        // updateProfile, and the refresh after the save turns the switch on.
        if (on) {
            facebook.logInWithPublishPermissions(view.asFragment(), new FacebookAuthenticator.AuthCallback() {
                @Override
                public void onSuccess(String accountName, String pageId, String pageTokenAccess) {
                    updateProfile(profile -> {
                        profile.facebookSignedIn = true;
                        profile.facebookUserName = accountName;
                        profile.facebookPageId = pageId;
                        profile.facebookAccessToken = pageTokenAccess;
                    });
                }

                @Override
                public void onFail(String error) {
                    showMessage(error);
                    refresh();
                }
            });
            return false;
        }
        // Logs out of Facebook first, then blanks the stored fields; the switch may go off now
        // only if a dealer profile exists.
        facebook.logOut();
        return updateProfile(profile -> {
            profile.facebookSignedIn = false;
            profile.facebookUserName = "";
            profile.facebookPageId = "";
            profile.facebookAccessToken = "";
        });
    }

    @Override
    public boolean onTwitterToggled(Boolean on) {
        // Twitter cannot be switched on here, so only switching off has an effect.
        if (on) {
            return false;
        }
        return updateProfile(profile -> {
            profile.twitterSignedIn = false;
            profile.twitterUserName = "";
            profile.twitterUserId = 0;
            profile.twitterAccessToken = "";
            profile.twitterSecretToken = "";
        });
    }

    @Override
    public boolean onYoutubeToggled(Boolean on) {
        if (on) {
            // The result arrives later through onActivityResult.
            youtubeAuth.showAuthDialogForFragment(view.asFragment(), 0, R.string.sign_in, R.drawable.ic_login);
            return false;
        }
        // Both listener methods are empty, so the local profile is cleared right away whatever the
        // revoke outcome.
        youtubeAuth.revokeAccess(context, new AuthFlowHandler.AuthListener() {
            @Override
            public void onTokenReceived(String token) {
            }

            @Override
            public void onFail(String error) {
            }
        });
        return updateProfile(profile -> {
            profile.googleSignedIn = false;
            profile.googleUserName = "";
            profile.googleUserEmail = "";
            profile.googleApiToken = "";
        });
    }

    interface ProfileChange {
        void apply(DealerInfo.DealerProfile profile);
    }

    /** Changes and saves the dealer's network settings; false when there is no current dealer. */
    public boolean updateProfile(ProfileChange change) {
        // The profile is re-read on each call and changed in place before it is sent, so the
        // change applies to the latest stored values.
        DealerInfo.DealerProfile profile = settingsRepository.getNetworkSettings();
        if (profile == null) {
            return false;
        }
        change.apply(profile);
        // Adapts the repository's listener to the same SyncCallback the YouTube save uses, so both
        // paths toast and refresh alike.
        ProfileSync.SyncCallback callback = savedCallback();
        settingsRepository.updateDealerSettings(profile, new DealerSettingsApi.SettingsUpdateListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onFail(String message) {
                callback.onFail(message);
            }
        });
        // True means the update was sent, not that it succeeded; a failure comes back later
        // through the callback.
        return true;
    }

    public ProfileSync.SyncCallback savedCallback() {
        return new ProfileSync.SyncCallback() {
            @Override
            public void onSuccess() {
                if (started) refresh();
            }

            @Override
            public void onFail(String errMsg) {
                showMessage(errMsg);
                if (started) refresh();
            }
        };
    }

    public void showMessage(String message) {
        // TextUtils.isEmpty treats null as empty, so null or blank errors show no toast.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
