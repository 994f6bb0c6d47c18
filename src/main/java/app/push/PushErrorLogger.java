/*
 * Consumer given to doOnError in updateVideos; it casts the error to Throwable and forwards it to
 * PushRepository.logPushUpdateError.
 */
package app.push;

import io.reactivex.functions.Consumer;

public final class PushErrorLogger implements Consumer {

    public PushErrorLogger() {}

    @Override
    public final void accept(Object given0) throws Exception {
        PushRepository.logPushUpdateError((Throwable) given0);
    }

    public PushErrorLogger(int i) {}
}
