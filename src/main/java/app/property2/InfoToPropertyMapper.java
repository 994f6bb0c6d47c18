/*
 * Function1 singleton that converts a PropertyRemote to PropertyData through
 * PropertyMapperKt.remoteDraftToDomain; fetchPropertyInfo applies it to the validateAddress result
 * as its last step.
 */
package app.property2;

import app.data.PropertyData;
import app.mapper.PropertyMapperKt;
import app.remote.PropertyRemote;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Maps property info from the remote source back into domain model.
public final class InfoToPropertyMapper extends Lambda<PropertyData>
        implements Function1<PropertyRemote, PropertyData> {
    public static final InfoToPropertyMapper INSTANCE =
            new InfoToPropertyMapper();

    public InfoToPropertyMapper() {
        super(1);
    }

    @Override
    public PropertyData invoke(PropertyRemote info) {
        return PropertyMapperKt.remoteDraftToDomain(info);
    }
}
