/*
 * RxJava function used in updateVideos: it ignores the value it receives and returns the
 * repository's registerDeviceToken Single for the token captured at construction.
 */
package app.push;

import io.reactivex.functions.Function;

public final class ConditionalRefresh implements Function {
    public final PushRepository repository;
    public final String token;

    public ConditionalRefresh(PushRepository repository, String token) {
        this.repository = repository;
        this.token = token;
    }

    @Override
    public final Object apply(Object given0) {
        return repository.registerDeviceToken(token);
    }
}
