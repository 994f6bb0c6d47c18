/*
 * Throwable with no message; the int constructor ignores its argument.
 */
package app.agent;

public final class PlaybackException2 extends Throwable {

    public PlaybackException2() {
    }

    public PlaybackException2(int mask) {
    }
}
