/*
 * Throwable carrying a nullable message; the second constructor discards its int argument.
 */
package app.agent;

import org.jetbrains.annotations.Nullable;

public final class ExportException extends Throwable {

    public ExportException(@Nullable String message) {
        super(message);
    }

    public ExportException(String message, int mask) {
        super(message);
    }
}
