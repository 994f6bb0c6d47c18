package auth;

import ka.K_2;

import org.jetbrains.annotations.NotNull;

/**
 * Logs in with email and password, yielding a K_2 of String.
 */
public interface AuthSource {

    @NotNull
    K_2<String> login(@NotNull String email, @NotNull String password);
}
