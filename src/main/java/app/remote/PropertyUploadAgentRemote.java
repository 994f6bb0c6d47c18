/*
 * Holds one agent's contact record as a mutable value object whose ten public fields can be read
 * and written directly or through getters and setters. The first five fields (uuid, email,
 * firstName, lastName, phone) are annotated non-null and the last five nullable, but nothing in
 * these methods checks that at runtime. Every way of building an instance (the full constructor,
 * the mask-based constructor, copy and copy$default) ends in the same ten-argument constructor.
 * equals, hashCode, toString and the componentN accessors all read the ten fields in declaration
 * order, so a new field has to be added to each of them in the same position.
 */
package app.remote;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Declared final, so the instanceof test in equals only ever matches this exact class.
 */
public final class PropertyUploadAgentRemote {
   @NotNull
   public String uuid;
   @NotNull
   public String email;
   @NotNull
   public String firstName;
   @NotNull
   public String lastName;
   @NotNull
   public String phone;
   @Nullable
   public String broker;
   @Nullable
   public String licenceNumber;
   @Nullable
   public String website;
   @Nullable
   public String profilePhotoUrlRemote;
   @Nullable
   public String mls;

   /**
    * Stores each argument unchanged, with firsName going into the firstName field; no null or
    * format checks are made, so an empty or malformed email is kept as given.
    */
   public PropertyUploadAgentRemote(@NotNull String uuid, @NotNull String email, @NotNull String firsName, @NotNull String lastName, @NotNull String phone, @Nullable String broker, @Nullable String licenceNumber, @Nullable String website, @Nullable String profilePhotoUrlRemote, @Nullable String mls) {
      super();
      this.uuid = uuid;
      this.email = email;
      this.firstName = firsName;
      this.lastName = lastName;
      this.phone = phone;
      this.broker = broker;
      this.licenceNumber = licenceNumber;
      this.website = website;
      this.profilePhotoUrlRemote = profilePhotoUrlRemote;
      this.mls = mls;
   }

   // Default-arguments constructor: every optional parameter whose bit is set in mask becomes null.
   public PropertyUploadAgentRemote(String uuid, String email, String firsName, String lastName, String phone, String broker, String licenceNumber, String website, String profilePhotoUrlRemote, String mls, int mask, DefaultConstructorMarker marker) {
      // Only bits 32 to 512 are tested; the bits 1 to 16 that belong to the five required
      // parameters are ignored. Example: mask 544 (32 + 512) with broker "X" and mls "Y" passed in
      // yields broker null and mls null, while licenceNumber, website and profilePhotoUrlRemote
      // keep the values passed.
      this(uuid, email, firsName, lastName, phone, (mask & 32) != 0 ? null : broker, (mask & 64) != 0 ? null : licenceNumber, (mask & 128) != 0 ? null : website, (mask & 256) != 0 ? null : profilePhotoUrlRemote, (mask & 512) != 0 ? null : mls);
   }

   @NotNull
   public final String getUuid() {
      return this.uuid;
   }

   public final void setUuid(@NotNull String uuid) {
      this.uuid = uuid;
   }

   @Nullable
   public final String getMls() {
      return this.mls;
   }

   public final void setMls(@Nullable String mls) {
      this.mls = mls;
   }

   @NotNull
   public final String getEmail() {
      return this.email;
   }

   public final void setEmail(@NotNull String email) {
      this.email = email;
   }

   @NotNull
   public final String getFirstName() {
      return this.firstName;
   }

   public final void setFirstName(@NotNull String firstName) {
      this.firstName = firstName;
   }

   @NotNull
   public final String getLastName() {
      return this.lastName;
   }

   public final void setLastName(@NotNull String lastName) {
      this.lastName = lastName;
   }

   @NotNull
   public final String getPhone() {
      return this.phone;
   }

   public final void setPhone(@NotNull String phone) {
      this.phone = phone;
   }

   @Nullable
   public final String getBroker() {
      return this.broker;
   }

   public final void setBroker(@Nullable String broker) {
      this.broker = broker;
   }

   @Nullable
   public final String getLicenceNumber() {
      return this.licenceNumber;
   }

   public final void setLicenceNumber(@Nullable String licenceNumber) {
      this.licenceNumber = licenceNumber;
   }

   @Nullable
   public final String getWebsite() {
      return this.website;
   }

   public final void setWebsite(@Nullable String website) {
      this.website = website;
   }

   @Nullable
   public final String getProfilePhotoUrlRemote() {
      return this.profilePhotoUrlRemote;
   }

   public final void setProfilePhotoUrlRemote(@Nullable String profilePhotoUrlRemote) {
      this.profilePhotoUrlRemote = profilePhotoUrlRemote;
   }

   /**
    * component1 to component10 return the fields in the same order as the constructor and copy
    * parameters.
    */
   @NotNull
   public final String component1() {
      return this.uuid;
   }

   @NotNull
   public final String component2() {
      return this.email;
   }

   @NotNull
   public final String component3() {
      return this.firstName;
   }

   @NotNull
   public final String component4() {
      return this.lastName;
   }

   @NotNull
   public final String component5() {
      return this.phone;
   }

   @Nullable
   public final String component6() {
      return this.broker;
   }

