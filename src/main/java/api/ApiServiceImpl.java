/*
 * Adapts the client's property-list call to ApiService and hands subscribers only the parsed
 * response body.
 */
package api;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.HttpException;

import api.upload.PropertyListContracts;

import com.melrerix.network.client.ApiLocateMyHouseClient;

/**
 * ApiService over the Retrofit client; a failed HTTP call or an empty body fails the Single.
 */
public final class ApiServiceImpl implements ApiService {

    @NotNull
    public final ApiLocateMyHouseClient client;

    public ApiServiceImpl(@NotNull ApiLocateMyHouseClient client) {
        Intrinsics.checkNotNullParameter(client, "client");
        this.client = client;
    }

    @NotNull
    @Override
    public Single<PropertyListContracts.Response> getPropertyList(@NotNull PropertyListContracts.Request request) {
        // Fails fast on a null request instead of passing it on to the client.
        Intrinsics.checkNotNullParameter(request, "request");
        return client.getPropertyList(request).map(response -> {
            PropertyListContracts.Response body = response.body();
            // An error status such as 500, or a 2xx reply with no body, becomes an HttpException
            // delivered to onError instead of a null result.
            if (!response.isSuccessful() || body == null) {
                throw new HttpException(response);
            }
            return body;
        });
    }
}
