/*
 * Models one property listing read from JSON: a required address plus fourteen optional fields.
 * Those fields cover location parts, five Float measures, an Integer year, text fields and a list
 * of photo URL strings. The SerializedName annotations bind each field to its JSON key, so the
 * Java names are free to differ from the wire names. equals and hashCode cover all fifteen fields,
 * and copy and copy$default return new instances. getPhotoUrlObjects converts the raw URL strings
 * into PropertyPhotoRemote values on demand.
 */
package app.remote;

import appenders.TextAppender;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import builders.StringBuilderFactory;

public final class PropertyRemote {

    /**
     * This is the one field that hashCode dereferences without a null guard. The constructor, copy
     * and setAddress reject null so that call cannot throw.
     */
    @NotNull
    @SerializedName("address")
    public String address;

    /**
     * For this and the other optional strings, null and the empty string set by the mask
     * constructor are different values to equals and hashCode.
     */
    @Nullable
    @SerializedName("mls_id")
    public String mlsId;

    @Nullable
    @SerializedName("city")
    public String city;

    @Nullable
    @SerializedName("state")
    public String state;

    @Nullable
    @SerializedName("zip")
    public String zip;

    /**
     * The field is read from the JSON key list_price. As a boxed Float it may hold null, and
     * unboxing a null throws NullPointerException, so check it before doing arithmetic.
     */
    @Nullable
    @SerializedName("list_price")
    public Float price;

    /**
     * Stored as Float, not an integer type, so a fractional count such as 2.5 is kept as is.
     */
    @Nullable
    @SerializedName("bedrooms")
    public Float bedroomsCount;

    @Nullable
    @SerializedName("bathrooms")
    public Float bathroomsCount;

    @Nullable
    @SerializedName("square_footage")
    public Float squareFootage;

    /**
     * The field is read from the JSON key lot_size_area. The value is stored exactly as received,
     * with no unit handling in this class.
     */
    @Nullable
    @SerializedName("lot_size_area")
    public Float lotSize;

    @Nullable
    @SerializedName("property_type")
    public String propertyType;

    @Nullable
    @SerializedName("year_built")
    public Integer yearBuilt;

    @Nullable
    @SerializedName("property_description")
    public String description;

    /**
     * Kept apart from photoUrlsArray; getPhotoUrlObjects does not include this URL.
     */
    @Nullable
    @SerializedName("thumbnail")
    public String imgThumbnail;

    /**
     * No setter exists for this list, so it changes only through the constructor, copy or the
     * public field. getPhotoUrlObjects reads it without changing it.
     */
    @Nullable
    @SerializedName("photos")
    public List<String> photoUrlsArray;

    /**
     * Only address is checked. Every other argument is stored as given, so the instance holds the
     * caller's list object rather than its own copy.
     */
    public PropertyRemote(@NotNull String address, @Nullable String mlsId, @Nullable String city, @Nullable String state, @Nullable String zip, @Nullable Float price, @Nullable Float bedroomsCount, @Nullable Float bathroomsCount, @Nullable Float squareFootage, @Nullable Float lotSize, @Nullable String propertyType, @Nullable Integer yearBuilt, @Nullable String description, @Nullable String imgThumbnail, @Nullable List<String> photoUrlsArray) {
        Intrinsics.checkNotNullParameter(address, "address");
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
        this.description = description;
        this.imgThumbnail = imgThumbnail;
        this.photoUrlsArray = photoUrlsArray;
    }

