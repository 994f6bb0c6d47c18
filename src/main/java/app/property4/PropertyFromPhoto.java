package app.property4;

import app.data.PropertyData;

import app.data.mapper.VideoMapperKt;

import org.jetbrains.annotations.NotNull;

import app.agent.Property;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PropertyFromPhoto extends Lambda<PropertyData> implements Function1<Property, PropertyData> {

    private final Property property;

    public PropertyFromPhoto(Property property) {
        super(1);
        this.property = property;
    }

    /**
     * Maps the property given to the constructor, not the argument. In saveProperty both are the
     * same object.
     */
    @Override
    public final PropertyData invoke(@NotNull Property it) {
        return VideoMapperKt.toDomainVideo(property);
    }

}
