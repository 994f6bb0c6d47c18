// Part of the YouTube Player API stand-in (see YouTubeBaseActivity.java).
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

/**
 * getErrorDialog shows only the constant's name, not the library's YouTube install prompt.
 */
public enum YouTubeInitializationResult {
    SUCCESS, INVALID_APPLICATION_SIGNATURE, SERVICE_MISSING;

    public boolean isUserRecoverableError() {
        return this == SERVICE_MISSING;
    }

    public Dialog getErrorDialog(Activity activity, int requestCode, DialogInterface.OnCancelListener cancelListener) {
        return new AlertDialog.Builder(activity).setMessage(name()).setOnCancelListener(cancelListener).create();
    }
}
