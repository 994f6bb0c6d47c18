/*
 * Checks and requests runtime permissions for one activity and reports the outcome through three
 * callbacks. requestPermissions stores the callbacks, then calls onGranted at once if every
 * permission is held, calls the rationale callback if any permission wants one, and otherwise
 * launches the system request. The launcher is registered in onCreate through lifecycle
 * observation, so ON_CREATE must reach this observer before any request gets to the launch step.
 * The registered result callback reads the stored fields, so it reports to whichever callbacks the
 * latest request supplied.
 */
package app.permission;

import kotlin.Unit;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import androidx.activity.result.ActivityResultLauncher;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.app.ActivityCompat;
import androidx.activity.result.contract.ActivityResultContracts;

public final class PermissionRequester implements LifecycleObserver {
    /**
     * Null until onCreate registers it; a request that needs to launch while it is still null
     * throws an uninitialized-property error.
     */
    public ActivityResultLauncher<String[]> permissionLauncher;
    @NotNull
    public final FragmentActivity activity;

    /**
     * These three fields are read by the launcher's result callback at delivery time and replaced
     * on every requestPermissions call.
     */
    @NotNull
    public Function0<Unit> onGranted = GrantedDefault.INSTANCE;

    @NotNull
    public Function0<Unit> onDenied = DeniedDefault.INSTANCE;

    @NotNull
    public Function0<Unit> onRationale = RationaleDefault.INSTANCE;

    public PermissionRequester(@NotNull FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    /**
     * Calls requestPermissions, using no-op callbacks for the ones flagged in the mask
     */
    public static void requestPermissions$default(PermissionRequester requester, String[] permissions,
                                                  Function0 onGranted, Function0 onDenied, Function0 onShouldShowRationale,
                                                  int mask, Object marker) {
        // Each mask bit swaps one callback for a no-op: bit 2 for granted, 4 for denied, 8 for
        // rationale. For example, mask 6 replaces granted and denied while the caller's rationale
        // callback is kept.
        requester.requestPermissions(
                permissions,
                (mask & 2) != 0 ? GrantedNoOp.INSTANCE : onGranted,
                (mask & 4) != 0 ? DeniedNoOp.INSTANCE : onDenied,
                (mask & 8) != 0 ? RationaleNoOp.INSTANCE : onShouldShowRationale);
    }

    /**
     * Stops at the first permission not granted. An empty array returns false, so
     * requestPermissions goes on to the rationale check and the launch instead of reporting
     * granted.
     */
    public final boolean allGranted(String[] permissions) {
        boolean granted = false;
        for (String permission : permissions) {
            granted = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                break;
            }
        }
        return granted;
    }

    /**
     * True as soon as one permission wants a rationale; an empty array returns false. Checks
     * against the passed activity, not the field.
     */
    public final boolean anyShouldShowRationale(String[] permissions,
                                        FragmentActivity activity) {
        boolean shouldShowRationale = false;
        for (String permission : permissions) {
            shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            if (shouldShowRationale) {
                break;
            }
        }
        return shouldShowRationale;
    }

    /**
     * Ask for permissions
     * @param permissions permissions to request
     * @param onGranted called when all permissions are granted
     * @param onDenied called when the request is denied
     * @param onShouldShowRationale called when a rationale should be shown
     */
    public final void requestPermissions(
            @NotNull String[] permissions,
            @NotNull Function0<Unit> onGranted,
            @NotNull Function0<Unit> onDenied,
            @NotNull Function0<Unit> onShouldShowRationale) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(onGranted, "onGranted");
        Intrinsics.checkNotNullParameter(onDenied, "onDenied");
        Intrinsics.checkNotNullParameter(onShouldShowRationale, "onShouldShowRationale");

        // Stored so the launcher's result callback, which runs later, reports to this request's
        // handlers.
        this.onGranted = onGranted;
        this.onDenied = onDenied;
        this.onRationale = onShouldShowRationale;

        if (allGranted(permissions)) {
            onGranted.invoke();
        } else {
            if (anyShouldShowRationale(permissions, activity)) {
                onShouldShowRationale.invoke();
            } else {
                // A null launcher means onCreate has not run; the Kotlin intrinsic throws, so the
                // assignment and launch below are not reached in that case.
                ActivityResultLauncher<String[]> y = this.permissionLauncher;
                if (y == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("launcher");
                    y = null;
                }
                y.launch(permissions);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onCreate() {
        // Registered under the class name as key; the returned launcher is kept for
        // requestPermissions.
        ActivityResultLauncher<String[]> launcher = this.activity.getActivityResultRegistry()
                .register(
                        PermissionRequester.class.getName(),
                        new ActivityResultContracts.RequestMultiplePermissions(),
                        (Map<String, Boolean> it) -> {
                            // Granted only if every entry in the result map is true; for example
                            // {camera=true, contacts=false} stops at contacts and calls onDenied.
                            // An empty map leaves result false, so it also goes to onDenied.
                            boolean result = false;
                            for (Map.Entry<String, Boolean> entry : it.entrySet()) {
                                result = entry.getValue();
                                if (!result) {
                                    break;
                                }
                            }
                            if (result) {
                                onGranted.invoke();
                            } else {
                                onDenied.invoke();
                            }
                        });
        Intrinsics.checkNotNullExpressionValue(launcher, "activity\n            .ac\u2026onDenied()\n\n            }");
        this.permissionLauncher = launcher;
    }
}
