package api;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import api.upload.AddressSearchContracts;

/**
 * Address suggestions from the back end (autocomplete).
 */
public interface ApiClient {

    @NotNull
    Single<AddressSearchContracts.Response> getAddressList(@NotNull AddressSearchContracts.Request request);
}
