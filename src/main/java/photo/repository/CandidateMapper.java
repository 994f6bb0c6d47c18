/*
 * Stateless Kotlin function object turning a list of PropertyPhotoData into entities through
 * PhotoMappers.toEntityList; replacePhotos uses its shared INSTANCE.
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

public final class CandidateMapper extends Lambda
    implements Function1 {
    public static final CandidateMapper INSTANCE = new CandidateMapper();

    public CandidateMapper() {
        super(1);
    }

    @NotNull
    public final List<PropertyPhotoEntity> invoke(@NotNull List<PropertyPhotoData> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return PhotoMappers.toEntityList(it);
    }

    @Override
    public Object invoke(Object value) {
        return invoke((List) value);
    }

}
