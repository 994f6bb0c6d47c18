package facebook;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.facebook.FacebookException;

import java.io.File;
import java.util.Arrays;

import A3.h_2;

import F3.f_2;

import G3.o_2;
import G3.q_2;

import K3.i_2;

import L3.k_2;

import z3.a_2;
import z3.d_2;
import z3.g_2;
import z3.j_2;
import z3.n_2;

/**
 * Shared through getInstance, though the constructor stays public. callbackManager is replaced by
 * every login and share, so only the latest flow receives forwarded activity results.
 */
public class FacebookAuthenticatorImpl implements FacebookAuthenticator {
    public static FacebookAuthenticatorImpl instance;
    public g_2 callbackManager;
    public AuthCallback callback;

    public static final int REQUEST_CODE_MASK = 0xFFFF;
    public static final int MAX_REQUEST_CODE = 10001;

    /**
     * Creates the shared instance on the first call and returns that same one afterwards.
     */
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
        o_2.i().y();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that arrive before any login or share has started are dropped.
        if (callbackManager == null) {
            return;
        }

        callbackManager.b(requestCode, resultCode, data);
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (callbackManager == null) {
            return;
        }

        callbackManager.b(requestCode, resultCode, data);
    }

    @Override
    public void logInWithReadPermissions(Fragment fragment, @NonNull AuthCallback callback) {
        // Kept in a field the listener reads, so a second login before the first completes sends
        // the first one's outcome to the newer callback.
        this.callback = callback;

        o_2 manager = o_2.i();
        // logOut makes this same call, so each login starts from a logged-out state.
        manager.y();
        // A fresh manager per login; forwarded results reach only this one.
        callbackManager = new f_2();
        manager.C(callbackManager, new j_2<q_2>() {
            @Override
            public void onSuccess(q_2 result) {
                result.toString();
                FacebookHelper.handleReadLogin(fragment.a(), result.a(), FacebookAuthenticatorImpl.this.callback);
            }

            @Override
            public void onCancel() {
                FacebookAuthenticatorImpl.this.callback.onFail("Login cancelled");
            }

            @Override
            public void a(FacebookException e) {
                FacebookAuthenticatorImpl.this.callback.onFail("Login error: " + e.toString());
            }
        });

        // Read login asks only for PROFILE_PERMISSIONS; publish login below uses PAGE_PERMISSIONS.
        manager.x(fragment, Arrays.asList(FacebookPermissions.PROFILE_PERMISSIONS));
    }

    @Override
    public void logInWithPublishPermissions(Fragment fragment, @NonNull AuthCallback callback) {
        this.callback = callback;

        o_2 manager = o_2.i();
        manager.y();
        callbackManager = new f_2();
        manager.C(callbackManager, new j_2<q_2>() {
            @Override
            public void onSuccess(q_2 result) {
                FacebookHelper.handlePublishLogin(fragment.a(), result.a(), FacebookAuthenticatorImpl.this.callback);
            }

            @Override
            public void onCancel() {
                FacebookAuthenticatorImpl.this.callback.onFail("Login cancelled");
            }

            @Override
            public void a(FacebookException e) {
                FacebookAuthenticatorImpl.this.callback.onFail("Login error: " + e.toString());
            }
        });

        manager.t(fragment, Arrays.asList(FacebookPermissions.PAGE_PERMISSIONS));
    }

    @Override
    public void uploadVideo(String pageId, String pageTokenAccess, @NonNull File video, String videoName, String videoDescription, @NonNull UploadCallback callback) {
        // Combines pageId, the page token and PAGE_PERMISSIONS with settings read from d_2.g().
        a_2 configuration = new a_2(
                pageId,
                d_2.g().c.B,
                pageTokenAccess,
                Arrays.asList(FacebookPermissions.PAGE_PERMISSIONS),
                null,
                d_2.g().c.y,
                d_2.g().c.n,
                d_2.g().c.A);

        FacebookHelper.uploadVideo(configuration, pageTokenAccess, video, videoName, videoDescription, callback);
    }

    @Override
    public void shareLink(Fragment fragment, String contentUrl, @NonNull ShareCallback shareCallback) {
        i_2.b_2 builder = new i_2.b_2(0);
        builder.a = Uri.parse(contentUrl);
        i_2 shareLinkContent = new i_2(builder);

        // The dialog registers on a new callback manager, replacing any one left by a login.
        k_2 shareDialog = new k_2(fragment);
        callbackManager = new f_2();
        shareDialog.c(callbackManager, new j_2<I3.f_2.a_2>() {
            @Override
            public void onSuccess(I3.f_2.a_2 result) {
                shareCallback.onSuccess(result.a());
            }

            @Override
            public void onCancel() {
                shareCallback.onFail("Cancelled");
            }

            @Override
            public void a(FacebookException e) {
                shareCallback.onCancel();
            }
        }, REQUEST_CODE_MASK);

        // When the content is rejected for AUTOMATIC mode, the caller gets onCancel and the dialog
        // is never shown.
        if (!shareDialog.y(shareLinkContent, k_2.d_2.AUTOMATIC)) {
            shareCallback.onCancel();
            return;
        }

        shareDialog.e(shareLinkContent);
    }

    @Override
    public void initialize(Application application, String appId) {
        // The app id is set before the context-based setup call that takes MAX_REQUEST_CODE.
        n_2.G(appId);
        n_2.D(application.getApplicationContext(), MAX_REQUEST_CODE);
        h_2.e(application);
    }

}
