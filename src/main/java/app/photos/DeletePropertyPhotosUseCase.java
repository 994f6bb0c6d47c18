/*
 * Clears stored photos in two steps: syncPhotos runs first, and only after it completes is
 * hasPhotos queried and its result turned into an empty completion. Each step logs and records its
 * failure through ErrorLogger via doOnError, which leaves the error in the stream. So a failure in
 * the first step stops the second from running and reaches the subscriber. The ResultHolder
 * parameter is not read.
 */
package app.photos;

import android.util.Log;

import usecase.ObservableUseCase;

import app.data.mapper.ResultHolder;
import app.estate.video.ErrorLogger;
import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import photo.repository.PhotoListRepository;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import io.reactivex.internal.operators.completable.CompletableEmpty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeletePropertyPhotosUseCase extends ObservableUseCase<ResultHolder>
{
    @NotNull
    public final PhotoListRepository photosRepository;

    public DeletePropertyPhotosUseCase(@NotNull final SchedulerProvider threadExecutor, @NotNull final ThreadSchedulerProvider postExecutionThread, @NotNull final PhotoListRepository photosListRepository)
    {
        super(threadExecutor, postExecutionThread);
        photosRepository = photosListRepository;
    }

    @Override
    @NotNull
    public Completable buildUseCaseObservable(@Nullable final ResultHolder params)
    {
        // andThen subscribes to deletePropertyPhotos only after deleteLocalFiles completes; if the
        // first step fails, the second is never subscribed.
        return deleteLocalFiles()
                .andThen(deletePropertyPhotos());
    }

    public Completable deleteLocalFiles()
    {
        return photosRepository.syncPhotos()
                .doOnError(DeleteLocalFilesErrorHandler.INSTANCE::invoke);
    }

    public Completable deletePropertyPhotos()
    {
        // ToDeleteCompletableFunction ignores the Boolean from hasPhotos, so this completes after
        // the query emits, whether it reports true or false.
        return photosRepository.hasPhotos()
                .flatMapCompletable(ToDeleteCompletableFunction.INSTANCE::invoke)
                .doOnError(DeletePhotosDbErrorHandler.INSTANCE::invoke);
    }

    private static class ToDeleteCompletableFunction implements Function1<Boolean, CompletableSource>
    {
        static final ToDeleteCompletableFunction INSTANCE = new ToDeleteCompletableFunction();

        @Override
        public CompletableSource invoke(@NotNull final Boolean hasDeleted)
        {
            // Returns the shared empty Completable through the assembly hook, so any global
            // onAssembly handler set in RxJavaPlugins still sees it.
            return RxJavaPlugins.onAssembly(CompletableEmpty.INSTANCE);
        }
    }

    private static class DeletePhotosDbErrorHandler implements Function1<Throwable, Unit>
    {
        static final DeletePhotosDbErrorHandler INSTANCE = new DeletePhotosDbErrorHandler();

        @Override
        public Unit invoke(final Throwable err)
        {
            // The new Throwable carries the prefixed message but not the original stack trace or
            // cause.
            String msg = "Failed to delete Property photos list from local database: " + err.getLocalizedMessage();
            ErrorLogger.log(Log.ERROR, "DeleteSelectedListPropertyPhotosUseCase", msg);
            ErrorLogger.recordError(new Throwable(msg));
            return Unit.INSTANCE;
        }
    }

    private static class DeleteLocalFilesErrorHandler implements Function1<Throwable, Unit>
    {
        static final DeleteLocalFilesErrorHandler INSTANCE = new DeleteLocalFilesErrorHandler();

        @Override
        public Unit invoke(final Throwable err)
        {
            String msg = "Failed to delete local photo files from file storage: " + err.getLocalizedMessage();
            ErrorLogger.log(Log.ERROR, "DeleteSelectedListPropertyPhotosUseCase", msg);
            ErrorLogger.recordError(new Throwable(msg));
            return Unit.INSTANCE;
        }
    }
}
