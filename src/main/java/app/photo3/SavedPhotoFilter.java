package app.photo3;

import app.entity.PropertyPhotoEntity;

import java.util.ArrayList;
import java.util.List;

import sb.l_2;

import tb.N_2;

/**
 * Keeps only photos whose isRemoved() is true. These are the entries whose files DraftFileDeleter
 * deletes afterwards.
 */
public final class SavedPhotoFilter
        extends N_2
        implements l_2<List<PropertyPhotoEntity>, List<PropertyPhotoEntity>> {
    public static final SavedPhotoFilter INSTANCE = new SavedPhotoFilter();

    public SavedPhotoFilter() {
        super(1);
    }

    @Override
    public final List<PropertyPhotoEntity> invoke(List<PropertyPhotoEntity> data) {
        List<PropertyPhotoEntity> destination = new ArrayList<>();
        // Input order is kept. An empty input gives a new empty list.
        for (PropertyPhotoEntity item : data) {
            if (item.isRemoved()) {
                destination.add(item);
            }
        }
        return destination;
    }
}
