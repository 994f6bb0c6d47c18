/*
 * Throwable carrying a nullable message; the second constructor discards its int argument.
 */
package app.agent;

import org.jetbrains.annotations.Nullable;

public final class ChannelException extends Throwable {

    public ChannelException(@Nullable String message) {
        super(message);
    }

    public ChannelException(String message, int mask) {
        super(message);
    }
}
