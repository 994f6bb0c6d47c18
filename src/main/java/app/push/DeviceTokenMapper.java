/*
 * Step of registerDeviceToken that casts the built device-token request and sends it through the
 * repository's current api with updateDeviceToken2, returning that call's source.
 */
package app.push;

import com.melrerix.data.network.model.ApiUpdateDeviceToken;

import io.reactivex.functions.Function;

public final class DeviceTokenMapper implements Function {
    public final PushRepository repository;

    public DeviceTokenMapper(PushRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object apply(Object given0) {
        return repository.api.updateDeviceToken2((ApiUpdateDeviceToken.Request) given0);
    }
}
