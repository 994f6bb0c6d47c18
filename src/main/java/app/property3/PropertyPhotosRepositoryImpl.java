/*
 * Implements the photo repository by chaining five injected use cases with RxJava. Every write
 * ends in a Completable that toResultCompletable turns into a Single. updateSelectedPhotos runs
 * the slide use case first, then updates only if a selected photo remains. deleteSelectedPhotos
 * updates before deleting. Draft reads and additions both use the "draft" string.
 */
package app.property3;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.Single;

import app.agent.ExportException;
import app.agent.PropertyPhoto;
import app.data.mapper.Result;
import app.data.mapper.ResultHolder;
import app.data.mapper.RxResultsKt;
import app.photos.AddPropertyPhotosUseCase;
import app.photos.DeletePropertyPhotosUseCase;
import app.photos.GetPropertyPhotosUseCase;
import app.photos.LoadPhotosUseCase;
import app.photos.UpdatePropertyPhotosUseCase;
import kotlin.Pair;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import usecase.ObservableUseCase;

/**
 * Combines the photo use cases. RxResultsKt.toResultCompletable wraps every write into a Single of
 * Result.
 */
public final class PropertyPhotosRepositoryImpl implements PropertyPhotosRepository {

  @NotNull
  public final GetPropertyPhotosUseCase getPhotosUseCase;
  @NotNull
  public final UpdatePropertyPhotosUseCase updatePhotosUseCase;
  /**
   * Its execute result is flat-mapped in updateSelectedPhotos, making it the first step before any
   * update is written.
   */
  @NotNull
  public final LoadPhotosUseCase updateSlideUseCase;
  @NotNull
  public final DeletePropertyPhotosUseCase deleteSelectedUseCase;
  @NotNull
  public final AddPropertyPhotosUseCase addPhotosUseCase;

  public PropertyPhotosRepositoryImpl(@NotNull GetPropertyPhotosUseCase getListPropertyPhotosUseCase, @NotNull UpdatePropertyPhotosUseCase updateListPropertyPhotosUseCase, @NotNull LoadPhotosUseCase updateSlideAnimationToPhotosUseCase, @NotNull DeletePropertyPhotosUseCase deleteSelectedListPropertyPhotosUseCase, @NotNull AddPropertyPhotosUseCase addPropertyPhotosUseCase) {
    // Each dependency is checked for null up front, so a missing use case fails at construction
    // with the parameter's name instead of later inside a chain.
    Intrinsics.checkNotNullParameter(getListPropertyPhotosUseCase, "getListPropertyPhotosUseCase");
    Intrinsics.checkNotNullParameter(updateListPropertyPhotosUseCase, "updateListPropertyPhotosUseCase");
    Intrinsics.checkNotNullParameter(updateSlideAnimationToPhotosUseCase, "updateSlideAnimationToPhotosUseCase");
    Intrinsics.checkNotNullParameter(deleteSelectedListPropertyPhotosUseCase, "deleteSelectedListPropertyPhotosUseCase");
    Intrinsics.checkNotNullParameter(addPropertyPhotosUseCase, "addPropertyPhotosUseCase");

    this.getPhotosUseCase = getListPropertyPhotosUseCase;
    this.updatePhotosUseCase = updateListPropertyPhotosUseCase;
    this.updateSlideUseCase = updateSlideAnimationToPhotosUseCase;
    this.deleteSelectedUseCase = deleteSelectedListPropertyPhotosUseCase;
    this.addPhotosUseCase = addPropertyPhotosUseCase;
  }

  @NotNull
  @Override
  public Single<Result<ResultHolder>> updateSelectedPhotos(@NotNull List<PropertyPhoto> list) {
    Intrinsics.checkNotNullParameter(list, "list");
    final class SelectedPhotosFilter extends Lambda<CompletableSource> implements Function1<List<PropertyPhoto>, CompletableSource> {

      SelectedPhotosFilter() {
        super(1);
      }

      @NotNull
      @Override
      public CompletableSource invoke(@NotNull List<PropertyPhoto> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Selection is read from each emitted photo's selected flag, so the check sees the list as
        // the slide use case returned it, not the list the caller passed in.
        List<PropertyPhoto> selectedPhotos = new ArrayList<>();
        for (PropertyPhoto photo : it) {
          if (photo.selected) {
            selectedPhotos.add(photo);
          }
        }

        // If no photo is selected, the chain fails with ExportException and nothing is written;
        // toResultCompletable receives that error.
        if (selectedPhotos.size() < 1) {
          throw sneakyThrow(new ExportException(null, 0));
        }
        // The emitted list goes to the update use case whole; the selection count only decides
        // whether the write happens.
        return updatePhotosUseCase.execute(it);
      }

      // Rethrows a checked exception without declaring it
      @SuppressWarnings("unchecked")
      private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }

    Function1 selectedPhotosFilter = new SelectedPhotosFilter();
    // Each emission of the slide use case is mapped to an update Completable. An ExportException
    // from the filter fails the chain before toResultCompletable wraps it.
    Single<Result<ResultHolder>> resultFlowable = RxResultsKt.toResultCompletable(updateSlideUseCase.execute(list)
      .flatMapCompletable(photos -> (CompletableSource) selectedPhotosFilter.invoke(photos)));
    return resultFlowable;
  }

  @NotNull
  @Override
  public Single<Result<ResultHolder>> deleteSelectedPhotos(@NotNull List<PropertyPhoto> list) {
    Intrinsics.checkNotNullParameter(list, "list");
    // andThen starts the delete only after the update completes, so the list's current state is
    // written first, and a failed update skips the delete.
    Single<Result<ResultHolder>> resultFlowable = RxResultsKt.toResultCompletable(updatePhotosUseCase.execute(list)
      .andThen(ObservableUseCase.executeDefault(deleteSelectedUseCase, null, 1, null)));
    return resultFlowable;
  }

  @NotNull
  @Override
  public Single<Result<ResultHolder>> updatePhotos(@NotNull List<PropertyPhoto> list) {
    Intrinsics.checkNotNullParameter(list, "list");
    return RxResultsKt.toResultCompletable(updatePhotosUseCase.execute(list));
  }

  @NotNull
  @Override
  public Single<Result<ResultHolder>> addPhotos(@NotNull List<? extends Uri> photoUriList) {
    Intrinsics.checkNotNullParameter(photoUriList, "photoUriList");
    // The "draft" string paired with the Uris is the same one getDraftPhotos passes to its use
    // case.
    Pair<String, List<? extends Uri>> pair = new Pair<>("draft", photoUriList);
    return RxResultsKt.toResultCompletable(addPhotosUseCase.execute(pair));
  }

  @NotNull
  @Override
  public Observable<Result<List<PropertyPhoto>>> getDraftPhotos() {
    // The get use case's result is returned through a raw cast and, unlike the writes, is not
    // wrapped by toResultCompletable.
    return (Observable) getPhotosUseCase.execute("draft");
  }

  @NotNull
  @Override
  public Single<Result<ResultHolder>> savePhotos(@NotNull List<PropertyPhoto> list) {
    Intrinsics.checkNotNullParameter(list, "list");
    // Runs the same chain as updatePhotos, so the two calls behave identically for the same list.
    return RxResultsKt.toResultCompletable(updatePhotosUseCase.execute(list));
  }
}
