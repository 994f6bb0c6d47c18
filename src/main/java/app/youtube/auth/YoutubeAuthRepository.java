package app.youtube.auth;

import android.content.Intent;

import io.reactivex.Single;

import app.data.mapper.Result;
import app.data.mapper.ResultHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Get and save remote user account information
 */
public interface YoutubeAuthRepository {

    /**
     * Check if user is logged in
     *
     * @param currentUserId current user id
     */
    @NotNull
    Single<Result<Boolean>> isLoggedIn(int currentUserId);

    /**
     * Completes login request on success or error
     *
     * @param isSuccess login request was successful or not
     * @param data      result data
     */
    @NotNull
    Single<Result<ResultHolder>> completeLogin(boolean isSuccess, @Nullable Intent data);
}
