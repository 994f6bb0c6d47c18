/*
 * Checked throwable holding just a message; since it extends Throwable directly, catch (Exception)
 * does not catch it.
 */
package app.agent;

import org.jetbrains.annotations.Nullable;

public final class ListingLoadException extends Throwable  {
    public ListingLoadException(@Nullable String msg) {
        super(msg);
    }

    public ListingLoadException(String msg,int s) {
        super(msg);
    }
}
