/*
 * Saves one decoded bitmap to a new photo temp file and adds that file to a list shared with the
 * other mappers of the same conversion. The steps run in order: create the temp file, write it
 * with TempFileWriter, then pass it to RecycleAndCollectFile, so the bitmap is recycled only after
 * it has been written.
 */
package app.photo;

import app.filestore.FileType;

import android.graphics.Bitmap;

import java.io.File;
import java.util.ArrayList;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import util.FunctionWrapper;

public final class BitmapToFileMapper extends Lambda<SingleSource<? extends ArrayList<File>>>
        implements Function1<Bitmap, SingleSource<? extends ArrayList<File>>> {
    public final FileRepositoryImpl fileRepository;
    /**
     * This is the list that every mapper of one convertUrisToFiles run appends to, and the
     * returned Single emits this same list object.
     */
    public final ArrayList<File> files;

    public BitmapToFileMapper(FileRepositoryImpl fileRepository, ArrayList<File> files) {
        super(1);
        this.fileRepository = fileRepository;
        this.files = files;
    }

    @Override
    public final SingleSource<? extends ArrayList<File>> invoke(@NotNull Bitmap bitmapOutput) {
        Intrinsics.checkNotNullParameter(bitmapOutput, "bitmapOutput");
        Single tempFile = fileRepository.fileStorage.createTempFile(null, FileType.PHOTO);
        Function1 fileWriter = new TempFileWriter(fileRepository, bitmapOutput);
        Single savedFile = tempFile.flatMap(given0 -> (SingleSource) FunctionWrapper.invokeChecked(fileWriter, "$tmp0", given0, "p0", given0));
        Function1 collector = new RecycleAndCollectFile(bitmapOutput, files);
        return savedFile.map(given0 -> (ArrayList) FunctionWrapper.invokeChecked(collector, "$tmp0", given0, "p0", given0));
    }
}
