/*
 * Extracts still frames from a form's recorded video into public image files and registers them
 * with the media scanner, for accounts whose settings enable photo extraction. Each step is an
 * RxJava Single built with Single.create around a private emit method that returns early when the
 * subscriber has already disposed. extractPhotosWithToast chains the steps: isProUser, then, only
 * when that gives true, getPhotoLimit, getVideoFile, extractFrames and scanMedia. The chain runs
 * on the io scheduler and delivers its result on the main thread, where a toast reports success or
 * the error message.
 */
package app.estate.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import app.db.RealEstateDbHelper;
import app.model2.UserAccount;
import app.model2.VideoForm;
import app.preferences.AppPreferences;
import app.preferences.StorageHelper;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class FrameExtractor {

  public static Single<ArrayList<String>> extractFrames(Context context, File file, int imagesNumber, String formId) {
    return Single.create(emitter -> emitFrames(context, formId, file, imagesNumber, emitter));
  }

  /**
   * Fails fast when 1000 MB or less of storage is free or when the video file is missing or empty;
   * otherwise it samples imagesNumber evenly spaced frames and emits the paths of the saved JPEGs.
   * The contact name of the form loaded by formId goes into each image file's title.
   */
  private static void emitFrames(Context context, String formId, File file, int imagesNumber, SingleEmitter<ArrayList<String>> emitter) throws Exception {
    if (emitter.isDisposed()) {
      return;
    }

    StorageHelper storageHelper = StorageHelper.getInstance(context);

    VideoForm videoForm = RealEstateDbHelper
            .getInstance(context)
            .findPhotoByKey(formId);

    String address = videoForm.getContact().getName();

    long availableMb = storageHelper.getAvailableStorageMb(context);
    if (availableMb <= 1000L) {
      emitter.onError(new Throwable("Device storage is full, available " + availableMb + " Mb. Please free space."));
      return;
    }

    // check if file exists
    if (!(file.exists() && file.length() != 0)) {
      emitter.onError(new Throwable("Video file does not exist."));
      return;
    }

    ArrayList<String> frames = new ArrayList<>();
    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
    try {
      mediaMetadataRetriever.setDataSource(file.getAbsolutePath());

      // The duration metadata is in milliseconds and getFrameAtTime takes microseconds, hence the
      // factor of 1000.
      long lengthMillis = Long.parseLong("0" + mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) * 1000L;
      // Frames are taken at 0, step, 2·step and so on; for a 10 s video and imagesNumber 4, step
      // is 2,500,000 µs and frames come from 0, 2.5, 5 and 7.5 s. An imagesNumber of 0 makes this
      // division throw, which the catch reports as an extraction error.
      long step = lengthMillis / imagesNumber;
      long frameTime = 0L;
      // The loop also stops when the subscriber disposes or the frame time passes the end of the
      // video.
      while (imagesNumber > 0 && !emitter.isDisposed() && lengthMillis >= frameTime) {
        Bitmap frame = mediaMetadataRetriever.getFrameAtTime(frameTime);
        // Frames the retriever cannot decode are skipped, so the list can hold fewer paths than
        // requested.
        if (frame != null) {
          File tempImageFile = storageHelper.saveBitmapJpeg(
                  frame,
                  StorageHelper.createPublicImageFile("Real Estate Vids | " + address, "Real Estate Vids")
          );

          frames.add(tempImageFile.getAbsolutePath());
        }
        frameTime += step;
        imagesNumber--;
      }
    } catch (RuntimeException e) {
      emitter.onError(new Throwable("Extraction error: " + e.getMessage() + ". Please, try again."));
    } finally {
      // The retriever is released whether extraction finished or threw.
      mediaMetadataRetriever.release();
    }

    emitter.onSuccess(frames);
  }

  public static Single<Boolean> scanMedia(final Context context, final ArrayList<String> frames) {
    return Single.create(emitter -> scanFiles(frames, context, emitter));
  }

  /**
   * Each path is passed to MediaScannerConnection.scanFile as an image with no completion
   * listener, so true is emitted once all scans are requested, not when they finish.
   */
  private static void scanFiles(final ArrayList<String> frames, final Context context, SingleEmitter<Boolean> emitter) throws Exception {
    if (emitter.isDisposed()) {
      return;
    }

    for (String it : frames) {
      MediaScannerConnection.scanFile(context,
              new String[]{it},
              new String[]{"image/*"},
              null);
    }
    emitter.onSuccess(true);
  }

  public static Single<File> getVideoFile(final Context context, String formId) {
    return Single.create(emitter -> emitVideoFileBody(context, formId, emitter));
  }

  /**
   * Looks up the form's stored video path and wraps it in a File without checking that it exists;
   * extractFrames performs that check.
   */
  private static void emitVideoFileBody(Context context, String formId, SingleEmitter<File> emitter) throws Exception {
    if (emitter.isDisposed()) {
      return;
    }

    String videoPath = RealEstateDbHelper
            .getInstance(context)
            .findCategory(formId)
            .getVideoPath();

    File videoFile = new File(videoPath);

    emitter.onSuccess(videoFile);
  }

  public static Single<Boolean> isProUser(final Context context) {
    return Single.create(emitter -> emitProStatusBody(context, emitter));
  }

  /**
   * Emits true only when the current dealer's account exists, has settings, and those settings
   * allow photo extraction; any missing part gives false.
   */
  private static void emitProStatusBody(Context context, SingleEmitter<Boolean> emitter) throws Exception {
    if (emitter.isDisposed()) {
      return;
    }

    UserAccount userAccount = RealEstateDbHelper
            .getInstance(context)
            .findDealer(AppPreferences
                    .getInstance(context)
                    .getCurrentDealer());

    emitter.onSuccess(userAccount != null
            && userAccount.getSettings() != null
            && userAccount.getSettings().isExtractPhotos());
  }

  public static Single<Integer> getPhotoLimit(final Context context) {
    return Single.create(emitter -> emitPhotoLimitBody(context, emitter));
  }

  /**
   * Emits the current dealer's configured number of photos to extract, or 0 when the account or
   * its settings are absent.
   */
  private static void emitPhotoLimitBody(Context context, SingleEmitter<Integer> emitter) throws Exception {
    if (emitter.isDisposed()) {
      return;
    }

    UserAccount userAccount = RealEstateDbHelper
            .getInstance(context)
            .findDealer(AppPreferences
                    .getInstance(context)
                    .getCurrentDealer());

    int photosLimit = (userAccount != null && userAccount.getSettings() != null)
            ? userAccount.getSettings().getExtractPhotosNumber()
            : 0;

    emitter.onSuccess(photosLimit);
  }

  /**
   * Chains the video lookup, frame extraction and media scan, so an error in any step skips the
   * rest and reaches the subscriber's onError.
   */
  private static SingleSource<Boolean> extractFramesForForm(final Context context, final String formId, final Integer photosLimit) {
    return getVideoFile(context, formId)
            .flatMap(videoFile -> extractFrames(context, videoFile, photosLimit, formId))
            .flatMap(tempImagesList -> scanMedia(context, tempImagesList));
  }

  /**
   * When extraction is not enabled the chain completes with false and no toast is shown.
   */
  private static SingleSource<Boolean> extractIfEnabled(final Context context, final String formId, Boolean isProEnabled) {
    if (isProEnabled) {
      return getPhotoLimit(context)
              .flatMap(photosLimit -> extractFramesForForm(context, formId, photosLimit));
    } else {
      return Single.just(false);
    }
  }

  public static void extractPhotosWithToast(final Context context, final String formId) {
    isProUser(context)
            .flatMap(it -> extractIfEnabled(context, formId, it))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new DisposableSingleObserver<Boolean>() {
              @Override
              public void onSuccess(Boolean aBoolean) {
                // Only a true result, meaning frames were extracted and scanned, shows a toast.
                if (aBoolean) {
                  Toast.makeText(context
                          , "Photos extracted"
                          , Toast.LENGTH_SHORT).show();
                }
              }

              @Override
              public void onError(Throwable throwable) {
                // Errors from any step, including the storage and missing-file checks, are shown
                // in a long toast with their message.
                Toast.makeText(context
                        , "Photos extract failed. Error: " + throwable.getLocalizedMessage()
                        , Toast.LENGTH_LONG).show();
              }
            });
  }
}
