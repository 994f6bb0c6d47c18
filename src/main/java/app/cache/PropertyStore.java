package app.cache;

import app.entity.PropertyEntity;

import ka.B_2;

import rx.Single;

import org.jetbrains.annotations.NotNull;

/**
 * Saves property entities and exposes the stored ones as a stream.
 */
public interface PropertyStore {
    @NotNull Single<Boolean> save(@NotNull PropertyEntity property);
    @NotNull B_2<PropertyEntity> get();
}
