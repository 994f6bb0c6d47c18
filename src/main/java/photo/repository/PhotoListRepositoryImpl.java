/*
 * Implements PhotoListRepository by chaining RxJava steps: a value is wrapped in Single.just,
 * converted between PropertyPhotoData and PropertyPhotoEntity by a shared mapper INSTANCE, then
 * handed to PhotoDraftDataSource, or to FileRepository for file work. Each chain step goes through
 * a static helper that null-checks the function and value, invokes it and casts the result to the
 * type the operator expects. Local classes hold the data-source calls and read the repository's
 * fields; replacePhotos's class also captures its form id. Mapping and the data-source calls run
 * only when the returned stream is subscribed, and again on each further subscription.
 */
package photo.repository;

import app.data.PropertyPhotoData;
import app.entity.PropertyPhotoEntity;
import app.photo.FileRepository;
import app.photo3.PhotoDraftDataSource;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PhotoListRepositoryImpl
    implements PhotoListRepository {
   /**
    * Receives all record reads and writes: single and batch draft saves, video-form saves,
    * observation, loading and clearing.
    */
   @NotNull
   public final PhotoDraftDataSource photoListLocalSource;
   /**
    * File-level source: Uri-to-file conversion in copyPhotoFiles and file deletion in syncPhotos.
    */
   @NotNull
   public final FileRepository galleryPhotosLocalSource;

   public PhotoListRepositoryImpl(@NotNull PhotoDraftDataSource photoListLocalSource,
                                  @NotNull FileRepository galleryPhotosLocalSource) {
      // Null arguments fail here, so both final fields are non-null for the object's lifetime.
      Intrinsics.checkNotNullParameter(photoListLocalSource, "photoListLocalSource");
      Intrinsics.checkNotNullParameter(galleryPhotosLocalSource, "galleryPhotosLocalSource");
      this.photoListLocalSource = photoListLocalSource;
      this.galleryPhotosLocalSource = galleryPhotosLocalSource;
   }

   /**
    * The static helpers below share one pattern: both the function and the value must be non-null,
    * the function runs once, and its result is cast to the type the RxJava operator needs; a wrong
    * result type raises ClassCastException.
    */
   public static final PropertyPhotoEntity insertPhoto$lambda$1(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      Intrinsics.checkNotNullParameter(value, "p0");
      return (PropertyPhotoEntity) function.invoke(value);
   }

   /**
    * flatMap helper: the returned SingleSource is what RxJava then subscribes to, so its value or
    * error becomes the outer Single's outcome.
    */
   public static final SingleSource insertPhoto$lambda$2(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      Intrinsics.checkNotNullParameter(value, "p0");
      return (SingleSource) function.invoke(value);
   }

   public static final List insertPhotos$lambda$2(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      Intrinsics.checkNotNullParameter(value, "p0");
      return (List) function.invoke(value);
   }

   public static final SingleSource insertPhotos$lambda$3(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      Intrinsics.checkNotNullParameter(value, "p0");
      return (SingleSource) function.invoke(value);
   }

   public static final List replacePhotos$lambda$4(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      Intrinsics.checkNotNullParameter(value, "p0");
      return (List) function.invoke(value);
   }

   /**
    * flatMapCompletable helper: the CompletableSource's completion or error is what replacePhotos
    * reports.
    */
   public static final CompletableSource replacePhotos$lambda$5(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      Intrinsics.checkNotNullParameter(value, "p0");
      return (CompletableSource) function.invoke(value);
   }

   /**
    * Runs once for every list the local source emits, not once per subscription.
    */
   public static final List observePhotos$lambda$9(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      Intrinsics.checkNotNullParameter(value, "p0");
      return (List) function.invoke(value);
   }

   /**
    * First syncPhotos stage: keeps only local-url entities, returned as an ArrayList for the next
    * stage.
    */
   public static final ArrayList syncPhotos$lambda$11(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      Intrinsics.checkNotNullParameter(value, "p0");
      return (ArrayList) function.invoke(value);
   }

   public static final List syncPhotos$lambda$12(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      Intrinsics.checkNotNullParameter(value, "p0");
      return (List) function.invoke(value);
   }

   public static final CompletableSource syncPhotos$lambda$13(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      Intrinsics.checkNotNullParameter(value, "p0");
      return (CompletableSource) function.invoke(value);
   }

   public static final List deletePhotos$lambda$15(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      Intrinsics.checkNotNullParameter(value, "p0");
      return (List) function.invoke(value);
   }

   public static final SingleSource deletePhotos$lambda$16(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      Intrinsics.checkNotNullParameter(value, "p0");
      return (SingleSource) function.invoke(value);
   }

   // Save single photo: maps it to an entity, then saves it.
   @Override
   @NotNull
   public Single<Boolean> insertPhoto(@NotNull PropertyPhotoData photo) {
      Intrinsics.checkNotNullParameter(photo, "photo");
      // Single.just captures the photo now; the conversion and the save below run only when the
      // result is subscribed.
      Single<PropertyPhotoData> source = Single.just(photo);
      final Function1<PropertyPhotoData, PropertyPhotoEntity> toEntity = CandidateFactory.INSTANCE;
      // Mapping happens inside the stream, so a mapper exception becomes the Single's error
      // instead of being thrown to the caller.
      Single<PropertyPhotoEntity> mapped = source.map(item -> insertPhoto$lambda$1(toEntity, item));

      // A local class so it can reach photoListLocalSource through the enclosing instance;
      // savePhoto's Boolean becomes the emitted result.
      final class SavePhoto extends Lambda<SingleSource<? extends Boolean>>
          implements Function1<PropertyPhotoEntity, SingleSource<? extends Boolean>> {
         SavePhoto() {
            super(1);
         }

         @Override
         public final SingleSource<? extends Boolean> invoke(@NotNull PropertyPhotoEntity it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return photoListLocalSource.savePhoto(it);
         }
      }

      final Function1<PropertyPhotoEntity, SingleSource<? extends Boolean>> savePhoto = new SavePhoto();
      // flatMap rather than map because savePhoto returns another Single that must be subscribed;
      // its Boolean or error is what the caller receives.
      Single<Boolean> result = mapped.flatMap(item -> insertPhoto$lambda$2(savePhoto, item));
      Intrinsics.checkNotNullExpressionValue(result, "flatMap(...)");
      return result;
   }

   // Save list of photos: map to entities and save them.
   @Override
   @NotNull
   public Single<Boolean> insertPhotos(@Nullable List<PropertyPhotoData> photos) {
      // No null check here: in RxJava 2 Single.just throws NullPointerException for a null list,
      // immediately rather than through the stream.
      Single<List<PropertyPhotoData>> source = Single.just(photos);
      // The whole list is converted in one step, then saved as one batch by saveDraftPhotos.
      final Function1<List<PropertyPhotoData>, List<PropertyPhotoEntity>> toCandidates = CandidateMapperForDelete.INSTANCE;
      Single<List<PropertyPhotoEntity>> mapped = source.map(item -> insertPhotos$lambda$2(toCandidates, item));

      final class SaveDraftPhotos extends Lambda<SingleSource<? extends Boolean>>
          implements Function1<List<PropertyPhotoEntity>, SingleSource<? extends Boolean>> {
         SaveDraftPhotos() {
            super(1);
         }

         @Override
         public final SingleSource<? extends Boolean> invoke(@NotNull List<PropertyPhotoEntity> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return photoListLocalSource.saveDraftPhotos(it);
         }
      }

      final Function1<List<PropertyPhotoEntity>, SingleSource<? extends Boolean>> saveCandidates = new SaveDraftPhotos();
      // Emits the Boolean from saveDraftPhotos; a mapping or save error ends the Single with that
      // error.
      Single<Boolean> result = mapped.flatMap(item -> insertPhotos$lambda$3(saveCandidates, item));
      Intrinsics.checkNotNullExpressionValue(result, "flatMap(...)");
      return result;
   }

   // Save the photos of the given video form.
   @Override
   @NotNull
   public Completable replacePhotos(@NotNull String videoFormId, @NotNull List<PropertyPhotoData> list) {
      Intrinsics.checkNotNullParameter(videoFormId, "videoFormId");
      Intrinsics.checkNotNullParameter(list, "list");
      // The list is wrapped here, but mapping and the write run once per subscription.
      Single<List<PropertyPhotoData>> source = Single.just(list);
      final Function1<List<PropertyPhotoData>, List<PropertyPhotoEntity>> toCandidates = CandidateMapper.INSTANCE;
      Single<List<PropertyPhotoEntity>> mapped = source.map(item -> replacePhotos$lambda$4(toCandidates, item));

      // Captures videoFormId from the enclosing call, so the entities are written under that form
      // id.
      final class SaveVideoFormPhotos extends Lambda<CompletableSource>
          implements Function1<List<PropertyPhotoEntity>, CompletableSource> {
         SaveVideoFormPhotos() {
            super(1);
         }

         @Override
         @NotNull
         public final CompletableSource invoke(@NotNull List<PropertyPhotoEntity> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return photoListLocalSource.saveVideoFormPhotos(videoFormId, it);
         }
      }

      final Function1<List<PropertyPhotoEntity>, CompletableSource> saveVideoFormPhotos = new SaveVideoFormPhotos();
      // flatMapCompletable carries no value: the result completes when saveVideoFormPhotos
      // completes and fails with its error.
      Completable result = mapped.flatMapCompletable(item -> replacePhotos$lambda$5(saveVideoFormPhotos, item));
      Intrinsics.checkNotNullExpressionValue(result, "flatMapCompletable(...)");
      return result;
   }

   // Convert the uris into files.
   @Override
   @NotNull
   public Single<ArrayList<File>> copyPhotoFiles(@NotNull List<? extends Uri> uriList) {
      Intrinsics.checkNotNullParameter(uriList, "uriList");
      // Hands the Uris straight to FileRepository with no mapping; the resulting File list comes
      // from convertUrisToFiles as is.
      return galleryPhotosLocalSource.convertUrisToFiles(uriList);
   }

   // Observe local photo list by form id and map to domain data.
   @Override
   @NotNull
   public Observable<List<PropertyPhotoData>> observePhotos(@NotNull String videoFormId) {
      Intrinsics.checkNotNullParameter(videoFormId, "videoFormId");
      // Raw type: each emission is assumed to be a List of PropertyPhotoEntity, and the cast
      // happens inside the mapper.
      Observable list = photoListLocalSource.get(videoFormId);
      final Function1<List<PropertyPhotoEntity>, List<PropertyPhotoData>> toPhotos = PhotoMapper.INSTANCE;
      // Every list the local source emits is converted with PhotoMapper to PropertyPhotoData, so
      // updates keep flowing for as long as the source emits.
      Observable result = list.map(item -> observePhotos$lambda$9(toPhotos, item));
      Intrinsics.checkNotNullExpressionValue(result, "map(...)");
      return result;
   }

   /**
    * Returns the Single from clearDraft unchanged; what its Boolean means is decided by
    * PhotoDraftDataSource.
    */
   @Override
   @NotNull
   public Single<Boolean> hasPhotos() {
      return photoListLocalSource.clearDraft();
   }

   // Delete the files of the draft photos that have a local url.
   @Override
   @NotNull
   public Completable syncPhotos() {
      // Raw Single; its value must be a List of PropertyPhotoEntity for SelectedFilter's cast to
      // succeed.
      Single loadSingle = photoListLocalSource.loadDraftPhotos();
      final Function1<List<PropertyPhotoEntity>, ArrayList<PropertyPhotoEntity>> filterLocal
              = SelectedFilter.INSTANCE;

      // Keeps only entities whose isLocalUrl is true; for example drafts A (local), B (remote), C
      // (local) leave [A, C].
      Single<ArrayList<PropertyPhotoEntity>> loadedLocal
              = loadSingle.map(item -> syncPhotos$lambda$11(filterLocal, item));

      final Function1<ArrayList<PropertyPhotoEntity>, List<? extends File>> toFiles
              = FileMapper.INSTANCE;

      // FileMapper needs the ArrayList produced above; the converted File list then goes to
      // deletion.
      Single<List<? extends File>> loadedFiles
              = loadedLocal.map(item -> syncPhotos$lambda$12(toFiles, item));

      // Reads galleryPhotosLocalSource from the enclosing instance; deletion errors become the
      // Completable's error.
      final class DeleteFiles extends Lambda<CompletableSource>
          implements Function1<List<? extends File>, CompletableSource> {
         DeleteFiles() {
            super(1);
         }

         @Override
         @NotNull
         public final CompletableSource invoke(@NotNull List<? extends File> files) {
            Intrinsics.checkNotNullParameter(files, "it");
            return galleryPhotosLocalSource.deleteFiles(files);
         }
      }

      final Function1<List<? extends File>, CompletableSource> deleteConverted
              = new DeleteFiles();

      // The order is fixed: load, filter, convert, delete; an empty filtered list still reaches
      // deleteFiles.
      Completable completable
              = loadedFiles.flatMapCompletable(item -> syncPhotos$lambda$13(deleteConverted, item));
      Intrinsics.checkNotNullExpressionValue(completable, "flatMapCompletable(...)");
      return completable;
   }

   // Replace the draft photos with the given list.
   @Override
   @NotNull
   public Single<Boolean> deletePhotos(@Nullable List<PropertyPhotoData> photos) {
      // As in insertPhotos, a null list makes Single.just throw at call time.
      Single<List<PropertyPhotoData>> source = Single.just(photos);
      final Function1<List<PropertyPhotoData>, List<PropertyPhotoEntity>> toCandidates = CandidateMapperForSave.INSTANCE;
      // CandidateMapperForSave converts the whole list before any write.
      Single<List<PropertyPhotoEntity>> mapped = source.map(item -> deletePhotos$lambda$15(toCandidates, item));

      // Passes the entities to replaceDraftPhotos; its Boolean is what the caller receives.
      final class ReplaceDraftPhotos extends Lambda<SingleSource<? extends Boolean>>
          implements Function1<List<PropertyPhotoEntity>, SingleSource<? extends Boolean>> {
         ReplaceDraftPhotos() {
            super(1);
         }

         @Override
         public final SingleSource<? extends Boolean> invoke(@NotNull List<PropertyPhotoEntity> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return photoListLocalSource.replaceDraftPhotos(it);
         }
      }

      final Function1<List<PropertyPhotoEntity>, SingleSource<? extends Boolean>> replaceWithEmpty = new ReplaceDraftPhotos();
      // The converted list reaches replaceDraftPhotos only after mapping succeeds; a mapper error
      // skips the write.
      Single<Boolean> result = mapped.flatMap(item -> deletePhotos$lambda$16(replaceWithEmpty, item));
      Intrinsics.checkNotNullExpressionValue(result, "flatMap(...)");
      return result;
   }
}
