/*
 * Holds an address as required free text plus optional street, city and state parts, with equals,
 * hashCode and toString over those four fields in order. The constructor, copy and setText reject
 * a null text, while the parts are stored unchecked. Nothing here derives the parts from text or
 * checks them against it. copyWithDefaults picks each value by bit (1 text, 2 street, 4 city, 8
 * state) and then delegates to copy.
 */
package app.agent;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PropertyAddress {

    @NotNull
    public String text;

    @Nullable
    public String street;

    @Nullable
    public String city;

    @Nullable
    public String state;

    public PropertyAddress(@NotNull String text, @Nullable String street, @Nullable String city, @Nullable String state) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.street = street;
        this.city = city;
        this.state = state;
    }

    // Each set bit in flags keeps the corresponding value of original instead of the new one.
    public static PropertyAddress copyWithDefaults(PropertyAddress original, String newText, String newStreet, String newCity, String newState, int flags, Object ignored) {
        // For example flags 6 (2 + 4) keeps the original street and city and takes text and state
        // from the arguments; a null newText throws in copy unless bit 1 is set.
        String text = (flags & 1) != 0 ? original.text : newText;
        String street = (flags & 2) != 0 ? original.street : newStreet;
        String city = (flags & 4) != 0 ? original.city : newCity;
        String state = (flags & 8) != 0 ? original.state : newState;
        return original.copy(text, street, city, state);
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
    public final PropertyAddress copy(@NotNull String text, @Nullable String street, @Nullable String city, @Nullable String state) {
        Intrinsics.checkNotNullParameter(text, "text");
        return new PropertyAddress(text, street, city, state);
    }

    /**
     * text is compared first; Intrinsics.areEqual treats two nulls as equal for the optional
     * parts, and the first mismatch returns false.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PropertyAddress)) {
            return false;
        }
        PropertyAddress s = (PropertyAddress) o;
        if (!Intrinsics.areEqual(this.text, s.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.street, s.street)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.city, s.city)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.state, s.state)) {
            return false;
        }
        return true;
    }

    /**
     * getCityName, getStateName, getStreetName and getTextValue return the fields unchanged,
     * matching component3, component4, component2 and component1.
     */
    @Nullable
    public final String getCityName() {
        return this.city;
    }

    @Nullable
    public final String getStateName() {
        return this.state;
    }

    /**
     * Hashes text directly, relying on it being non-null, and counts each null part as 0; example:
     * text a with all parts null gives 97 * 31^3 = 2889727.
     */
    @Override
    public int hashCode() {
        int result = this.text.hashCode() * 31;
        result = (result + (this.street == null ? 0 : this.street.hashCode())) * 31;
        result = (result + (this.city == null ? 0 : this.city.hashCode())) * 31;
        return result + (this.state == null ? 0 : this.state.hashCode());
    }

    @Nullable
    public final String getStreetName() {
        return this.street;
    }

    @NotNull
    public final String getTextValue() {
        return this.text;
    }

    public final void setCity(@Nullable String str) {
        this.city = str;
    }

    public final void setState(@Nullable String str) {
        this.state = str;
    }

    public final void setStreet(@Nullable String str) {
        this.street = str;
    }

    /**
     * Rejects null before assigning, keeping text non-null for equals and hashCode.
     */
    public final void setText(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.text = str;
    }

    /**
     * Renders PropertyAddress(text=..., street=..., city=..., state=...) with null parts shown as
     * null.
     */
    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder("PropertyAddress(text=");
        builder.append(this.text);
        builder.append(", street=");
        builder.append(this.street);
        builder.append(", city=");
        builder.append(this.city);
        builder.append(", state=");
        builder.append(this.state);
        builder.append(')');
        return builder.toString();
    }
}
