/*
 * Splits permission handling into a host that owns the activity and issues the request, and
 * callbacks that take permission and activity results, each returning a boolean, plus skip and
 * retry.
 */
package app.contracts;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

public interface PermissionContracts {
    interface ActivityHost {
        Activity getActivity();
        void requestPermissions();
    }

    interface ResultCallbacks {
        boolean onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);
        boolean onActivityResult(int requestCode, int resultCode, Intent data);
        void onSkip();
        void onRetry();
    }
}
