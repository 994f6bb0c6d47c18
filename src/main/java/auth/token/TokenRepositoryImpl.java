/*
 * Fetches a token by passing the argument straight to the remote source given at construction,
 * with no caching, mapping or error handling of its own.
 */
package auth.token;

import auth.remote.TokenRemoteSource;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

/**
 * Implementation of [TokenRepository].
 */
public final class TokenRepositoryImpl implements TokenRepository {
    @NotNull public final TokenRemoteSource remoteSource;

    public TokenRepositoryImpl(@NotNull TokenRemoteSource remoteSource) {
        this.remoteSource = remoteSource;
    }

    @NotNull
    @Override
    public Single<String> fetchToken(@NotNull String token) {
        return remoteSource.fetchToken(token);
    }
}
