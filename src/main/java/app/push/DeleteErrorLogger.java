/*
 * Consumer given to doOnError in syncVideos; it casts the error to Throwable and forwards it to
 * PushRepository.logDeleteError.
 */
package app.push;

import io.reactivex.functions.Consumer;

public final class DeleteErrorLogger implements Consumer {

    public DeleteErrorLogger() {}

    @Override
    public final void accept(Object given0) throws Exception {
        PushRepository.logDeleteError((Throwable) given0);
    }

    public DeleteErrorLogger(int i) {}
}
