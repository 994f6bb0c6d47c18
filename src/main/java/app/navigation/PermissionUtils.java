/*
 * Wraps ContextCompat and ActivityCompat so that each screen checks or asks for a named group of
 * permissions with one call. The permission sets depend on the SDK level: STORAGE is fixed when
 * the class loads, and the media set is chosen on each call through mediaPermissions. Every has
 * method goes through isGranted, which needs each listed permission. Every request method goes
 * through one of the two request overloads, which do nothing for a null activity or fragment. The
 * combined requests append one permission to STORAGE through plus.
 */
package app.navigation;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.Arrays;

/**
 * Runtime permission checks and requests for the screens that record, pick or read media and
 * contacts. From API 33 photos and videos are read with the media permissions instead of the
 * storage ones. Results come back to the activity's or fragment's onRequestPermissionsResult
 * with the request code given.
 */
public final class PermissionUtils {
    /**
     * Write access is asked for only before scoped storage (API 29), where it is still granted. From
     * API 33 none: read access is no longer granted, and the app writes only its own files.
     */
    private static final String[] STORAGE = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
            ? new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}
            : Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ? new String[]{Manifest.permission.READ_EXTERNAL_STORAGE} : new String[0];
    /**
     * Asked for only from API 33, where these permissions exist; below that, mediaPermissions
     * falls back to READ_EXTERNAL_STORAGE.
     */
    private static final String[] MEDIA = {
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO
    };

    /**
     * Only static helpers; the class is never instantiated.
     */
    private PermissionUtils() {
    }

    public static boolean hasStoragePermission(Context context) {
        // From API 33 STORAGE is empty, so isGranted checks nothing and this returns true for any
        // non-null context.
        return isGranted(context, STORAGE);
    }

    public static boolean hasMediaPermission(Context context) {
        return isGranted(context, mediaPermissions());
    }

    public static boolean hasCameraPermission(Context context) {
        return isGranted(context, Manifest.permission.CAMERA);
    }

    public static boolean hasAudioPermission(Context context) {
        return isGranted(context, Manifest.permission.RECORD_AUDIO);
    }

    public static boolean hasMicrophonePermission(Context context) {
        // Same check as hasAudioPermission, under another name.
        return hasAudioPermission(context);
    }

    public static boolean hasContactsPermission(Context context) {
        return isGranted(context, Manifest.permission.READ_CONTACTS);
    }

    public static void requestStoragePermission(Activity activity, int requestCode) {
        request(activity, requestCode, STORAGE);
    }

    public static void requestStoragePermission(Fragment fragment, int requestCode) {
        request(fragment, requestCode, STORAGE);
    }

    public static void requestLegacyStoragePermissions(Fragment fragment, int requestCode) {
        // Asks for the same STORAGE set as requestStoragePermission; the name does not change what
        // is requested.
        request(fragment, requestCode, STORAGE);
    }

    public static void requestMediaPermission(Activity activity, int requestCode) {
        request(activity, requestCode, mediaPermissions());
    }

    public static void requestMediaPermission(Fragment fragment, int requestCode) {
        request(fragment, requestCode, mediaPermissions());
    }

    public static void requestMediaPermissions(Fragment fragment, int requestCode) {
        request(fragment, requestCode, mediaPermissions());
    }

    public static void requestCameraPermission(Activity activity, int requestCode) {
        request(activity, requestCode, Manifest.permission.CAMERA);
    }

    public static void requestCameraPermission(Fragment fragment, int requestCode) {
        request(fragment, requestCode, Manifest.permission.CAMERA);
    }

    public static void requestAudioPermission(Activity activity, int requestCode) {
        request(activity, requestCode, Manifest.permission.RECORD_AUDIO);
    }

    public static void requestContactsPermission(Activity activity, int requestCode) {
        request(activity, requestCode, Manifest.permission.READ_CONTACTS);
    }

    public static void requestContactsPermission(Fragment fragment, int requestCode) {
        request(fragment, requestCode, Manifest.permission.READ_CONTACTS);
    }

    public static void requestCameraAndAudioPermissions(Activity activity, int requestCode) {
        // Both permissions go into one system request, so a single onRequestPermissionsResult call
        // reports both under the same request code.
        request(activity, requestCode, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    public static void requestCameraAndStorage(Fragment fragment, int requestCode) {
        // STORAGE plus CAMERA: three permissions up to API 28, two on API 29 to 32, and only
        // CAMERA from API 33.
        request(fragment, requestCode, plus(STORAGE, Manifest.permission.CAMERA));
    }

    public static void requestStorageAndMicrophone(Fragment fragment, int requestCode) {
        // Built the same way with RECORD_AUDIO last; from API 33 only the microphone is asked for.
        request(fragment, requestCode, plus(STORAGE, Manifest.permission.RECORD_AUDIO));
    }

    /**
     * Tells the user a permission was refused; messageResId explains what is not possible without it.
     */
    public static void showPermissionDenied(Activity activity, int messageResId) {
        if (activity != null) {
            // Shown for the long duration because the message explains a refusal; with a null
            // activity nothing is shown.
            Toast.makeText(activity, messageResId, Toast.LENGTH_LONG).show();
        }
    }

    public static void showMessage(Activity activity, int messageResId) {
        if (activity != null) {
            // Same as showPermissionDenied but shown for the short duration.
            Toast.makeText(activity, messageResId, Toast.LENGTH_SHORT).show();
        }
    }

    private static String[] mediaPermissions() {
        // Chosen on each call rather than stored: API 33 and up gets the shared MEDIA array, and
        // older levels get a new one-element array.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? MEDIA : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    private static String[] plus(String[] permissions, String permission) {
        // Copies into an array one longer, leaving STORAGE itself unchanged; for example, {READ,
        // WRITE} becomes {READ, WRITE, CAMERA}.
        String[] all = Arrays.copyOf(permissions, permissions.length + 1);
        all[permissions.length] = permission;
        return all;
    }

    private static boolean isGranted(Context context, String... permissions) {
        // Without a context nothing can be checked, so the result is reported as not granted.
        if (context == null) {
            return false;
        }
        for (String permission : permissions) {
            // Returns false at the first missing permission, so a partial grant counts as none; an
            // empty list passes.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static void request(Activity activity, int requestCode, String... permissions) {
        if (activity != null) {
            // ActivityCompat sends the outcome to this activity's onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    private static void request(Fragment fragment, int requestCode, String... permissions) {
        if (fragment != null) {
            // Asking through the fragment rather than its activity lets the fragment itself
            // receive the result.
            fragment.requestPermissions(permissions, requestCode);
        }
    }
}
