/*
 * Authentication error; both constructors forward the message to AppException's two-argument
 * constructor with 0.
 */
package app.common;

import org.jetbrains.annotations.Nullable;

public final class AuthException extends AppException {
    public AuthException(@Nullable String err) {
        super(err, 0);
    }

    public AuthException(String err, int flags) {
        super(err, 0);
    }
}
