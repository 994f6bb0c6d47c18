/*
 * Wraps the File given at construction into a PipVideo with both numeric arguments set to zero.
 */
package app.pip2;

import app.agent.PipVideo;

import java.io.File;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FileToVideoMapper extends Lambda<PipVideo> implements Function1<File, PipVideo> {

    public final File file;

    public FileToVideoMapper(File file) {
        super(1);
        this.file = file;
    }

    @Override
    public final PipVideo invoke(@NotNull File it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The PipVideo is built from the file stored at construction, with both numeric arguments
        // 0.
        return new PipVideo(this.file, 0, 0);
    }
}
