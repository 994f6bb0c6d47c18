/*
 * Contract for saving one property entity with a Boolean answer and for observing stored
 * properties as a stream.
 */
package app.cache;

import app.entity.PropertyEntity;

import io.reactivex.Observable;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface PropertyStore {
    @NotNull Single<Boolean> save(@NotNull PropertyEntity property);
    @NotNull Observable<PropertyEntity> get();
}
