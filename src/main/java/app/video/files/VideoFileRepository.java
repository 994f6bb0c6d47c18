/*
 * Wraps temp-storage and legacy-database work in lazy RxJava sources. Each public method returns a
 * Single or Completable whose create lambda calls a static emit helper on subscription, so nothing
 * runs until something subscribes, and each new subscription runs the work again. The helpers
 * check for disposal first and then create a temp video file, clear a flag on each TempVideo
 * record, or copy missing videos into the temp folder. An IOException thrown by a helper is passed
 * to the subscriber's onError by create.
 */
package app.video.files;

import app.preferences.StorageHelper;
import app.db.RealEstateDbHelper;
import app.model2.TempVideo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;

import org.jetbrains.annotations.NotNull;

import app.util.PathBuilder;

/**
 * Implementation for [VideoFileSource]
 * Define how to store video files in the file system
 */
public final class VideoFileRepository implements VideoFileSource {

    @NotNull
    public final StorageHelper storage;

    @NotNull
    public final RealEstateDbHelper oldDatabase;

    public VideoFileRepository(@NotNull StorageHelper storage,
                               @NotNull RealEstateDbHelper oldDatabase) {
        this.storage = storage;
        this.oldDatabase = oldDatabase;
    }

    @NotNull
    @Override
    public Single<File> getVideoFile(@NotNull String videoFormId) {
        // Every subscription creates a separate temp file.
        return Single.create(
                (SingleEmitter<File> emitter) -> emitVideoFile(
                    this,
                    videoFormId,
                    emitter
                )
            );
    }

    @NotNull
    @Override
    public Completable saveVideoFiles(@NotNull String videoFormId,
                              @NotNull ArrayList<TempVideo> videos) {
        return Completable.create(
                (CompletableEmitter emitter) -> emitSavedFiles(
                        videos, this, videoFormId, emitter
                ));
    }

    @NotNull
    @Override
    public Single<ArrayList<TempVideo>> resolveVideoFilePaths(
            @NotNull String videoFormId,
            @NotNull ArrayList<TempVideo> items) {
        // The emitted list is the same instance that was passed in, changed in place.
        return Single.create(
                (SingleEmitter<ArrayList<TempVideo>> emitter) -> emitFilesWithPaths(
                        items, this, videoFormId, emitter
                ));
    }

    public static void emitVideoFile(@NotNull VideoFileRepository repository,
                                     @NotNull String videoFormId,
                                     @NotNull SingleEmitter<File> emitter) throws IOException {
        // Disposal is checked only here; if the subscriber disposes later, the work still finishes
        // and the result is dropped.
        if (emitter.isDisposed()) {
            return;
        }

        File file = repository.storage.createTempVideoFile(videoFormId);
        emitter.onSuccess(file);
    }

    public static void emitSavedFiles(@NotNull ArrayList<TempVideo> items,
                                      @NotNull VideoFileRepository repository,
                                      @NotNull String videoFormId,
                                      @NotNull CompletableEmitter emitter) {
        if (emitter.isDisposed()) {
            return;
        }

        // The flag is cleared on each item in order. An empty list completes without any database
        // call. An exception part way through stops the loop and leaves the earlier items already
        // updated.
        for (TempVideo item : items) {
            repository.oldDatabase.updateVehicleFlag(item, false, videoFormId);
        }

        emitter.onComplete();
    }

    public static void emitFilesWithPaths(@NotNull ArrayList<TempVideo> list,
                                          @NotNull VideoFileRepository repository,
                                          @NotNull String vehicleFormId,
                                          @NotNull SingleEmitter<ArrayList<TempVideo>> emitter) throws IOException {
        if (emitter.isDisposed()) {
            return;
        }


        for (TempVideo item : list) {
            // The path checked is made from the form's temp videos path, the separator and the
            // item's file name.
            File imageFile = new File(PathBuilder.join(
                    repository.storage.getTempVideosPath(vehicleFormId),
                    File.separator,
                    item.getFileName()
            ));

            // Only videos that are not yet in the temp folder are copied there
            if (!imageFile.exists()) {
                // The copy goes into a newly created temp file, not into the path that was just
                // checked.
                File fileLocal = repository.storage.createTempVideoFile(vehicleFormId);
                // The local path is set only when the copy reports success. Items that fail to
                // copy, and items already in the folder, keep their previous local path.
                if (repository.storage.copyFileToTempVideos(vehicleFormId, new File(item.getSourcePath()), fileLocal)) {
                    // If no temp file was created, the local path becomes an empty string.
                    item.setLocalPath(fileLocal != null ? fileLocal.getAbsolutePath() : "");
                }
            }
        }

        // The list is emitted even if some copies failed; an empty list is emitted unchanged.
        emitter.onSuccess(list);
    }
}
