package app.file;

import java.io.File;

import ka.B_2;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies files to callers; FileSourceImpl reads them from VideoFileSource.
 */
public interface FileSource  {
    @NotNull
    B_2<File> loadFile();
}
