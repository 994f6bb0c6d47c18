/*
 * Holds folder-name and timestamp-pattern strings; LocalFileStorage spells out the music, temp and
 * timestamp values as literals instead.
 */
package app.filestore;

import org.jetbrains.annotations.NotNull;

public final class FileConstants {
    @NotNull
    public static final String MUSIC_DIRECTORY = "music_files";
    @NotNull
    public static final String PIP_SAVED_DIRECTORY = "pip_saved_files";
    @NotNull
    public static final String TEMP_DIRECTORY = "temp_files";
    @NotNull
    public static final String TIMESTAMP_PATTERN = "yyyyMMdd_HHmmssSSS";
}
