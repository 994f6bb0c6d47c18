/*
 * Describes a video clip as a local file path plus start and stop positions, all fixed at
 * construction. Instances compare and hash by all three values and expose them through getters and
 * component accessors. toFile turns the path into a java.io.File. The mask constructor and
 * copy$default let callers leave out arguments and fall back to zero or to the current values.
 */
package app.data;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PipVideoData {

    @NotNull
    public final String fileLocalPath;
    public final int startTimePosition;
    public final int stopTimePosition;

    /**
     * Only the path is null-checked. The positions get no range check, so negative values or a
     * stop before the start are stored as given.
     */
    public PipVideoData(@NotNull String fileLocalPath, int startTimePosition, int stopTimePosition) {
        Intrinsics.checkNotNullParameter(fileLocalPath, "fileLocalPath");
        this.fileLocalPath = fileLocalPath;
        this.startTimePosition = startTimePosition;
        this.stopTimePosition = stopTimePosition;
    }

    /** Uses the default for every argument whose bit is set in mask. */
    public PipVideoData(String fileLocalPath, int startTimePosition, int stopTimePosition, int mask, DefaultConstructorMarker marker) {
        // Bit 1 is never tested, so the path must always be supplied. Bit 2 zeroes the start and
        // bit 4 zeroes the stop; mask 6 therefore yields positions 0 and 0.
        this(fileLocalPath, (mask & 2) != 0 ? 0 : startTimePosition, (mask & 4) != 0 ? 0 : stopTimePosition);
    }

    /** Takes the current value for every argument whose bit is set in mask. */
    public static PipVideoData copy$default(PipVideoData pipVideoData, String fileLocalPath, int startTimePosition, int stopTimePosition, int mask, Object obj) {
        // Because the fields are final, a change always means a new instance. Mask 1 keeps the
        // current path and takes both given positions; mask 7 returns an instance equal to the
        // receiver.
        return pipVideoData.copy((mask & 1) != 0 ? pipVideoData.fileLocalPath : fileLocalPath,
                (mask & 2) != 0 ? pipVideoData.startTimePosition : startTimePosition,
                (mask & 4) != 0 ? pipVideoData.stopTimePosition : stopTimePosition);
    }

    @NotNull
    public final String component1() {
        return this.fileLocalPath;
    }

    public final int component2() {
        return this.startTimePosition;
    }

    public final int component3() {
        return this.stopTimePosition;
    }

    @NotNull
    public final PipVideoData copy(@NotNull String fileLocalPath, int startTimePosition, int stopTimePosition) {
        Intrinsics.checkNotNullParameter(fileLocalPath, "fileLocalPath");
        return new PipVideoData(fileLocalPath, startTimePosition, stopTimePosition);
    }

    @NotNull
    public final String getFileLocalPath() {
        return this.fileLocalPath;
    }

    public final int getStartTimePosition() {
        return this.startTimePosition;
    }

    public final int getStopTimePosition() {
        return this.stopTimePosition;
    }

    @Override
    @NotNull
    public String toString() {
        return "PipVideoData(fileLocalPath=" + this.fileLocalPath + ", startTimePosition=" + this.startTimePosition + ", stopTimePosition=" + this.stopTimePosition + ')';
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PipVideoData)) {
            return false;
        }
        PipVideoData pipVideoData = (PipVideoData) obj;
        // The path is compared with Intrinsics.areEqual, and the two positions with plain int
        // equality.
        return Intrinsics.areEqual(this.fileLocalPath, pipVideoData.fileLocalPath) && this.startTimePosition == pipVideoData.startTimePosition && this.stopTimePosition == pipVideoData.stopTimePosition;
    }

    @Override
    public int hashCode() {
        // With path hash h, start s and stop t, the result is (h*31 + s)*31 + t. It is computed in
        // int, so large values wrap without error.
        return (((this.fileLocalPath.hashCode() * 31) + this.startTimePosition) * 31) + this.stopTimePosition;
    }

    @NotNull
    public final File toFile() {
        // Creates a new File from the stored path on every call and does not check that the file
        // exists.
        return new File(this.fileLocalPath);
    }
}
