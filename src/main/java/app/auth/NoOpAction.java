package app.auth;

import app.rx.a_2;

/**
 * Its run does nothing. The int constructor ignores its argument.
 */
public final class NoOpAction implements a_2 {
    public NoOpAction() {
    }

    @Override
    public final void run() {
    }

    public NoOpAction(int i) {
    }
}
