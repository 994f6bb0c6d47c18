/*
 * Room entity for one property listing per video form, with videoFormId as the primary key and
 * address indexed. The other fourteen columns are nullable details such as location, price, room
 * counts and sizes. It behaves like a Kotlin data class: the component functions, copy, equals,
 * hashCode and toString all cover exactly those sixteen columns, in constructor order. The photo
 * list is marked ignored, so it is not stored with the row, compared, hashed or printed, and copy
 * drops it; callers attach it afterwards through setPhotos.
 */
package app.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Because videoFormId alone is the key, a second entity with the same form id addresses the same
 * row; the address index speeds lookups by address but does not make addresses unique.
 */
@Entity(tableName = "property", primaryKeys = {"videoFormId"}, indices = {@Index({"address"})})
public final class PropertyEntity {

    // Non-null: the constructor, copy and setAddress all reject null, and hashCode calls
    // address.hashCode() without a null check.
    @NotNull
    public String address;

    // Stored as a Float, so a value such as 2.5 is kept as is; null is allowed.
    @Nullable
    public Float bathroomsCount;

    @Nullable
    public Float bedroomsCount;

    @Nullable
    public String city;

    @Nullable
    public String description;

    @Nullable
    public String imgThumbnail;

    @Nullable
    public Float lotSize;

    @Nullable
    public String mlsId;

    // Not a column, since Room skips it; the constructors leave it null, and equals, hashCode,
    // toString and copy never read it.
    @Ignore
    @Nullable
    public List<PropertyPhotoEntity> photos;

    @Nullable
    public Float price;

    @Nullable
    public String propertyType;

    @Nullable
    public String state;

    @Nullable
    public String zip;

    @Nullable
    public String seo;

    // Primary key of the row; changing it through setVideoFormId makes later writes of this object
    // address a different row.
    @NotNull
    public String videoFormId;

    @Nullable
    public Float squareFootage;

    // The only Integer column; the other numeric details are Floats.
    @Nullable
    public Integer yearBuilt;

    // Argument order differs from field declaration order: form id, address, mlsId, city, state
    // and zip come first, then price, bedrooms, bathrooms, square footage and lot size as the five
    // Floats, then property type, year built, thumbnail, description and seo. Component numbers
    // and copy$default bits follow this order, so adding a column means updating all of them
    // together.
    public PropertyEntity(@NotNull String videoFormId, @NotNull String address, @Nullable String str, @Nullable String str2, @Nullable String str3, @Nullable String str4, @Nullable Float f, @Nullable Float f2, @Nullable Float f3, @Nullable Float f4, @Nullable Float f5, @Nullable String str5, @Nullable Integer num, @Nullable String str6, @Nullable String str7, @Nullable String str8) {
        // Both checks run before any field is assigned, so a null key or address throws before any
        // field is set.
        Intrinsics.checkNotNullParameter(videoFormId, "videoFormId");
        Intrinsics.checkNotNullParameter(address, "address");
        this.videoFormId = videoFormId;
        this.address = address;
        this.mlsId = str;
        this.city = str2;
        this.state = str3;
        this.zip = str4;
        this.price = f;
        this.bedroomsCount = f2;
        this.bathroomsCount = f3;
        this.squareFootage = f4;
        this.lotSize = f5;
        this.propertyType = str5;
        this.yearBuilt = num;
        this.imgThumbnail = str6;
        this.description = str7;
        this.seo = str8;
    }

    // Default-arguments constructor: bit 0 of the mask selects an empty video form id.
    public PropertyEntity(String str, String str2, String str3, String str4, String str5, String str6, Float f, Float f2, Float f3, Float f4, Float f5, String str7, Integer num, String str8, String str9, String str10, int i, DefaultConstructorMarker w_2Var) {
        // Only videoFormId has a default here; every other argument is passed through unchanged,
        // so address must still be non-null.
        this((i & 1) != 0 ? "" : str, str2, str3, str4, str5, str6, f, f2, f3, f4, f5, str7, num, str8, str9, str10);
    }

    // Each set bit of the mask keeps the current value of the matching field.
    public static PropertyEntity copy$default(PropertyEntity propertyEntity, String str, String str2, String str3, String str4, String str5, String str6, Float f, Float f2, Float f3, Float f4, Float f5, String str7, Integer num, String str8, String str9, String str10, int i, Object obj) {
        // Bits run in constructor order from bit 0 (videoFormId) to bit 15 (seo). For example,
        // mask 65533 has every bit set except bit 1, so it keeps all current fields and takes only
        // the new address. The trailing Object argument is not read.
        return propertyEntity.copy((i & 1) != 0 ? propertyEntity.videoFormId : str, (i & 2) != 0 ? propertyEntity.address : str2, (i & 4) != 0 ? propertyEntity.mlsId : str3, (i & 8) != 0 ? propertyEntity.city : str4, (i & 16) != 0 ? propertyEntity.state : str5, (i & 32) != 0 ? propertyEntity.zip : str6, (i & 64) != 0 ? propertyEntity.price : f, (i & 128) != 0 ? propertyEntity.bedroomsCount : f2, (i & 256) != 0 ? propertyEntity.bathroomsCount : f3, (i & 512) != 0 ? propertyEntity.squareFootage : f4, (i & 1024) != 0 ? propertyEntity.lotSize : f5, (i & 2048) != 0 ? propertyEntity.propertyType : str7, (i & 4096) != 0 ? propertyEntity.yearBuilt : num, (i & 8192) != 0 ? propertyEntity.imgThumbnail : str8, (i & 16384) != 0 ? propertyEntity.description : str9, (i & 32768) != 0 ? propertyEntity.seo : str10);
    }

