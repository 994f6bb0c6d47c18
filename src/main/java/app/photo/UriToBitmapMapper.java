package app.photo;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;

import ka.ObservableSource;
import ka.Single;
import ka.SingleSource;

import org.jetbrains.annotations.NotNull;

import sb.Function1;

import tb.Intrinsics;
import tb.Lambda;

import util.FunctionWrapper;

/**
 * For each uri, decodes and scales the image, saves it to a temp file and emits the shared list,
 * which grows with each uri.
 */
public final class UriToBitmapMapper extends Lambda<ObservableSource<? extends ArrayList<File>>>
        implements Function1<Uri, ObservableSource<? extends ArrayList<File>>> {
    public final FileRepositoryImpl fileRepository;
    public final ArrayList<File> files;

    public UriToBitmapMapper(FileRepositoryImpl fileRepository, ArrayList<File> files) {
        super(1);
        this.fileRepository = fileRepository;
        this.files = files;
    }

    @Override
    public final ObservableSource<? extends ArrayList<File>> invoke(@NotNull Uri fileUri) {
        Intrinsics.p(fileUri, "fileUri");
        // Single.create only assembles the work here. Decoding starts when the result is
        // subscribed.
        Single bitmapSingle = fileRepository.createBitmapSingle(fileUri);
        Function1 bitmapMapper = new BitmapToFileMapper(fileRepository, files);
        return bitmapSingle.a0(o -> (SingleSource) FunctionWrapper.invokeChecked(bitmapMapper, "$tmp0", o, "p0", o)).v1();
    }
}
