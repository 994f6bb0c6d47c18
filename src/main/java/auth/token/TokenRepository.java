package auth.token;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface TokenRepository {

    /**
     * Takes a non-null token; the result comes back wrapped in Single.
     */
    @NotNull
    Single<String> fetchToken(@NotNull String token);
}
