package app.propertyinfo;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import api.upload.AddressValidationContracts;
import app.remote.PropertyRemote;

/**
 * Remote lookup of a property's details by its address: builds the validation request from the
 * user's token and the property, then sends it.
 */
public interface PropertyInfoRemoteSource {

    @NotNull
    Single<AddressValidationContracts.Request> createValidationRequest(@NotNull String userToken, @NotNull PropertyRemote property);

    @NotNull
    Single<PropertyRemote> validateAddress(@NotNull AddressValidationContracts.Request request);
}
