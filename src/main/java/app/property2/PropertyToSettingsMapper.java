/*
 * Function1 singleton that turns PropertyData into a PropertyEntity through
 * PropertyMapperKt.domainToLocalForm; hasPropertyData maps its input with it before handing the
 * entity to the local store's save.
 */
package app.property2;

import app.data.PropertyData;
import app.entity.PropertyEntity;
import app.mapper.PropertyMapperKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Maps domain-layer property into the local settings entity representation.
public final class PropertyToSettingsMapper extends Lambda<PropertyEntity>
        implements Function1<PropertyData, PropertyEntity> {
    public static final PropertyToSettingsMapper INSTANCE =
            new PropertyToSettingsMapper();

    public PropertyToSettingsMapper() {
        super(1);
    }

    @Override
    public PropertyEntity invoke(PropertyData property) {
        return PropertyMapperKt.domainToLocalForm(property);
    }
}
