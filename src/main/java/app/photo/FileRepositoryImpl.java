/*
 * Turns a list of content uris into downscaled photo files, and deletes files, all as RxJava
 * sources. convertUrisToFiles fans the uris out through UriToBitmapMapper, which decodes each one
 * with createBitmapSingle and passes the bitmap to BitmapToFileMapper to be saved through
 * fileStorage. Every per-uri chain appends to one list, and the last emission carries the full
 * list. The helper mappers read both dependencies through the public fields.
 */
package app.photo;

import app.filestore.FileStorage;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import util.FunctionWrapper;

public final class FileRepositoryImpl implements FileRepository {
    /**
     * TempFileWriter and BitmapToFileMapper read this directly to create temp files and write
     * bitmaps.
     */
    @NotNull
    public final FileStorage fileStorage;
    /**
     * Opens the input stream for each uri in createBitmapSingle.
     */
    @NotNull
    public final ContentResolver contentResolver;

    public FileRepositoryImpl(@NotNull FileStorage fileStorage, @NotNull ContentResolver contentResolver) {
        Intrinsics.checkNotNullParameter(fileStorage, "fileStorage");
        Intrinsics.checkNotNullParameter(contentResolver, "contentResolver");
        this.fileStorage = fileStorage;
        this.contentResolver = contentResolver;
    }

    /**
     * Emits one list holding a saved file for each uri once all of them are done. If any uri
     * fails, the whole Single fails, and an empty uri list ends in the NoSuchElementException that
     * lastOrError signals.
     */
    @Override
    @NotNull
    public Single<ArrayList<File>> convertUrisToFiles(@NotNull List<? extends Uri> uriList) {
        Intrinsics.checkNotNullParameter(uriList, "uriList");
        Single single = Single.just(uriList);
        // Turns every uri into a photo file and emits the collected list after the last one
        final class UriListMapper extends Lambda<SingleSource<? extends ArrayList<File>>>
                implements Function1<List<? extends Uri>, SingleSource<? extends ArrayList<File>>> {
            public UriListMapper() {
                super(1);
            }

            @Override
            public final SingleSource<? extends ArrayList<File>> invoke(@NotNull List<? extends Uri> uriFileList) {
                Intrinsics.checkNotNullParameter(uriFileList, "uriFileList");
                // A new list is made for each subscription, so resubscribing starts empty; every
                // UriToBitmapMapper below appends to it.
                ArrayList<File> files = new ArrayList<>();
                Observable observable = Observable.fromIterable(uriFileList);
                Function1 uriMapper = new UriToBitmapMapper(FileRepositoryImpl.this, files);
                // flatMap may interleave the per-uri chains, so the file order follows when each
                // save finishes and need not match the uri order. Each emission is the same
                // growing list, and lastOrError keeps the final one.
                return observable
                        .flatMap(given0 -> (ObservableSource) FunctionWrapper.invokeChecked(uriMapper, "$tmp0", given0, "p0", given0))
                        .lastOrError();
            }
        }
        Function1 mapper = new UriListMapper();
        Single mapped = single.flatMap(given0 -> (SingleSource) FunctionWrapper.invokeChecked(mapper, "$tmp0", given0, "p0", given0));
        Intrinsics.checkNotNullExpressionValue(mapped, "flatMap(...)");
        return mapped;
    }

    /**
     * Files that no longer exist are skipped, and the boolean from delete is not checked, so
     * completion does not confirm removal. An empty list completes at once.
     */
    @Override
    @NotNull
    public Completable deleteFiles(@NotNull List<? extends File> filesList) {
        Intrinsics.checkNotNullParameter(filesList, "filesList");
        Completable completable = Completable.create(emitter -> {
            if (emitter.isDisposed()) {
                return;
            }
            for (File file : filesList) {
                if (file.exists()) {
                    file.delete();
                }
            }
            emitter.onComplete();
        });
        Intrinsics.checkNotNullExpressionValue(completable, "create(...)");
        return completable;
    }

    /**
     * Decodes the uri's content into a bitmap whose longer side is at most 1280 and emits it, and
     * the finally block recycles every decoded input. Exceptions thrown inside Single.create reach
     * subscribers as onError.
     */
    public final Single<Bitmap> createBitmapSingle(Uri inputFileUri) {
        Single<Bitmap> single = Single.create(emitter -> {
            if (emitter.isDisposed()) {
                return;
            }
            Bitmap inputBitmap = null;
            Bitmap bitmap;
            try {
                try (InputStream inputStream = contentResolver.openInputStream(inputFileUri)) {
                    inputBitmap = BitmapFactory.decodeStream(inputStream);
                }
                // decodeStream returns null for content it cannot decode, and this line turns that
                // case into an error.
                if (inputBitmap == null) {
                    throw new RuntimeException("Cannot convert file to bitmap: " + inputFileUri);
                }

                // The longer side is scaled down to maxDimension, keeping the aspect ratio
                int maxDimension = 1280;
                int outWidth;
                int outHeight;
                int inWidth = inputBitmap.getWidth();
                int inHeight = inputBitmap.getHeight();
                // Example: 2560x1280 becomes 1280x640, and 1280x2560 becomes 640x1280, with the
                // cast truncating. Square images take the first branch, so 2560x2560 becomes 1280x1280.
                if (inWidth >= inHeight && inWidth > maxDimension) {
                    outWidth = maxDimension;
                    // Example: 3000x1000 gives a ratio of 3.0, so the height is 1280 / 3.0 =
                    // 426.67, which truncates to 426.
                    outHeight = (int) (maxDimension / ((float) inWidth / inHeight));
                } else if (inHeight > inWidth && inHeight > maxDimension) {
                    outHeight = maxDimension;
                    outWidth = (int) (maxDimension / ((float) inHeight / inWidth));
                } else {
                    // Images with both sides at most 1280, such as 800x600, keep their size.
                    outWidth = inWidth;
                    outHeight = inHeight;
                }
                bitmap = null;
                if (outWidth != inWidth || outHeight != inHeight) {
                    // Because the size differs, this is a separate bitmap from the input that the
                    // finally block recycles; filter true smooths the downscale.
                    bitmap = Bitmap.createScaledBitmap(inputBitmap, outWidth, outHeight, true);
                } else {
                    // A photo kept at its size is emitted as a copy, which the recycling below leaves intact.
                    bitmap = inputBitmap.copy(inputBitmap.getConfig(), false);
                }
            } catch (FileNotFoundException e) {
                // When openInputStream cannot open the uri, the failure is logged and rethrown
                // unchecked so that the Single errors.
                Log.e("estate_error", "ImplGalleryPhotosLocalSource.copyToAppStorage(): " + e.getLocalizedMessage(), e);
                throw new RuntimeException("Cannot convert photo file to bitmap: FileNotFoundException: " + e.getLocalizedMessage());
            } finally {
                if (inputBitmap != null) {
                    inputBitmap.recycle();
                }
            }
            // The scaled bitmap, or the copy of one kept at its size
            if (bitmap != null) {
                emitter.onSuccess(bitmap);
            } else {
                // A null from the scale or copy step becomes an error instead of a success.
                throw new RuntimeException("Cannot convert photo file to bitmap: " + inputFileUri);
            }
        });
        Intrinsics.checkNotNullExpressionValue(single, "create(...)");
        return single;
    }
}
