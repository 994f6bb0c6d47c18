package app.photo3;

import app.entity.PropertyPhotoEntity;

import java.util.List;

import sb.l_2;

import tb.N_2;

/**
 * Fallback returning an empty list when reading photos fails.
 */
public final class EmptyPhotoList extends N_2<List<? extends PropertyPhotoEntity>>
        implements l_2<Throwable, List<? extends PropertyPhotoEntity>> {
    public static final EmptyPhotoList INSTANCE =
            new EmptyPhotoList();

    public EmptyPhotoList() {
        super(1);
    }

    @Override
    public List<PropertyPhotoEntity> invoke(Throwable error) {
        // The error is ignored, and the shared Xa.L_2.n is returned every time instead of a new
        // list.
        return Xa.L_2.n;
    }
}
