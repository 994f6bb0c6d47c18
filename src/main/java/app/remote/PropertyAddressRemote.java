/*
 * Models an address read from JSON, with a required free-form text and optional street, city and
 * state parts. The SerializedName annotations bind each field to its JSON key, so the Java names
 * can change without changing the wire format. Only text is null-checked, in the constructor, in
 * copy and in its setter. The other three parts accept null everywhere, and equals, hashCode and
 * toString handle null as an ordinary value. copy$default takes each masked field from the current
 * instance and then delegates to copy.
 */
package app.remote;


import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import builders.StringBuilderFactory;

public final class PropertyAddressRemote {

    /**
     * hashCode calls this field's hashCode without a null guard, so it has to stay non-null. The
     * constructor, copy and setText enforce that.
     */
    @NotNull
    @SerializedName("text")
    public String text;

    /**
     * The JSON key street_line differs from the Java name, so the annotation has to stay with the
     * field if the field is renamed.
     */
    @Nullable
    @SerializedName("street_line")
    public String street;

    @Nullable
    @SerializedName("city")
    public String city;

    @Nullable
    @SerializedName("state")
    public String state;

    public PropertyAddressRemote(@NotNull String text, @Nullable String street, @Nullable String city, @Nullable String state) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.street = street;
        this.city = city;
        this.state = state;
    }

    // Each set bit in mask keeps the current value of the matching field
    public static PropertyAddressRemote copy$default(PropertyAddressRemote propertyAddressRemote, String text, String street, String city, String state, int mask, Object marker) {
        // Bits 1, 2, 4 and 8 map to text, street, city and state. For example, mask 6 keeps this
        // street and city and takes text and state from the arguments.
        if ((mask & 1) != 0) {
            text = propertyAddressRemote.text;
        }
        if ((mask & 2) != 0) {
            street = propertyAddressRemote.street;
        }
        if ((mask & 4) != 0) {
            city = propertyAddressRemote.city;
        }
        if ((mask & 8) != 0) {
            state = propertyAddressRemote.state;
        }
        return propertyAddressRemote.copy(text, street, city, state);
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
    public final PropertyAddressRemote copy(@NotNull String text, @Nullable String street, @Nullable String city, @Nullable String state) {
        Intrinsics.checkNotNullParameter(text, "text");
        return new PropertyAddressRemote(text, street, city, state);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PropertyAddressRemote)) {
            return false;
        }
        PropertyAddressRemote propertyAddressRemote = (PropertyAddressRemote) other;
        // Intrinsics.areEqual counts two nulls as equal, so two addresses with the same text and
        // all parts missing are equal.
        return Intrinsics.areEqual(this.text, propertyAddressRemote.text) && Intrinsics.areEqual(this.street, propertyAddressRemote.street) && Intrinsics.areEqual(this.city, propertyAddressRemote.city) && Intrinsics.areEqual(this.state, propertyAddressRemote.state);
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

    @Override
    public int hashCode() {
        int textHash = this.text.hashCode() * 31;
        String street = this.street;
        // Each null part adds 0 before the next multiply by 31. For example, text "a" with all
        // parts null gives 97*31*31*31 = 2889727.
        int streetHash = (textHash + (street == null ? 0 : street.hashCode())) * 31;
        String city = this.city;
        int cityHash = (streetHash + (city == null ? 0 : city.hashCode())) * 31;
        String state = this.state;
        return cityHash + (state != null ? state.hashCode() : 0);
    }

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
        String text = this.text;
        String street = this.street;
        String city = this.city;
        String state = this.state;
        // City and state are joined with +, which writes a null as the word null rather than
        // throwing.
        return StringBuilderFactory.create("PropertyAddressRemote(text=", text, ", street=", street, ", city=") + city + ", state=" + state + ")";
    }
}
