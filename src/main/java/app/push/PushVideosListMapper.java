/*
 * Step of fetchVideos that casts the built push-videos request and sends it through the
 * repository's current api with updatePushVideos2, yielding the response source.
 */
package app.push;

import com.melrerix.data.network.model.ApiUpdatePushVideosList;

import io.reactivex.functions.Function;

public final class PushVideosListMapper implements Function {
    public final PushRepository repository;

    public PushVideosListMapper(PushRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object apply(Object given0) {
        return repository.api.updatePushVideos2((ApiUpdatePushVideosList.Request) given0);
    }
}
