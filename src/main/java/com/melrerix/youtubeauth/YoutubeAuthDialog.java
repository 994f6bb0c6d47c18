/*
 * Activity that shows the Google sign-in page in a WebView inside an AlertDialog and turns its
 * outcome into an activity result. Callers start it through newIntent with the OAuth client and
 * the dialog's look. onCreate rebuilds an AuthFlowHandler from those extras, and AuthWebViewClient
 * reports back through onCodeReceived or onError. Every outcome, including cancelling the dialog,
 * ends in finishWith, which keeps only the first one.
 */
package com.melrerix.youtubeauth;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import app.network.ServerUrls;

/**
 * The authorization popup: a dialog holding a WebView on the Google sign-in page. The code the page redirects with is
 * exchanged for an access token, which is returned as "key.result.token" (RESULT_OK); a failure or cancel returns
 * "key.result.error" (RESULT_CANCELED).
 */
public class YoutubeAuthDialog extends Activity implements AuthWebViewClient.AuthCallback {

    public static final String KEY_RESULT_TOKEN = "key.result.token";
    public static final String KEY_RESULT_ERROR = "key.result.error";
    static final String EXTRA_CLIENT_ID = "extra.client.id";
    static final String EXTRA_CLIENT_SECRET = "extra.client.secret";
    static final String EXTRA_THEME = "extra.theme";
    static final String EXTRA_TITLE = "extra.title";
    static final String EXTRA_ICON = "extra.icon";

    public AlertDialog dialog;
    public AuthFlowHandler handler;
    /**
     * Set by the first finishWith. Later outcomes, such as onError after a code or a cancel while
     * the token is fetched, are dropped.
     */
    public boolean finished;

    public static Intent newIntent(Context context, String clientId, String clientSecret, int themeId, int dialogTitle, int icon) {
        return new Intent(context, YoutubeAuthDialog.class)
                .putExtra(EXTRA_CLIENT_ID, clientId)
                .putExtra(EXTRA_CLIENT_SECRET, clientSecret)
                .putExtra(EXTRA_THEME, themeId)
                .putExtra(EXTRA_TITLE, dialogTitle)
                .putExtra(EXTRA_ICON, icon);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String clientId = intent.getStringExtra(EXTRA_CLIENT_ID);
        handler = AuthFlowFactory.create(clientId, intent.getStringExtra(EXTRA_CLIENT_SECRET));

        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUserAgentString(AuthWebViewClient.USER_AGENT);
        webView.setWebViewClient(new AuthWebViewClient(this, this));
        webView.loadUrl(ServerUrls.of(AuthUrlHelper.buildAuthUrl(clientId)));

        // The theme is 0 when the extra is missing, which the builder takes as the default alert
        // dialog theme. A title or icon of 0 means none and is skipped.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, intent.getIntExtra(EXTRA_THEME, 0)).setView(webView);
        int title = intent.getIntExtra(EXTRA_TITLE, 0);
        if (title != 0) builder.setTitle(title);
        int icon = intent.getIntExtra(EXTRA_ICON, 0);
        if (icon != 0) builder.setIcon(icon);
        builder.setOnCancelListener(d -> finishWithError("Cancelled"));
        dialog = builder.show();
    }

    @Override
    public void onCodeReceived(String authCode) {
        // The request goes through YouTubeAuth, which stores the tokens in its preferences. Called
        // on the main thread, the call is queued and the listener runs when the response arrives.
        handler.requestAccessToken(this, authCode, new AuthFlowHandler.AuthListener() {
            @Override
            public void onTokenReceived(String token) {
                finishWith(RESULT_OK, new Intent().putExtra(KEY_RESULT_TOKEN, token));
            }

            @Override
            public void onFail(String error) {
                finishWithError(error);
            }
        });
    }

    @Override
    public void onError(int code, String message) {
        // The error code is dropped; only the message reaches the caller under KEY_RESULT_ERROR.
        finishWithError(message);
    }

    public void finishWithError(String error) {
        finishWith(RESULT_CANCELED, new Intent().putExtra(KEY_RESULT_ERROR, error));
    }

    public void finishWith(int resultCode, Intent data) {
        if (finished) return;
        finished = true;
        setResult(resultCode, data);
        // The dialog is dismissed before finish so its window does not outlive the activity.
        // Dismissing does not fire the cancel listener.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        finish();
    }
}
