/*
 * Declares two RxJava Single calls: one turns a video request into a video response, the other
 * loads a video request from a string.
 */
package app.account;

import api.upload.VideoContracts;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Single;

public interface AccountRepository {
    @NotNull
    Single<VideoContracts.VideoResponse> callRequestVeltaVoVideoUrl(@NotNull VideoContracts.VideoRequest request);

    @NotNull
    Single<VideoContracts.VideoRequest> loadProfile(@NotNull String str);
}
