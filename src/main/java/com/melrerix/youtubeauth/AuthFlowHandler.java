package com.melrerix.youtubeauth;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.fragment.app.Fragment;

/**
 * User's entry point for getting authorization for upload videos to user's YouTube channel
 */

public interface AuthFlowHandler {

    /**
     * To show an authorization popup window for current activity
     *
     * @param dialogTitle String message for alert dialog
     * @param themeId     Alert dialog style ID
     * @param icon        Alert dialog icon
     */
    void showAuthDialogForActivity(
            Activity activity,
            @StyleRes int themeId,
            @StringRes int dialogTitle,
            @DrawableRes int icon);

    /**
     * To show an authorization popup window for a fragment
     *
     * @param fragment    Fragment host for Alert Dialog. Requires to display alert dialog in the fragment.
     * @param dialogTitle String message for alert dialog
     * @param themeId     Alert dialog style ID
     * @param icon        Alert dialog icon
     */
    void showAuthDialogForFragment(
            Fragment fragment,
            @StyleRes int themeId,
            @StringRes int dialogTitle,
            @DrawableRes int icon);


    /**
     * To get access token
     */
    String getAccessToken(Context context);

    /**
     * Call this method to get access_token.
     *
     * @param context  Context
     * @param authCode Authorization Code
     */
    void requestAccessToken(Context context, String authCode, AuthListener listener);


    /**
     * Refresh Access Token.
     *
     * @param refreshToken Refresh Token
     */
    void refreshAccessToken(Context context, String refreshToken, AuthListener listener);

    /**
     * Revoke authorization for user's Google account in current application
     */
    void revokeAccess(Context context, AuthListener listener);

    /**
     * Callback type shared by requestAccessToken, refreshAccessToken and revokeAccess.
     */
    interface AuthListener {

        void onTokenReceived(String token);

        void onFail(String error);
    }
}
