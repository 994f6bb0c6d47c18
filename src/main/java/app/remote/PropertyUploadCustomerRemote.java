/*
 * Holds a customer's name and optional contact details as a mutable value object with four public
 * fields: two required (firstName, lastName) and two nullable (email, phone). Every instance comes
 * from the four-argument constructor, whether it is called directly, through the mask-based
 * constructor, or through copy and copy$default. equals, hashCode and toString walk the same four
 * fields in declaration order.
 */
package app.remote;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PropertyUploadCustomerRemote {
   @NotNull
   public String firstName;
   @NotNull
   public String lastName;
   @Nullable
   public String email;
   @Nullable
   public String phone;

   public PropertyUploadCustomerRemote(@NotNull String firsName, @NotNull String lastName, @Nullable String email, @Nullable String phone) {
      super();
      this.firstName = firsName;
      this.lastName = lastName;
      this.email = email;
      this.phone = phone;
   }

   // Default-arguments constructor: every optional parameter whose bit is set in mask becomes null.
   public PropertyUploadCustomerRemote(String firsName, String lastName, String email, String phone, int mask, DefaultConstructorMarker marker) {
      // Only bits 4 (email) and 8 (phone) are tested, and the bits for the two names are ignored.
      // Example: mask 12 yields a customer with both email and phone null whatever values were
      // passed.
      this(firsName, lastName, (mask & 4) != 0 ? null : email, (mask & 8) != 0 ? null : phone);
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

   @Nullable
   public final String getEmail() {
      return this.email;
   }

   public final void setEmail(@Nullable String email) {
      this.email = email;
   }

   @Nullable
   public final String getPhone() {
      return this.phone;
   }

   public final void setPhone(@Nullable String phone) {
      this.phone = phone;
   }

   @NotNull
   public final String component1() {
      return this.firstName;
   }

   @NotNull
   public final String component2() {
      return this.lastName;
   }

   @Nullable
   public final String component3() {
      return this.email;
   }

   @Nullable
   public final String component4() {
      return this.phone;
   }

   @NotNull
   public final PropertyUploadCustomerRemote copy(@NotNull String firsName, @NotNull String lastName, @Nullable String email, @Nullable String phone) {
      return new PropertyUploadCustomerRemote(firsName, lastName, email, phone);
   }

   // Copy helper: every parameter whose bit is set in mask is taken from source instead.
   public static PropertyUploadCustomerRemote copy$default(PropertyUploadCustomerRemote source, String firsName, String lastName, String email, String phone, int mask, Object marker) {
      // Bit 1 is firsName, 2 lastName, 4 email and 8 phone. Example: mask 3 keeps the passed email
      // and phone and copies both names from source.
      if ((mask & 1) != 0) {
         firsName = source.firstName;
      }

      if ((mask & 2) != 0) {
         lastName = source.lastName;
      }

      if ((mask & 4) != 0) {
         email = source.email;
      }

      if ((mask & 8) != 0) {
         phone = source.phone;
      }

      return source.copy(firsName, lastName, email, phone);
   }

   @Override
   @NotNull
   public String toString() {
      // An absent email or phone prints as null, and the first name carries the label firsName.
      return "PropertyUploadCustomerRemote(firsName=" + this.firstName + ", lastName=" + this.lastName + ", email=" + this.email + ", phone=" + this.phone + ")";
   }

   @Override
   public int hashCode() {
      // When both optional fields are null they add 0. With firstName "A" (65) and lastName "B"
      // (66): 65*31+66 = 2081, then 2081*31 = 64511, then 64511*31 = 1999841. Changing any field
      // through a setter changes this value.
      int result = this.firstName.hashCode();
      result = result * 31 + this.lastName.hashCode();
      result = result * 31 + (this.email == null ? 0 : this.email.hashCode());
      result = result * 31 + (this.phone == null ? 0 : this.phone.hashCode());
      return result;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PropertyUploadCustomerRemote)) {
         return false;
      } else {
         PropertyUploadCustomerRemote that = (PropertyUploadCustomerRemote)other;
         // Compares field by field with null-safe equality, so two customers with null email and
         // otherwise equal fields are equal.
         if (!Intrinsics.areEqual(this.firstName, that.firstName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.lastName, that.lastName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.email, that.email)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.phone, that.phone);
         }
      }
   }
}
