package app.gallery;

import java.io.File;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes matching video files as a Observable of File.
 */
public interface VideoFileSource {
    @NotNull
    Observable<File> observeVideoFiles();
}
