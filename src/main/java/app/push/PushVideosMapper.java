/*
 * Step of fetchVideos that combines the pending-video ArrayList with the token captured at
 * construction, held as apiKey, to build the push-videos request through the repository's api.
 */
package app.push;

import java.util.ArrayList;

import io.reactivex.functions.Function;

public final class PushVideosMapper implements Function {
    public final PushRepository repository;
    public final String apiKey;

    public PushVideosMapper(PushRepository repository, String apiKey) {
        this.repository = repository;
        this.apiKey = apiKey;
    }

    @Override
    public final Object apply(Object given0) {
        return repository.api.buildPushVideosRequest(apiKey, (ArrayList) given0);
    }
}
