// Plain stand-in for the Facebook SDK's LoginManager (facebook-common 16.0.0; this class replaces the served one):
// Facebook sign-in can't run here (the sources hold no Facebook app id; the login screens need Facebook's app or
// servers). Only the members the app calls. As its caller expects (it hands its activity results to the
// CallbackManager it registered), a login asks for its result with startActivityForResult (ACTION_LOGIN, the
// permissions in EXTRA_PERMISSIONS, request code CallbackManagerImpl.RequestCodeOffset.Login), and the result handed
// back ends it: RESULT_OK with EXTRA_ACCESS_TOKEN and EXTRA_USER_ID signs in (the token becomes the current
// AccessToken; the callback gets a LoginResult granting the permissions asked), EXTRA_ERROR fails (onError), anything
// else cancels (onCancel). Nothing here answers the request. Needs FacebookSdk initialized, as the real one does.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.internal.CallbackManagerImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

public class LoginManager {
    public static final String ACTION_LOGIN = "com.facebook.login.LOGIN";
    public static final String EXTRA_PERMISSIONS = "permissions";
    public static final String EXTRA_ACCESS_TOKEN = "access_token";
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_ERROR = "error";

    private static LoginManager instance;

    /** The permissions of the login in progress; granted when it succeeds. */
    private ArrayList<String> asked = new ArrayList<>();

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(requestCode(),
                (resultCode, data) -> finish(resultCode, data, callback));
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        logIn(fragment, permissions);
    }

    public void logInWithPublishPermissions(Fragment fragment, Collection<String> permissions) {
        logIn(fragment, permissions);
    }

    private void logIn(Fragment fragment, Collection<String> permissions) {
        asked = new ArrayList<>(permissions);
        fragment.startActivityForResult(new Intent(ACTION_LOGIN).putStringArrayListExtra(EXTRA_PERMISSIONS, asked),
                requestCode());
    }

    private static int requestCode() {
        return CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();
    }

    private boolean finish(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        String token = data != null ? data.getStringExtra(EXTRA_ACCESS_TOKEN) : null;
        String error = data != null ? data.getStringExtra(EXTRA_ERROR) : null;
        if (error != null) {
            callback.onError(new FacebookException(error));
        } else if (resultCode == Activity.RESULT_OK && token != null) {
            AccessToken accessToken = new AccessToken(token, FacebookSdk.getApplicationId(),
                    data.getStringExtra(EXTRA_USER_ID), asked, Collections.emptyList(), Collections.emptyList(),
                    AccessTokenSource.WEB_VIEW, null, null, null);
            AccessToken.setCurrentAccessToken(accessToken);
            callback.onSuccess(new LoginResult(accessToken, new HashSet<>(asked), new HashSet<>()));
        } else {
            callback.onCancel();
        }
        return true;
    }
}
