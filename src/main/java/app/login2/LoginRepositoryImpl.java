/*
 * Carries out login by passing the login and password as a Pair to LoginUseCase.execute and
 * converting that stream with RxResultsKt.toResultCompletable into a Single of Result. The use
 * case is its only state.
 */
package app.login2;

import app.data.mapper.Result;
import app.data.mapper.ResultHolder;
import app.data.mapper.RxResultsKt;
import app.login.LoginUseCase;

import kotlin.Pair;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class LoginRepositoryImpl implements LoginRepository {

    @NotNull
    public final LoginUseCase loginUseCase;

    public LoginRepositoryImpl(@NotNull LoginUseCase loginUseCase) {
        Intrinsics.checkNotNullParameter(loginUseCase, "loginUseCase");
        this.loginUseCase = loginUseCase;
    }

    @NotNull
    @Override
    public Single<Result<ResultHolder>> login(@NotNull String login, @NotNull String password) {
        Intrinsics.checkNotNullParameter(login, "login");
        Intrinsics.checkNotNullParameter(password, "password");

        // The pair holds the login first and the password second; swapping them changes what
        // execute receives.
        return RxResultsKt.toResultCompletable(
                loginUseCase.execute(new Pair<>(login, password)));
    }

}
