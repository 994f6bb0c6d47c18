/*
 * Holds a customer's first and last name, which must not be null, and an optional email and phone;
 * all four are mutable. getFullName joins the two names with a space and trims the ends. Equality
 * covers all four fields. hashCode mixes the names through HashHelper.combine and then folds in
 * email and phone. The mask constructor and copy$default support omitted arguments, either nulling
 * optional ones or keeping current values.
 */
package app.data;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import hashing.HashHelper;

public final class PropertyCustomerInfoData {

    /**
     * First Name
     */
    @NotNull
    public String firsName;
    /**
     * Last Name
     */
    @NotNull
    public String lastName;
    /**
     * Email Address
     */
    @Nullable
    public String email;
    /**
     * Phone number
     */
    @Nullable
    public String phone;

    /**
     * Names are null-checked but may be empty. Email and phone are stored without any format
     * check.
     */
    public PropertyCustomerInfoData(@NotNull String firsName, @NotNull String lastName, @Nullable String email, @Nullable String phone) {
        Intrinsics.checkNotNullParameter(firsName, "firsName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        this.firsName = firsName;
        this.lastName = lastName;
        this.email = email;
        this.phone = phone;
    }

    /** Takes the current value for every argument whose bit is set in mask. */
    public static PropertyCustomerInfoData copy$default(PropertyCustomerInfoData propertyCustomerInfoData, String firsName, String lastName, String email, String phone, int mask, Object obj) {
        // Bits 1, 2, 4 and 8 keep firsName, lastName, email and phone respectively. For example,
        // mask 12 keeps both contact details and replaces only the names.
        return propertyCustomerInfoData.copy((mask & 1) != 0 ? propertyCustomerInfoData.firsName : firsName,
                (mask & 2) != 0 ? propertyCustomerInfoData.lastName : lastName,
                (mask & 4) != 0 ? propertyCustomerInfoData.email : email,
                (mask & 8) != 0 ? propertyCustomerInfoData.phone : phone);
    }

    @NotNull
    public final String component1() {
        return this.firsName;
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
    public final PropertyCustomerInfoData copy(@NotNull String firsName, @NotNull String lastName, @Nullable String email, @Nullable String phone) {
        Intrinsics.checkNotNullParameter(firsName, "firsName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        return new PropertyCustomerInfoData(firsName, lastName, email, phone);
    }

    @Nullable
    public final String getEmail() {
        return this.email;
    }

    @NotNull
    public final String getFirstName() {
        return this.firsName;
    }

    @NotNull
    public final String getLastName() {
        return this.lastName;
    }

    @Nullable
    public final String getPhone() {
        return this.phone;
    }

    public final void setEmail(@Nullable String email) {
        this.email = email;
    }

    /**
     * Both name setters reject null but accept an empty string, which getFullName then trims away.
     */
    public final void setFirstName(@NotNull String firsName) {
        Intrinsics.checkNotNullParameter(firsName, "<set-?>");
        this.firsName = firsName;
    }

    public final void setLastName(@NotNull String lastName) {
        Intrinsics.checkNotNullParameter(lastName, "<set-?>");
        this.lastName = lastName;
    }

    public final void setPhone(@Nullable String phone) {
        this.phone = phone;
    }

    @Override
    @NotNull
    public String toString() {
        return "PropertyCustomerInfoData(firsName=" + this.firsName + ", lastName=" + this.lastName + ", email=" + this.email + ", phone=" + this.phone + ')';
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PropertyCustomerInfoData)) {
            return false;
        }
        PropertyCustomerInfoData propertyCustomerInfoData = (PropertyCustomerInfoData) obj;
        // Intrinsics.areEqual makes two null emails, or two null phones, count as equal.
        return Intrinsics.areEqual(this.firsName, propertyCustomerInfoData.firsName) && Intrinsics.areEqual(this.lastName, propertyCustomerInfoData.lastName) && Intrinsics.areEqual(this.email, propertyCustomerInfoData.email) && Intrinsics.areEqual(this.phone, propertyCustomerInfoData.phone);
    }

    /**
     * The trim matters when a name is empty: firsName "" and lastName "Lee" give " Lee", which
     * becomes "Lee". Two empty names give "".
     */
    @NotNull
    public final String getFullName() {
        // One space is always inserted, so "Ann" and "Lee" become "Ann Lee" before StringsKt.trim
        // is applied. The joined string is never empty at that point.
        return StringsKt.trim(this.firsName + " " + this.lastName).toString();
    }

    @Override
    public int hashCode() {
        // The first name's hash times 31 is passed with lastName to HashHelper.combine. Its result
        // seeds the sum to which the optional fields are added.
        int partial = HashHelper.combine(this.lastName, this.firsName.hashCode() * 31, 31);
        String email = this.email;
        // i carries the phone hash and stays 0 when phone is null, just as a null email adds 0.
        int i = 0;
        int hashCode = (partial + (email == null ? 0 : email.hashCode())) * 31;
        String phone = this.phone;
        if (phone != null) {
            i = phone.hashCode();
        }
        return hashCode + i;
    }

    /** Uses null for every optional argument whose bit is set in mask. */
    public PropertyCustomerInfoData(String firsName, String lastName, String email, String phone, int mask, DefaultConstructorMarker marker) {
        // Bits 1 and 2 are not tested, so both names must still be supplied and must pass the null
        // checks. Mask 12 nulls both email and phone.
        this(firsName, lastName, (mask & 4) != 0 ? null : email, (mask & 8) != 0 ? null : phone);
    }
}
