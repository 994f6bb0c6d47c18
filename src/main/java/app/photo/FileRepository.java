/*
 * Declares the reactive contract for turning content uris into stored photo files and for deleting
 * a list of files.
 */
package app.photo;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface FileRepository {
    @NotNull
    Single<ArrayList<File>> convertUrisToFiles(@NotNull List<? extends Uri> uriList);

    @NotNull
    Completable deleteFiles(@NotNull List<? extends File> filesList);
}
