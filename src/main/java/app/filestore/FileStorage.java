/*
 * Declares the app's asynchronous file operations, each returning an RxJava Completable, Single or
 * Observable; DefaultImpls lets callers omit createPermanentFile's arguments through a bitmask.
 */
package app.filestore;

import kotlin.Pair;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FileStorage {

    @NotNull
    Completable deleteVideoFiles(@NotNull String videoFormUuid);

    @NotNull
    Single<File> saveBitmap(@Nullable Bitmap bitmap, @NotNull File file);

    // If the file name is null, a default one is built from the file type and the current time.
    @NotNull
    Single<File> createPermanentFile(@NotNull FileType fileType, @Nullable String str);

    /**
     * The argument order here differs from createPermanentFile: the nullable string comes before
     * the type.
     */
    @NotNull
    Single<File> createTempFile(@Nullable String str, @NotNull FileType fileType);

    @NotNull
    Observable<Pair<File, Integer>> copyStreamWithProgress(@NotNull InputStream inputStream, @NotNull File file);

    @NotNull
    Single<InputStream> openInputStream2(@NotNull Uri fileUri);

    final class DefaultImpls {
        /**
         * Fills omitted arguments from mask i: bit 1 sets fileType to NONE and bit 2 sets str to
         * null, so i = 3 calls createPermanentFile(NONE, null); any non-null obj throws instead.
         */
        public static Single createPermanentFile(FileStorage fileStorage, FileType fileType, String str, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createPermanentFile");
            } else {
                if ((i & 1) != 0) {
                    fileType = FileType.NONE;
                }
                if ((i & 2) != 0) {
                    str = null;
                }
                return fileStorage.createPermanentFile(fileType, str);
            }
        }
    }
}
