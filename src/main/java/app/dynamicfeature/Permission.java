/*
 * Immutable holder of one request code with value semantics. Equality, the hash and the text form
 * all depend on the code alone, and copy makes a new holder with a given code. copyDefault uses
 * bit 0 of the mask to choose between the old code and the new one, and never reads marker.
 */
package app.dynamicfeature;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Permission {
   public final int requestCode;

   public Permission(int requestCode) {
      this.requestCode = requestCode;
   }

   public final int getRequestCode() {
      return this.requestCode;
   }

   // Copies the permission, keeping the original request code when bit 0 of the mask is set
   public static Permission copyDefault(Permission permission, int requestCode, int mask, Object marker) {
      // Example: with an original code of 5 and requestCode 9, a mask of 1 or 3 gives
      // Permission(5), and a mask of 0 or 2 gives Permission(9).
      if ((mask & 1) != 0) {
         requestCode = permission.requestCode;
      }

      return permission.copy(requestCode);
   }

   @NotNull
   public final Permission copy(int requestCode) {
      return new Permission(requestCode);
   }

   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Permission)) {
         return false;
      } else {
         Permission permission = (Permission)other;
         return this.requestCode == permission.requestCode;
      }
   }

   /**
    * Hashes the same int that equals compares, so equal permissions share a hash.
    */
   public int hashCode() {
      return Integer.hashCode(this.requestCode);
   }

   @NotNull
   public String toString() {
      int code = this.requestCode;
      return "Permission(requestCode=" + code + ")";
   }

   public final int component1() {
      return this.requestCode;
   }
}
