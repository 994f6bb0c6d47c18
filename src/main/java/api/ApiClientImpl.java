/*
 * Wraps the client's address-list call and reduces its Retrofit response to the body alone.
 */
package api;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.HttpException;

import api.upload.AddressSearchContracts;

import com.melrerix.network.client.ApiLocateMyHouseClient;

/**
 * ApiClient over the Retrofit client; a failed HTTP call or an empty body fails the Single.
 */
public final class ApiClientImpl implements ApiClient {

    @NotNull
    public final ApiLocateMyHouseClient client;

    public ApiClientImpl(@NotNull ApiLocateMyHouseClient client) {
        // A null client or request is rejected at once, before any call is made.
        Intrinsics.checkNotNullParameter(client, "client");
        this.client = client;
    }

    @NotNull
    @Override
    public Single<AddressSearchContracts.Response> getAddressList(@NotNull AddressSearchContracts.Request request) {
        Intrinsics.checkNotNullParameter(request, "request");
        return client.getAddressList(request).map(response -> {
            AddressSearchContracts.Response body = response.body();
            // Throwing inside map turns a non-2xx status or a missing body into the Single's
            // error. The error carries the whole response, e.g. its 404 code.
            if (!response.isSuccessful() || body == null) {
                throw new HttpException(response);
            }
            return body;
        });
    }
}
