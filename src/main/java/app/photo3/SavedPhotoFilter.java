/*
 * Keeps only the entities whose isRemoved() returns true and returns them in a new list in their
 * original order; the input list is left unchanged, and an empty input gives an empty list.
 */
package app.photo3;

import app.entity.PropertyPhotoEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class SavedPhotoFilter
        extends Lambda<List<PropertyPhotoEntity>>
        implements Function1<List<PropertyPhotoEntity>, List<PropertyPhotoEntity>> {
    public static final SavedPhotoFilter INSTANCE = new SavedPhotoFilter();

    public SavedPhotoFilter() {
        super(1);
    }

    @Override
    public final List<PropertyPhotoEntity> invoke(List<PropertyPhotoEntity> data) {
        List<PropertyPhotoEntity> destination = new ArrayList<>();
        for (PropertyPhotoEntity item : data) {
            if (item.isRemoved()) {
                destination.add(item);
            }
        }
        return destination;
    }
}
