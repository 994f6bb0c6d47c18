/*
 * Stateless step, shared through INSTANCE, that sets selected to true on every photo in the
 * incoming property data's list and returns the same instance.
 */
package app.property4;

import app.data.PropertyData;
import app.data.PropertyPhotoData;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MarkPhotosDirtyFunction extends Lambda<PropertyData> implements Function1<PropertyData, PropertyData> {

    public static final MarkPhotosDirtyFunction INSTANCE = new MarkPhotosDirtyFunction();

    public MarkPhotosDirtyFunction() {
        super(1);
    }

    @Override
    public final PropertyData invoke(@NotNull PropertyData it) {
        ArrayList<PropertyPhotoData> photosList = it.photosList;
        // A null photo list is allowed and stays null; an empty list is left as it is.
        if (photosList != null) {
            for (PropertyPhotoData photo : photosList) {
                photo.selected = true;
            }
        }
        it.photosList = photosList;
        return it;
    }

}
