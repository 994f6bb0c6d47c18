package slideshow4;

import android.util.Log;

import app.agent.PropertyPhoto;
import app.data.PropertyPhotoData;
import app.data.mapper.VideoFormMapperKt;
import app.data.mapper.VideoMapperKt;
import app.data2.VideoDataSource;
import app.estate.video.ErrorLogger;
import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;
import ka.K_2;
import ka.c_2;
import ka.i_2;
import Ma.a_2;
import usecase.ObservableUseCase;
import xa.n_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Reloads the photos stored under "draft", gives them the id of the given video and saves them
 * back.
 */
public final class UpdateListSlideShowPhotosUseCase extends ObservableUseCase<String> {

    @NotNull
    public final VideoDataSource repository;

    public UpdateListSlideShowPhotosUseCase(
            SchedulerProvider threadExecutor,
            ThreadSchedulerProvider postExecutionThread,
            VideoDataSource slideShowMakerRepository
    ) {

        super(threadExecutor, postExecutionThread);
        repository = slideShowMakerRepository;
    }

    @Override
    @NotNull
    public c_2 buildUseCaseObservable(@Nullable String videoId) {
        // Photos are always read from "draft"; videoId only decides which id the mapped items are
        // given.
        return getPhotos("draft")
                .s0(new DraftPhotosMapper(videoId)::apply)
                .b0(data -> updatePhotos(data));
    }

    public final K_2<List<PropertyPhoto>> getPhotos(@Nullable String videoId) {
        // A null id reaches the repository as an empty string.
        return repository.loadItems(videoId != null ? videoId : "")
                .s0(new PhotoListMapper()::apply)
                .R(new UpdatePhotosErrorLogger(videoId)::accept);
    }

    private c_2 updatePhotos(List<PropertyPhotoData> photo) {

        return repository.saveItems(photo)
                // Successful case - the saved result is ignored
                .b0(new EmptyCompletableMapper()::apply)
                .K(new UpdateErrorLogger()::accept);
    }

    public static final class DraftPhotosMapper {

        private final String videoId;

        public DraftPhotosMapper(String videoId) {
            this.videoId = videoId;
        }

        public List<PropertyPhotoData> apply(@NotNull List<PropertyPhoto> videos) {
            // With a null videoId the photos keep the "draft" id, so saving writes them back under
            // "draft".
            return VideoMapperKt.toDomainVideoList(videos, videoId != null ? videoId : "draft");
        }
    }

    public static final class PhotoListMapper {

        public List<PropertyPhoto> apply(@NotNull List<PropertyPhotoData> data) {
            return VideoFormMapperKt.toModelList(data);
        }
    }

    public static final class UpdatePhotosErrorLogger {

        private final String videoId;

        public UpdatePhotosErrorLogger(String videoId) {
            this.videoId = videoId;
        }

        /**
         * When reached from buildUseCaseObservable, the id in this message is always "draft".
         */
        public void accept(Throwable throwable) {
            String message = "Failed to get Slideshow photos for video " + videoId + ": " + throwable.getLocalizedMessage();
            ErrorLogger.log(
                    Log.ERROR,
                    "UpdateListSlideShowPhotosUseCase",
                    message
            );
            ErrorLogger.recordError(new Throwable(message));
        }
    }

    public static final class EmptyCompletableMapper {
        /**
         * Even a false Boolean from saveItems is not inspected here.
         */
        public i_2 apply(@NotNull Boolean ignored) {
            return a_2.Q(n_2.n);
        }
    }

    public static final class UpdateErrorLogger {

        public void accept(Throwable throwable) {
            // No video id appears here, since this logger holds none.
            String message = "Failed to update Slideshow photos list for video: " + throwable.getLocalizedMessage();
            ErrorLogger.log(
                    Log.ERROR,
                    "UpdateListSlideShowPhotosUseCase",
                    message
            );
            ErrorLogger.recordError(new Throwable(message));
        }
    }
}
