/*
 * Implements AccountRepository with one network call and one local step. loadProfile wraps a key
 * into a VideoRequest, and callRequestVeltaVoVideoUrl sends that request's key and unwraps the
 * reply.
 */
package app.account;

import java.util.Collections;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.HttpException;

import api.upload.VideoContracts;

import com.melrerix.network.client.ApiLocateMyHouseClient;

/**
 * AccountRepository over the Retrofit client: the request for a video key, and the video status
 * call, whose response carries the video's URL once it is ready.
 */
public final class AccountRepositoryImpl implements AccountRepository {

    @NotNull
    public final ApiLocateMyHouseClient client;

    public AccountRepositoryImpl(@NotNull ApiLocateMyHouseClient client) {
        Intrinsics.checkNotNullParameter(client, "client");
        this.client = client;
    }

    @NotNull
    @Override
    public Single<VideoContracts.VideoResponse> callRequestVeltaVoVideoUrl(@NotNull VideoContracts.VideoRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // The key travels as the one map entry "key", e.g. key=abc123. An unsuccessful status or
        // an empty body is thrown as HttpException, which fails the Single.
        return client.getVeltaVoVideo(Collections.singletonMap("key", request.videoKey)).map(response -> {
            VideoContracts.VideoResponse body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new HttpException(response);
            }
            return body;
        });
    }

    @NotNull
    @Override
    public Single<VideoContracts.VideoRequest> loadProfile(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "str");
        // Makes no request: the Single emits a VideoRequest holding the given string as soon as it
        // is subscribed.
        return Single.just(new VideoContracts.VideoRequest(str));
    }
}
