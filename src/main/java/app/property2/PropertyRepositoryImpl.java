package app.property2;

import app.cache.PropertyStore;
import app.data.PropertyData;
import app.propertyinfo.PropertyInfoRemoteSource;

import io.reactivex.Observable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

/**
 * Repository implementation responsible for handling property data
 * by coordinating local and remote data sources.
 *
 * The repository is providing:
 * - an Observable of the [PropertyData] from the local data source,
 * - operations for obtaining the property validation information.
 *
 */
public final class PropertyRepositoryImpl implements PropertyRepository {

    /**
     * Both sources are final. They are set once in the constructor and never replaced.
     */
    @NotNull
    public final PropertyStore localSource;

    @NotNull
    public final PropertyInfoRemoteSource remoteSource;

    /**
     * Repository constructor.
     *
     *
     * @param propertyLocalSource       Source
     * for the storing address data.
     * @param propertyInfoRemoteSource  Source
     * for the validation address data.
     *
     */
    public PropertyRepositoryImpl(
            @NotNull PropertyStore propertyLocalSource,
            @NotNull PropertyInfoRemoteSource propertyInfoRemoteSource
    ) {
        this.localSource = propertyLocalSource;
        this.remoteSource = propertyInfoRemoteSource;
    }

    /**
     * Saves the {@link PropertyData} to the local source.
     *
     * @param propertyData data
     * which is saved.
     *
     * @return Single with the result of saving.
     */
    @NotNull
    @Override
    public Single<Boolean> hasPropertyData(@NotNull PropertyData propertyData) {
        // Converts the given data with PropertyToSettingsMapper, then hands the resulting entity
        // to localSource.save.
        return Single.just(propertyData)
                .map(property -> PropertyToSettingsMapper.INSTANCE.invoke(property))
                .flatMap(settings -> localSource.save(settings));
    }

    @NotNull
    @Override
    public Observable<PropertyData> observePropertyData() {
        // Each value from the local source is converted with SettingsToPropertyMapper, so
        // subscribers get domain data and never the stored entity.
        return localSource.get()
                .map(settings -> SettingsToPropertyMapper.INSTANCE.invoke(settings));
    }

    @NotNull
    @Override
    public Single<PropertyData> fetchPropertyInfo(
            @NotNull String userToken,
            @NotNull PropertyData propertyData
    ) {
        // The order matters here. Domain data becomes a remote draft, the draft plus the token
        // build a validation request, the request is sent, and the reply is mapped back to domain
        // data. The token is used only to build the request.
        return Single
                .just(propertyData)
                .map(data -> PropertyToInfoMapper.INSTANCE.invoke(data))
                .flatMap(property ->
                        remoteSource.createValidationRequest(userToken, property)
                )
                .flatMap(addressValidationRequest ->
                        remoteSource.validateAddress(addressValidationRequest)
                )
                .map(info -> InfoToPropertyMapper.INSTANCE.invoke(info));
    }
}
