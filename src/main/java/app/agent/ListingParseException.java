/*
 * Checked throwable with only a message; it extends Throwable directly, so catch (Exception)
 * misses it.
 */
package app.agent;

import org.jetbrains.annotations.Nullable;

public final class ListingParseException extends Throwable {
    public ListingParseException(@Nullable String msg) {
        super(msg);
    }

    public ListingParseException(String msg, int o) {
        super(msg);
    }
}