    // component1 to component16 return the columns in constructor order, so component2 is address
    // and component7 is price.
    @NotNull
    public final String component1() {
        return this.videoFormId;
    }

    // Numbering follows constructor position, not the name: 10 is squareFootage, 11 lotSize, and
    // so on up to 16 for seo.
    @Nullable
    public final Float component10() {
        return this.squareFootage;
    }

    @Nullable
    public final Float component11() {
        return this.lotSize;
    }

    @Nullable
    public final String component12() {
        return this.propertyType;
    }

    @Nullable
    public final Integer component13() {
        return this.yearBuilt;
    }

    @Nullable
    public final String component14() {
        return this.imgThumbnail;
    }

    @Nullable
    public final String component15() {
        return this.description;
    }

    @Nullable
    public final String component16() {
        return this.seo;
    }

    @NotNull
    public final String component2() {
        return this.address;
    }

    @Nullable
    public final String component3() {
        return this.mlsId;
    }

    @Nullable
    public final String component4() {
        return this.city;
    }

    @Nullable
    public final String component5() {
        return this.state;
    }

    @Nullable
    public final String component6() {
        return this.zip;
    }

    @Nullable
    public final Float component7() {
        return this.price;
    }

    @Nullable
    public final Float component8() {
        return this.bedroomsCount;
    }

    @Nullable
    public final Float component9() {
        return this.bathroomsCount;
    }

