/*
 * Converts PropertyData into a Property model through VideoMapperKt.toDataVideo, the opposite
 * direction of ModelToPropertyMapper. GetPropertiesUseCase maps each emitted item through the
 * shared instance. A null item fails the check in invoke.
 */
package app.domain;

import app.data.PropertyData;

import app.data.mapper.VideoMapperKt;

import app.agent.Property;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PropertyToModelMapper extends Lambda<Property> implements Function1<PropertyData, Property> {

    public static final PropertyToModelMapper instance = new PropertyToModelMapper(1);

    public PropertyToModelMapper() {
        super(1);
    }

    @Override
    @NotNull
    public final Property invoke(@NotNull PropertyData it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return VideoMapperKt.toDataVideo(it);
    }

    public PropertyToModelMapper(int arity) {
        super(arity);
    }
}
