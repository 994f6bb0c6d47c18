/*
 * Catch-all error with a message; like ServerException, it extends Throwable directly rather than
 * AppException.
 */
package app.common;

import org.jetbrains.annotations.Nullable;

public final class UnknownException extends Throwable {
    public UnknownException(@Nullable String message) {
        super(message);
    }

    public UnknownException(String message, int flags) {
        super(message);
    }
}
