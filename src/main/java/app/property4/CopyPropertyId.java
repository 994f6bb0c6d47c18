/*
 * Copies the thumbnail from the property data captured at construction onto the incoming data,
 * changing that same incoming instance and returning it.
 */
package app.property4;

import app.data.PropertyData;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CopyPropertyId extends Lambda<PropertyData> implements Function1<PropertyData, PropertyData> {

    private final PropertyData propertyData;

    public CopyPropertyId(PropertyData propertyData) {
        super(1);
        this.propertyData = propertyData;
    }

    @Override
    public final PropertyData invoke(@NotNull PropertyData it) {
        it.imgThumbnail = propertyData.imgThumbnail;
        return it;
    }

}
