/*
 * Declares photo operations. Each write takes a list of PropertyPhoto objects or Uris and returns
 * a Single emitting one Result that wraps a ResultHolder. Draft photos are read as an Observable
 * stream of Result lists.
 */
package app.property3;

import android.net.Uri;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;

import app.agent.PropertyPhoto;
import app.data.mapper.Result;
import app.data.mapper.ResultHolder;

import org.jetbrains.annotations.NotNull;

public interface PropertyPhotosRepository {

  @NotNull
  Single<Result<ResultHolder>> updateSelectedPhotos(@NotNull List<PropertyPhoto> list);

  @NotNull
  Single<Result<ResultHolder>> deleteSelectedPhotos(@NotNull List<PropertyPhoto> list);

  @NotNull
  Single<Result<ResultHolder>> updatePhotos(@NotNull List<PropertyPhoto> list);

  @NotNull
  Single<Result<ResultHolder>> addPhotos(@NotNull List<? extends Uri> list);

  @NotNull
  Observable<Result<List<PropertyPhoto>>> getDraftPhotos();

  @NotNull
  Single<Result<ResultHolder>> savePhotos(@NotNull List<PropertyPhoto> list);

}
