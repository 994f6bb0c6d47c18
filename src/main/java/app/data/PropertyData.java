/*
 * A plain value object whose constructor stores each argument in the public field of the same
 * name. All fields except the thumbnail and the photo list are final, so those two are the only
 * ones that can be reassigned later.
 */
package app.data;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * A property in the data layer: the fields of the stored PropertyEntity plus its photo list
 * (null when the photos were not loaded).
 */
public final class PropertyData {

    /**
     * Together with address, these are the only values that must be present; every other field may
     * be null.
     */
    @NotNull
    public final String videoFormId;
    @NotNull
    public final String address;
    @Nullable
    public final String mlsId;
    @Nullable
    public final String city;
    @Nullable
    public final String state;
    @Nullable
    public final String zip;
    /**
     * The numeric details are boxed, so a missing value stays null instead of reading as 0.
     */
    @Nullable
    public final Float price;
    @Nullable
    public final Float bedroomsCount;
    @Nullable
    public final Float bathroomsCount;
    @Nullable
    public final Float squareFootage;
    @Nullable
    public final Float lotSize;
    @Nullable
    public final String propertyType;
    @Nullable
    public final Integer yearBuilt;
    @Nullable
    public String imgThumbnail;
    @Nullable
    public final String description;
    @Nullable
    public final String seo;
    /**
     * Not final, so the photos can be attached after the property is built. The list object is
     * kept as given, not copied.
     */
    @Nullable
    public ArrayList<PropertyPhotoData> photosList;

    public PropertyData(@NotNull String videoFormId, @NotNull String address, @Nullable String mlsId,
                        @Nullable String city, @Nullable String state, @Nullable String zip, @Nullable Float price,
                        @Nullable Float bedroomsCount, @Nullable Float bathroomsCount, @Nullable Float squareFootage,
                        @Nullable Float lotSize, @Nullable String propertyType, @Nullable Integer yearBuilt,
                        @Nullable String imgThumbnail, @Nullable String description, @Nullable String seo,
                        @Nullable ArrayList<PropertyPhotoData> photosList) {
        // Checked before any field is set, so a null form id or address fails the whole
        // construction.
        Intrinsics.checkNotNullParameter(videoFormId, "videoFormId");
        Intrinsics.checkNotNullParameter(address, "address");
        this.videoFormId = videoFormId;
        this.address = address;
        this.mlsId = mlsId;
        this.city = city;
        this.state = state;
        this.zip = zip;
        this.price = price;
        this.bedroomsCount = bedroomsCount;
        this.bathroomsCount = bathroomsCount;
        this.squareFootage = squareFootage;
        this.lotSize = lotSize;
        this.propertyType = propertyType;
        this.yearBuilt = yearBuilt;
        this.imgThumbnail = imgThumbnail;
        this.description = description;
        this.seo = seo;
        this.photosList = photosList;
    }
}
