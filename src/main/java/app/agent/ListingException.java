/*
 * Checked throwable carrying only a message; extending Throwable directly, it escapes catch
 * (Exception) blocks.
 */
package app.agent;

import org.jetbrains.annotations.Nullable;

public final class ListingException extends Throwable {
    public ListingException(@Nullable String s) {
        super(s);
    }

    public ListingException(String s,int o) {
        super(s);
    }
}
