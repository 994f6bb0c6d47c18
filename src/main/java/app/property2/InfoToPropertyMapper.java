package app.property2;

import app.data.PropertyData;
import app.mapper.PropertyMapperKt;
import app.remote.PropertyRemote;

import sb.l_2;

import tb.N_2;

// Maps property info from the remote source back into domain model.
public final class InfoToPropertyMapper extends N_2<PropertyData>
        implements l_2<PropertyRemote, PropertyData> {
    /**
     * The mapper holds no state, so one shared INSTANCE serves every call.
     */
    public static final InfoToPropertyMapper INSTANCE =
            new InfoToPropertyMapper();

    public InfoToPropertyMapper() {
        super(1);
    }

    @Override
    public PropertyData invoke(PropertyRemote info) {
        // This only delegates to remoteDraftToDomain, so any field or null handling happens there.
        return PropertyMapperKt.remoteDraftToDomain(info);
    }
}
