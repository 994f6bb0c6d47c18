/*
 * Throwable carrying a nullable message; the second constructor ignores its int argument entirely.
 */
package app.agent;

import org.jetbrains.annotations.Nullable;

public final class SettingsException extends Throwable {

    public SettingsException(@Nullable String message) {
        super(message);
    }

    public SettingsException(String message, int mask) {
        super(message);
    }
}
