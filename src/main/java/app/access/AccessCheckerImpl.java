/*
 * Answers each AccessChecker query by forwarding to one method of a StatusChecker built from the
 * given context: isAvailable to isNotVerified, isEnabled to isAllowed and isConnected to isEmpty.
 */
package app.access;

import android.content.Context;

import androidx.annotation.NonNull;

import app.status.StatusChecker;
import app.status.StatusCheckerImpl;

public class AccessCheckerImpl implements AccessChecker {

    /**
     * Public and non-final, and each query reads it at call time.
     */
    public StatusChecker checker;

    public AccessCheckerImpl(@NonNull Context context) {
        checker = new StatusCheckerImpl(context);
    }

    @Override
    public boolean isAvailable() {
        return checker.isNotVerified();
    }


    @Override
    public boolean isEnabled() {
        return checker.isAllowed();
    }


    @Override
    public boolean isConnected() {
        return checker.isEmpty();
    }
}
