package app.photos;

import android.util.Log;

import usecase.ObservableUseCase;

import app.agent.PropertyPhoto;
import app.data.PropertyPhotoData;
import app.data.mapper.VideoMapperKt;
import app.estate.video.ErrorLogger;
import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import photo.repository.PhotoListRepository;

import java.util.List;

import ka.K_2;
import ka.c_2;
import ka.i_2;

import Ma.a_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import xa.n_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Converts the given photos to data entities and inserts them through the repository.
 */
public final class UpdatePropertyPhotosUseCase extends ObservableUseCase<List<PropertyPhoto>>
{
    @NotNull
    public final PhotoListRepository photosRepository;

    public UpdatePropertyPhotosUseCase(@NotNull final SchedulerProvider threadExecutor, @NotNull final ThreadSchedulerProvider postExecutionThread, @NotNull final PhotoListRepository photosListRepository)
    {
        super(threadExecutor, postExecutionThread);
        photosRepository = photosListRepository;
    }

    @Override
    @NotNull
    public c_2 buildUseCaseObservable(@Nullable final List<PropertyPhoto> photos)
    {
        // Every photo is stored under "draft". There is no video id parameter, so photos from any
        // video end up under that same key.
        return K_2.q0(photos)
                .s0(ToDraftEntitiesMapper.INSTANCE::invoke)
                .b0(photoEntities -> savePhotoEntities(photoEntities));
    }

    public c_2 savePhotoEntities(final List<PropertyPhotoData> photoEntities)
    {
        return photosRepository.insertPhotos(photoEntities)
                .b0(ToUpdateCompletableFunction.INSTANCE::invoke)
                .K(UpdatePhotosErrorHandler.INSTANCE::invoke);
    }

    private static class ToDraftEntitiesMapper implements Function1<List<PropertyPhoto>, List<PropertyPhotoData>>
    {
        static final ToDraftEntitiesMapper INSTANCE = new ToDraftEntitiesMapper();

        @Override
        public List<PropertyPhotoData> invoke(@NotNull final List<PropertyPhoto> it)
        {
            // This is the same "draft" key that AddPropertyPhotosUseCase uses when its video id is
            // null.
            return VideoMapperKt.toDomainVideoList(it, "draft");
        }
    }

    private static class ToUpdateCompletableFunction implements Function1<Boolean, i_2>
    {
        static final ToUpdateCompletableFunction INSTANCE = new ToUpdateCompletableFunction();

        @Override
        public i_2 invoke(@NotNull final Boolean hasUpdated)
        {
            // The Boolean from insertPhotos is not read. True and false both map to the same
            // result.
            return a_2.Q(n_2.n);
        }
    }

    private static class UpdatePhotosErrorHandler implements Function1<Throwable, Unit>
    {
        static final UpdatePhotosErrorHandler INSTANCE = new UpdatePhotosErrorHandler();

        @Override
        public Unit invoke(final Throwable err)
        {
            String msg = "Failed to update Property photos list: " + err.getLocalizedMessage();
            // The tag matches the one GetPropertyPhotosUseCase logs under. The message text tells
            // an update failure apart from a read failure.
            ErrorLogger.log(Log.ERROR, "GetListPropertyPhotosUseCase", msg);
            // Only the message text is kept. The original error is not attached as a cause.
            ErrorLogger.recordError(new Throwable(msg));
            return Unit.INSTANCE;
        }
    }
}
