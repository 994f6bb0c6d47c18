/*
 * Final step of registerDeviceToken: casts the emitted Retrofit Response and has the repository's
 * api turn it into the chain's result with handleDeviceTokenResponse.
 */
package app.push;

import retrofit2.Response;

import io.reactivex.functions.Function;

public final class DeviceTokenResponseMapper implements Function {
    public final PushRepository repository;

    public DeviceTokenResponseMapper(PushRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object apply(Object given0) {
        return repository.api.handleDeviceTokenResponse((Response) given0);
    }
}
