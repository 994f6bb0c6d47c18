/*
 * Wraps two back-end calls behind UploadService: fetchVoiceAudios sends the base URL and the
 * approvalCode string through apiClient and maps each returned address suggestion to
 * PropertyAddressData, while submitVoiceAudio builds a property-list request from one such address
 * and sends it through apiService, mapping each returned property to PropertyData. Both results
 * reach the caller as an Observable emitting one ArrayList, and the two calls share no state.
 */
package upload;

import java.util.ArrayList;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import api.ApiClient;
import api.ApiService;
import api.upload.AddressSearchContracts;
import api.upload.PropertyListContracts;
import app.data.PropertyAddressData;
import app.data.PropertyData;
import app.mapper.PropertyMapperKt;
import app.remote.PropertyAddressRemote;
import app.remote.PropertyRemote;

/**
 * Property search on the back end: address suggestions for a typed query, then the properties at a
 * chosen address, both authorised with the user's token and mapped to the data layer.
 */
public final class UploadServiceImpl implements UploadService {

    @NotNull
    public final ApiClient apiClient;
    @NotNull
    public final ApiService apiService;

    public UploadServiceImpl(@NotNull ApiClient apiClient, @NotNull ApiService apiService) {
        // Null arguments fail here, at construction, rather than on the first request.
        Intrinsics.checkNotNullParameter(apiClient, "apiClient");
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        this.apiClient = apiClient;
        this.apiService = apiService;
    }

    @NotNull
    @Override
    public Observable<ArrayList<PropertyAddressData>> fetchVoiceAudios(@NotNull String apiBaseUrl, @NotNull String approvalCode) {
        Intrinsics.checkNotNullParameter(apiBaseUrl, "apiBaseUrl");
        Intrinsics.checkNotNullParameter(approvalCode, "approvalCode");
        // Suggestions are mapped one by one in a loop, so the list keeps them in the order the
        // response gives them.
        return apiClient.getAddressList(new AddressSearchContracts.Request(apiBaseUrl, approvalCode))
                .map(response -> {
                    ArrayList<PropertyAddressData> result = new ArrayList<>();
                    for (PropertyAddressRemote remote : response.getSuggestionsOrEmpty()) {
                        result.add(PropertyMapperKt.remoteLocationToDomain(remote));
                    }
                    return result;
                })
                .toObservable();
    }

    /** Searches by the address's street, city and state; 0 records asks for no limit. */
    @NotNull
    @Override
    public Observable<ArrayList<PropertyData>> submitVoiceAudio(@NotNull String apiBaseUrl, @NotNull PropertyAddressData propertyAddressData) {
        Intrinsics.checkNotNullParameter(apiBaseUrl, "apiBaseUrl");
        Intrinsics.checkNotNullParameter(propertyAddressData, "propertyAddressData");
        String street = propertyAddressData.getStreet();
        String city = propertyAddressData.getCity();
        String state = propertyAddressData.getState();
        // Missing parts are filled in so the request never carries null: a null street falls back
        // to the address's getText value, and a null city or state becomes an empty string; for
        // example an address whose only value is the text "12 Main St" is searched with street "12
        // Main St", city "" and state "".
        PropertyListContracts.Request request = new PropertyListContracts.Request(apiBaseUrl,
                street != null ? street : propertyAddressData.getText(), city != null ? city : "", state != null ? state : "", 0);
        return apiService.getPropertyList(request)
                .map(response -> {
                    ArrayList<PropertyData> result = new ArrayList<>();
                    for (PropertyRemote remote : response.getPropertiesOrEmpty()) {
                        result.add(PropertyMapperKt.remoteDraftToDomain(remote));
                    }
                    return result;
                })
                .toObservable();
    }
}
