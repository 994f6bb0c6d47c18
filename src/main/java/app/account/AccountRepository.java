package app.account;

import api.upload.VideoContracts;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Single;

/**
 * Each call returns a Single that emits one value or an error.
 */
public interface AccountRepository {
    @NotNull
    Single<VideoContracts.VideoResponse> login(@NotNull VideoContracts.VideoRequest video);

    @NotNull
    Single<VideoContracts.VideoRequest> loadProfile(@NotNull String str);
}
