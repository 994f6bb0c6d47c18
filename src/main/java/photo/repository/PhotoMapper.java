/*
 * Stateless function object converting a list of PropertyPhotoEntity into PropertyPhotoData
 * through PhotoMappers.toPhotoDataList; observePhotos applies its INSTANCE to each emitted list.
 */
package photo.repository;

import app.data.PropertyPhotoData;
import app.entity.PropertyPhotoEntity;

import app.mapper.PhotoMappers;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PhotoMapper extends Lambda
    implements Function1 {
    public static final PhotoMapper INSTANCE = new PhotoMapper();

    public PhotoMapper() {
        super(1);
    }

    @NotNull
    public final List<PropertyPhotoData> invoke(@NotNull List<PropertyPhotoEntity> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return PhotoMappers.toPhotoDataList(it);
    }

    @Override
    public Object invoke(Object value) {
        return invoke((List) value);
    }

}
