/*
 * Holds a device's token and type as mutable strings that are never null. Instances compare by
 * value over both fields, and the class offers component accessors and copy helpers. The
 * no-argument constructor goes through the mask constructor, which fills in the defaults, and then
 * through the two-argument constructor, where the null checks run.
 */
package app.data;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceData {

    @NotNull
    public String token;
    @NotNull
    public String type;

    public DeviceData() {
        // Mask 3 sets bits 1 and 2, so both null arguments are replaced before any null check sees
        // them: token becomes "" and type becomes "Android".
        this(null, null, 3, null);
    }

    /** Takes the current value for every argument whose bit is set in mask. */
    public static DeviceData copy$default(DeviceData deviceData, String token, String type, int mask, Object obj) {
        // For example, mask 2 keeps the current type and takes the given token, so only the token
        // differs in the returned instance. The receiver itself is not modified.
        return deviceData.copy((mask & 1) != 0 ? deviceData.token : token, (mask & 2) != 0 ? deviceData.type : type);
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
    public final DeviceData copy(@NotNull String token, @NotNull String type) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(type, "type");
        return new DeviceData(token, type);
    }

    @NotNull
    public final String getToken() {
        return this.token;
    }

    public final void setToken(@NotNull String token) {
        Intrinsics.checkNotNullParameter(token, "<set-?>");
        this.token = token;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    public final void setType(@NotNull String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    @Override
    @NotNull
    public String toString() {
        return "DeviceData(token=" + this.token + ", type=" + this.type + ')';
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceData)) {
            return false;
        }
        DeviceData deviceData = (DeviceData) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to equals; token
        // is compared first, then type.
        return Intrinsics.areEqual(this.token, deviceData.token) && Intrinsics.areEqual(this.type, deviceData.type);
    }

    @Override
    public int hashCode() {
        // Token is multiplied by 31 so that swapping the two values changes the hash. Both fields
        // take part, matching equals.
        return this.type.hashCode() + (this.token.hashCode() * 31);
    }

    public DeviceData(@NotNull String token, @NotNull String type) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(type, "type");
        this.token = token;
        this.type = type;
    }

    /** Uses the default for every argument whose bit is set in mask. */
    public DeviceData(String token, String type, int mask, DefaultConstructorMarker marker) {
        // Bit 1 selects the empty token and bit 2 the "Android" type; with mask 0 both given
        // arguments pass through unchanged.
        this((mask & 1) != 0 ? "" : token, (mask & 2) != 0 ? "Android" : type);
    }
}
