package app.propertyinfo;

import api.upload.AddressValidationContracts;
import app.remote.PropertyRemote;
import com.melrerix.network.client.ApiLocateMyHouseClient;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import retrofit2.HttpException;

/**
 * PropertyInfoRemoteSource over the backend client: the request carries the user's token and the property's
 * address, city and state, and property/read_one.php answers with the property it finds there. A failed HTTP call
 * or an empty body fails the Single.
 */
public final class PropertyInfoRemoteSourceImpl implements PropertyInfoRemoteSource {
    @NotNull
    public final ApiLocateMyHouseClient client;

    public PropertyInfoRemoteSourceImpl(@NotNull ApiLocateMyHouseClient client) {
        Intrinsics.checkNotNullParameter(client, "client");
        this.client = client;
    }

    @NotNull
    @Override
    public Single<AddressValidationContracts.Request> createValidationRequest(@NotNull String userToken,
            @NotNull PropertyRemote property) {
        return Single.fromCallable(() -> new AddressValidationContracts.Request(userToken, property.address,
                property.city != null ? property.city : "", property.state != null ? property.state : "", 0));
    }

    @NotNull
    @Override
    public Single<PropertyRemote> validateAddress(@NotNull AddressValidationContracts.Request request) {
        return client.getPropertyInfo(request).map(response -> {
            PropertyRemote body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new HttpException(response);
            }
            return body;
        });
    }
}
