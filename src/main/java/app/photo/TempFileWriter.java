/*
 * Writes one bitmap into a given temp file through the repository's fileStorage, as the step
 * between creating the temp file and collecting it.
 */
package app.photo;

import android.graphics.Bitmap;

import java.io.File;

import io.reactivex.SingleSource;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TempFileWriter extends Lambda<SingleSource<? extends File>> implements Function1<File, SingleSource<? extends File>> {
    public final FileRepositoryImpl fileRepository;
    public final Bitmap bitmap;

    public TempFileWriter(FileRepositoryImpl fileRepository, Bitmap bitmap) {
        super(1);
        this.fileRepository = fileRepository;
        this.bitmap = bitmap;
    }

    @Override
    public final SingleSource<? extends File> invoke(@NotNull File tempFileOutput) {
        Intrinsics.checkNotNullParameter(tempFileOutput, "tempFileOutput");
        // Returns fileStorage's own Single unchanged, so its File and any error flow on to the map
        // that calls RecycleAndCollectFile.
        return fileRepository.fileStorage.saveBitmap(bitmap, tempFileOutput);
    }
}
