package app.gallery;

import java.io.File;

import ka.B_2;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes matching video files as a B_2 of File.
 */
public interface VideoFileSource {
    @NotNull
    B_2<File> observeVideoFiles();
}
