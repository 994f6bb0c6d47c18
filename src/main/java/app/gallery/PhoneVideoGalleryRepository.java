/*
 * Emits video files from shared storage that pass a format and quality check, as an RxJava stream.
 * observeVideoFiles first runs a Single that lists the direct children of the storage root whose
 * paths mention DCIM, Movies or Download. It then flat-maps that list into an Observable that
 * walks each folder recursively. Files whose lowercased path ends in .mp4 or .3gp are opened with
 * MediaMetadataRetriever and emitted only if isValidVideo accepts them. Both emitters are checked
 * for disposal throughout, and exceptions are logged or swallowed instead of being passed to the
 * subscriber.
 */
package app.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Pattern;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import app.preferences.StorageHelper;

public final class PhoneVideoGalleryRepository implements VideoFileSource {
    @NotNull
    public final Context context;
    /**
     * Compiled once and shared by every recursive findVideos call.
     */
    public final Pattern findVideoPattern;
    /**
     * Minimum width in pixels, applied both to the reported metadata width and to the decoded
     * first frame.
     */
    public final int minVideoWidth;
    /**
     * Supplies the root folder that listMediaDirectories scans.
     */
    public final app.preferences.StorageHelper storageHelper;

    public PhoneVideoGalleryRepository(@NotNull Context appContext) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        this.context = appContext;
        // matches() must cover the whole path, which may contain whitespace. Extension case is
        // ignored.
        this.findVideoPattern = Pattern.compile("(.+(\\.(?i)(mp4|3gp))$)");
        this.storageHelper = StorageHelper.getInstance(appContext);
        this.minVideoWidth = 960;
    }

    @Override
    @NotNull
    public Observable<File> observeVideoFiles() {
        // Nothing runs until subscription. The Single lists the folders, and DirectoryListMapper
        // turns that list into the recursive file walk.
        Single<ArrayList<File>> directories = createDirectoriesObservable();
        Function1 mapper = new DirectoryListMapper();
        // The file walk is subscribed only after the folder list succeeds. An empty list gives a
        // stream that completes with no items.
        Observable observable = directories.flatMapObservable(value -> invokeMapper(mapper, value));
        Intrinsics.checkNotNullExpressionValue(observable, "flatMapObservable(...)");
        return observable;
    }

    // Accepts unrotated videos at least minVideoWidth wide whose size and first frame are 16:9.
    public final boolean isValidVideo(String videoPath) throws IOException {
        MediaMetadataRetriever mediaMetadataRetriever = null;
        Bitmap videoFrame = null;
        // Formats to at most one decimal digit, using US symbols.
        DecimalFormat df = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US));

        // Created before the try, so the finally block releases it on every path, including the
        // early return for an empty path.
        MediaMetadataRetriever mediaMetadataRetriever3 = new MediaMetadataRetriever();
        mediaMetadataRetriever = mediaMetadataRetriever3;
        try {
            if (TextUtils.isEmpty(videoPath)) {
                return false;
            }

            // If the source cannot be opened, the exception is caught below and the result is
            // false.
            mediaMetadataRetriever.setDataSource(this.context, Uri.parse(videoPath));

            // The "0" prefix leaves digits unchanged: "1920" becomes "01920", which is still 1920.
            // A missing value becomes "0null", which throws NumberFormatException; the
            // RuntimeException catch handles it, so the video is rejected.
            int videoWidth = Integer.parseInt("0" + mediaMetadataRetriever.extractMetadata(18));
            int videoHeight = Integer.parseInt("0" + mediaMetadataRetriever.extractMetadata(19));
            int videoOrientation = Integer.parseInt("0" + mediaMetadataRetriever.extractMetadata(24));
            // Ratios are rounded to one decimal with Latin digits and a dot separator, whatever the
            // default locale. For example, 1920/1080 = 1.777… gives 1.8, the same as 16/9. Any
            // ratio from about 1.76 to 1.84 passes. A zero height makes the ratio non-finite,
            // which also ends in false.
            double videoRatio = Double.parseDouble(StringsKt.replace(df.format((double) videoWidth / videoHeight), ",", ".", false));
            // This is always 1.8, because 16/9 = 1.777… rounds up at one decimal.
            double desiredRatio = Double.parseDouble(StringsKt.replace(df.format(Double.valueOf(16.0d / 9.0d)), ",", ".", false));

            // The checks run in order (orientation, width, ratio), and each returns false early.
            // The frame is decoded only when all three pass.
            if (videoOrientation != 0) {
                return false;
            }

            if (videoWidth < this.minVideoWidth) {
                return false;
            }

            if (videoRatio != desiredRatio) {

                return false;
            }


            // The time argument is in microseconds, so this asks for the frame nearest the first
            // millisecond. A null frame gives 0×0, which fails the width check.
            videoFrame = mediaMetadataRetriever.getFrameAtTime(1000L);

            int screenWidth = videoFrame != null ? videoFrame.getWidth() : 0;
            int screenHeight = videoFrame != null ? videoFrame.getHeight() : 0;

            // Both checks use the decoded frame's own size, so the frame must agree with the
            // metadata as well.
            boolean isSufficientQuality = screenWidth >= this.minVideoWidth;
            boolean isAspectRatioMatch = Double.parseDouble(StringsKt.replace(df.format((double) screenWidth / screenHeight), ",", ".", false)) == desiredRatio;

            return isSufficientQuality && isAspectRatioMatch;

        } catch (IllegalArgumentException ex) {
            // IllegalArgumentException gets its own log label. Both catches reject the file.
            Log.e("estate_error", "TempVideo.getVideoDuration " + videoPath + ": IllegalArgumentException " + ex.getLocalizedMessage(), ex);
            return false;
        } catch (RuntimeException ex) {
            Log.e("estate_error", "TempVideo.getVideoDuration " + videoPath + ": RuntimeException - " + ex.getLocalizedMessage(), ex);
            return false;
        } finally {
            // Runs after every return and every caught exception, so each retriever opened here is
            // released.
            mediaMetadataRetriever.release();
        }
    }

    /**
     * Walks one folder depth first. It recurses into subfolders where it finds them and emits
     * accepted files in the order the folder lists them.
     */
    public final void findVideos(final File directory, final Pattern videoPattern, ObservableEmitter<File> videoEmitter) {

        // Stops silently if the subscriber has already gone.
        if (videoEmitter.isDisposed()) return;

        String absolutePath = null;

        // A null folder, or one whose listing fails (a plain file, for example), is skipped
        // without error.
        if ((directory != null ? directory.listFiles() : null) == null) {
            return;
        }

        File[] fileArr = directory.listFiles();
        if (fileArr != null) {
            for (File f : fileArr) {
                // Throwing here leaves the loop before the per-entry try. A parent frame's catch
                // logs it, then throws again on its next entry, so the walk unwinds level by level
                // up to findVideosInDirectories.
                if (videoEmitter.isDisposed()) throw new RuntimeException("disposed");
                absolutePath = f.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");

                try {
                    if (f.isDirectory()) {
                        findVideos(f, videoPattern, videoEmitter);
                    } else {
                        Locale locale = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                        // The pattern is tested on the lowercased path, while isValidVideo
                        // receives the original path.
                        String lowerCase = absolutePath.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                        // The name check runs first, so the retriever opens only files whose names
                        // match. Disposal is checked again after validation before anything is
                        // emitted.
                        if (videoPattern.matcher(lowerCase).matches() && isValidVideo(absolutePath) && !videoEmitter.isDisposed()) {
                            videoEmitter.onNext(f);
                        }
                    }
                } catch (NullPointerException ex) {
                    // An error from one file or subfolder is logged, and the loop moves on to the
                    // next entry.
                    Log.e("estate_error", "LoadPhoneMediaGalleryService.findVideos: NullPointerException - " + ex.getLocalizedMessage(), ex);
                } catch (Exception ex2) {
                    Log.e("estate_error", "LoadPhoneMediaGalleryService.findVideos: Exception - " + ex2.getLocalizedMessage(), ex2);
                }
            }
        }
    }

    /**
     * Observable.create is cold: each new subscription walks the folders again from the start.
     */
    public final Observable<File> createFileObservable(final ArrayList<File> dirs) {
        Observable<File> create = Observable.create(it -> findVideosInDirectories(dirs, PhoneVideoGalleryRepository.this, it));
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return create;
    }

    /**
     * Each new subscription lists the storage root again.
     */
    public final Single<ArrayList<File>> createDirectoriesObservable() {
        Single<ArrayList<File>> create = Single.create(it -> listMediaDirectories(PhoneVideoGalleryRepository.this, it));
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return create;
    }

    // Passes each emitted directory list to the Kotlin mapper for the flat map.
    public static final ObservableSource invokeMapper(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (ObservableSource) function.invoke(value);
    }

    /**
     * Walks the folders in list order. Unless the emitter was already disposed on entry,
     * onComplete is called afterwards, even when a disposal exception or another error ended the
     * loop early.
     */
    public static final void findVideosInDirectories(ArrayList dirs, PhoneVideoGalleryRepository this$0, ObservableEmitter it) {
        Intrinsics.checkNotNullParameter(dirs, "$dirs");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");

        if (it.isDisposed()) {
            return;
        }

        try {
            Iterator dirIterator = dirs.iterator();
            while (dirIterator.hasNext()) {
                File dir = (File) dirIterator.next();
                if (it.isDisposed()) throw new RuntimeException("disposed");
                Pattern pattern = this$0.findVideoPattern;
                Intrinsics.checkNotNullExpressionValue(pattern, "findVideoPattern");
                this$0.findVideos(dir, pattern, it);
            }
        } catch (Exception ex) {
        }
        // Any exception is swallowed above, so this stream ends with onComplete rather than
        // onError.
        it.onComplete();
    }

    /**
     * Kotlin function object of arity 1 that turns the folder list from the Single into the file
     * walk. As an inner class, it reaches this repository through createFileObservable.
     */
    private class DirectoryListMapper extends Lambda<ObservableSource<? extends File>> implements Function1<ArrayList<File>, ObservableSource<? extends File>> {
        DirectoryListMapper() {
            super(1);
        }

        @Override
        public final ObservableSource<? extends File> invoke(@NotNull ArrayList<File> dirsList) {
            Intrinsics.checkNotNullParameter(dirsList, "dirsList");
            return createFileObservable(dirsList);
        }
    }


    // Keeps only the top-level storage folders whose path mentions DCIM, Movies or Download.
    public static final void listMediaDirectories(PhoneVideoGalleryRepository this$0, SingleEmitter it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");

        if (it.isDisposed())
            return;

        // Only the direct children of this root are tested here; deeper folders are left to
        // findVideos.
        File appImageDirectory = this$0.storageHelper.getStorageRoot(this$0.context);
        Intrinsics.checkNotNullExpressionValue(appImageDirectory, "getExternalStoragePath(...)");

        ArrayList validDirectories = new ArrayList<>();
        try {
            // A null listing leaves the list empty, and the Single still succeeds with it.
            File[] fileArr = appImageDirectory.listFiles();
            if (fileArr != null) {
                for (File f : fileArr) {
                    // Disposal throws out of the loop. The catch below swallows it, and onSuccess
                    // still runs with the entries gathered so far.
                    if (it.isDisposed()) throw new RuntimeException("disposed");
                    String absolutePath = f.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                    String lowerCase = absolutePath.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    String lowerCase2 = Environment.DIRECTORY_DCIM;
                    Intrinsics.checkNotNullExpressionValue(lowerCase2, "DIRECTORY_DCIM");
                    Locale locale2 = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale2, "getDefault(...)");
                    String lowerCase3 = lowerCase2.toLowerCase(locale2);
                    Intrinsics.checkNotNullExpressionValue(lowerCase3, "toLowerCase(...)");
                    // Matching is a case-insensitive substring test on the full path: a child path
                    // ending in /DCIM lowercases to one ending in /dcim, which contains "dcim".
                    // Because the whole path is tested, a root whose own path contains one of the
                    // three words admits every child.
                    if (!StringsKt.contains(lowerCase, lowerCase3, false)) {
                        Locale locale3 = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale3, "getDefault(...)");
                        String _lowerCase = absolutePath.toLowerCase(locale3);
                        Intrinsics.checkNotNullExpressionValue(_lowerCase, "toLowerCase(...)");
                        String lowerCase4 = Environment.DIRECTORY_MOVIES;
                        Intrinsics.checkNotNullExpressionValue(lowerCase4, "DIRECTORY_MOVIES");
                        Locale locale4 = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale4, "getDefault(...)");
                        String _lowerCase2 = lowerCase4.toLowerCase(locale4);
                        Intrinsics.checkNotNullExpressionValue(_lowerCase2, "toLowerCase(...)");
                        if (!StringsKt.contains(_lowerCase, _lowerCase2, false)) {
                            Locale locale5 = Locale.getDefault();
                            Intrinsics.checkNotNullExpressionValue(locale5, "getDefault(...)");
                            String __lowerCase = absolutePath.toLowerCase(locale5);
                            Intrinsics.checkNotNullExpressionValue(__lowerCase, "toLowerCase(...)");
                            String lowerCas3 = Environment.DIRECTORY_DOWNLOADS;
                            Intrinsics.checkNotNullExpressionValue(lowerCas3, "DIRECTORY_DOWNLOADS");
                            Locale locale6 = Locale.getDefault();
                            Intrinsics.checkNotNullExpressionValue(locale6, "getDefault(...)");
                            String _lowerCase3 = lowerCas3.toLowerCase(locale6);
                            Intrinsics.checkNotNullExpressionValue(_lowerCase3, "toLowerCase(...)");
                            if (!StringsKt.contains(__lowerCase, _lowerCase3, false)) {
                                // Reached only when none of the three names appears anywhere in
                                // the path.
                                continue;
                            }
                        }
                    }
                    // Plain files whose paths match are kept too. findVideos later skips them
                    // because they cannot be listed.
                    File fileObj = new File(absolutePath);
                    validDirectories.add(fileObj);
                }
            }
        } catch (Exception ex) {
        }
        // Exceptions during the listing are swallowed, and the entries gathered before one are
        // still delivered.
        it.onSuccess(validDirectories);
    }

}
