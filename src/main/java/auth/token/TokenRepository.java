package auth.token;

import ka.K_2;

import org.jetbrains.annotations.NotNull;

public interface TokenRepository {

    /**
     * Takes a non-null token; the result comes back wrapped in K_2.
     */
    @NotNull
    K_2<String> fetchToken(@NotNull String token);
}
