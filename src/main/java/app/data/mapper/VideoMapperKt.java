package app.data.mapper;

import app.agent.Property;
import app.agent.PropertyAddress;
import app.agent.PropertyPhoto;
import app.data.PropertyAddressData;
import app.data.PropertyData;
import app.data.PropertyPhotoData;
import app.model2.PropertyInfo;
import app.model2.VideoForm;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class VideoMapperKt {

    @NotNull
    public static final PropertyData toDomainVideo(@NotNull Property property) {

        // Copies the sixteen Property fields in order and passes null as the final argument.
        return new PropertyData(
                property.videoFormId,
                property.address,
                property.mlsId,
                property.city,
                property.state,
                property.zip,
                property.price,
                property.bedroomsCount,
                property.bathroomsCount,
                property.squareFootage,
                property.lotSize,
                property.propertyType,
                property.yearBuilt,
                property.imgThumbnail,
                property.description,
                property.seo,
                null
        );
    }

    @NotNull
    public static final Property toDataVideo(@NotNull PropertyData propertyData) {

        // Each null numeric field becomes 0f, or 0 for yearBuilt; a missing lotSize, for example,
        // is stored as 0.0. Afterward a real zero and a missing value cannot be told apart.
        return new Property(
                propertyData.videoFormId,
                propertyData.address,
                propertyData.mlsId,
                propertyData.city,
                propertyData.state,
                propertyData.zip,
                propertyData.price != null ? propertyData.price : 0f,
                propertyData.bedroomsCount != null ? propertyData.bedroomsCount : 0f,
                propertyData.bathroomsCount != null ? propertyData.bathroomsCount : 0f,
                propertyData.squareFootage != null ? propertyData.squareFootage : 0f,
                propertyData.lotSize != null ? propertyData.lotSize : 0f,
                propertyData.propertyType,
                propertyData.yearBuilt != null ? propertyData.yearBuilt : 0,
                propertyData.imgThumbnail,
                propertyData.description,
                propertyData.seo
        );
    }

    @NotNull
    public static final ArrayList<?> toDomainList(@NotNull ArrayList<?> list) {

        // The list is raw so that it can hold both Property and PropertyAddress elements; an empty
        // input returns an empty list.
        ArrayList result = new ArrayList();

        for (Object item : list) {

            // PropertyData elements become Property via toDataVideo, and PropertyAddressData
            // elements become PropertyAddress via toDataThumbnail. The first element of any other
            // type aborts the whole call, so no partial list is returned.
            if (item instanceof PropertyData) {
                result.add(toDataVideo((PropertyData) item));
            } else if (item instanceof PropertyAddressData) {
                result.add(toDataThumbnail((PropertyAddressData) item));
            } else {
                // sneakyThrow rethrows the plain Throwable without a throws clause; the leading
                // throw lets this expression end the branch, since sneakyThrow never returns
                // normally.
                throw sneakyThrow(new Throwable("Type " + list + " is not defined in MapperDomain.toDomain() function"));
            }
        }
        return result;
    }

    @NotNull
    public static final PropertyAddress toDataThumbnail(@NotNull PropertyAddressData addressData) {

        return new PropertyAddress(
                addressData.text,
                addressData.street,
                addressData.city,
                addressData.state
        );
    }

    @NotNull
    public static final PropertyAddressData toDomainThumbnail(@NotNull PropertyAddress address) {

        return new PropertyAddressData(
                address.text,
                address.street,
                address.city,
                address.state
        );
    }

    @NotNull
    public static final PropertyData toDomainVideoForm(@NotNull PropertyInfo info, @NotNull String videoFormId) {

        // The videoFormId argument, not a field of info, becomes the first value; the rest are
        // read through getters, and the last argument is null.
        return new PropertyData(
                videoFormId,
                info.getAddress(),
                info.getMlsId(),
                info.getCity(),
                info.getState(),
                info.getZip(),
                info.getPrice(),
                info.getBedroomsCount(),
                info.getBathroomsCount(),
                info.getSquareFootage(),
                info.getLotSize(),
                info.getPropertyType(),
                info.getYearBuilt(),
                info.getImgThumbnail(),
                info.getDescription(),
                info.getSeo(),
                null
        );
    }

    @NotNull
    public static final List<PropertyPhotoData> toDomainVideoList(@NotNull List<PropertyPhoto> listOfSources, @NotNull String videoFormId) {

        // Keeps input order and gives every photo the same videoFormId; an empty source list gives
        // an empty result.
        List<PropertyPhotoData> list = new ArrayList();
        for (PropertyPhoto photo : listOfSources) {
            list.add(VideoFormMapperKt.toEntity(photo, videoFormId));
        }
        return list;
    }

    @NotNull
    public static final app.agent.VideoForm toDataSettings(@NotNull VideoForm videoForm) {

        String id = videoForm.getId();

        // Type and status are stored as their codes; getType() or getStatus() returning null would
        // make the getCode() call throw NullPointerException.
        return new app.agent.VideoForm(
                id,
                videoForm.getType().getCode(),
                videoForm.getStatus().getCode()
        );
    }

    @NotNull
    public static final PropertyInfo toDataVideoForm(@NotNull Property property) {

        // Arguments follow the PropertyInfo constructor, which takes the numeric fields first and
        // the text and location fields after; videoFormId is not passed.
        return new PropertyInfo(
                property.price,
                property.bedroomsCount,
                property.bathroomsCount,
                property.squareFootage,
                property.lotSize,
                property.yearBuilt,
                property.propertyType,
                property.mlsId,
                property.description,
                property.seo,
                property.address,
                property.city,
                property.state,
                property.zip,
                property.imgThumbnail);
    }

    // Throws a checked Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it does nothing at run time and the original
        // Throwable propagates unchanged.
        throw (T) thrown;
    }

}
