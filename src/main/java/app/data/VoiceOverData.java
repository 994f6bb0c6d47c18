package app.data;

import java.io.File;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * A voice-over clip in the data layer: the local file path and the start and stop positions in the
 * video. Same shape as PipVideoData.
 */
public final class VoiceOverData {

    @NotNull
    public final String fileLocalPath;
    public final int startTimePosition;
    public final int stopTimePosition;

    public VoiceOverData(@NotNull String fileLocalPath, int startTimePosition, int stopTimePosition) {
        Intrinsics.checkNotNullParameter(fileLocalPath, "fileLocalPath");
        this.fileLocalPath = fileLocalPath;
        this.startTimePosition = startTimePosition;
        this.stopTimePosition = stopTimePosition;
    }

    /** The path is not checked, the file need not exist. */
    @NotNull
    public final File toFile() {
        return new File(this.fileLocalPath);
    }
}
