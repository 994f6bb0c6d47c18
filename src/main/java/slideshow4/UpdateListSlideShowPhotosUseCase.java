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
import io.reactivex.Single;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.plugins.RxJavaPlugins;
import usecase.ObservableUseCase;
import io.reactivex.internal.operators.completable.CompletableEmpty;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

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
    public Completable buildUseCaseObservable(@Nullable String videoId) {
        // The argument is never used for loading: the draft list is always read, and videoId goes
        // only to DraftPhotosMapper.
        return getPhotos("draft")
                .map(new DraftPhotosMapper(videoId)::apply)
                .flatMapCompletable(data -> updatePhotos(data));
    }

    public final Single<List<PropertyPhoto>> getPhotos(@Nullable String videoId) {
        // A null id becomes an empty string before it reaches the data source, as in
        // GetListSlideShowPhotosUseCase.
        return repository.loadItems(videoId != null ? videoId : "")
                .map(new PhotoListMapper()::apply)
                .doOnError(new UpdatePhotosErrorLogger(videoId)::accept);
    }

    private Completable updatePhotos(List<PropertyPhotoData> photo) {

        // If saveItems fails, the mapper is skipped and the error passes through doOnError to the
        // subscriber.
        return repository.saveItems(photo)
                // Successful case - the saved result is ignored
                .flatMapCompletable(new EmptyCompletableMapper()::apply)
                .doOnError(new UpdateErrorLogger()::accept);
    }

    public static final class DraftPhotosMapper {

        private final String videoId;

        public DraftPhotosMapper(String videoId) {
            this.videoId = videoId;
        }

        public List<PropertyPhotoData> apply(@NotNull List<PropertyPhoto> videos) {
            // A null id falls back to "draft", the same id the photos were read from.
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
        public CompletableSource apply(@NotNull Boolean ignored) {
            // onAssembly lets any registered RxJava assembly hook wrap the empty Completable, just
            // as Completable.complete() does, so the chain completes once the save emits.
            return RxJavaPlugins.onAssembly(CompletableEmpty.INSTANCE);
        }
    }

    public static final class UpdateErrorLogger {

        public void accept(Throwable throwable) {
            // This logger holds no id, so the message cannot name the video.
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
