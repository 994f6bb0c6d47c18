/*
 * Checks, requests and explains the permissions video recording needs. The check asks
 * PermissionUtils about camera, microphone and storage together. The request builds its permission
 * list from the device's API level and sends it through the fragment. When the user refuses, the
 * rationale dialog offers a route to this app's page in the system settings.
 */
package app.permission2;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.navigation.PermissionUtils;

/**
 * Camera, microphone and storage permissions for video recording, and the dialog shown after a
 * refusal, which leads to the app's system settings.
 */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static boolean hasCameraMicAndStoragePermissions(Context context) {
        // True only when all three checks pass, and evaluation stops at the first one that fails.
        return PermissionUtils.hasCameraPermission(context)
                && PermissionUtils.hasMicrophonePermission(context)
                && PermissionUtils.hasStoragePermission(context);
    }

    /**
     * The answer reaches the fragment's onRequestPermissionsResult with requestCode.
     */
    public static void requestCameraMicAndStoragePermissionsFragment(Fragment fragment, int requestCode) {
        // Below Android 10 (Q) both storage permissions are asked for. From Q up to but not
        // including Android 13 (TIRAMISU) only read storage is added. From 13 on, only camera and
        // microphone are asked for. For example, on API 30 the array has three entries.
        String[] permissions = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                ? new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}
                : Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                ? new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE}
                : new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        fragment.requestPermissions(permissions, requestCode);
    }

    /**
     * Explains (messageResId) why a refused permission is needed; OK opens the app's settings.
     */
    public static void showRationaleDialog(final Context context, int messageResId, int themeResId) {
        // A null context makes the call do nothing, so callers need not check first.
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context, themeResId)
                .setMessage(messageResId)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // The package URI names this app, so the settings screen opens on this app's
                    // details page.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.getPackageName(), null));
                    // The context may not be an activity, and starting an activity from a
                    // non-activity context requires a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
