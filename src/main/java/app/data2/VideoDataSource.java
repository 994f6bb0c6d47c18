/*
 * Reactive access to property photo data: fetch a URL, load items for a replaceMacros string, and
 * save a list with a Boolean result.
 */
package app.data2;

import app.data.PropertyPhotoData;

import java.util.List;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface VideoDataSource {

    @NotNull
    Single<String> getUrl();

    @NotNull
    Single<List<PropertyPhotoData>> loadItems(@NotNull String replaceMacros);

    @NotNull
    Single<Boolean> saveItems(@NotNull List<PropertyPhotoData> propertyPhotoData);
}
