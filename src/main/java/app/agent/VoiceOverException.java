/*
 * Throwable with no message; the int constructor ignores its argument.
 */
package app.agent;

public final class VoiceOverException extends Throwable {

    public VoiceOverException() {
    }

    public VoiceOverException(int mask) {
    }
}
