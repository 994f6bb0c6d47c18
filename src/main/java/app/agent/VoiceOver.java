/*
 * Immutable record of an optional audio file with int start and stop time positions. All fields
 * are final and there are no setters, so changes go through copy or copy$default, each of which
 * builds a new instance. equals and hashCode cover all three fields, with a null file hashing to
 * 0. getAudioFile, getStartOffset and getStopOffset are aliases of the plain getters.
 */
package app.agent;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VoiceOver {

    @Nullable
    public final File file;
    public final int startTimePosition;
    public final int stopTimePosition;

    /**
     * Nothing relates the two positions, so a stop before the start, or negative values, are
     * stored as given.
     */
    public VoiceOver(@Nullable File file, int startTimePosition, int stopTimePosition) {
        this.file = file;
        this.startTimePosition = startTimePosition;
        this.stopTimePosition = stopTimePosition;
    }

    @Nullable
    public final File getFile() {
        return file;
    }

    public final int getStartTimePosition() {
        return startTimePosition;
    }

    public final int getStopTimePosition() {
        return stopTimePosition;
    }

    @NotNull
    public final VoiceOver copy(@Nullable File file, int startTimePosition, int stopTimePosition) {
        return new VoiceOver(file, startTimePosition, stopTimePosition);
    }

    // Each set bit in mask keeps the current value of the matching field
    public static VoiceOver copy$default(
            VoiceOver this1,
            File file,
            int startTimePosition,
            int stopTimePosition,
            int mask,
            Object extra) {

        // Builds the instance directly instead of calling copy. Example: mask 1 keeps this1's file
        // and takes both positions from the arguments; extra is never read.
        if ((mask & 1) != 0) {
            file = this1.file;
        }
        if ((mask & 2) != 0) {
            startTimePosition = this1.startTimePosition;
        }
        if ((mask & 4) != 0) {
            stopTimePosition = this1.stopTimePosition;
        }

        return new VoiceOver(file, startTimePosition, stopTimePosition);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof VoiceOver)) return false;

        VoiceOver that = (VoiceOver) other;

        if (!Intrinsics.areEqual(this.file, that.file)) return false;
        if (this.startTimePosition != that.startTimePosition) return false;
        return this.stopTimePosition == that.stopTimePosition;
    }

    @Override
    public int hashCode() {
        int result = (file == null) ? 0 : file.hashCode();
        result = result * 31 + startTimePosition;
        result = result * 31 + stopTimePosition;
        return result;
    }

    @Nullable
    public final File getAudioFile() {
        return file;
    }

    public final int getStartOffset() {
        return startTimePosition;
    }

    public final int getStopOffset() {
        return stopTimePosition;
    }

    @Override
    @NotNull
    public String toString() {
        return "VoiceOver(file=" + file +
                ", startTimePosition=" + startTimePosition +
                ", stopTimePosition=" + stopTimePosition + ")";
    }

    public VoiceOver() {
        // Mask 7 sets all three bits, so the result has a null file and both positions at 0.
        this(null, 0, 0, 7, null);
    }

    // Default-argument constructor: set bits in mask fall back to the defaults
    public VoiceOver(File file, int startTimePosition, int stopTimePosition, int mask, DefaultConstructorMarker marker) {
        // Defaults are null for file and 0 for each position. Example: mask 4 zeroes only
        // stopTimePosition.
        this(((mask & 1) != 0) ? null : file,
                ((mask & 2) != 0) ? 0 : startTimePosition,
                ((mask & 4) != 0) ? 0 : stopTimePosition);
    }
}