    // Each set bit in mask replaces the matching argument with its default value; address has none
    public PropertyRemote(String address, String mlsId, String city, String state, String zip, Float price, Float bedroomsCount, Float bathroomsCount, Float squareFootage, Float lotSize, String propertyType, Integer yearBuilt, String description, String imgThumbnail, List list, int mask, DefaultConstructorMarker marker) {
        // Bit 1 would belong to address but is never tested, so address always comes from the
        // argument. Bits 2 through 8192 swap in an empty string, 0.0f or 0 for the thirteen scalar
        // fields, and bit 16384 sets the photo list to null. For example, mask 2080 (32 + 2048)
        // gives price 0.0 and yearBuilt 0 and keeps every other argument.
        this(address, (mask & 2) != 0 ? "" : mlsId, (mask & 4) != 0 ? "" : city, (mask & 8) != 0 ? "" : state, (mask & 16) != 0 ? "" : zip, (mask & 32) != 0 ? Float.valueOf(0.0f) : price, (mask & 64) != 0 ? Float.valueOf(0.0f) : bedroomsCount, (mask & 128) != 0 ? Float.valueOf(0.0f) : bathroomsCount, (mask & 256) != 0 ? Float.valueOf(0.0f) : squareFootage, (mask & 512) != 0 ? Float.valueOf(0.0f) : lotSize, (mask & 1024) != 0 ? "" : propertyType, (mask & 2048) != 0 ? Integer.valueOf(0) : yearBuilt, (mask & 4096) != 0 ? "" : description, (mask & 8192) != 0 ? "" : imgThumbnail, (mask & 16384) != 0 ? null : list);
    }

    // Each set bit in mask keeps the current value of the matching field
    public static PropertyRemote copy$default(PropertyRemote propertyRemote, String address, String mlsId, String city, String state, String zip, Float price, Float bedroomsCount, Float bathroomsCount, Float squareFootage, Float lotSize, String propertyType, Integer yearBuilt, String description, String imgThumbnail, List list, int mask, Object marker) {
        // Bits follow field order, from 1 for address to 16384 for photoUrlsArray, and a set bit
        // replaces the argument with this instance's value. For example, mask 16383 keeps every
        // field except the photo list, which comes from the argument.
        if ((mask & 1) != 0) {
            address = propertyRemote.address;
        }
        if ((mask & 2) != 0) {
            mlsId = propertyRemote.mlsId;
        }
        String copiedMlsId = mlsId;
        if ((mask & 4) != 0) {
            city = propertyRemote.city;
        }
        String copiedCity = city;
        if ((mask & 8) != 0) {
            state = propertyRemote.state;
        }
        String copiedState = state;
        if ((mask & 16) != 0) {
            zip = propertyRemote.zip;
        }
        String copiedZip = zip;
        if ((mask & 32) != 0) {
            price = propertyRemote.price;
        }
        Float copiedPrice = price;
        if ((mask & 64) != 0) {
            bedroomsCount = propertyRemote.bedroomsCount;
        }
        Float copiedBedroomsCount = bedroomsCount;
        if ((mask & 128) != 0) {
            bathroomsCount = propertyRemote.bathroomsCount;
        }
        Float copiedBathroomsCount = bathroomsCount;
        if ((mask & 256) != 0) {
            squareFootage = propertyRemote.squareFootage;
        }
        Float copiedSquareFootage = squareFootage;
        if ((mask & 512) != 0) {
            lotSize = propertyRemote.lotSize;
        }
        Float copiedLotSize = lotSize;
        if ((mask & 1024) != 0) {
            propertyType = propertyRemote.propertyType;
        }
        String copiedPropertyType = propertyType;
        if ((mask & 2048) != 0) {
            yearBuilt = propertyRemote.yearBuilt;
        }
        Integer copiedYearBuilt = yearBuilt;
        if ((mask & 4096) != 0) {
            description = propertyRemote.description;
        }
        String copiedDescription = description;
        if ((mask & 8192) != 0) {
            imgThumbnail = propertyRemote.imgThumbnail;
        }
        String copiedImgThumbnail = imgThumbnail;
        if ((mask & 16384) != 0) {
            // The kept list is the source's own object, so the copy and the original share it and
            // a change through one shows in the other.
            list = propertyRemote.photoUrlsArray;
        }
        // Delegates to copy, so a kept address that was set to null through the public field still
        // fails the null check there.
        return propertyRemote.copy(address, copiedMlsId, copiedCity, copiedState, copiedZip, copiedPrice, copiedBedroomsCount, copiedBathroomsCount, copiedSquareFootage, copiedLotSize, copiedPropertyType, copiedYearBuilt, copiedDescription, copiedImgThumbnail, list);
    }

