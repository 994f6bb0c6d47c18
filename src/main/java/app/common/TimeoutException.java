/*
 * Timeout error caught as an AppException, built from a message passed on to AppException with 0.
 */
package app.common;

import org.jetbrains.annotations.Nullable;

public final class TimeoutException extends AppException {
    public TimeoutException(@Nullable String err) {
        super(err, 0);
    }

    public TimeoutException(String err, int flags) {
        super(err, 0);
    }
}
