/*
 * Builds a VoiceOver from the file captured at construction with both numeric fields zero; the
 * file passed to invoke is ignored, though attachVoiceOver passes the same one.
 */
package voiceover;

import app.agent.VoiceOver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import java.io.File;

public final class FileInfoMapper extends Lambda<VoiceOver> implements Function1<File, VoiceOver> {
    public final File audioFile;

    public FileInfoMapper(File file) {
        super(1);
        this.audioFile = file;
    }

    @Override
    @NotNull
    public final VoiceOver invoke(@NotNull File it) {
        return new VoiceOver(this.audioFile, 0, 0);
    }
}
