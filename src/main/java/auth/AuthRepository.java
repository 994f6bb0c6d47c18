package auth;

import util.FunctionWrapper;

import remote.RemoteSource;

import login.LoginModels;

import ka.K_2;
import ka.Q_2;

import org.jetbrains.annotations.NotNull;

import sb.l_2;

import tb.L_2;
import tb.N_2;

/**
 * Login runs in two remote steps: login, then authenticate with the LoginRequest that login
 * produced.
 */
public final class AuthRepository implements AuthSource {

    @NotNull
    public final RemoteSource remoteSource;

    public AuthRepository(@NotNull RemoteSource remoteSource) {
        L_2.p(remoteSource, "remoteSource");
        this.remoteSource = remoteSource;
    }

    @NotNull
    @Override
    public K_2<String> login(@NotNull String email, @NotNull String password) {
        L_2.p(email, "email");
        L_2.p(password, "password");

        // Exchanges the remote login result for the final token source
        final class LoginFunction extends N_2<Q_2<? extends String>> implements l_2<LoginModels.LoginRequest, Q_2<? extends String>> {
            LoginFunction() {
                super(1);
            }

            @Override
            public final Q_2<? extends String> invoke(@NotNull LoginModels.LoginRequest request) {
                L_2.p(request, "it");
                // The LoginRequest from the first call is the only input to authenticate.
                return AuthRepository.this.remoteSource.authenticate(request);
            }
        }

        l_2 function = new LoginFunction();
        // Only authenticate's result reaches the caller; the first call's value is used just as
        // the request for it.
        K_2 single = this.remoteSource.login(email, password)
                .a0(value -> (Q_2) FunctionWrapper.invoke(function, "$tmp0", value, "p0", value));

        L_2.o(single, "flatMap(...)");
        return single;
    }
}
