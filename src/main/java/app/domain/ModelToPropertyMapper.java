package app.domain;

import app.agent.Property;

import app.data.PropertyData;

import app.data.mapper.VideoMapperKt;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless converter from Property to PropertyData. Its single shared instance is used as a
 * method reference.
 */
public final class ModelToPropertyMapper extends Lambda<PropertyData> implements Function1<Property, PropertyData> {

    public static final ModelToPropertyMapper instance = new ModelToPropertyMapper(1);

    public ModelToPropertyMapper() {
        super(1);
    }

    @Override
    @NotNull
    public final PropertyData invoke(@NotNull Property it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return VideoMapperKt.toDomainVideo(it);
    }

    /**
     * Arity 1 matches the single Property argument of invoke.
     */
    public ModelToPropertyMapper(int arity) {
        super(arity);
    }
}
