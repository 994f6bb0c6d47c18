/*
 * Server error carrying a message; it extends Throwable directly, so catching AppException does
 * not catch it.
 */
package app.common;

import org.jetbrains.annotations.Nullable;

public final class ServerException extends Throwable {
    public ServerException(@Nullable String message) {
        super(message);
    }

    public ServerException(String message, int flags) {
        super(message);
    }
}
