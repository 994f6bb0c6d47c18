/*
 * Immutable value holding an optional File and two int time positions, with equality, hashing and
 * text all based on those three fields in order. Construction funnels into the three-argument
 * constructor. copyWithDefaults and the flag constructor choose each field by bit: 1 for file, 2
 * for start, 4 for stop.
 */
package app.agent;

import java.io.File;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PipVideo  {

    @Nullable
    public final File file;
    public final int startTimePosition;

    public final int stopTimePosition;

    public PipVideo() {
        // Flags 7 sets all three bits, giving a null file and both positions 0.
        this(null, 0, 0, 7, null);
    }

    // Each set bit in flags keeps the corresponding value of original instead of the new one.
    public static PipVideo copyWithDefaults(PipVideo original, File newFile, int newStartTimePosition, int newStopTimePosition, int flags, Object ignored) {
        // For example flags 2 keeps the original startTimePosition, while file and
        // stopTimePosition come from the arguments.
        File file = (flags & 1) != 0 ? original.file : newFile;
        int startTimePosition = (flags & 2) != 0 ? original.startTimePosition : newStartTimePosition;
        int stopTimePosition = (flags & 4) != 0 ? original.stopTimePosition : newStopTimePosition;
        // Forces a NullPointerException for a null original even when flags is 0 and no field was
        // read.
        original.getClass();
        return new PipVideo(file, startTimePosition, stopTimePosition);
    }

    @Nullable
    public final File component1() {
        return this.file;
    }

    public final int component2() {
        return this.startTimePosition;
    }

    public final int component3() {
        return this.stopTimePosition;
    }

    @NotNull
    public final PipVideo copy(@Nullable File file, int startTime, int stopTime) {
        return new PipVideo(file, startTime, stopTime);
    }

    /**
     * File equality goes through Intrinsics.areEqual, so two null files match and positions are
     * then compared as plain ints.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PipVideo)) {
            return false;
        }
        PipVideo pipVideo = (PipVideo) o;
        if (!Intrinsics.areEqual(this.file, pipVideo.file)) {
            return false;
        }
        if (this.startTimePosition != pipVideo.startTimePosition) {
            return false;
        }
        if (this.stopTimePosition != pipVideo.stopTimePosition) {
            return false;
        }
        return true;
    }

    /**
     * fileValue, startTimeValue and stopTimeValue return the same fields as component1 to
     * component3.
     */
    @Nullable
    public final File fileValue() {
        return this.file;
    }

    public final int startTimeValue() {
        return this.startTimePosition;
    }

    public final int stopTimeValue() {
        return this.stopTimePosition;
    }

    /**
     * Example: a null file with positions 2 and 5 gives (0 * 31 + 2) * 31 + 5 = 67, a null file
     * counting as 0.
     */
    @Override
    public int hashCode() {
        File file = this.file;
        return ((((file == null ? 0 : file.hashCode()) * 31) + this.startTimePosition) * 31) + this.stopTimePosition;
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder("PipVideo(file=");
        builder.append(this.file);
        builder.append(", startTimePosition=");
        builder.append(this.startTimePosition);
        builder.append(", stopTimePosition=");
        builder.append(this.stopTimePosition);
        builder.append(")");
        return builder.toString();
    }

    /**
     * No check relates start to stop or rejects negative values; all three are stored as given.
     */
    public PipVideo(@Nullable File file, int startTimePosition, int stopTimePosition) {
        this.file = file;
        this.startTimePosition = startTimePosition;
        this.stopTimePosition = stopTimePosition;
    }

    // Each set bit in flags replaces the corresponding argument with its default value.
    public PipVideo(File file, int startTime, int stopTime, int flags, DefaultConstructorMarker marker) {
        this((flags & 1) != 0 ? null : file, (flags & 2) != 0 ? 0 : startTime, (flags & 4) != 0 ? 0 : stopTime);
    }
}
