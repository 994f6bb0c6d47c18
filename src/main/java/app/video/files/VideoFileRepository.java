package app.video.files;

import app.preferences.StorageHelper;
import app.db.RealEstateDbHelper;
import app.model2.TempVideo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import ka.K_2;
import ka.M_2;
import ka.c_2;
import ka.e_2;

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
    public K_2<File> getVideoFile(@NotNull String videoFormId) {
        return K_2.A(
                (M_2<File> emitter) -> emitVideoFile(
                    this,
                    videoFormId,
                    emitter
                )
            );
    }

    @NotNull
    @Override
    public c_2 saveVideoFiles(@NotNull String videoFormId,
                              @NotNull ArrayList<TempVideo> videos) {
        return c_2.z(
                (e_2 emitter) -> emitSavedFiles(
                        videos, this, videoFormId, emitter
                ));
    }

    @NotNull
    @Override
    public K_2<ArrayList<TempVideo>> resolveVideoFilePaths(
            @NotNull String videoFormId,
            @NotNull ArrayList<TempVideo> items) {
        return K_2.A(
                (M_2<ArrayList<TempVideo>> emitter) -> emitFilesWithPaths(
                        items, this, videoFormId, emitter
                ));
    }

    /**
     * Emits a new temp video file for the form. Nothing is emitted once the emitter is disposed,
     * and an IOException from file creation is thrown out of the lambda.
     */
    public static void emitVideoFile(@NotNull VideoFileRepository repository,
                                     @NotNull String videoFormId,
                                     @NotNull M_2<File> emitter) throws IOException {
        if (emitter.isDisposed()) {
            return;
        }

        File file = repository.storage.createTempVideoFile(videoFormId);
        emitter.onSuccess(file);
    }

    /**
     * Marks each video's record in the old database with a false flag for this form, then
     * completes. An empty list completes without touching the database.
     */
    public static void emitSavedFiles(@NotNull ArrayList<TempVideo> items,
                                      @NotNull VideoFileRepository repository,
                                      @NotNull String videoFormId,
                                      @NotNull e_2 emitter) {
        if (emitter.isDisposed()) {
            return;
        }

        for (TempVideo item : items) {
            repository.oldDatabase.updateVehicleFlag(item, false, videoFormId);
        }

        emitter.onComplete();
    }

    /**
     * The same list instance is mutated in place and emitted. An item whose file name already
     * exists in the form's temp videos folder keeps its local path unchanged.
     */
    public static void emitFilesWithPaths(@NotNull ArrayList<TempVideo> list,
                                          @NotNull VideoFileRepository repository,
                                          @NotNull String vehicleFormId,
                                          @NotNull M_2<ArrayList<TempVideo>> emitter) throws IOException {
        if (emitter.isDisposed()) {
            return;
        }


        for (TempVideo item : list) {
            File imageFile = new File(PathBuilder.join(
                    repository.storage.getTempVideosPath(vehicleFormId),
                    File.separator,
                    item.getFileName()
            ));

            // Only videos that are not yet in the temp folder are copied there
            if (!imageFile.exists()) {
                File fileLocal = repository.storage.createTempVideoFile(vehicleFormId);
                // The local path is set only when the copy reports success. A failed copy leaves
                // the item's previous local path as it was.
                if (repository.storage.copyFileToTempVideos(vehicleFormId, new File(item.getSourcePath()), fileLocal)) {
                    // A null temp file gives an empty-string path rather than null.
                    item.setLocalPath(fileLocal != null ? fileLocal.getAbsolutePath() : "");
                }
            }
        }

        emitter.onSuccess(list);
    }
}
