/*
 * Implements FileStorage on the app's private files directory and its content resolver. Each
 * public method wraps a static helper in an RxJava create call, so the helper runs on subscription
 * and returns early if the subscriber has already disposed. resolveDirectory is the shared path
 * builder for the name builders and the delete helper, and it creates missing folders as a side
 * effect. Exceptions thrown inside a helper reach the subscriber as onError.
 */
package app.filestore;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class LocalFileStorage implements FileStorage {
    @NotNull
    public final Context context;

    public LocalFileStorage(@NotNull Context appContext) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        this.context = appContext;
    }

    /**
     * Resolves filesDir/<videoFormUuid> with a null type, which creates the folder if absent, then
     * deletes it and all it contains; onComplete fires whatever boolean deleteRecursively returns.
     */
    public static final void deleteVideoFilesEmitter(LocalFileStorage this$0, String videoFormUuid, CompletableEmitter emitter) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(videoFormUuid, "$videoFormUuid");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        // Every emitter helper in this class opens with this check, so no work is done for a
        // subscriber that is already gone.
        if (emitter.isDisposed()) {
            return;
        }
        File file = this$0.resolveDirectory(null, videoFormUuid);
        this$0.deleteRecursively(file);
        emitter.onComplete();
    }

    /**
     * Uses the same pattern as TIMESTAMP_PATTERN in the default locale; precision is one
     * millisecond, so two names of one type built in the same millisecond are equal.
     */
    public final String currentTimestamp() {
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault()).format(new Date());
        Intrinsics.checkNotNullExpressionValue(timestamp, "format(...)");
        return timestamp;
    }

    /**
     * Only computes a File; no file is created, though resolveDirectory makes its parent folder. A
     * given name is used unchanged; otherwise one is generated, e.g. PHOTO gives
     * filesDir/temp_files/photo_<timestamp>.jpg, because resolveDirectory maps PHOTO to
     * temp_files.
     */
    public static final void buildPermanentFile(LocalFileStorage this$0, String fileNamePostFix, FileType type, SingleEmitter emitter) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(type, "$type");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        if (emitter.isDisposed()) {
            return;
        }
        String timestamp = this$0.currentTimestamp();
        if (fileNamePostFix == null) {
            switch (type) {
                case NONE:
                    fileNamePostFix = timestamp;
                    break;
                case PHOTO:
                    fileNamePostFix = "photo_" + timestamp + ".jpg";
                    break;
                case MUSIC:
                    fileNamePostFix = "music_" + timestamp + ".mp3";
                    break;
                case TEMP_VIDEO:
                    fileNamePostFix = "video_" + timestamp + ".mp4";
                    break;
                case TEMP_VOICE:
                    fileNamePostFix = "voice_over_" + timestamp + ".mp3";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        // Mask 2 forces parentDir to null, so permanent files never sit in a caller subfolder:
        // MUSIC lands in filesDir/music_files and NONE in filesDir itself.
        File file = resolveDirectory$default(this$0, type, null, 2, null);
        emitter.onSuccess(new File(file, fileNamePostFix));
    }

    /**
     * Unlike buildPermanentFile, the name is always generated with a temp_ prefix, and parentDir
     * is passed on to nest the folder.
     */
    public static final void buildTempFile(LocalFileStorage this$0, FileType type, String parentDir, SingleEmitter emitter) {
        String str;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(type, "$type");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        if (emitter.isDisposed()) {
            return;
        }
        String timestamp = this$0.currentTimestamp();
        switch (type) {
            case NONE:
                str = "temp_" + timestamp;
                break;
            case PHOTO:
                str = "temp_photo_" + timestamp + ".jpg";
                break;
            case MUSIC:
                str = "temp_music_" + timestamp + ".mp3";
                break;
            case TEMP_VIDEO:
                str = "temp_video_" + timestamp + ".mp4";
                break;
            case TEMP_VOICE:
                str = "temp_voice_over_" + timestamp + ".mp3";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Example: TEMP_VIDEO with parentDir abc gives
        // filesDir/abc/temp_files/temp_video_<timestamp>.mp4, while MUSIC ignores parentDir and
        // gives filesDir/music_files/temp_music_<timestamp>.mp3.
        File file = this$0.resolveDirectory(type, parentDir);
        emitter.onSuccess(new File(file, str));
    }

    /**
     * Bit 2 of i replaces str with null; fileType is passed through unchanged and obj is never
     * read.
     */
    public static File resolveDirectory$default(LocalFileStorage localFileStorage, FileType fileType, String str, int i, Object obj) {
        if ((i & 2) != 0) {
            str = null;
        }
        return localFileStorage.resolveDirectory(fileType, str);
    }

    /**
     * Joins filesDir, the optional parentDir and a type-specific folder, then calls mkdirs if the
     * folder is missing; the same File is returned whether or not mkdirs succeeds.
     */
    public final File resolveDirectory(FileType type, String parentDir) {
        File dir;
        String dirName;
        String absolutePath = this.context.getFilesDir().getAbsolutePath();
        // A parentDir of abc appends /abc to the files path; null appends nothing.
        String relativePath = parentDir != null ? File.separator + parentDir : "";
        // A null type (used when deleting) resolves like NONE.
        if (type == null) {
            dirName = absolutePath + relativePath;
        } else {
            switch (type) {
                // MUSIC is the only case that drops parentDir.
                case MUSIC:
                    dirName = absolutePath + File.separator + "music_files";
                    break;
                case TEMP_VIDEO:
                case TEMP_VOICE:
                case PHOTO:
                    // These three types share one temp_files folder under filesDir or under
                    // filesDir/parentDir.
                    dirName = absolutePath + relativePath + File.separator + "temp_files";
                    break;
                case NONE:
                default:
                    dirName = absolutePath + relativePath;
                    break;
            }
        }
        dir = new File(dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Removes files first, recurses into subfolders, then deletes the folder itself. listFiles
     * gives null for a plain file, so a file passed here is simply deleted. Returns only the last
     * delete's result, which is false if the path is missing or anything inside survived.
     */
    public final boolean deleteRecursively(File dir) {
        if (dir.exists()) {
            File[] children = dir.listFiles();
            if (children == null) {
                children = new File[0];
            }
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteRecursively(child);
                } else {
                    child.delete();
                }
            }
        }
        return dir.delete();
    }

    /**
     * A null stream, or a FileNotFoundException from the resolver, reaches the subscriber as
     * onError; nothing here closes the stream, so that falls to whoever receives it.
     */
    public static final void openStreamAsync(LocalFileStorage this$0, Uri fileUri, SingleEmitter emitter) throws FileNotFoundException {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(fileUri, "$fileUri");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        if (emitter.isDisposed()) {
            return;
        }
        InputStream stream = this$0.context.getContentResolver().openInputStream(fileUri);
        if (stream != null) {
            emitter.onSuccess(stream);
        } else {
            throw new RuntimeException("File input stream is null");
        }
    }

    /**
     * A null bitmap is rejected only on subscription, not when saveBitmap is called. The bitmap is
     * compressed to JPEG at quality 50 in memory, then written over outFile, replacing any earlier
     * content.
     */
    public static final void writeBitmapToFile(Bitmap photo, File outFile, SingleEmitter emitter) {
        Intrinsics.checkNotNullParameter(outFile, "$outFile");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        if (emitter.isDisposed()) {
            return;
        }
        if (photo == null) {
            throw new RuntimeException("Photo bitmap is null");
        }
        try (FileOutputStream fos = new FileOutputStream(outFile.getPath())) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 50, stream);
            fos.write(stream.toByteArray());
            fos.flush();
            fos.close();
            emitter.onSuccess(outFile);
        } catch (IOException e) {
            throw new RuntimeException("Failed to write bitmap to file");
        }
    }

    /**
     * Copies in 4096-byte reads, emitting (outFile, percent) pairs and then completing;
     * try-with-resources closes both streams even when a read or write fails.
     */
    public static final void copyStreamToFile(InputStream inputStream, File outFile, ObservableEmitter emitter) throws IOException {
        Intrinsics.checkNotNullParameter(inputStream, "$inputStream");
        Intrinsics.checkNotNullParameter(outFile, "$outFile");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        if (emitter.isDisposed()) {
            return;
        }
        long bytesInProgress = 0;
        int progress = 0;
        long timePoint = System.currentTimeMillis();
        // available() only estimates the bytes readable without blocking, yet it serves as the
        // total; when it is 0, every progress value is 0.
        int toTransfer = inputStream.available();
        try (InputStream source = inputStream; FileOutputStream fos = new FileOutputStream(outFile.getPath())) {
            byte[] buf = new byte[4096];
            int i = 1;
            int bytesRead;
            while (true) {
                if ((bytesRead = inputStream.read(buf)) != -1) {
                    fos.write(buf, 0, bytesRead);
                    bytesInProgress += bytesRead;
                    // Example: with toTransfer 10000, two reads (8192 bytes) give 81, and a third
                    // read reaches 12288 and is capped at 100.
                    progress = toTransfer > 0 ? (int) Math.min(100, (100 * bytesInProgress) / toTransfer) : 0;
                    long currentTime = System.currentTimeMillis();
                    long timeElapsed = currentTime - timePoint;
                    // Report progress about every 500 ms.
                    if (timeElapsed > 500 * i) {
                        // Thresholds are 500, 1000, 1500 ms after the start and advance one step
                        // per emission, so after a stall ending at 1700 ms the next two reads both
                        // emit too.
                        i++;
                        emitter.onNext(new kotlin.Pair<>(outFile, progress));
                    }
                } else {
                    break;
                }
            }
            inputStream.close();
            fos.flush();
            fos.close();
            // One final pair is always sent, so even a copy shorter than 500 ms yields a progress
            // value before onComplete.
            emitter.onNext(new kotlin.Pair<>(outFile, progress));
            emitter.onComplete();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    @NotNull
    public Completable deleteVideoFiles(@NotNull String videoFormUuid) {
        Intrinsics.checkNotNullParameter(videoFormUuid, "videoFormUuid");
        // Each public method below only wraps its helper in create; no work happens until
        // subscription, and every new subscription runs the helper again.
        Completable completable = Completable.create(emitter -> deleteVideoFilesEmitter(this, videoFormUuid, emitter));
        Intrinsics.checkNotNullExpressionValue(completable, "create(...)");
        return completable;
    }

    @Override
    @NotNull
    public Single<File> saveBitmap(@Nullable Bitmap bitmap, @NotNull File file) {
        Intrinsics.checkNotNullParameter(file, "outFile");
        Single single = Single.create(emitter -> writeBitmapToFile(bitmap, file, emitter));
        Intrinsics.checkNotNullExpressionValue(single, "create(...)");
        return single;
    }

    @Override
    @NotNull
    public Single<File> createPermanentFile(@NotNull FileType type, @Nullable String fileNamePostFix) {
        Intrinsics.checkNotNullParameter(type, "type");
        // When no name is given, each subscription takes a fresh timestamp, so resubscribing can
        // yield a different File.
        Single single = Single.create(emitter -> buildPermanentFile(this, fileNamePostFix, type, emitter));
        Intrinsics.checkNotNullExpressionValue(single, "create(...)");
        return single;
    }

    @Override
    @NotNull
    public Single<File> createTempFile(@Nullable String parentDir, @NotNull FileType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        Single single = Single.create(emitter -> buildTempFile(this, type, parentDir, emitter));
        Intrinsics.checkNotNullExpressionValue(single, "create(...)");
        return single;
    }

    @Override
    @NotNull
    public Observable<kotlin.Pair<File, Integer>> copyStreamWithProgress(@NotNull InputStream inputStream, @NotNull File outFile) {
        Intrinsics.checkNotNullParameter(inputStream, "inputStream");
        Intrinsics.checkNotNullParameter(outFile, "outFile");
        Observable create = Observable.create(emitter -> copyStreamToFile(inputStream, outFile, emitter));
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return create;
    }

    @Override
    @NotNull
    public Single<InputStream> openInputStream2(@NotNull Uri fileUri) {
        Intrinsics.checkNotNullParameter(fileUri, "fileUri");
        Single single = Single.create(emitter -> openStreamAsync(this, fileUri, emitter));
        Intrinsics.checkNotNullExpressionValue(single, "create(...)");
        return single;
    }
}
