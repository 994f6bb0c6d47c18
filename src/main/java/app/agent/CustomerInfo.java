/*
 * Holds one customer's contact record as an int id plus nine nullable strings, with value
 * semantics: equals, hashCode and toString all read the same ten fields in the same order. Every
 * construction path ends in the ten-argument constructor, whether reached directly, through copy,
 * or through copyWithDefaults and the flag constructor. The last two pick each field with one bit
 * per field, in parameter order. All fields are public and mutable, so setters and direct writes
 * change the state that equals and hashCode depend on. getFormattedPhone and getFullName build
 * display text from the stored fields.
 */
package app.agent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CustomerInfo {

    public int id;
    @Nullable
    public String firstName;
    @Nullable
    public String lastName;
    @Nullable
    public String state;
    @Nullable
    public String city;
    @Nullable
    public String country;
    @Nullable
    public String phone;
    @Nullable
    public String email;
    @Nullable
    public String spouseName;
    @Nullable
    public String address;

    /**
     * Passes 1023, which has the low ten bits set, so the flag constructor replaces every
     * argument: id becomes 0 and all nine strings become null.
     */
    public CustomerInfo() {
        this(0, null, null, null, null, null, null, null, null, null, 1023, null);
    }

    // Each set bit in flags keeps the corresponding value of original instead of the new one.
    public static CustomerInfo copyWithDefaults(CustomerInfo original, int newId, String newFirstName,
                                                String newLastName, String newState, String newCity, String newCountry, String newPhone, String newEmail,
                                                String newSpouseName, String newAddress, int flags, Object ignored) {

        // Bit values follow constructor parameter order, from 1 for id up to 512 for address; for
        // example flags 9 (1 + 8) keeps the original id and state and takes the other eight values
        // from the arguments.
        int id = (flags & 1) != 0 ? original.id : newId;

        String firstName = (flags & 2) != 0 ? original.firstName : newFirstName;

        String lastName = (flags & 4) != 0 ? original.lastName : newLastName;

        String state = (flags & 8) != 0 ? original.state : newState;

        String city = (flags & 16) != 0 ? original.city : newCity;

        String country = (flags & 32) != 0 ? original.country : newCountry;

        String phone = (flags & 64) != 0 ? original.phone : newPhone;

        String email = (flags & 128) != 0 ? original.email : newEmail;

        String spouseName = (flags & 256) != 0 ? original.spouseName : newSpouseName;

        String address = (flags & 512) != 0 ? original.address : newAddress;

        // Dereferences original even when flags is 0 and no field was read from it, so a null
        // original fails here with NullPointerException instead of producing a new record.
        original.getClass();
        return new CustomerInfo(id, firstName, lastName, state, city, country, phone, email, spouseName, address);
    }

    public final void setCountry(@Nullable String str) {
        this.country = str;
    }

    public final void setEmail(@Nullable String str) {
        this.email = str;
    }

    public final void setFirstName(@Nullable String str) {
        this.firstName = str;
    }

    public final void setId(int i) {
        this.id = i;
    }

    public final void setLastName(@Nullable String str) {
        this.lastName = str;
    }

    public final void setPhone(@Nullable String str) {
        this.phone = str;
    }

    public final void setSpouseName(@Nullable String str) {
        this.spouseName = str;
    }

    public final void setState(@Nullable String str) {
        this.state = str;
    }

    /**
     * component1 to component10 return the ten fields in constructor parameter order, so
     * component10 is address and component5 is city.
     */
    public final int component1() {
        return this.id;
    }

    @Nullable
    public final String component10() {
        return this.address;
    }

    @Nullable
    public final String component2() {
        return this.firstName;
    }

    @Nullable
    public final String component3() {
        return this.lastName;
    }

    @Nullable
    public final String component4() {
        return this.state;
    }

    /**
     * Checks id first, then each string through Intrinsics.areEqual, which treats two nulls as
     * equal and otherwise calls equals; the first mismatch returns false.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, and because the class is final no subclass can make the
        // comparison one-sided.
        if (!(o instanceof CustomerInfo)) {
            return false;
        }
        CustomerInfo other = (CustomerInfo) o;
        if (this.id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstName, other.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, other.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.state, other.state)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.city, other.city)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.country, other.country)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phone, other.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, other.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.spouseName, other.spouseName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, other.address)) {
            return false;
        }
        return true;
    }

    @Nullable
    public final String component5() {
        return this.city;
    }

    @Nullable
    public final String component6() {
        return this.country;
    }

    @Nullable
    public final String component7() {
        return this.phone;
    }

    /**
     * Folds the fields with multiplier 31 in the same order equals checks them, each null string
     * adding 0, so equal records hash alike; int overflow wraps silently. Since every field is
     * mutable, changing one while the object is stored as a hash key changes this value.
     */
    @Override
    public int hashCode() {
        int result = this.id * 31;
        result = (result + (this.firstName == null ? 0 : this.firstName.hashCode())) * 31;
        result = (result + (this.lastName == null ? 0 : this.lastName.hashCode())) * 31;
        result = (result + (this.state == null ? 0 : this.state.hashCode())) * 31;
        result = (result + (this.city == null ? 0 : this.city.hashCode())) * 31;
        result = (result + (this.country == null ? 0 : this.country.hashCode())) * 31;
        result = (result + (this.phone == null ? 0 : this.phone.hashCode())) * 31;
        result = (result + (this.email == null ? 0 : this.email.hashCode())) * 31;
        result = (result + (this.spouseName == null ? 0 : this.spouseName.hashCode())) * 31;
        return result + (this.address == null ? 0 : this.address.hashCode());
    }

    @Nullable
    public final String component8() {
        return this.email;
    }

    @Nullable
    public final String component9() {
        return this.spouseName;
    }

    /**
     * Builds a new instance from exactly the arguments given; unlike copyWithDefaults it takes
     * nothing from this object.
     */
    @NotNull
    public final CustomerInfo copy(int id, @Nullable String firstName, @Nullable String lastName, @Nullable String state,
                                   @Nullable String city, @Nullable String country, @Nullable String phone, @Nullable String email,
                                   @Nullable String spouseName, @Nullable String address) {
        return new CustomerInfo(id, firstName, lastName, state, city, country, phone, email, spouseName, address);
    }

    @Nullable
    public final String getAddress() {
        return this.address;
    }

    @Nullable
    public final String getCity() {
        return this.city;
    }

    @Nullable
    public final String getCountry() {
        return this.country;
    }

    @Nullable
    public final String getEmail() {
        return this.email;
    }

    @Nullable
    public final String getFirstName() {
        return this.firstName;
    }

    // Inserts a dash before the 4th and the 8th character of the phone.
    @NotNull
    public final String getFormattedPhone() {
        // Reads the field once into a local; a null phone skips the loop and the method returns
        // the empty string.
        String phone = this.phone;
        String formatted = "";
        if (phone != null) {
            int index = 0;
            while (index < phone.length()) {
                char ch = phone.charAt(index);
                // Example: 5551234567 becomes 555-1234-567, because indices 3 and 7 get a dash
                // prepended; input shorter than four characters gets no dash, and characters
                // already present, dashes included, are copied as they are.
                if (index != 3 && index != 7) {
                    formatted = formatted + ch;
                } else {
                    formatted = formatted + "-" + ch;
                }
                index++;
            }
        }
        return formatted;
    }

    /**
     * Joins with one space; string concatenation renders a null part as the text null, so a record
     * with only lastName Smith yields null Smith.
     */
    @NotNull
    public final String getFullName() {
        return this.firstName + " " + this.lastName;
    }

    public final int getId() {
        return this.id;
    }

    /**
     * Produces CustomerInfo(id=..., firstName=..., ..., address=...) in field order, with null
     * fields printed as null.
     */
    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder("CustomerInfo(id=");
        builder.append(this.id);
        builder.append(", firstName=");
        builder.append(this.firstName);
        builder.append(", lastName=");
        builder.append(this.lastName);
        builder.append(", state=");
        builder.append(this.state);
        builder.append(", city=");
        builder.append(this.city);
        builder.append(", country=");
        builder.append(this.country);
        builder.append(", phone=");
        builder.append(this.phone);
        builder.append(", email=");
        builder.append(this.email);
        builder.append(", spouseName=");
        builder.append(this.spouseName);
        builder.append(", address=");
        builder.append(this.address);
        builder.append(')');
        return builder.toString();
    }

    @Nullable
    public final String getLastName() {
        return this.lastName;
    }

    @Nullable
    public final String getPhone() {
        return this.phone;
    }

    @Nullable
    public final String getSpouseName() {
        return this.spouseName;
    }

    @Nullable
    public final String getState() {
        return this.state;
    }

    public final void setAddress(@Nullable String str) {
        this.address = str;
    }

    public final void setCity(@Nullable String str) {
        this.city = str;
    }

    /**
     * Stores every argument as given with no null or format checks; the other constructors, copy
     * and copyWithDefaults all end here.
     */
    public CustomerInfo(int id, @Nullable String firstName, @Nullable String lastName, @Nullable String state, @Nullable String city,
                        @Nullable String country, @Nullable String phone, @Nullable String email, @Nullable String spouseName,
                        @Nullable String address) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.state = state;
        this.city = city;
        this.country = country;
        this.phone = phone;
        this.email = email;
        this.spouseName = spouseName;
        this.address = address;
    }

    // Each set bit in flags replaces the corresponding argument with its default value.
    public CustomerInfo(int id, String firstName, String lastName, String state, String city, String country, String phone,
                        String email, String spouseName, String address, int flags, DefaultConstructorMarker marker) {
        // Defaults are 0 for id and null for each string; bit 512 uses the inverted test to the
        // same effect. For example flags 6 (2 + 4) nulls firstName and lastName and keeps the
        // other eight arguments.
        this((flags & 1) != 0 ? 0 : id, (flags & 2) != 0 ? null : firstName, (flags & 4) != 0 ? null : lastName,
                (flags & 8) != 0 ? null : state, (flags & 16) != 0 ? null : city, (flags & 32) != 0 ? null : country,
                (flags & 64) != 0 ? null : phone, (flags & 128) != 0 ? null : email,
                (flags & 256) != 0 ? null : spouseName, (flags & 512) == 0 ? address : null);
    }
}