    // Builds a fresh entity from the sixteen arguments. The result's photo list is null whatever
    // this entity holds, so callers that need photos must set them again.
    @NotNull
    public final PropertyEntity copy(@NotNull String videoFormId, @NotNull String address, @Nullable String mlsId, @Nullable String city, @Nullable String state, @Nullable String zip, @Nullable Float price, @Nullable Float bedroomsCount, @Nullable Float bathroomsCount, @Nullable Float squareFootage, @Nullable Float lotSize, @Nullable String propertyType, @Nullable Integer yearBuilt, @Nullable String imgThumbnail, @Nullable String description, @Nullable String seo) {
        Intrinsics.checkNotNullParameter(videoFormId, "videoFormId");
        Intrinsics.checkNotNullParameter(address, "address");
        return new PropertyEntity(videoFormId, address, mlsId, city, state, zip, price, bedroomsCount, bathroomsCount, squareFootage, lotSize, propertyType, yearBuilt, imgThumbnail, description, seo);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PropertyEntity)) {
            return false;
        }
        PropertyEntity propertyEntity = (PropertyEntity) obj;
        // Each column is compared with areEqual, which treats two nulls as equal and otherwise
        // calls equals. Float.equals makes NaN equal to NaN but 0.0f unequal to -0.0f. Photos are
        // not compared, so two entities with the same columns but different photo lists are equal.
        return Intrinsics.areEqual(this.videoFormId, propertyEntity.videoFormId) && Intrinsics.areEqual(this.address, propertyEntity.address) && Intrinsics.areEqual(this.mlsId, propertyEntity.mlsId) && Intrinsics.areEqual(this.city, propertyEntity.city) && Intrinsics.areEqual(this.state, propertyEntity.state) && Intrinsics.areEqual(this.zip, propertyEntity.zip) && Intrinsics.areEqual(this.price, propertyEntity.price) && Intrinsics.areEqual(this.bedroomsCount, propertyEntity.bedroomsCount) && Intrinsics.areEqual(this.bathroomsCount, propertyEntity.bathroomsCount) && Intrinsics.areEqual(this.squareFootage, propertyEntity.squareFootage) && Intrinsics.areEqual(this.lotSize, propertyEntity.lotSize) && Intrinsics.areEqual(this.propertyType, propertyEntity.propertyType) && Intrinsics.areEqual(this.yearBuilt, propertyEntity.yearBuilt) && Intrinsics.areEqual(this.imgThumbnail, propertyEntity.imgThumbnail) && Intrinsics.areEqual(this.description, propertyEntity.description) && Intrinsics.areEqual(this.seo, propertyEntity.seo);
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

    @Nullable
    public final Float getPrice() {
        return this.price;
    }

    @Nullable
    public final String getPropertyType() {
        return this.propertyType;
    }

    @Nullable
    public final String getSeo() {
        return this.seo;
    }

    @Nullable
    public final Float getSquareFootage() {
        return this.squareFootage;
    }

    @Nullable
    public final String getState() {
        return this.state;
    }

    @NotNull
    public final String getVideoFormId() {
        return this.videoFormId;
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
        // This is the usual 31-multiplier fold over the same sixteen columns as equals, in
        // constructor order; a null column adds 0 and int overflow wraps silently. For example, if
        // the form id hashes to 1 and the address to 2, this line gives (1 * 31 + 2) * 31 = 1023
        // before mlsId is added.
        int hashCode = ((this.videoFormId.hashCode() * 31) + this.address.hashCode()) * 31;
        String str = this.mlsId;
        int iHashCode = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.city;
        int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.state;
        int iHashCode3 = (iHashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.zip;
        int iHashCode4 = (iHashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        Float f = this.price;
        int iHashCode5 = (iHashCode4 + (f == null ? 0 : f.hashCode())) * 31;
        Float f2 = this.bedroomsCount;
        int iHashCode6 = (iHashCode5 + (f2 == null ? 0 : f2.hashCode())) * 31;
        Float f3 = this.bathroomsCount;
        int iHashCode7 = (iHashCode6 + (f3 == null ? 0 : f3.hashCode())) * 31;
        Float f4 = this.squareFootage;
        int iHashCode8 = (iHashCode7 + (f4 == null ? 0 : f4.hashCode())) * 31;
        Float f5 = this.lotSize;
        int iHashCode9 = (iHashCode8 + (f5 == null ? 0 : f5.hashCode())) * 31;
        String str5 = this.propertyType;
        int iHashCode10 = (iHashCode9 + (str5 == null ? 0 : str5.hashCode())) * 31;
        Integer num = this.yearBuilt;
        int iHashCode11 = (iHashCode10 + (num == null ? 0 : num.hashCode())) * 31;
        String str6 = this.imgThumbnail;
        int iHashCode12 = (iHashCode11 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.description;
        int iHashCode13 = (iHashCode12 + (str7 == null ? 0 : str7.hashCode())) * 31;
        String str8 = this.seo;
        // The last column is added without a further multiply by 31.
        return iHashCode13 + (str8 != null ? str8.hashCode() : 0);
    }

    // Returns the list reference held, or null if setPhotos has not been called since construction
    // or copy.
    @Nullable
    public final List<PropertyPhotoEntity> readPhotos() {
        return this.photos;
    }

    // Stores the given reference as is and returns this, so it can be chained right after the row
    // is read.
    @NotNull
    public final PropertyEntity setPhotos(@Nullable List<PropertyPhotoEntity> photos) {
        this.photos = photos;
        return this;
    }

    // Rejecting null keeps address usable by hashCode, which dereferences it directly.
    public final void setAddress(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.address = str;
    }

    public final void setBathroomsCount(@Nullable Float f) {
        this.bathroomsCount = f;
    }

    public final void setBedroomsCount(@Nullable Float f) {
        this.bedroomsCount = f;
    }

    public final void setCity(@Nullable String str) {
        this.city = str;
    }

    public final void setDescription(@Nullable String str) {
        this.description = str;
    }

    public final void setImgThumbnail(@Nullable String str) {
        this.imgThumbnail = str;
    }

    public final void setLotSize(@Nullable Float f) {
        this.lotSize = f;
    }

    public final void setMlsId(@Nullable String str) {
        this.mlsId = str;
    }

    public final void setPrice(@Nullable Float f) {
        this.price = f;
    }

    public final void setPropertyType(@Nullable String str) {
        this.propertyType = str;
    }

    public final void setSeo(@Nullable String str) {
        this.seo = str;
    }

    public final void setSquareFootage(@Nullable Float f) {
        this.squareFootage = f;
    }

    public final void setState(@Nullable String str) {
        this.state = str;
    }

    // The null check keeps hashCode from failing, since it calls videoFormId.hashCode() directly.
    public final void setVideoFormId(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.videoFormId = str;
    }

    public final void setYearBuilt(@Nullable Integer num) {
        this.yearBuilt = num;
    }

    public final void setZip(@Nullable String str) {
        this.zip = str;
    }

    @Override
    @NotNull
    public String toString() {
        // Prints the sixteen columns in constructor order, leaves out photos, and shows nulls as
        // null.
        return "PropertyEntity(videoFormId=" + this.videoFormId + ", address=" + this.address + ", mlsId=" + this.mlsId + ", city=" + this.city + ", state=" + this.state + ", zip=" + this.zip + ", price=" + this.price + ", bedroomsCount=" + this.bedroomsCount + ", bathroomsCount=" + this.bathroomsCount + ", squareFootage=" + this.squareFootage + ", lotSize=" + this.lotSize + ", propertyType=" + this.propertyType + ", yearBuilt=" + this.yearBuilt + ", imgThumbnail=" + this.imgThumbnail + ", description=" + this.description + ", seo=" + this.seo + ")";
    }
}
