package auth.remote;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import api.upload.AuthContracts;

/**
 * Remote side of signing in: builds the login request from the credentials, then exchanges it for
 * the session token.
 */
public interface AuthRemoteSource {

    @NotNull
    Single<AuthContracts.LoginRequest> login(@NotNull String email, @NotNull String password);

    @NotNull
    Single<String> authenticate(@NotNull AuthContracts.LoginRequest request);
}
