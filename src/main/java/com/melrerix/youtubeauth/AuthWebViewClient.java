/*
 * Watches WebView navigation during a Google sign-in and reports the result through AuthCallback.
 * Using AuthUrlHelper, each URL is checked first for an authorization code and then for an error
 * in its query or fragment. A code or an error stops the navigation. Any other URL is loaded again
 * in the same view. WebView load errors are also passed to the callback.
 */
package com.melrerix.youtubeauth;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AuthWebViewClient extends WebViewClient {

    public interface AuthCallback {
        void onCodeReceived(String authCode);

        void onError(int code, String message);
    }

    /**
     * Mobile Chrome user agent with the running SDK level inserted, for example "Android 30;".
     */
    public static final String USER_AGENT = "Mozilla/5.0 (Linux; Android " + Build.VERSION.SDK_INT + "; Android Device) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.83 Mobile Safari/537.36";


    public AuthCallback callback;
    public Activity activity;

    /**
     * Constructor
     *
     * @param activity Activity
     * @param callback AuthCallback
     */
    public AuthWebViewClient(Activity activity, AuthCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (null != callback) callback.onError(errorCode, description);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        String authCode = AuthUrlHelper.extractAuthCode(url);
        if (!TextUtils.isEmpty(authCode)) {
            if (null != callback) callback.onCodeReceived(authCode);
            return true;
        }

        String error = AuthUrlHelper.extractError(url);
        if (!TextUtils.isEmpty(error)) {
            // Code 0 marks an error parsed from the redirect URL, as opposed to a WebView load
            // error code.
            if (null != callback) callback.onError(0, error);
            return true;
        }

        // Loading the URL here and returning true keeps ordinary pages inside this WebView.
        view.loadUrl(url);
        return true;
    }

}
