/*
 * Declares loadFile, an RxJava Observable of File objects, which FileSourceImpl implements over
 * video files.
 */
package app.file;

import java.io.File;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public interface FileSource  {
    @NotNull
    Observable<File> loadFile();
}
