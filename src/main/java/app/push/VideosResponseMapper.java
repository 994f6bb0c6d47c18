/*
 * Last step of fetchVideos: casts the emitted Retrofit Response and has the repository's api
 * convert it into the chain's result with handlePushVideosResponse.
 */
package app.push;

import retrofit2.Response;

import io.reactivex.functions.Function;

public final class VideosResponseMapper implements Function {
    public final PushRepository repository;

    public VideosResponseMapper(PushRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object apply(Object given0) {
        return repository.api.handlePushVideosResponse((Response) given0);
    }
}
