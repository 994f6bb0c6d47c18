package com.melrerix.videosuite.testing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The system's permission dialog over an activity: it answers the app's last request, which must name just the
 * permissions expected, granting them all or refusing them all.
 */
public final class PermissionDialog {

    private PermissionDialog() {
    }

    /** Grants or refuses what was asked, and returns the answer (one result for each permission asked). */
    public static int[] decide(Activity activity, boolean allow, String... expected) {
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Arrays.asList(expected), Arrays.asList(asked));
        int[] results = new int[asked.length];
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        } else {
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        return results;
    }

    /** Decides, then hands the answer back to the activity as Android does: as the result of the request's intent. */
    public static void answer(Activity activity, boolean allow, String... expected) {
        int[] results = decide(activity, allow, expected);
        shadowOf(activity).receiveResult(activity.getPackageManager().buildRequestPermissionsIntent(expected),
                Activity.RESULT_OK, new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, expected)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
