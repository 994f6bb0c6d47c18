/*
 * Network error; both constructors forward the message through AppException's two-argument
 * constructor, passing 0.
 */
package app.common;

import org.jetbrains.annotations.Nullable;

public final class NetworkException extends AppException {
    public NetworkException(@Nullable String err) {
        super(err, 0);
    }

    public NetworkException(String err, int flags) {
        super(err, 0);
    }
}
