/*
 * Handles one uri of a convertUrisToFiles run: it decodes and downscales the uri with
 * createBitmapSingle, then saves the bitmap with BitmapToFileMapper, which appends the file to the
 * shared list.
 */
package app.photo;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;

import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import util.FunctionWrapper;

public final class UriToBitmapMapper extends Lambda<ObservableSource<? extends ArrayList<File>>>
        implements Function1<Uri, ObservableSource<? extends ArrayList<File>>> {
    public final FileRepositoryImpl fileRepository;
    /**
     * Passed on unchanged to BitmapToFileMapper; this is the list that UriListMapper creates for
     * each run.
     */
    public final ArrayList<File> files;

    public UriToBitmapMapper(FileRepositoryImpl fileRepository, ArrayList<File> files) {
        super(1);
        this.fileRepository = fileRepository;
        this.files = files;
    }

    @Override
    public final ObservableSource<? extends ArrayList<File>> invoke(@NotNull Uri fileUri) {
        Intrinsics.checkNotNullParameter(fileUri, "fileUri");
        Single bitmapSingle = fileRepository.createBitmapSingle(fileUri);
        Function1 bitmapMapper = new BitmapToFileMapper(fileRepository, files);
        // toObservable lets the single emission fit Observable.flatMap in UriListMapper, and a
        // decode or save error here ends the whole run.
        return bitmapSingle.flatMap(o -> (SingleSource) FunctionWrapper.invokeChecked(bitmapMapper, "$tmp0", o, "p0", o)).toObservable();
    }
}
