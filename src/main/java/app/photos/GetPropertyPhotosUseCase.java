/*
 * Streams the stored photos for one video as photo models wrapped in Result values. getPhotos
 * observes the repository, maps each emitted PropertyPhotoData list through toModelList, and logs
 * any error with the video id before the error passes on. buildUseCaseObservable then hands that
 * stream to toResultObservable.
 */
package app.photos;

import android.util.Log;

import usecase.FlowableUseCase;

import app.agent.PropertyPhoto;
import app.data.PropertyPhotoData;
import app.data.mapper.Result;
import app.data.mapper.RxResultsKt;
import app.data.mapper.VideoFormMapperKt;
import app.estate.video.ErrorLogger;
import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import photo.repository.PhotoListRepository;

import java.util.List;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GetPropertyPhotosUseCase extends FlowableUseCase<Result<List<PropertyPhoto>>, String>
{
    @NotNull
    public final PhotoListRepository photosRepository;

    public GetPropertyPhotosUseCase(@NotNull final SchedulerProvider threadExecutor, @NotNull final ThreadSchedulerProvider postExecutionThread, @NotNull final PhotoListRepository photosListRepository)
    {
        super(threadExecutor, postExecutionThread);
        photosRepository = photosListRepository;
    }

    @Override
    @NotNull
    public Observable<Result<List<PropertyPhoto>>> buildUseCaseObservable(@Nullable final String videoId)
    {
        return RxResultsKt.toResultObservable(getPhotos(videoId));
    }

    public Observable<List<PropertyPhoto>> getPhotos(@Nullable final String videoId)
    {
        // A null videoId is observed under the empty-string key; the save use cases in this
        // package store under "draft" instead.
        return photosRepository.observePhotos(videoId == null ? "" : videoId)
                .map(ToPhotoModelsMapper.INSTANCE::invoke)
                .doOnError(new GetPhotosErrorHandler(videoId)::invoke);
    }

    private static class ToPhotoModelsMapper implements Function1<List<PropertyPhotoData>, List<PropertyPhoto>>
    {
        static final ToPhotoModelsMapper INSTANCE = new ToPhotoModelsMapper();

        @Override
        public List<PropertyPhoto> invoke(@NotNull final List<PropertyPhotoData> it)
        {
            // Runs once per emission, so each list update from the repository is converted in
            // full.
            return VideoFormMapperKt.toModelList(it);
        }
    }

    private static class GetPhotosErrorHandler implements Function1<Throwable, Unit>
    {
        private final String videoId;

        public GetPhotosErrorHandler(final String videoId)
        {
            this.videoId = videoId;
        }

        @Override
        public Unit invoke(final Throwable err)
        {
            String msg = "Failed to get Property photos for video " + videoId + ": " + err.getLocalizedMessage();
            ErrorLogger.log(Log.ERROR, "GetListPropertyPhotosUseCase", msg);
            ErrorLogger.recordError(new Throwable(msg));
            return Unit.INSTANCE;
        }
    }
}
