/*
 * Rx Action whose run does nothing; both constructors behave the same.
 */
package app.auth;

import io.reactivex.functions.Action;

public final class NoOpAction implements Action {
    public NoOpAction() {
    }

    @Override
    public final void run() {
    }

    public NoOpAction(int i) {
    }
}
