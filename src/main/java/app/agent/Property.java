/*
 * Holds one property record: two required strings, videoFormId and address, plus eight optional
 * strings, five floats and an int year. The constructor, copy and the two matching setters reject
 * null for the required pair. equals and hashCode rely on that rule and read those two fields
 * without null tests. copyWithDefaults selects each of the sixteen values by bit and then
 * delegates to copy, so its results pass the same checks. getSummary and getShortAddress compose
 * display text from the stored fields, and every field is public and mutable.
 */
package app.agent;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Property  {

    /**
     * Required; kept non-null by the constructor, copy and setVideoFormId, and compared and hashed
     * first.
     */
    @NotNull
    public String videoFormId;
    /**
     * Required like videoFormId; getSummary and getShortAddress both begin with it.
     */
    @NotNull
    public String address;
    @Nullable
    public String mlsId;
    @Nullable
    public String city;
    @Nullable
    public String state;
    @Nullable
    public String zip;
    public float price;
    public float bedroomsCount;
    public float bathroomsCount;
    public float squareFootage;
    public float lotSize;
    @Nullable
    public String propertyType;
    public int yearBuilt;
    @Nullable
    public String imgThumbnail;
    @Nullable
    public String description;
    @Nullable
    public String seo;

    public Property(@NotNull String videoFormId, @NotNull String address, @Nullable String mlsId, @Nullable String city,
                    @Nullable String state, @Nullable String zip, float price, float bedroomsCount, float bathroomsCount,
                    float squareFootage, float lotSize, @Nullable String propertyType, int yearBuilt,
                    @Nullable String imgThumbnail, @Nullable String description, @Nullable String seo) {
        // checkNotNullParameter throws before any field is set when videoFormId or address is
        // null, naming the parameter in its message; the other fourteen values are stored
        // unchecked.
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
    }

    // Each set bit in flags keeps the corresponding value of original instead of the new one.
    public static Property copyWithDefaults(Property original, String newId, String newAddress, String newMlsId,
                                            String newCity, String newState, String newZip, float newPrice, float newBeds, float newBaths,
                                            float newSize, float newLotSize, String newPropertyType, int newYear, String newImg, String newDescription, String newSeo,
                                            int flags, Object ignored) {
        // Bits run in parameter order from 1 (videoFormId) to 32768 (seo); for example flags 1088
        // = 64 + 1024 keeps the original price and lotSize and takes the other fourteen values
        // from the arguments.
        String videoFormId = (flags & 1) != 0 ? original.videoFormId : newId;
        String address = (flags & 2) != 0 ? original.address : newAddress;
        String mlsId = (flags & 4) != 0 ? original.mlsId : newMlsId;
        String city = (flags & 8) != 0 ? original.city : newCity;
        String state = (flags & 16) != 0 ? original.state : newState;
        String zip = (flags & 32) != 0 ? original.zip : newZip;
        float price = (flags & 64) != 0 ? original.price : newPrice;
        float beds = (flags & 128) != 0 ? original.bedroomsCount : newBeds;
        float bathrooms = (flags & 256) != 0 ? original.bathroomsCount : newBaths;
        float square = (flags & 512) != 0 ? original.squareFootage : newSize;
        float lotSize = (flags & 1024) != 0 ? original.lotSize : newLotSize;
        String propertyType = (flags & 2048) != 0 ? original.propertyType : newPropertyType;
        int year = (flags & 4096) != 0 ? original.yearBuilt : newYear;
        String img = (flags & 8192) != 0 ? original.imgThumbnail : newImg;
        String description = (flags & 16384) != 0 ? original.description : newDescription;
        String seo = (flags & 32768) != 0 ? original.seo : newSeo;
        // Going through copy repeats the non-null checks, so a null newId or newAddress throws
        // unless bit 1 or bit 2 keeps the original's value; a null original fails here with
        // NullPointerException.
        return original.copy(videoFormId, address, mlsId, city, state, zip, price, beds, bathrooms, square, lotSize, propertyType, year, img, description, seo);
    }

    @Nullable
    public final String getMlsId() {
        return this.mlsId;
    }

    public final float getPrice() {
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

    public final float getSquareFootage() {
        return this.squareFootage;
    }

    @Nullable
    public final String getState() {
        return this.state;
    }

    @NotNull
    public final String getSummary() {
        // Builds three lines: address, city and state; then square footage with bed and bath
        // counts; then price after a dollar sign. Floats print through Float.toString, so 1500
        // shows as 1500.0 and 12000000 as 1.2E7, and a null city or state appears as null.
        // Example: 12 Oak St, Austin, TX, 1500, 3, 2, 450000 gives 12 Oak St, Austin, TX plus a
        // space and newline, 1500.0 sqft | 3.0 Bed, 2.0 Bath, a newline, then $450000.0.
        return this.address + ", " + this.city + ", " + this.state + " \n" + this.squareFootage + " sqft | "
                + this.bedroomsCount + " Bed, " + this.bathroomsCount + " Bath\n$" + this.price;
    }

    @NotNull
    public final String getVideoFormId() {
        return this.videoFormId;
    }

    public final int getYearBuilt() {
        return this.yearBuilt;
    }

    @Nullable
    public final String getZip() {
        return this.zip;
    }

    public final void setAddress(@NotNull String str) {
        // Rejects null before assigning, so the field keeps its previous value when the check
        // throws.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.address = str;
    }

    /**
     * Counts are floats, so values such as 2.5 can be stored; no range or sign check runs in this
     * setter or the constructor.
     */
    public final void setBathroomsCount(float value) {
        this.bathroomsCount = value;
    }

    public final void setBedroomsCount(float value) {
        this.bedroomsCount = value;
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

    public final void setLotSize(float value) {
        this.lotSize = value;
    }

    public final void setMlsId(@Nullable String str) {
        this.mlsId = str;
    }

    /**
     * No sign or range check; getSummary prints whatever value is stored here.
     */
    public final void setPrice(float value) {
        this.price = value;
    }

    public final void setPropertyType(@Nullable String str) {
        this.propertyType = str;
    }

    public final void setSeo(@Nullable String str) {
        this.seo = str;
    }

    public final void setSquareFootage(float value) {
        this.squareFootage = value;
    }

    public final void setState(@Nullable String str) {
        this.state = str;
    }

    public final void setVideoFormId(@NotNull String str) {
        // Same null check as setAddress, preserving the non-null rule that equals and hashCode
        // depend on.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.videoFormId = str;
    }

    public final void setYearBuilt(int i) {
        this.yearBuilt = i;
    }

    public final void setZip(@Nullable String str) {
        this.zip = str;
    }

    /**
     * component1 to component16 return the fields in constructor parameter order; component7 is
     * price and component13 is yearBuilt.
     */
    @NotNull
    public final String component1() {
        return this.videoFormId;
    }

    public final float component10() {
        return this.squareFootage;
    }

    public final float component11() {
        return this.lotSize;
    }

    @Nullable
    public final String component12() {
        return this.propertyType;
    }

    public final int component13() {
        return this.yearBuilt;
    }

    /**
     * Checks fields in declaration order and returns false at the first mismatch; strings go
     * through Intrinsics.areEqual, which treats two nulls as equal.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Property)) {
            return false;
        }
        Property other = (Property) o;
        if (!Intrinsics.areEqual(this.videoFormId, other.videoFormId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, other.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mlsId, other.mlsId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.city, other.city)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.state, other.state)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.zip, other.zip)) {
            return false;
        }
        // Floats are compared with Float.compare rather than ==, so two NaN values count as equal
        // while 0.0 and -0.0 do not; hashCode uses floatToIntBits, which draws the same
        // distinctions.
        if (!(Float.compare(this.price, other.price) == 0)) {
            return false;
        }
        if (!(Float.compare(this.bedroomsCount, other.bedroomsCount) == 0)) {
            return false;
        }
        if (!(Float.compare(this.bathroomsCount, other.bathroomsCount) == 0)) {
            return false;
        }
        if (!(Float.compare(this.squareFootage, other.squareFootage) == 0)) {
            return false;
        }
        if (!(Float.compare(this.lotSize, other.lotSize) == 0)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.propertyType, other.propertyType)) {
            return false;
        }
        if (this.yearBuilt != other.yearBuilt) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imgThumbnail, other.imgThumbnail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, other.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.seo, other.seo)) {
            return false;
        }
        return true;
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

    /**
     * Mixes each field with multiplier 31 in the order equals checks it, null strings counting 0,
     * so equal records hash alike and overflow wraps. videoFormId and address are hashed without a
     * null test, relying on the non-null rule. A null written straight into those public fields
     * makes this throw NullPointerException.
     */
    @Override
    public int hashCode() {
        int result = this.videoFormId.hashCode() * 31;
        result = (this.address.hashCode() + result) * 31;
        result = (result + (this.mlsId == null ? 0 : this.mlsId.hashCode())) * 31;
        result = (result + (this.city == null ? 0 : this.city.hashCode())) * 31;
        result = (result + (this.state == null ? 0 : this.state.hashCode())) * 31;
        result = (result + (this.zip == null ? 0 : this.zip.hashCode())) * 31;
        result = (Float.floatToIntBits(this.price) + result) * 31;
        result = (Float.floatToIntBits(this.bedroomsCount) + result) * 31;
        result = (Float.floatToIntBits(this.bathroomsCount) + result) * 31;
        result = (Float.floatToIntBits(this.squareFootage) + result) * 31;
        result = (Float.floatToIntBits(this.lotSize) + result) * 31;
        // yearBuilt is added directly as an int right after propertyType, folded into one
        // statement with two multiplications by 31.
        result = ((result + (this.propertyType == null ? 0 : this.propertyType.hashCode())) * 31 + this.yearBuilt) * 31;
        result = (result + (this.imgThumbnail == null ? 0 : this.imgThumbnail.hashCode())) * 31;
        result = (result + (this.description == null ? 0 : this.description.hashCode())) * 31;
        return result + (this.seo == null ? 0 : this.seo.hashCode());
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

    public final float component7() {
        return this.price;
    }

    public final float component8() {
        return this.bedroomsCount;
    }

    public final float component9() {
        return this.bathroomsCount;
    }

    /**
     * Builds a new instance from the arguments alone, nothing from this; the same two non-null
     * checks run here and again in the constructor.
     */
    @NotNull
    public final Property copy(@NotNull String videoFormId, @NotNull String address, @Nullable String mlsId,
                               @Nullable String city, @Nullable String state, @Nullable String zip, float price,
                               float bedroomsCount, float bathroomsCount, float squareFootage, float lotSize,
                               @Nullable String propertyType, int yearBuilt, @Nullable String imageUrl,
                               @Nullable String description, @Nullable String seo) {
        Intrinsics.checkNotNullParameter(videoFormId, "videoFormId");
        Intrinsics.checkNotNullParameter(address, "address");
        return new Property(videoFormId, address, mlsId, city, state, zip, price, bedroomsCount, bathroomsCount, squareFootage, lotSize, propertyType, yearBuilt, imageUrl, description, seo);
    }

    @NotNull
    public final String getAddress() {
        return this.address;
    }

    public final float getBathroomsCount() {
        return this.bathroomsCount;
    }

    /**
     * Lists all sixteen fields as name=value in declaration order inside Property(...); floats
     * print in Float.toString form such as 3.0.
     */
    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder("Property(videoFormId=");
        builder.append(this.videoFormId);
        builder.append(", address=");
        builder.append(this.address);
        builder.append(", mlsId=");
        builder.append(this.mlsId);
        builder.append(", city=");
        builder.append(this.city);
        builder.append(", state=");
        builder.append(this.state);
        builder.append(", zip=");
        builder.append(this.zip);
        builder.append(", price=");
        builder.append(this.price);
        builder.append(", bedroomsCount=");
        builder.append(this.bedroomsCount);
        builder.append(", bathroomsCount=");
        builder.append(this.bathroomsCount);
        builder.append(", squareFootage=");
        builder.append(this.squareFootage);
        builder.append(", lotSize=");
        builder.append(this.lotSize);
        builder.append(", propertyType=");
        builder.append(this.propertyType);
        builder.append(", yearBuilt=");
        builder.append(this.yearBuilt);
        builder.append(", imgThumbnail=");
        builder.append(this.imgThumbnail);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", seo=");
        builder.append(this.seo);
        builder.append(')');
        return builder.toString();
    }

    public final float getBedroomsCount() {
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

    /**
     * Matches the first line of getSummary without its trailing space: address, city and state
     * joined by a comma and space, with nulls shown as null.
     */
    @NotNull
    public final String getShortAddress() {
        return this.address + ", " + this.city + ", " + this.state;
    }

    @Nullable
    public final String getImgThumbnail() {
        return this.imgThumbnail;
    }

    public final float getLotSize() {
        return this.lotSize;
    }
}
