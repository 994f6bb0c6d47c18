/*
 * Holds a mutable pair of strings, token and type, compared by value: equals and hashCode use both
 * fields, and copy returns a new instance rather than changing this one. The mask constructor and
 * copy$default choose, field by field, between a passed argument and a fallback. For the mask
 * constructor the fallback is a fixed default value. For copy$default it is the current field of
 * the source instance.
 */
package app.remote;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import format.StringFormatter;

public final class DeviceDataRemote {

    @NotNull
    public String token;

    @NotNull
    public String type;

    /**
     * A null token or type throws before any field is set, so a freshly built instance always
     * starts with both fields non-null.
     */
    public DeviceDataRemote(@NotNull String token, @NotNull String type) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(type, "type");
        this.token = token;
        this.type = type;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public DeviceDataRemote(String token, String type, int mask, DefaultConstructorMarker marker) {
        // Bit 1 selects token and bit 2 selects type. For example, mask 2 keeps the given token
        // and replaces type with "Android".
        this((mask & 1) != 0 ? "" : token, (mask & 2) != 0 ? "Android" : type);
    }

    // Each set bit in mask keeps the current value of the matching field
    public static DeviceDataRemote copy$default(DeviceDataRemote deviceDataRemote, String token, String type, int mask, Object marker) {
        if ((mask & 1) != 0) {
            token = deviceDataRemote.token;
        }
        if ((mask & 2) != 0) {
            type = deviceDataRemote.type;
        }
        return deviceDataRemote.copy(token, type);
    }

    @NotNull
    public final String component1() {
        return this.token;
    }

    @NotNull
    public final String component2() {
        return this.type;
    }

    @NotNull
    public final DeviceDataRemote copy(@NotNull String token, @NotNull String type) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(type, "type");
        return new DeviceDataRemote(token, type);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        // A null other fails the instanceof test, so equals(null) returns false without a separate
        // check.
        if (!(other instanceof DeviceDataRemote)) {
            return false;
        }
        DeviceDataRemote deviceDataRemote = (DeviceDataRemote) other;
        return Intrinsics.areEqual(this.token, deviceDataRemote.token) && Intrinsics.areEqual(this.type, deviceDataRemote.type);
    }

    @NotNull
    public final String getToken() {
        return this.token;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    @Override
    public int hashCode() {
        // Token is folded in first with the 31 multiplier. For example, token "a" (hash 97) and
        // type "b" (hash 98) give 97*31+98 = 3105. Large values wrap around int without error.
        return this.type.hashCode() + (this.token.hashCode() * 31);
    }

    public final void setToken(@NotNull String token) {
        // Applies the constructor's null rule, which keeps hashCode and equals from dereferencing
        // a null field.
        Intrinsics.checkNotNullParameter(token, "<set-?>");
        this.token = token;
    }

    public final void setType(@NotNull String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    @Override
    @NotNull
    public String toString() {
        return StringFormatter.concat("DeviceDataRemote(token=", this.token, ", type=", this.type, ")");
    }

    public DeviceDataRemote() {
        // Mask 3 sets both bits, so this instance gets an empty token and type "Android".
        this(null, null, 3, null);
    }
}
