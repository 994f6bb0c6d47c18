/*
 * Drives the Facebook Android SDK for login, page video upload and link sharing, keeping one
 * CallbackManager and one AuthCallback in fields. Each login or share call replaces
 * callbackManager with a fresh CallbackManagerImpl and registers a FacebookCallback on it. As a
 * result, an activity result routed in through onActivityResult or handleActivityResult reaches
 * only the most recently started flow. A successful login hands its access token to
 * FacebookHelper, which reports through the stored AuthCallback, and uploadVideo builds a page
 * AccessToken and delegates to FacebookHelper. getInstance lazily creates a static instance.
 */
package facebook;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.facebook.FacebookException;

import java.io.File;
import java.util.Arrays;

import com.facebook.appevents.AppEventsLogger;

import com.facebook.internal.CallbackManagerImpl;

import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import com.facebook.share.model.ShareLinkContent;

import com.facebook.share.widget.ShareDialog;

import com.facebook.AccessToken;
import com.facebook.AccessTokenManager;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;

public class FacebookAuthenticatorImpl implements FacebookAuthenticator {
    /**
     * Set by the first getInstance call; the public constructor still allows other instances to
     * exist.
     */
    public static FacebookAuthenticatorImpl instance;
    /**
     * Replaced by every login and share call and null before the first one, so activity results
     * that arrive earlier are ignored.
     */
    public CallbackManager callbackManager;
    /**
     * Read only when a login result arrives, so that result is reported to whichever AuthCallback
     * was stored last.
     */
    public AuthCallback callback;

    /**
     * Request code given to ShareDialog.registerCallback, used to match the share result.
     */
    public static final int REQUEST_CODE_MASK = 0xFFFF;
    /**
     * Given to FacebookSdk.sdkInitialize as its callback request code offset.
     */
    public static final int MAX_REQUEST_CODE = 10001;

    public static FacebookAuthenticatorImpl getInstance() {
        if (instance == null) {
            instance = new FacebookAuthenticatorImpl();
        }
        return instance;
    }

    public FacebookAuthenticatorImpl() {
    }

    @Override
    public void logOut() {
        LoginManager.getInstance().logOut();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (callbackManager == null) {
            return;
        }

        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Does the same as onActivityResult; either entry point delivers the result to the current
     * manager.
     */
    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (callbackManager == null) {
            return;
        }

        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void logInWithReadPermissions(Fragment fragment, @NonNull AuthCallback callback) {
        this.callback = callback;

        LoginManager manager = LoginManager.getInstance();
        // Logs out first, so any existing session is dropped before the new permission request
        // starts.
        manager.logOut();
        callbackManager = new CallbackManagerImpl();
        manager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                result.toString();
                // fragment.getActivity() is read when the result arrives, not when the login
                // starts.
                FacebookHelper.handleReadLogin(fragment.getActivity(), result.getAccessToken(), FacebookAuthenticatorImpl.this.callback);
            }

            @Override
            public void onCancel() {
                // AuthCallback has no cancel method, so a cancelled login is reported through
                // onFail with a fixed message.
                FacebookAuthenticatorImpl.this.callback.onFail("Login cancelled");
            }

            @Override
            public void onError(FacebookException e) {
                FacebookAuthenticatorImpl.this.callback.onFail("Login error: " + e.toString());
            }
        });

        manager.logInWithReadPermissions(fragment, Arrays.asList(FacebookPermissions.PROFILE_PERMISSIONS));
    }

    @Override
    public void logInWithPublishPermissions(Fragment fragment, @NonNull AuthCallback callback) {
        this.callback = callback;

        LoginManager manager = LoginManager.getInstance();
        manager.logOut();
        callbackManager = new CallbackManagerImpl();
        manager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                // Mirrors the read login, except that the token goes to handlePublishLogin.
                FacebookHelper.handlePublishLogin(fragment.getActivity(), result.getAccessToken(), FacebookAuthenticatorImpl.this.callback);
            }

            @Override
            public void onCancel() {
                FacebookAuthenticatorImpl.this.callback.onFail("Login cancelled");
            }

            @Override
            public void onError(FacebookException e) {
                FacebookAuthenticatorImpl.this.callback.onFail("Login error: " + e.toString());
            }
        });

        manager.logInWithPublishPermissions(fragment, Arrays.asList(FacebookPermissions.PAGE_PERMISSIONS));
    }

    @Override
    public void uploadVideo(String pageId, String pageTokenAccess, @NonNull File video, String videoName, String videoDescription, @NonNull UploadCallback callback) {
        // Combines pageId, the page token and PAGE_PERMISSIONS with settings read from AccessTokenManager.g().
        AccessToken configuration = new AccessToken(
                pageId,
                AccessTokenManager.getInstance().getCurrentAccessToken().getApplicationId(),
                pageTokenAccess,
                Arrays.asList(FacebookPermissions.PAGE_PERMISSIONS),
                null,
                null,
                AccessTokenManager.getInstance().getCurrentAccessToken().getSource(),
                AccessTokenManager.getInstance().getCurrentAccessToken().getExpires(),
                AccessTokenManager.getInstance().getCurrentAccessToken().getLastRefresh(),
                null);

        // Requires a current access token, which is read four times above. FacebookHelper performs
        // the upload and reports the outcome through callback.
        FacebookHelper.uploadVideo(configuration, pageTokenAccess, video, videoName, videoDescription, callback);
    }

    @Override
    public void shareLink(Fragment fragment, String contentUrl, @NonNull ShareCallback shareCallback) {
        ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
        builder.setContentUrl(Uri.parse(contentUrl));
        ShareLinkContent shareLinkContent = builder.build();

        ShareDialog shareDialog = new ShareDialog(fragment);
        // Replacing the shared manager sends the forwarded share result to the callback below. Any
        // pending login's manager is no longer reachable afterwards.
        callbackManager = new CallbackManagerImpl();
        shareDialog.registerCallback(callbackManager, new FacebookCallback<com.facebook.share.Sharer.Result>() {
            @Override
            public void onSuccess(com.facebook.share.Sharer.Result result) {
                shareCallback.onSuccess(result.getPostId());
            }

            @Override
            public void onCancel() {
                shareCallback.onCancel();
            }

            @Override
            public void onError(FacebookException e) {
                shareCallback.onFail("Share error: " + e.toString());
            }
        }, REQUEST_CODE_MASK);

        // When no dialog mode can show the content, the caller receives onCancel rather than
        // onFail.
        if (!shareDialog.canShow(shareLinkContent, ShareDialog.Mode.AUTOMATIC)) {
            shareCallback.onCancel();
            return;
        }

        shareDialog.show(shareLinkContent);
    }

    @Override
    public void initialize(Application application, String appId) {
        // Sets the application id before initializing the SDK, and activates app events only after
        // initialization.
        FacebookSdk.setApplicationId(appId);
        FacebookSdk.sdkInitialize(application.getApplicationContext(), MAX_REQUEST_CODE);
        AppEventsLogger.activateApp(application);
    }

}
