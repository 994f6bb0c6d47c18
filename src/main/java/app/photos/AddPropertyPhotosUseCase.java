/*
 * Copies picked photo URIs into files through the repository, turns each copied file into a
 * selected photo model, and replaces the stored photo list for one video id with those models.
 * buildUseCaseObservable drives the chain. The Uri list from the pair's second element goes to
 * uploadPhotoFiles, and the file list that comes back goes with the pair's first element to
 * savePhotos. A null video id is stored under the key "draft", used both as the replace key and
 * inside the mapped entities, so the two always agree.
 */
package app.photos;

import android.net.Uri;

import app.agent.PropertyPhoto;
import app.data.mapper.VideoFormMapperKt;
import app.data.mapper.VideoMapperKt;
import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import photo.repository.PhotoListRepository;

import usecase.ObservableUseCase;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import io.reactivex.Single;
import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AddPropertyPhotosUseCase extends ObservableUseCase<Pair<String, ? extends List<? extends Uri>>>
{
    @NotNull
    public final PhotoListRepository photosRepository;

    public AddPropertyPhotosUseCase(@NotNull final SchedulerProvider threadExecutor, @NotNull final ThreadSchedulerProvider postExecutionThread, @NotNull final PhotoListRepository photosListRepository)
    {
        super(threadExecutor, postExecutionThread);
        photosRepository = photosListRepository;
    }

    @Override
    @NotNull
    public Completable buildUseCaseObservable(@Nullable final Pair<String, ? extends List<? extends Uri>> pair)
    {
        // Copying must finish before saving, since savePhotos needs the copied files; the video id
        // is read from the captured pair, not from the emitted value.
        return Single.just(pair)
                .flatMap(it -> uploadPhotoFiles(it.getSecond()))
                .flatMapCompletable(file -> savePhotos(pair != null ? pair.getFirst() : null, file));
    }

    public Completable savePhotos(@Nullable final String videoId, final ArrayList<File> file)
    {
        // The same key ("draft" when videoId is null) goes to replacePhotos and to the entity
        // mapper, so the saved rows and the replaced list share one id; for example, a null id
        // with three files gives three selected photos replaced under "draft".
        return Single.just(file)
                .map(new FilesToPhotosMapper(file)::invoke)
                .map(MarkPhotosUploadedFunction.INSTANCE::invoke)
                .flatMapCompletable(it -> photosRepository.replacePhotos(videoId == null ? "draft" : videoId, VideoMapperKt.toDomainVideoList(it, videoId == null ? "draft" : videoId)));
    }

    public Single<ArrayList<File>> uploadPhotoFiles(final List<? extends Uri> photoPaths)
    {
        return photosRepository.copyPhotoFiles(photoPaths);
    }

    private static class FilesToPhotosMapper implements Function1<ArrayList<File>, ArrayList<PropertyPhoto>>
    {
        private final ArrayList<File> files;

        public FilesToPhotosMapper(final ArrayList<File> files)
        {
            this.files = files;
        }

        @Override
        public ArrayList<PropertyPhoto> invoke(@NotNull final ArrayList<File> it)
        {
            // Maps the captured files rather than the emitted value.
            return new ArrayList<>(files.stream().map(VideoFormMapperKt::fromFile).collect(Collectors.toList()));
        }
    }

    private static class MarkPhotosUploadedFunction implements Function1<ArrayList<PropertyPhoto>, ArrayList<PropertyPhoto>>
    {
        static final MarkPhotosUploadedFunction INSTANCE = new MarkPhotosUploadedFunction();

        @Override
        public ArrayList<PropertyPhoto> invoke(@NotNull final ArrayList<PropertyPhoto> it)
        {
            // Sets selected on the mapped photo objects themselves and collects them into a new
            // list, so the returned list holds the same instances that were changed.
            return new ArrayList<>(it.stream()
                    .map(photo ->
                    {
                        photo.setSelected(true);
                        return photo;
                    })
                    .collect(Collectors.toList()));
        }
    }
}
