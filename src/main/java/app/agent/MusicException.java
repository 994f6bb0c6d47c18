/*
 * Throwable carrying a nullable message; the second constructor discards its int argument.
 */
package app.agent;

import org.jetbrains.annotations.Nullable;

public final class MusicException extends Throwable {

    public MusicException(@Nullable String message) {
        super(message);
    }

    public MusicException(String message, int mask) {
        super(message);
    }
}
