/*
 * Loads the photo list for a slide show id from the data source and maps the data records to
 * PropertyPhoto models. Any failure is logged and recorded before it is passed on.
 * buildUseCaseObservable and getPhotos both delegate to loadPhotos, so they share the same null
 * handling and logging.
 */
package slideshow4;

import android.util.Log;

import app.agent.PropertyPhoto;
import app.data.PropertyPhotoData;
import app.data.mapper.VideoFormMapperKt;
import app.data2.VideoDataSource;
import app.estate.video.ErrorLogger;
import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;
import io.reactivex.Single;
import usecase.SingleUseCase;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GetListSlideShowPhotosUseCase extends SingleUseCase<List<PropertyPhoto>, String> {

    @NotNull
    public final VideoDataSource repository;

    public GetListSlideShowPhotosUseCase(
            @NotNull SchedulerProvider threadExecutor,
            @NotNull ThreadSchedulerProvider postExecutionThread,
            @NotNull VideoDataSource slideShowMakerRepository
    ) {
        super(threadExecutor, postExecutionThread);
        repository = slideShowMakerRepository;
    }

    @Override
    public Single<List<PropertyPhoto>> buildUseCaseObservable(String slideShowId) {
        return loadPhotos(slideShowId);
    }

    @NotNull
    public Single<List<PropertyPhoto>> getPhotos(@Nullable String slideShowId) {
        return loadPhotos(slideShowId);
    }

    public final Single<List<PropertyPhoto>> loadPhotos(@Nullable String slideShowId) {
        // A null id is sent as an empty string, so the source never receives null. The log message
        // still shows the original value, for example "slide show null".
        return repository.loadItems(slideShowId == null ? "" : slideShowId)
                .map(GetListSlideShowPhotosUseCase::toPhotoList)
                .doOnError(error -> logError(slideShowId, error));
    }

    private static void logError(String slideShowId, Throwable error) {
        String message = "Failed to get Property photos for slide show " + slideShowId + ": " + error.getLocalizedMessage();
        ErrorLogger.log(
                Log.ERROR,
                "GetListSlideShowPhotosUseCase",
                message
        );
        // A new Throwable is built from the message alone, so the recorded error has no cause or
        // original stack trace attached.
        ErrorLogger.recordError(new Throwable(message));
    }

    private static List<PropertyPhoto> toPhotoList(List<PropertyPhotoData> data) {
        return VideoFormMapperKt.toModelList(data);
    }
}
