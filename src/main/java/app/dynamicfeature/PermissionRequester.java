/*
 * Asks a fragment to request the runtime permissions tied to a known request code: camera with
 * microphone, contacts, or media and storage reads. The storage array is chosen once, when the
 * class loads, from the device's SDK level. The grant result comes back to that fragment's
 * permission callback under the same code.
 */
package app.dynamicfeature;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

public final class PermissionRequester {
    @NotNull
    public static final String[] cameraPermissions = new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
    /** From API 33 photos and videos are read with the media permissions; storage reads are no longer granted. */
    @NotNull
    public static final String[] storagePermissions = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU
            ? new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"}
            : new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
    @NotNull
    public static final String[] contactsPermissions = new String[]{"android.permission.READ_CONTACTS"};

    public static final void requestPermissions(@NotNull Fragment fragment, int requestCode) {
        // Only 1009, 1014 and 1036 request anything. Any other code, such as 1000, returns without
        // making a request.
        switch(requestCode) {
            case 1009:
                fragment.requestPermissions(cameraPermissions, requestCode);
                break;
            case 1014:
                fragment.requestPermissions(contactsPermissions, requestCode);
                break;
            case 1036:
                fragment.requestPermissions(storagePermissions, requestCode);
        }

    }
}
