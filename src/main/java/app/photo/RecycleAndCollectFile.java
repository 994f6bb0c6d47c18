/*
 * Final step for one bitmap: once its file has been saved, frees the bitmap's pixels and appends
 * the file to the shared list, then returns that same list.
 */
package app.photo;

import android.graphics.Bitmap;

import java.io.File;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecycleAndCollectFile extends Lambda<ArrayList<File>> implements Function1<File, ArrayList<File>> {
    public final Bitmap bitmap;
    public final ArrayList<File> files;

    public RecycleAndCollectFile(Bitmap bitmap, ArrayList<File> files) {
        super(1);
        this.bitmap = bitmap;
        this.files = files;
    }

    @Override
    public final ArrayList<File> invoke(@NotNull File fileOutput) {
        Intrinsics.checkNotNullParameter(fileOutput, "fileOutput");
        // This is called from map on the saved file, so recycling waits for saveBitmap's Single to
        // succeed; on a save error it never runs.
        bitmap.recycle();
        this.files.add(fileOutput);
        return files;
    }
}
