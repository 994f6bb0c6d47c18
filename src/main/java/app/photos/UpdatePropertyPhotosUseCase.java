/*
 * Saves a list of photo models as draft entities. buildUseCaseObservable maps every photo to
 * PropertyPhotoData under the "draft" id, then savePhotoEntities inserts them through the
 * repository. The Boolean the insert returns is discarded and the chain completes empty. An insert
 * failure is logged and recorded through ErrorLogger and still reaches the subscriber.
 */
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

import io.reactivex.Single;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import io.reactivex.plugins.RxJavaPlugins;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import io.reactivex.internal.operators.completable.CompletableEmpty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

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
    public Completable buildUseCaseObservable(@Nullable final List<PropertyPhoto> photos)
    {
        // Entities are always keyed "draft" here, whatever video the photos belong to, which is
        // the same key AddPropertyPhotosUseCase uses when its id is null.
        return Single.just(photos)
                .map(ToDraftEntitiesMapper.INSTANCE::invoke)
                .flatMapCompletable(photoEntities -> savePhotoEntities(photoEntities));
    }

    public Completable savePhotoEntities(final List<PropertyPhotoData> photoEntities)
    {
        // insertPhotos emits a Boolean that flatMapCompletable turns into completion whatever its
        // value, so only an error from the insert fails this Completable.
        return photosRepository.insertPhotos(photoEntities)
                .flatMapCompletable(ToUpdateCompletableFunction.INSTANCE::invoke)
                .doOnError(UpdatePhotosErrorHandler.INSTANCE::invoke);
    }

    private static class ToDraftEntitiesMapper implements Function1<List<PropertyPhoto>, List<PropertyPhotoData>>
    {
        static final ToDraftEntitiesMapper INSTANCE = new ToDraftEntitiesMapper();

        @Override
        public List<PropertyPhotoData> invoke(@NotNull final List<PropertyPhoto> it)
        {
            return VideoMapperKt.toDomainVideoList(it, "draft");
        }
    }

    private static class ToUpdateCompletableFunction implements Function1<Boolean, CompletableSource>
    {
        static final ToUpdateCompletableFunction INSTANCE = new ToUpdateCompletableFunction();

        @Override
        public CompletableSource invoke(@NotNull final Boolean hasUpdated)
        {
            // Same empty completion as in the delete use case, routed through onAssembly so global
            // RxJavaPlugins hooks apply.
            return RxJavaPlugins.onAssembly(CompletableEmpty.INSTANCE);
        }
    }

    private static class UpdatePhotosErrorHandler implements Function1<Throwable, Unit>
    {
        static final UpdatePhotosErrorHandler INSTANCE = new UpdatePhotosErrorHandler();

        @Override
        public Unit invoke(final Throwable err)
        {
            // The message keeps only the localized text of the failure; the new Throwable carries
            // no cause or original stack trace.
            String msg = "Failed to update Property photos list: " + err.getLocalizedMessage();
            ErrorLogger.log(Log.ERROR, "GetListPropertyPhotosUseCase", msg);
            ErrorLogger.recordError(new Throwable(msg));
            return Unit.INSTANCE;
        }
    }
}
