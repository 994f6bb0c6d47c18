package auth;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

/**
 * Logs in with email and password, yielding a Single of String.
 */
public interface AuthSource {

    @NotNull
    Single<String> login(@NotNull String email, @NotNull String password);
}
