package push.token;

import app.data.DeviceData;

import ka.K_2;
import ka.c_2;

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
    c_2 storeToken(@NotNull String deviceToken);

    /**
     * Asynchronously get Firebase's installation token.
     *
     * @return device's token in a Single variable
     */
    @NotNull
    K_2<DeviceData> get();

}