    /**
     * The componentN methods follow constructor order, not name order: component1 is address,
     * component10 is lotSize and component15 is the photo list.
     */
    @NotNull
    public final String component1() {
        return this.address;
    }

    @Nullable
    public final Float component10() {
        return this.lotSize;
    }

    @Nullable
    public final String component11() {
        return this.propertyType;
    }

    @Nullable
    public final Integer component12() {
        return this.yearBuilt;
    }

    @Nullable
    public final String component13() {
        return this.description;
    }

    @Nullable
    public final String component14() {
        return this.imgThumbnail;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes this instance, and with
     * it the instance's hashCode.
     */
    public final List<String> component15() {
        return this.photoUrlsArray;
    }

    @Nullable
    public final String component2() {
        return this.mlsId;
    }

    @Nullable
    public final String component3() {
        return this.city;
    }

    @Nullable
    public final String component4() {
        return this.state;
    }

    @Nullable
    public final String component5() {
        return this.zip;
    }

    @Nullable
    public final Float component6() {
        return this.price;
    }

    @Nullable
    public final Float component7() {
        return this.bedroomsCount;
    }

    @Nullable
    public final Float component8() {
        return this.bathroomsCount;
    }

    @Nullable
    public final Float component9() {
        return this.squareFootage;
    }

    /**
     * Arguments pass straight to the constructor, so a list given here is shared with the caller,
     * not duplicated.
     */
    @NotNull
    public final PropertyRemote copy(@NotNull String address, @Nullable String mlsId, @Nullable String city, @Nullable String state, @Nullable String zip, @Nullable Float price, @Nullable Float bedroomsCount, @Nullable Float bathroomsCount, @Nullable Float squareFootage, @Nullable Float lotSize, @Nullable String propertyType, @Nullable Integer yearBuilt, @Nullable String description, @Nullable String imgThumbnail, @Nullable List<String> photoUrlsArray) {
        Intrinsics.checkNotNullParameter(address, "address");
        return new PropertyRemote(address, mlsId, city, state, zip, price, bedroomsCount, bathroomsCount, squareFootage, lotSize, propertyType, yearBuilt, description, imgThumbnail, photoUrlsArray);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PropertyRemote)) {
            return false;
        }
        PropertyRemote propertyRemote = (PropertyRemote) other;
        // Float and Integer are compared through their equals, so NaN matches NaN while 0.0f and
        // -0.0f differ. The photo lists are compared by elements in order.
        return Intrinsics.areEqual(this.address, propertyRemote.address) && Intrinsics.areEqual(this.mlsId, propertyRemote.mlsId) && Intrinsics.areEqual(this.city, propertyRemote.city) && Intrinsics.areEqual(this.state, propertyRemote.state) && Intrinsics.areEqual(this.zip, propertyRemote.zip) && Intrinsics.areEqual(this.price, propertyRemote.price) && Intrinsics.areEqual(this.bedroomsCount, propertyRemote.bedroomsCount) && Intrinsics.areEqual(this.bathroomsCount, propertyRemote.bathroomsCount) && Intrinsics.areEqual(this.squareFootage, propertyRemote.squareFootage) && Intrinsics.areEqual(this.lotSize, propertyRemote.lotSize) && Intrinsics.areEqual(this.propertyType, propertyRemote.propertyType) && Intrinsics.areEqual(this.yearBuilt, propertyRemote.yearBuilt) && Intrinsics.areEqual(this.description, propertyRemote.description) && Intrinsics.areEqual(this.imgThumbnail, propertyRemote.imgThumbnail) && Intrinsics.areEqual(this.photoUrlsArray, propertyRemote.photoUrlsArray);
    }

    @NotNull
    public final String getAddress() {
        return this.address;
    }

    @Nullable
    public final Float getBathroomsCount() {
        return this.bathroomsCount;
    }

    @Nullable
    public final Float getBedroomsCount() {
        return this.bedroomsCount;
    }

    @Nullable
    public final String getCity() {
        return this.city;
    }

    @Nullable
    public final String getDescription() {
        return this.description;
    }

    @Nullable
    public final String getImgThumbnail() {
        return this.imgThumbnail;
    }

    @Nullable
    public final Float getLotSize() {
        return this.lotSize;
    }

    @Nullable
    public final String getMlsId() {
        return this.mlsId;
    }

    /**
     * Builds a new list on every call, in the order of photoUrlsArray, and returns an empty list
     * when the field is null. Editing the result does not touch the stored URL strings.
     */
    @NotNull
    public final ArrayList<PropertyPhotoRemote> getPhotoUrlObjects() {
        ArrayList<PropertyPhotoRemote> photos = new ArrayList<>();
        Iterable urls = this.photoUrlsArray;
        if (urls != null) {
            // A null element makes the PropertyPhotoRemote constructor throw, which abandons the
            // whole conversion, and no partial list is returned.
            for (String url : (Iterable<String>) urls) {
                photos.add(new PropertyPhotoRemote(url));
            }
        }
        return photos;
    }

    @Nullable
    public final Float getPrice() {
        return this.price;
    }

    @Nullable
    public final String getPropertyType() {
        return this.propertyType;
    }

    @Nullable
    public final Float getSquareFootage() {
        return this.squareFootage;
    }

    @Nullable
    public final String getState() {
        return this.state;
    }

    @Nullable
    public final Integer getYearBuilt() {
        return this.yearBuilt;
    }

    @Nullable
    public final String getZip() {
        return this.zip;
    }

    @Override
    public int hashCode() {
        // Folds the fields in constructor order with the 31 multiplier, adding 0 for each null,
        // and int overflow wraps. It covers the same fields as equals, so equal instances get
        // equal hashes. For example, with only address "a" set, the result is 97 times 31 fourteen
        // times over, wrapped to int.
        int addressHash = this.address.hashCode() * 31;
        String mlsId = this.mlsId;
        int mlsIdHash = (addressHash + (mlsId == null ? 0 : mlsId.hashCode())) * 31;
        String city = this.city;
        int cityHash = (mlsIdHash + (city == null ? 0 : city.hashCode())) * 31;
        String state = this.state;
        int stateHash = (cityHash + (state == null ? 0 : state.hashCode())) * 31;
        String zip = this.zip;
        int zipHash = (stateHash + (zip == null ? 0 : zip.hashCode())) * 31;
        Float price = this.price;
        int priceHash = (zipHash + (price == null ? 0 : price.hashCode())) * 31;
        Float bedroomsCount = this.bedroomsCount;
        int bedroomsHash = (priceHash + (bedroomsCount == null ? 0 : bedroomsCount.hashCode())) * 31;
        Float bathroomsCount = this.bathroomsCount;
        int bathroomsHash = (bedroomsHash + (bathroomsCount == null ? 0 : bathroomsCount.hashCode())) * 31;
        Float squareFootage = this.squareFootage;
        int squareFootageHash = (bathroomsHash + (squareFootage == null ? 0 : squareFootage.hashCode())) * 31;
        Float lotSize = this.lotSize;
        int lotSizeHash = (squareFootageHash + (lotSize == null ? 0 : lotSize.hashCode())) * 31;
        String propertyType = this.propertyType;
        int propertyTypeHash = (lotSizeHash + (propertyType == null ? 0 : propertyType.hashCode())) * 31;
        Integer yearBuilt = this.yearBuilt;
        int yearBuiltHash = (propertyTypeHash + (yearBuilt == null ? 0 : yearBuilt.hashCode())) * 31;
        String description = this.description;
        int descriptionHash = (yearBuiltHash + (description == null ? 0 : description.hashCode())) * 31;
        String imgThumbnail = this.imgThumbnail;
        int thumbnailHash = (descriptionHash + (imgThumbnail == null ? 0 : imgThumbnail.hashCode())) * 31;
        List<String> photoUrls = this.photoUrlsArray;
        // The list's hash depends on its elements, so changing that shared list after storing this
        // object in a HashSet or HashMap leaves it in the wrong bucket.
        return thumbnailHash + (photoUrls != null ? photoUrls.hashCode() : 0);
    }

    /**
     * Applies the same null rule as the constructor. The optional setters below accept null
     * without checks.
     */
    public final void setAddress(@NotNull String address) {
        Intrinsics.checkNotNullParameter(address, "<set-?>");
        this.address = address;
    }

    public final void setBathroomsCount(@Nullable Float bathroomsCount) {
        this.bathroomsCount = bathroomsCount;
    }

    public final void setBedroomsCount(@Nullable Float bedroomsCount) {
        this.bedroomsCount = bedroomsCount;
    }

    public final void setCity(@Nullable String city) {
        this.city = city;
    }

    public final void setDescription(@Nullable String description) {
        this.description = description;
    }

    public final void setImgThumbnail(@Nullable String imgThumbnail) {
        this.imgThumbnail = imgThumbnail;
    }

    public final void setLotSize(@Nullable Float lotSize) {
        this.lotSize = lotSize;
    }

    public final void setMlsId(@Nullable String mlsId) {
        this.mlsId = mlsId;
    }

    public final void setPrice(@Nullable Float price) {
        this.price = price;
    }

    public final void setPropertyType(@Nullable String propertyType) {
        this.propertyType = propertyType;
    }

    public final void setSquareFootage(@Nullable Float squareFootage) {
        this.squareFootage = squareFootage;
    }

    public final void setState(@Nullable String state) {
        this.state = state;
    }

    public final void setYearBuilt(@Nullable Integer yearBuilt) {
        this.yearBuilt = yearBuilt;
    }

    public final void setZip(@Nullable String zip) {
        this.zip = zip;
    }

    @Override
    @NotNull
    public String toString() {
        String address = this.address;
        String mlsId = this.mlsId;
        String city = this.city;
        String state = this.state;
        String zip = this.zip;
        Float price = this.price;
        Float bedroomsCount = this.bedroomsCount;
        Float bathroomsCount = this.bathroomsCount;
        Float squareFootage = this.squareFootage;
        Float lotSize = this.lotSize;
        String propertyType = this.propertyType;
        Integer yearBuilt = this.yearBuilt;
        String description = this.description;
        String imgThumbnail = this.imgThumbnail;
        List<String> photoUrls = this.photoUrlsArray;
        // The label text is assembled first, then the remaining fields are appended in field
        // order. StringBuilder.append writes a null field as null and a Float in Float.toString
        // form, so 1500f appears as 1500.0.
        StringBuilder builder = StringBuilderFactory.create("PropertyRemote(address=", address, ", mlsId=", mlsId, ", city=");
        TextAppender.append(builder, city, ", state=", state, ", zip=");
        builder.append(zip);
        builder.append(", price=");
        builder.append(price);
        builder.append(", bedroomsCount=");
        builder.append(bedroomsCount);
        builder.append(", bathroomsCount=");
        builder.append(bathroomsCount);
        builder.append(", squareFootage=");
        builder.append(squareFootage);
        builder.append(", lotSize=");
        builder.append(lotSize);
        builder.append(", propertyType=");
        builder.append(propertyType);
        builder.append(", yearBuilt=");
        builder.append(yearBuilt);
        builder.append(", description=");
        TextAppender.append(builder, description, ", imgThumbnail=", imgThumbnail, ", photoUrlsArray=");
        builder.append(photoUrls);
        builder.append(")");
        return builder.toString();
    }
}
