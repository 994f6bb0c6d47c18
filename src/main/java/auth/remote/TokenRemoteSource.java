package auth.remote;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

/**
 * Remote side of the session token: exchanges the given token for a current one.
 */
public interface TokenRemoteSource {

    @NotNull
    Single<String> fetchToken(@NotNull String token);
}
