package push.token;

import app.data.DeviceData;

import io.reactivex.Single;
import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;

/**
 * Provides a Firebase token and stores the device's token.
 */
public interface TokenProvider {

    /**
     * Asynchronously store device's token.
     *
     * @param deviceToken token to store
     */
    @NotNull
    Completable storeToken(@NotNull String deviceToken);

    /**
     * Asynchronously get Firebase's installation token.
     *
     * @return device's token in a Single variable
     */
    @NotNull
    Single<DeviceData> get();

}