   @Nullable
   public final String component7() {
      return this.licenceNumber;
   }

   @Nullable
   public final String component8() {
      return this.website;
   }

   @Nullable
   public final String component9() {
      return this.profilePhotoUrlRemote;
   }

   @Nullable
   public final String component10() {
      return this.mls;
   }

   /**
    * Builds the new instance from the arguments alone and reads nothing from this object, so every
    * field must be supplied.
    */
   @NotNull
   public final PropertyUploadAgentRemote copy(@NotNull String uuid, @NotNull String email, @NotNull String firsName, @NotNull String lastName, @NotNull String phone, @Nullable String broker, @Nullable String licenceNumber, @Nullable String website, @Nullable String profilePhotoUrlRemote, @Nullable String mls) {
      return new PropertyUploadAgentRemote(uuid, email, firsName, lastName, phone, broker, licenceNumber, website, profilePhotoUrlRemote, mls);
   }

   // Copy helper: every parameter whose bit is set in mask is taken from source instead.
   public static PropertyUploadAgentRemote copy$default(PropertyUploadAgentRemote source, String uuid, String email, String firsName, String lastName, String phone, String broker, String licenceNumber, String website, String profilePhotoUrlRemote, String mls, int mask, Object marker) {
      // Bits follow parameter order: 1 is uuid, 2 email, 4 firsName and so on up to 512 for mls.
      // Example: mask 1021 (all ten bits, 1023, minus 2) keeps only the passed email and takes the
      // other nine fields from source, giving a copy that differs only in email.
      if ((mask & 1) != 0) {
         uuid = source.uuid;
      }

      if ((mask & 2) != 0) {
         email = source.email;
      }

      if ((mask & 4) != 0) {
         firsName = source.firstName;
      }

      if ((mask & 8) != 0) {
         lastName = source.lastName;
      }

      if ((mask & 16) != 0) {
         phone = source.phone;
      }

      if ((mask & 32) != 0) {
         broker = source.broker;
      }

      if ((mask & 64) != 0) {
         licenceNumber = source.licenceNumber;
      }

      if ((mask & 128) != 0) {
         website = source.website;
      }

      if ((mask & 256) != 0) {
         profilePhotoUrlRemote = source.profilePhotoUrlRemote;
      }

      if ((mask & 512) != 0) {
         mls = source.mls;
      }

      return source.copy(uuid, email, firsName, lastName, phone, broker, licenceNumber, website, profilePhotoUrlRemote, mls);
   }

   @Override
   @NotNull
   public String toString() {
      // Null optional fields print as "null", and the first name is labelled firsName, so anything
      // reading this output must expect that key.
      return "PropertyUploadAgentRemote(uuid=" + this.uuid + ", email=" + this.email + ", firsName=" + this.firstName + ", lastName=" + this.lastName + ", phone=" + this.phone + ", broker=" + this.broker + ", licenceNumber=" + this.licenceNumber + ", website=" + this.website + ", profilePhotoUrlRemote=" + this.profilePhotoUrlRemote + ", mls=" + this.mls + ")";
   }

   @Override
   public int hashCode() {
      // Uses the 31-multiplier polynomial over all ten fields in declaration order, and a null
      // optional field contributes 0. Every hashed field is mutable, so changing one on an
      // instance held in a HashSet or used as a HashMap key leaves the entry in the wrong bucket.
      int result = this.uuid.hashCode();
      result = result * 31 + this.email.hashCode();
      result = result * 31 + this.firstName.hashCode();
      result = result * 31 + this.lastName.hashCode();
      result = result * 31 + this.phone.hashCode();
      result = result * 31 + (this.broker == null ? 0 : this.broker.hashCode());
      result = result * 31 + (this.licenceNumber == null ? 0 : this.licenceNumber.hashCode());
      result = result * 31 + (this.website == null ? 0 : this.website.hashCode());
      result = result * 31 + (this.profilePhotoUrlRemote == null ? 0 : this.profilePhotoUrlRemote.hashCode());
      result = result * 31 + (this.mls == null ? 0 : this.mls.hashCode());
      return result;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      // The same reference returns true at once; a null or non-agent argument fails the instanceof
      // test and returns false.
      if (this == other) {
         return true;
      } else if (!(other instanceof PropertyUploadAgentRemote)) {
         return false;
      } else {
         PropertyUploadAgentRemote that = (PropertyUploadAgentRemote)other;
         // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so fields
         // compare by value in the same order hashCode uses, and the first mismatch ends the
         // check.
         if (!Intrinsics.areEqual(this.uuid, that.uuid)) {
            return false;
         } else if (!Intrinsics.areEqual(this.email, that.email)) {
            return false;
         } else if (!Intrinsics.areEqual(this.firstName, that.firstName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.lastName, that.lastName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.phone, that.phone)) {
            return false;
         } else if (!Intrinsics.areEqual(this.broker, that.broker)) {
            return false;
         } else if (!Intrinsics.areEqual(this.licenceNumber, that.licenceNumber)) {
            return false;
         } else if (!Intrinsics.areEqual(this.website, that.website)) {
            return false;
         } else if (!Intrinsics.areEqual(this.profilePhotoUrlRemote, that.profilePhotoUrlRemote)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.mls, that.mls);
         }
      }
   }
}
