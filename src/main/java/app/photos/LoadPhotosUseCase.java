/*
 * Measures selected property photos and assigns them slide directions inside an RxJava Single.
 * buildUseCaseObservable hands the request list to loadPhotosFlow, which flat-maps it into
 * createPhotoObservable. That Single.create body runs decodeAndEmitPhotos, which decodes each
 * selected photo of unknown size from a URL or a local file and stores its dimensions on the
 * photo. Photos are changed in place and emitted as a new list in their original order. Schedulers
 * are supplied through the SingleUseCase superclass.
 */
package app.photos;

import usecase.SingleUseCase;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.util.Log;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.agent.PropertyPhoto;

public final class LoadPhotosUseCase extends SingleUseCase {

    public LoadPhotosUseCase(
            @NotNull SchedulerProvider threadExecutor,
            @NotNull ThreadSchedulerProvider postExecutionThread
    ) {
        super(threadExecutor, postExecutionThread);
    }

    @NotNull
    public Single<List<PropertyPhoto>> loadPhotosFlow(@Nullable List<PropertyPhoto> photos){
        return Single.just(photos)
                .flatMap((value) -> LoadPhotosUseCase.this.createPhotoObservable(value));
    }

    /**
     * Unselected photos are passed through unchanged. Disposal is checked only once, before any
     * decoding starts.
     */
    public static final void decodeAndEmitPhotos(List photosList, SingleEmitter emitter) {
        ArrayList result = null;
        if (emitter.isDisposed()) {
            return;
        }

        result = new ArrayList();
        // This counts all photos, selected or not, so a list holding one selected photo and one
        // unselected photo still gets a slide direction assigned.
        int photosCount = photosList.size();
        // Both toggles start at -1, so the first landscape photo gets 0 and the first portrait
        // photo gets 2.
        int leftRightState = -1;
        int bottomUpState = -1;

        for(PropertyPhoto photo : (List<PropertyPhoto>) photosList) {

            if (!photo.selected) {
                result.add(photo);
            } else {
                // The starting value 3 is kept only for the second portrait photo of each pair, as
                // traced at the portrait branch below.
                int orientation = 3;

                // Measure the photo only when its size is not known yet
                if (photo.imageWidth == 0 || photo.imageHeight == 0) {
                    Bitmap bitmap = null;
                    try {
                        if (!photo.isLocalPath()) {
                            try (InputStream buffer = new URL(photo.url).openConnection().getInputStream()) {
                                bitmap = BitmapFactory.decodeStream(buffer);
                            }
                            // A failed decode leaves both sizes at 0, so the photo is measured
                            // again on the next run.
                            photo.imageWidth = bitmap != null ? bitmap.getWidth() : 0;
                            photo.imageHeight = bitmap != null ? bitmap.getHeight() : 0;

                        } else {
                            bitmap = BitmapFactory.decodeFile(photo.url);
                            ExifInterface exif = new ExifInterface(photo.url);

                            int orientationExif = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                            // Width and height are swapped for EXIF orientations 6 and 8
                            boolean isPortrait = orientationExif == ExifInterface.ORIENTATION_ROTATE_90 || orientationExif == ExifInterface.ORIENTATION_ROTATE_270;
                            // With rotation 90 or 270 the stored width takes the bitmap height and
                            // the stored height takes the bitmap width.
                            photo.imageWidth = isPortrait ? (bitmap != null ? bitmap.getHeight() : 0) : (bitmap != null ? bitmap.getWidth() : 0);
                            photo.imageHeight = isPortrait ? (bitmap != null ? bitmap.getWidth() : 0) : (bitmap != null ? bitmap.getHeight() : 0);
                        }

                    } catch (Exception e) {
                        // A failed download or decode is only logged; the photo is still added
                        // with whatever size it had.
                        Log.e("estate_error", "Get photo url failed: " + e.getLocalizedMessage(), e);

                    } finally {
                        if (bitmap != null) {
                            // The bitmap is needed only for its dimensions, so it is released here
                            // on every path.
                            bitmap.recycle();
                        }
                    }
                }

                if (photosCount > 1) {
                    // Landscape photos alternate between directions 0 and 1, portrait ones between 2 and 3
                    if (photo.imageWidth >= photo.imageHeight) {
                        leftRightState = leftRightState == 0 ? 1 : 0;
                        orientation = leftRightState;
                    } else if (bottomUpState == 2) {
                        // orientation is not set on this branch and stays 3. For landscape,
                        // landscape, portrait, portrait, the directions come out as 0, 1, 2, 3.
                        bottomUpState = 3;
                    } else {
                        bottomUpState = 2;
                        orientation = 2;
                    }

                    photo.slideDirection = orientation;
                }

                result.add(photo);
            }
        }

        emitter.onSuccess(result);
    }

    @Override
    public Single buildUseCaseObservable(Object request) {
        return loadPhotosFlow((List)request);
    }

    public final Single<ArrayList<PropertyPhoto>> createPhotoObservable(final List<PropertyPhoto> photosList) {
        // Each subscription runs decodeAndEmitPhotos again, including any network downloads.
        return Single.create(emitter -> LoadPhotosUseCase.decodeAndEmitPhotos(photosList, emitter));
    }

}
