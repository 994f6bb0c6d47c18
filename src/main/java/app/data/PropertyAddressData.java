/*
 * Holds a property address as a required text line plus an optional street, city and state, all
 * mutable through setters. Equality and hashing cover all four fields and accept null in the three
 * optional ones. copy builds a new instance from explicit values. copy$default keeps the current
 * value for each field whose mask bit is set.
 */
package app.data;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class PropertyAddressData {

    /**
     * Only text is guarded against null, in the constructor, in copy and in setText; the other
     * three fields may hold null at any time.
     */
    @NotNull
    public String text;
    @Nullable
    public String street;
    @Nullable
    public String city;
    @Nullable
    public String state;

    public PropertyAddressData(@NotNull String text, @Nullable String street, @Nullable String city, @Nullable String state) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.street = street;
        this.city = city;
        this.state = state;
    }

    /** Takes the current value for every argument whose bit is set in mask. */
    public static PropertyAddressData copy$default(PropertyAddressData propertyAddressData, String text, String street, String city, String state, int mask, Object obj) {
        // Bits 1, 2, 4 and 8 keep text, street, city and state respectively. Mask 15 returns an
        // instance equal to the receiver, and mask 0 uses every given argument.
        return propertyAddressData.copy((mask & 1) != 0 ? propertyAddressData.text : text,
                (mask & 2) != 0 ? propertyAddressData.street : street,
                (mask & 4) != 0 ? propertyAddressData.city : city,
                (mask & 8) != 0 ? propertyAddressData.state : state);
    }

    @NotNull
    public final String component1() {
        return this.text;
    }

    @Nullable
    public final String component2() {
        return this.street;
    }

    @Nullable
    public final String component3() {
        return this.city;
    }

    @Nullable
    public final String component4() {
        return this.state;
    }

    @NotNull
    public final PropertyAddressData copy(@NotNull String text, @Nullable String street, @Nullable String city, @Nullable String state) {
        Intrinsics.checkNotNullParameter(text, "text");
        return new PropertyAddressData(text, street, city, state);
    }

    @Nullable
    public final String getCity() {
        return this.city;
    }

    @Nullable
    public final String getState() {
        return this.state;
    }

    @Nullable
    public final String getStreet() {
        return this.street;
    }

    @NotNull
    public final String getText() {
        return this.text;
    }

    /**
     * The optional setters do no null check, so passing null clears the stored value.
     */
    public final void setCity(@Nullable String city) {
        this.city = city;
    }

    public final void setState(@Nullable String state) {
        this.state = state;
    }

    public final void setStreet(@Nullable String street) {
        this.street = street;
    }

    public final void setText(@NotNull String text) {
        Intrinsics.checkNotNullParameter(text, "<set-?>");
        this.text = text;
    }

    @Override
    @NotNull
    public String toString() {
        return "PropertyAddressData(text=" + this.text + ", street=" + this.street + ", city=" + this.city + ", state=" + this.state + ')';
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PropertyAddressData)) {
            return false;
        }
        PropertyAddressData propertyAddressData = (PropertyAddressData) obj;
        // Each pair is compared with Intrinsics.areEqual, so null in the same field of both
        // objects counts as equal.
        return Intrinsics.areEqual(this.text, propertyAddressData.text) && Intrinsics.areEqual(this.street, propertyAddressData.street) && Intrinsics.areEqual(this.city, propertyAddressData.city) && Intrinsics.areEqual(this.state, propertyAddressData.state);
    }

    @Override
    public int hashCode() {
        // Text seeds the hash. Each later field's hash is added, and the running total is
        // multiplied by 31 before the next field.
        int hashCode = this.text.hashCode() * 31;
        String street = this.street;
        // i holds the state hash and stays 0 when state is null, just as a null street or city
        // adds 0.
        int i = 0;
        int hashCode2 = (hashCode + (street == null ? 0 : street.hashCode())) * 31;
        String city = this.city;
        int hashCode3 = (hashCode2 + (city == null ? 0 : city.hashCode())) * 31;
        String state = this.state;
        if (state != null) {
            i = state.hashCode();
        }
        // With street, city and state all null, the result is text.hashCode() times 29791, which
        // is 31 cubed.
        return hashCode3 + i;
    }
}
