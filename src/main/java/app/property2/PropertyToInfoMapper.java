/*
 * Function1 singleton that turns PropertyData into a PropertyRemote through
 * PropertyMapperKt.domainToRemoteDraft; fetchPropertyInfo applies it first and passes the result,
 * along with the user token, to createValidationRequest.
 */
package app.property2;

import app.data.PropertyData;
import app.mapper.PropertyMapperKt;
import app.remote.PropertyRemote;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Transforms domain-layer property into a remote info form for backend communication.
public final class PropertyToInfoMapper extends Lambda<PropertyRemote>
        implements Function1<PropertyData, PropertyRemote> {
    public static final PropertyToInfoMapper INSTANCE =
            new PropertyToInfoMapper();

    public PropertyToInfoMapper() {
        super(1);
    }

    @Override
    public PropertyRemote invoke(PropertyData property) {
        return PropertyMapperKt.domainToRemoteDraft(property);
    }
}
