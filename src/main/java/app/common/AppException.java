/*
 * Checked base throwable carrying a message; the auth, network, parse, storage and timeout errors
 * extend it.
 */
package app.common;

import org.jetbrains.annotations.Nullable;

public class AppException extends Throwable {
    public AppException(@Nullable String err) {
        super(err);
    }

    public AppException(String err, int flags) {
        super(err);
    }
}
