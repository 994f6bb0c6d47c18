/*
 * Same list conversion as CandidateMapper, PropertyPhotoData to PropertyPhotoEntity through
 * PhotoMappers.toEntityList, held as a shared stateless instance; deletePhotos is the caller that
 * uses it.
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

public final class CandidateMapperForSave extends Lambda
    implements Function1 {
    public static final CandidateMapperForSave INSTANCE = new CandidateMapperForSave();

    public CandidateMapperForSave() {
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
