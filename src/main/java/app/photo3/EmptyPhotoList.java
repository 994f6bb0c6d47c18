package app.photo3;

import app.entity.PropertyPhotoEntity;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.collections.EmptyList;

/**
 * Fallback returning an empty list when reading photos fails.
 */
public final class EmptyPhotoList extends Lambda<List<? extends PropertyPhotoEntity>>
        implements Function1<Throwable, List<? extends PropertyPhotoEntity>> {
    public static final EmptyPhotoList INSTANCE =
            new EmptyPhotoList();

    public EmptyPhotoList() {
        super(1);
    }

    @Override
    public List<PropertyPhotoEntity> invoke(Throwable error) {
        // The error is ignored, and the shared EmptyList.INSTANCE is returned every time instead of a new
        // list.
        return EmptyList.INSTANCE;
    }
}
