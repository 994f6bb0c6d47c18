package app.pip2;

import app.agent.PipVideo;

import java.io.File;

import org.jetbrains.annotations.NotNull;

import sb.Function1;

import tb.Intrinsics;
import tb.Lambda;

public final class FileToVideoMapper extends Lambda<PipVideo> implements Function1<File, PipVideo> {

    public final File file;

    public FileToVideoMapper(File file) {
        super(1);
        this.file = file;
    }

    @Override
    public final PipVideo invoke(@NotNull File it) {
        Intrinsics.p(it, "it");
        // Builds from the file captured at construction and ignores the argument. Both int values
        // are passed as zero.
        return new PipVideo(this.file, 0, 0);
    }
}
