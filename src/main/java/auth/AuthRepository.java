/*
 * Implements AuthSource login as a two-step remote exchange. remoteSource.login yields a
 * LoginRequest, and flatMap passes it to remoteSource.authenticate, whose Single of String becomes
 * the returned result. The local LoginFunction class holds that second step and is called through
 * FunctionWrapper.invoke for the emitted request, so the authenticate call happens only after the
 * first Single succeeds. An error from either step ends the returned Single with that error, as
 * RxJava flatMap does.
 */
package auth;

import util.FunctionWrapper;

import auth.remote.AuthRemoteSource;

import api.upload.AuthContracts;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AuthRepository implements AuthSource {

    @NotNull
    public final AuthRemoteSource remoteSource;

    public AuthRepository(@NotNull AuthRemoteSource remoteSource) {
        // Kotlin Intrinsics checks throw at construction if no remote source is given, and at each
        // login call if email or password is null.
        Intrinsics.checkNotNullParameter(remoteSource, "remoteSource");
        this.remoteSource = remoteSource;
    }

    @NotNull
    @Override
    public Single<String> login(@NotNull String email, @NotNull String password) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");

        // Exchanges the remote login result for the final token source
        final class LoginFunction extends Lambda<SingleSource<? extends String>> implements Function1<AuthContracts.LoginRequest, SingleSource<? extends String>> {
            LoginFunction() {
                super(1);
            }

            @Override
            public final SingleSource<? extends String> invoke(@NotNull AuthContracts.LoginRequest request) {
                Intrinsics.checkNotNullParameter(request, "it");
                return AuthRepository.this.remoteSource.authenticate(request);
            }
        }

        Function1 function = new LoginFunction();
        Single single = this.remoteSource.login(email, password)
                .flatMap(value -> (SingleSource) FunctionWrapper.invoke(function, "$tmp0", value, "p0", value));

        // Asserts that flatMap returned a non-null Single before it is handed back.
        Intrinsics.checkNotNullExpressionValue(single, "flatMap(...)");
        return single;
    }
}
