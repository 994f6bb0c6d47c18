/*
 * Mutable bundle of slideshow options: a pip record flag and position, a slide duration in
 * milliseconds, an optional music file and volume level, and optional temporary pip video and
 * voice-over files. All seven fields are public and have setters. equals and hashCode cover every
 * field, and two null files count as equal. The no-argument constructor goes through the mask
 * constructor with every bit set, so it yields the defaults chosen there rather than the literals
 * it passes.
 */
package app.agent;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SlideShowSettings {

    public boolean pipRecord;

    public int pipPosition;

    /**
     * Read as milliseconds by getSlideDurationSeconds; nothing checks its range, so zero or
     * negative values are stored as given.
     */
    public long slideDuration;

    @Nullable
    public File musicFile;

    public int musicVolumeLevel;

    @Nullable
    public File tempPipVideoFile;

    @Nullable
    public File tempVoiceOverFile;

    public SlideShowSettings(boolean pipRecord,
                             int pipPosition,
                             long slideDuration,
                             @Nullable File musicFile,
                             int musicVolumeLevel,
                             @Nullable File tempPipVideoFile,
                             @Nullable File tempVoiceOverFile) {

        this.pipRecord = pipRecord;
        this.pipPosition = pipPosition;
        this.slideDuration = slideDuration;
        this.musicFile = musicFile;
        this.musicVolumeLevel = musicVolumeLevel;
        this.tempPipVideoFile = tempPipVideoFile;
        this.tempVoiceOverFile = tempVoiceOverFile;
    }

    public final boolean isPipRecord() {
        return pipRecord;
    }

    public final int getPipPosition() {
        return pipPosition;
    }

    public final long getSlideDuration() {
        return slideDuration;
    }

    @Nullable
    public final File getMusicFile() {
        return musicFile;
    }

    public final int getMusicVolumeLevel() {
        return musicVolumeLevel;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof SlideShowSettings)) return false;

        SlideShowSettings that = (SlideShowSettings) other;

        // Files compare through Intrinsics.areEqual, which is null-safe and otherwise uses
        // File.equals, so two File objects with the same path are equal.
        if (this.pipRecord != that.pipRecord) return false;
        if (this.pipPosition != that.pipPosition) return false;
        if (this.slideDuration != that.slideDuration) return false;
        if (!Intrinsics.areEqual(this.musicFile, that.musicFile)) return false;
        if (this.musicVolumeLevel != that.musicVolumeLevel) return false;
        if (!Intrinsics.areEqual(this.tempPipVideoFile, that.tempPipVideoFile)) return false;
        if (!Intrinsics.areEqual(this.tempVoiceOverFile, that.tempVoiceOverFile)) return false;
        return true;
    }

    @Nullable
    public final File getTempPipVideoFile() {
        return tempPipVideoFile;
    }

    @Nullable
    public final File getTempVoiceOverFile() {
        return tempVoiceOverFile;
    }

    @NotNull
    public final SlideShowSettings copy(
            boolean pipRecord,
            int pipPosition,
            long slideDuration,
            @Nullable File musicFile,
            int musicVolumeLevel,
            @Nullable File tempPipVideoFile,
            @Nullable File tempVoiceOverFile) {

        // Needs no null checks, because every reference field here is nullable.
        return new SlideShowSettings(
                pipRecord,
                pipPosition,
                slideDuration,
                musicFile,
                musicVolumeLevel,
                tempPipVideoFile,
                tempVoiceOverFile
        );
    }

    // Each set bit in mask keeps the current value of the matching field
    public static SlideShowSettings copy$default(
            SlideShowSettings this1,
            boolean pipRecord,
            int pipPosition,
            long slideDuration,
            File musicFile,
            int musicVolumeLevel,
            File tempPipVideoFile,
            File tempVoiceOverFile,
            int mask,
            Object extra) {

        // Builds the instance directly instead of calling copy. Example: mask 4 keeps this1's
        // slideDuration and takes the other six fields from the arguments; extra is never read.
        if ((mask & 1) != 0) {
            pipRecord = this1.pipRecord;
        }

        if ((mask & 2) != 0) {
            pipPosition = this1.pipPosition;
        }

        if ((mask & 4) != 0) {
            slideDuration = this1.slideDuration;
        }

        if ((mask & 8) != 0) {
            musicFile = this1.musicFile;
        }

        if ((mask & 16) != 0) {
            musicVolumeLevel = this1.musicVolumeLevel;
        }

        if ((mask & 32) != 0) {
            tempPipVideoFile = this1.tempPipVideoFile;
        }

        if ((mask & 64) != 0) {
            tempVoiceOverFile = this1.tempVoiceOverFile;
        }

        return new SlideShowSettings(
                pipRecord,
                pipPosition,
                slideDuration,
                musicFile,
                musicVolumeLevel,
                tempPipVideoFile,
                tempVoiceOverFile
        );
    }

    @Override
    public int hashCode() {

        // Long.hashCode folds the high and low 32 bits together, so a duration of 3000 contributes
        // 3000. Each null file contributes 0.
        int result = Boolean.hashCode(pipRecord);

        result = result * 31
                + pipPosition;

        result = result * 31
                + Long.hashCode(slideDuration);

        result = result * 31
                + ((musicFile == null)
                ? 0
                : musicFile.hashCode());

        result = result * 31
                + musicVolumeLevel;

        result = result * 31
                + ((tempPipVideoFile == null)
                ? 0
                : tempPipVideoFile.hashCode());

        result = result * 31
                + ((tempVoiceOverFile == null)
                ? 0
                : tempVoiceOverFile.hashCode());

        return result;
    }

    /**
     * getMusicFileValue, getMusicVolume, getPipIndex, getDurationMillis, getPipVideo, getVoiceOver
     * and isRecordingPip read the same fields as the earlier getters.
     */
    @Nullable
    public final File getMusicFileValue() {
        return musicFile;
    }

    public final int getMusicVolume() {
        return musicVolumeLevel;
    }

    public final int getPipIndex() {
        return pipPosition;
    }

    public final long getDurationMillis() {
        return slideDuration;
    }

    // Truncated to whole tenths of a second before converting
    public final float getSlideDurationSeconds() {
        // Integer division runs first: 3050 gives 30, then 3.0; 3999 gives 39, then 3.9; -150
        // gives -1, then -0.1, because long division truncates toward zero.
        return slideDuration / 100 / 10.0F;
    }

    @Nullable
    public final File getPipVideo() {
        return tempPipVideoFile;
    }

    @Nullable
    public final File getVoiceOver() {
        return tempVoiceOverFile;
    }

    public final boolean isRecordingPip() {
        return pipRecord;
    }

    public final void setMusicFile(@Nullable File file) {
        musicFile = file;
    }

    public final void setMusicVolume(int volume) {
        musicVolumeLevel = volume;
    }

    public final void setPipPosition(int index) {
        pipPosition = index;
    }

    @Override
    @NotNull
    public String toString() {

        return "SlideShowSettings("
                + "isPipRecord="
                + pipRecord
                + ", "
                + "pipPosition="
                + pipPosition
                + ", "
                + "slideDuration="
                + slideDuration
                + ", "
                + "musicFile="
                + musicFile
                + ", "
                + "musicVolumeLevel="
                + musicVolumeLevel
                + ", "
                + "tempPipVideoFile="
                + tempPipVideoFile
                + ", "
                + "tempVoiceOverFile="
                + tempVoiceOverFile
                + ")";
    }

    public final void setPipRecord(boolean enable) {
        pipRecord = enable;
    }

    /**
     * No validation is done; any long is stored, and that value drives getSlideDurationSeconds.
     */
    public final void setSlideDuration(long duration) {
        slideDuration = duration;
    }

    public final void setTempPipVideoFile(@Nullable File file) {
        tempPipVideoFile = file;
    }

    public final void setTempVoiceOverFile(@Nullable File file) {
        tempVoiceOverFile = file;
    }

    public SlideShowSettings() {
        // Mask 127 sets all seven bits, so every argument here is replaced. pipRecord ends up true
        // even though false is passed, and slideDuration ends up 3000.
        this(false, 0, 0L, null, 0, null, null, 127, null);
    }

    // Default-argument constructor: set bits in mask fall back to the defaults
    public SlideShowSettings(boolean pipRecord,
                             int pipPosition,
                             long slideDuration,
                             File musicFile,
                             int musicVolumeLevel,
                             File tempPipVideoFile,
                             File tempVoiceOverFile,
                             int mask,
                             DefaultConstructorMarker marker) {
        // Defaults are pipRecord true, pipPosition 0, slideDuration 3000, musicFile null, volume 0
        // and both temporary files null. Example: mask 5 (1+4) gives true and 3000, and the other
        // five fields come from the arguments.
        this(((mask & 1) != 0) ? true : pipRecord,
                ((mask & 2) != 0) ? 0 : pipPosition,
                ((mask & 4) != 0) ? 3000L : slideDuration,
                ((mask & 8) != 0) ? null : musicFile,
                ((mask & 16) == 0) ? musicVolumeLevel : 0,
                ((mask & 32) != 0) ? null : tempPipVideoFile,
                ((mask & 64) == 0) ? tempVoiceOverFile : null);
    }
}
