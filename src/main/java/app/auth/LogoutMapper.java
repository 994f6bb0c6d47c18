/*
 * Rx Function that ignores its Boolean input and returns the presenter repository's cleanup
 * Completable, for use as a flatMapCompletable step.
 */
package app.auth;

import io.reactivex.functions.Function;

public final class LogoutMapper implements Function {
    public final SignInPresenter presenter;

    public LogoutMapper(SignInPresenter signInPresenter) {
        this.presenter = signInPresenter;
    }

    @Override
    public final Object apply(Object obj) {
        SignInPresenter signInPresenter = this.presenter;
        // The value is never used, but a non-Boolean input still fails this cast.
        Boolean it = (Boolean) obj;
        return signInPresenter.repository.getCleanupCompletable();
    }
}
