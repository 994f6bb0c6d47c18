/*
 * Stateless Kotlin function object that converts one PropertyPhotoData into a PropertyPhotoEntity
 * through PhotoMappers.toEntity; insertPhoto reuses the shared INSTANCE.
 */
package photo.repository;

import app.data.PropertyPhotoData;
import app.entity.PropertyPhotoEntity;

import app.mapper.PhotoMappers;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CandidateFactory extends Lambda<PropertyPhotoEntity>
    implements Function1<PropertyPhotoData, PropertyPhotoEntity> {
    public static final CandidateFactory INSTANCE = new CandidateFactory();

    public CandidateFactory() {
        // Arity 1, matching the single argument of Function1.
        super(1);
    }

    @Override
    @NotNull
    public final PropertyPhotoEntity invoke(@NotNull PropertyPhotoData it) {
        // Throws before mapping if the argument is null.
        Intrinsics.checkNotNullParameter(it, "it");
        return PhotoMappers.toEntity(it);
    }

}
