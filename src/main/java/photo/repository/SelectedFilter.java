/*
 * Stateless function object keeping only the entities whose isLocalUrl is true, in their original
 * order; syncPhotos uses it to pick which draft files to delete.
 */
package photo.repository;

import app.entity.PropertyPhotoEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectedFilter extends Lambda
    implements Function1 {
    public static final SelectedFilter INSTANCE = new SelectedFilter();

    public SelectedFilter() {
        super(1);
    }

    @NotNull
    public final ArrayList<PropertyPhotoEntity> invoke(@NotNull List<PropertyPhotoEntity> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Filtering into a collection and then copying it into a new ArrayList gives the ArrayList
        // that FileMapper's input type requires; no matches yield an empty list.
        Collection<PropertyPhotoEntity> result = new ArrayList<>();

        for (PropertyPhotoEntity entity : it) {
            if (entity.isLocalUrl())
                result.add(entity);
        }

        return new ArrayList<>(result);
    }

    @Override
    public Object invoke(Object value) {
        return invoke((List) value);
    }

}
