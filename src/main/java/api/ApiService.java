package api;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import api.upload.PropertyListContracts;

/**
 * Property search on the back end.
 */
public interface ApiService {

    @NotNull
    Single<PropertyListContracts.Response> getPropertyList(@NotNull PropertyListContracts.Request request);
}
