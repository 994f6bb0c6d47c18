/*
 * Mutable value object pairing a String id with int type and status codes, with equality, hashing
 * and toString over all three fields. The constructor, copy and setId reject a null id through
 * Intrinsics.checkNotNullParameter. getIdentifier, getTypeCode and getStatusCode are aliases of
 * the plain getters.
 */
package app.agent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class VideoForm {

    @NotNull
    public String id;
    public int type;
    public int status;

    // Constructor
    public VideoForm(@NotNull String id, int type, int status) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.type = type;
        this.status = status;
    }

    // Each set bit in mask keeps the current value of the matching field
    public static VideoForm copy$default(
            VideoForm this1,
            String id,
            int type,
            int status,
            int mask,
            Object extra) {

        // Goes through copy, so an id taken from the argument (bit 1 clear) still gets the null
        // check. Example: mask 6 keeps type and status from this1 and takes only id from the
        // argument.
        return this1.copy(
                ((mask & 1) != 0) ? this1.id : id,
                ((mask & 2) != 0) ? this1.type : type,
                ((mask & 4) != 0) ? this1.status : status
        );
    }

    // Getters
    @NotNull
    public final String getId() {
        return id;
    }

    public final int getType() {
        return type;
    }

    public final int getStatus() {
        return status;
    }

    // Copy method
    @NotNull
    public final VideoForm copy(@NotNull String id, int type, int status) {
        Intrinsics.checkNotNullParameter(id, "id");
        return new VideoForm(id, type, status);
    }

    // equals
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof VideoForm)) return false;

        VideoForm that = (VideoForm) other;

        if (!Intrinsics.areEqual(this.id, that.id)) return false;
        if (this.type != that.type) return false;
        return this.status == that.status;
    }

    @NotNull
    public final String getIdentifier() {
        return id;
    }

    public final int getStatusCode() {
        return status;
    }

    public final int getTypeCode() {
        return type;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal forms hash alike; because setters change
        // all three, the hash moves after any set.
        int result = id.hashCode();

        result = result * 31 + type;
        result = result * 31 + status;

        return result;
    }

    // Setters
    public final void setId(@NotNull String value) {
        // "<set-?>" is the parameter name reported when value is null, and the check runs before
        // the assignment.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.id = value;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setType(int type) {
        this.type = type;
    }

    @Override
    @NotNull
    public String toString() {
        return "VideoForm(id=" + id + ", type=" + type + ", status=" + status + ")";
    }
}
