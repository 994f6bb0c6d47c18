/*
 * Parse error as an AppException subtype; each constructor hands the message to AppException with
 * 0.
 */
package app.common;

import org.jetbrains.annotations.Nullable;

public final class ParseException extends AppException {
    public ParseException(@Nullable String err) {
        super(err, 0);
    }

    public ParseException(String err, int flags) {
        super(err, 0);
    }
}
