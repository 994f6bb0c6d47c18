/*
 * Contract for logging in with an account and password, returning a Single that emits a Result of
 * ResultHolder.
 */
package app.login2;

import io.reactivex.Single;

import app.data.mapper.Result;
import app.data.mapper.ResultHolder;

import org.jetbrains.annotations.NotNull;

public interface LoginRepository {

    @NotNull
    Single<Result<ResultHolder>> login(@NotNull String account, @NotNull String password);

}
