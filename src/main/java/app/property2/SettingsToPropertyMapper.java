/*
 * Function1 singleton that rebuilds PropertyData from a stored PropertyEntity through
 * PropertyMapperKt.remoteFormToDomain; observePropertyData maps each emission of the local store
 * with it, so each stored update reaches observers as domain data.
 */
package app.property2;

import app.data.PropertyData;
import app.entity.PropertyEntity;
import app.mapper.PropertyMapperKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Used for converting stored settings entity back into domain-layer property data.
public final class SettingsToPropertyMapper extends Lambda<PropertyData>
        implements Function1<PropertyEntity, PropertyData> {
    public static final SettingsToPropertyMapper INSTANCE =
            new SettingsToPropertyMapper();

    public SettingsToPropertyMapper() {
        super(1);
    }

    @Override
    public PropertyData invoke(PropertyEntity model) {
        return PropertyMapperKt.remoteFormToDomain(model);
    }
}
