/*
 * Describes a property listing as a mutable value object: a required address plus ten nullable
 * details covering room counts, location, year built, type, sizes, price and description. All
 * eleven values pass through the one eleven-argument constructor, whether an instance comes from
 * it directly, from the mask-based constructor, or from copy and copy$default. equals and hashCode
 * both use null-safe handling over all eleven fields in declaration order, so they stay consistent
 * with each other. toString renders the fields in that same order.
 */
package app.remote;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PropertyUploadRemote {
   @NotNull
   public String address;
   /**
    * Counts are Float, so fractional values such as 2.5 can be stored, and null and 0.0 are
    * different values for equals and hashCode.
    */
   @Nullable
   public Float bedroomsCount;
   @Nullable
   public Float bathroomsCount;
   @Nullable
   public String city;
   @Nullable
   public String state;
   /**
    * Integer's hashCode is the value itself, so a yearBuilt of 1990 adds 1990 at its step in
    * hashCode.
    */
   @Nullable
   public Integer yearBuilt;
   @Nullable
   public String propertyType;
   @Nullable
   public Float squareFootage;
   @Nullable
   public Float lotSize;
   /**
    * A float holds whole numbers exactly only up to 16,777,216 (2^24). For example, 16,777,217 is
    * stored as 16,777,216, so two such prices compare equal after rounding.
    */
   @Nullable
   public Float price;
   @Nullable
   public String description;

   /**
    * Stores the arguments unchanged, keeping the given Float and Integer objects, so a null passes
    * straight through to the field.
    */
   public PropertyUploadRemote(@NotNull String address, @Nullable Float bedroomsCount, @Nullable Float bathroomsCount, @Nullable String city, @Nullable String state, @Nullable Integer yearBuilt, @Nullable String propertyType, @Nullable Float squareFootage, @Nullable Float lotSize, @Nullable Float price, @Nullable String description) {
      super();
      this.address = address;
      this.bedroomsCount = bedroomsCount;
      this.bathroomsCount = bathroomsCount;
      this.city = city;
      this.state = state;
      this.yearBuilt = yearBuilt;
      this.propertyType = propertyType;
      this.squareFootage = squareFootage;
      this.lotSize = lotSize;
      this.price = price;
      this.description = description;
   }

   // Default-arguments constructor: every optional parameter whose bit is set in mask becomes null.
   public PropertyUploadRemote(String address, Float bedroomsCount, Float bathroomsCount, String city, String state, Integer yearBuilt, String propertyType, Float squareFootage, Float lotSize, Float price, String description, int mask, DefaultConstructorMarker marker) {
      // Bit 1 (address) is not tested, and bits 2 through 1024 each null one optional parameter.
      // Example: mask 2046 (every bit except 1) yields an instance holding only the address, with
      // all ten details null.
      this(address, (mask & 2) != 0 ? null : bedroomsCount, (mask & 4) != 0 ? null : bathroomsCount, (mask & 8) != 0 ? null : city, (mask & 16) != 0 ? null : state, (mask & 32) != 0 ? null : yearBuilt, (mask & 64) != 0 ? null : propertyType, (mask & 128) != 0 ? null : squareFootage, (mask & 256) != 0 ? null : lotSize, (mask & 512) != 0 ? null : price, (mask & 1024) != 0 ? null : description);
   }

   @NotNull
   public final String getAddress() {
      return this.address;
   }

   public final void setAddress(@NotNull String address) {
      this.address = address;
   }

   @Nullable
   public final Float getBedroomsCount() {
      return this.bedroomsCount;
   }

   public final void setBedroomsCount(@Nullable Float bedroomsCount) {
      this.bedroomsCount = bedroomsCount;
   }

   @Nullable
   public final Float getBathroomsCount() {
      return this.bathroomsCount;
   }

   public final void setBathroomsCount(@Nullable Float bathroomsCount) {
      this.bathroomsCount = bathroomsCount;
   }

   @Nullable
   public final String getCity() {
      return this.city;
   }

   public final void setCity(@Nullable String city) {
      this.city = city;
   }

   @Nullable
   public final String getState() {
      return this.state;
   }

   public final void setState(@Nullable String state) {
      this.state = state;
   }

   @Nullable
   public final Integer getYearBuilt() {
      return this.yearBuilt;
   }

   public final void setYearBuilt(@Nullable Integer yearBuilt) {
      this.yearBuilt = yearBuilt;
   }

   @Nullable
   public final String getPropertyType() {
      return this.propertyType;
   }

   public final void setPropertyType(@Nullable String propertyType) {
      this.propertyType = propertyType;
   }

   @Nullable
   public final Float getSquareFootage() {
      return this.squareFootage;
   }

   public final void setSquareFootage(@Nullable Float squareFootage) {
      this.squareFootage = squareFootage;
   }

   @Nullable
   public final Float getLotSize() {
      return this.lotSize;
   }

   public final void setLotSize(@Nullable Float lotSize) {
      this.lotSize = lotSize;
   }

   @Nullable
   public final Float getPrice() {
      return this.price;
   }

   public final void setPrice(@Nullable Float price) {
      this.price = price;
   }

   @Nullable
   public final String getDescription() {
      return this.description;
   }

   public final void setDescription(@Nullable String description) {
      this.description = description;
   }

   @NotNull
   public final String component1() {
      return this.address;
   }

   @Nullable
   public final Float component2() {
      return this.bedroomsCount;
   }

   @Nullable
   public final Float component3() {
      return this.bathroomsCount;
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
   public final Integer component6() {
      return this.yearBuilt;
   }

   @Nullable
   public final String component7() {
      return this.propertyType;
   }

   @Nullable
   public final Float component8() {
      return this.squareFootage;
   }

   @Nullable
   public final Float component9() {
      return this.lotSize;
   }

   @Nullable
   public final Float component10() {
      return this.price;
   }

   @Nullable
   public final String component11() {
      return this.description;
   }

   /**
    * Uses only the arguments. To keep a current value you must pass it back in, or use
    * copy$default with its bit set.
    */
   @NotNull
   public final PropertyUploadRemote copy(@NotNull String address, @Nullable Float bedroomsCount, @Nullable Float bathroomsCount, @Nullable String city, @Nullable String state, @Nullable Integer yearBuilt, @Nullable String propertyType, @Nullable Float squareFootage, @Nullable Float lotSize, @Nullable Float price, @Nullable String description) {
      return new PropertyUploadRemote(address, bedroomsCount, bathroomsCount, city, state, yearBuilt, propertyType, squareFootage, lotSize, price, description);
   }

   // Copy helper: every parameter whose bit is set in mask is taken from source instead.
   public static PropertyUploadRemote copy$default(PropertyUploadRemote source, String address, Float bedroomsCount, Float bathroomsCount, String city, String state, Integer yearBuilt, String propertyType, Float squareFootage, Float lotSize, Float price, String description, int mask, Object marker) {
      // Bits follow parameter order: 1 address, 2 bedroomsCount, 4 bathroomsCount, 8 city and so
      // on up to 1024 description. Example: mask 1535 (2047 minus 512) keeps only the passed price
      // and copies the other ten fields from source.
      if ((mask & 1) != 0) {
         address = source.address;
      }

      if ((mask & 2) != 0) {
         bedroomsCount = source.bedroomsCount;
      }

      if ((mask & 4) != 0) {
         bathroomsCount = source.bathroomsCount;
      }

      if ((mask & 8) != 0) {
         city = source.city;
      }

      if ((mask & 16) != 0) {
         state = source.state;
      }

      if ((mask & 32) != 0) {
         yearBuilt = source.yearBuilt;
      }

      if ((mask & 64) != 0) {
         propertyType = source.propertyType;
      }

      if ((mask & 128) != 0) {
         squareFootage = source.squareFootage;
      }

      if ((mask & 256) != 0) {
         lotSize = source.lotSize;
      }

      if ((mask & 512) != 0) {
         price = source.price;
      }

      if ((mask & 1024) != 0) {
         description = source.description;
      }

      return source.copy(address, bedroomsCount, bathroomsCount, city, state, yearBuilt, propertyType, squareFootage, lotSize, price, description);
   }

   @Override
   @NotNull
   public String toString() {
      // Absent details print as null, and Float values print in Java's float form, for example 2.5
      // or 1500.0.
      return "PropertyUploadRemote(address=" + this.address + ", bedroomsCount=" + this.bedroomsCount + ", bathroomsCount=" + this.bathroomsCount + ", city=" + this.city + ", state=" + this.state + ", yearBuilt=" + this.yearBuilt + ", propertyType=" + this.propertyType + ", squareFootage=" + this.squareFootage + ", lotSize=" + this.lotSize + ", price=" + this.price + ", description=" + this.description + ")";
   }

   @Override
   public int hashCode() {
      // Float.hashCode uses the float's bit pattern, so 0.0f and -0.0f hash differently. This
      // matches Float.equals, which equals relies on below.
      int result = this.address.hashCode();
      result = result * 31 + (this.bedroomsCount == null ? 0 : this.bedroomsCount.hashCode());
      result = result * 31 + (this.bathroomsCount == null ? 0 : this.bathroomsCount.hashCode());
      result = result * 31 + (this.city == null ? 0 : this.city.hashCode());
      result = result * 31 + (this.state == null ? 0 : this.state.hashCode());
      result = result * 31 + (this.yearBuilt == null ? 0 : this.yearBuilt.hashCode());
      result = result * 31 + (this.propertyType == null ? 0 : this.propertyType.hashCode());
      result = result * 31 + (this.squareFootage == null ? 0 : this.squareFootage.hashCode());
      result = result * 31 + (this.lotSize == null ? 0 : this.lotSize.hashCode());
      result = result * 31 + (this.price == null ? 0 : this.price.hashCode());
      result = result * 31 + (this.description == null ? 0 : this.description.hashCode());
      return result;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PropertyUploadRemote)) {
         return false;
      } else {
         PropertyUploadRemote that = (PropertyUploadRemote)other;
         // For the Float fields, areEqual goes through Float.equals, which compares bit patterns:
         // NaN equals NaN, while 0.0f and -0.0f are unequal. The Integer yearBuilt compares by
         // value.
         if (!Intrinsics.areEqual(this.address, that.address)) {
            return false;
         } else if (!Intrinsics.areEqual(this.bedroomsCount, that.bedroomsCount)) {
            return false;
         } else if (!Intrinsics.areEqual(this.bathroomsCount, that.bathroomsCount)) {
            return false;
         } else if (!Intrinsics.areEqual(this.city, that.city)) {
            return false;
         } else if (!Intrinsics.areEqual(this.state, that.state)) {
            return false;
         } else if (!Intrinsics.areEqual(this.yearBuilt, that.yearBuilt)) {
            return false;
         } else if (!Intrinsics.areEqual(this.propertyType, that.propertyType)) {
            return false;
         } else if (!Intrinsics.areEqual(this.squareFootage, that.squareFootage)) {
            return false;
         } else if (!Intrinsics.areEqual(this.lotSize, that.lotSize)) {
            return false;
         } else if (!Intrinsics.areEqual(this.price, that.price)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.description, that.description);
         }
      }
   }
}
