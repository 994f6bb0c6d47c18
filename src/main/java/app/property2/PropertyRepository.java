package app.property2;

import app.data.PropertyData;

import io.reactivex.Observable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

/**
 * Interface defining a data source contract for accessing and managing property data.
 */
public interface PropertyRepository {

    /**
     * Saves the property data to the local source.
     *
     * @param localData Current property data
     * @return Single with the result of saving
     */
    @NotNull
    Single<Boolean> hasPropertyData(@NotNull final PropertyData localData);

    /**
     * Observes the locally stored property data.
     *
     * @return A stream allowing downstream to observe updates to local property data
     */
    @NotNull
    Observable<PropertyData> observePropertyData();

    /**
     * Fetches property info using provided user token and local property data.
     *
     * @param token     User authentication token
     * @param localData Current local property data
     * @return Single yielding the fetched property data
     */
    @NotNull
    Single<PropertyData> fetchPropertyInfo(@NotNull final String token, @NotNull final PropertyData localData);
}
