package app.permission;

import Va.t0_2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import h.i_2;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import sb.a_2;

import tb.L_2;

/**
 * Asks for runtime permissions through a launcher that is registered when the activity's lifecycle
 * reaches ON_CREATE.
 */
public final class PermissionRequester implements LifecycleObserver {
    public i_2<String[]> permissionLauncher;
    @NotNull
    public final FragmentActivity activity;

    /**
     * Replaced by every requestPermissions call. The result lambda reads these fields when the
     * result arrives, so the latest call's callbacks receive it.
     */
    @NotNull
    public a_2<t0_2> onGranted = GrantedDefault.INSTANCE;

    @NotNull
    public a_2<t0_2> onDenied = DeniedDefault.INSTANCE;

    @NotNull
    public a_2<t0_2> onRationale = RationaleDefault.INSTANCE;

    public PermissionRequester(@NotNull FragmentActivity activity) {
        L_2.p(activity, "activity");
        this.activity = activity;
    }

    /**
     * Calls requestPermissions, using no-op callbacks for the ones flagged in the mask
     */
    public static void requestPermissions$default(PermissionRequester requester, String[] permissions,
                                                  a_2 onGranted, a_2 onDenied, a_2 onShouldShowRationale,
                                                  int mask, Object marker) {
        // Bits 2, 4 and 8 replace onGranted, onDenied and onShouldShowRationale with no-ops. For
        // example, a mask of 6 keeps only the rationale callback as passed.
        requester.requestPermissions(
                permissions,
                (mask & 2) != 0 ? GrantedNoOp.INSTANCE : onGranted,
                (mask & 4) != 0 ? DeniedNoOp.INSTANCE : onDenied,
                (mask & 8) != 0 ? RationaleNoOp.INSTANCE : onShouldShowRationale);
    }

    /**
     * Stops at the first permission that is not granted. An empty array gives false.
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
     * Stops at the first permission for which the check is true. An empty array gives false.
     */
    public final boolean anyShouldShowRationale(String[] permissions,
                                        FragmentActivity activity) {
        boolean shouldShowRationale = false;
        for (String permission : permissions) {
            shouldShowRationale = a0.b_2.P(activity, permission);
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
            @NotNull a_2<t0_2> onGranted,
            @NotNull a_2<t0_2> onDenied,
            @NotNull a_2<t0_2> onShouldShowRationale) {
        L_2.p(permissions, "permissions");
        L_2.p(onGranted, "onGranted");
        L_2.p(onDenied, "onDenied");
        L_2.p(onShouldShowRationale, "onShouldShowRationale");

        this.onGranted = onGranted;
        this.onDenied = onDenied;
        this.onRationale = onShouldShowRationale;

        // Order matters: grant is checked first, then rationale. The system request is launched
        // only when neither applies, so the rationale callback must start any later request
        // itself.
        if (allGranted(permissions)) {
            onGranted.invoke();
        } else {
            if (anyShouldShowRationale(permissions, activity)) {
                onShouldShowRationale.invoke();
            } else {
                // Relies on onCreate having run for this observer first.
                i_2<String[]> y = this.permissionLauncher;
                if (y == null) {
                    L_2.S("launcher");
                    y = null;
                }
                y.b(permissions);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onCreate() {
        i_2<String[]> launcher = this.activity.K
                .j(
                        PermissionRequester.class.getName(),
                        new i.b_2.k_2(0),
                        (Map<String, Boolean> it) -> {
                            // An empty result map leaves result false, so onDenied runs.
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
        L_2.o(launcher, "activity\n            .ac\u2026onDenied()\n\n            }");
        this.permissionLauncher = launcher;
    }
}
