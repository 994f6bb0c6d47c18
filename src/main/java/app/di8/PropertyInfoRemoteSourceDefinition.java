/*
 * Builds the remote source on each invoke: it resolves ApiLocateMyHouseClient from the given scope
 * with no qualifier and passes it to PropertyInfoRemoteSourceImpl. The parameters holder is
 * unused.
 */
package app.di8;

import app.propertyinfo.PropertyInfoRemoteSource;
import app.propertyinfo.PropertyInfoRemoteSourceImpl;
import com.melrerix.network.client.ApiLocateMyHouseClient;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds PropertyInfoRemoteSourceImpl over the backend client for the PropertyInfoRemoteSource binding (kind
 * Factory in DeviceModule), which SensorDefinition hands to PropertyRepositoryImpl.
 */
public final class PropertyInfoRemoteSourceDefinition extends Lambda<PropertyInfoRemoteSource>
        implements Function2<Scope, ParametersHolder, PropertyInfoRemoteSource> {
    public static final PropertyInfoRemoteSourceDefinition instance = new PropertyInfoRemoteSourceDefinition();

    /**
     * The private constructor makes instance the only object of this class; super(2) gives the
     * arity of the two-argument invoke.
     */
    private PropertyInfoRemoteSourceDefinition() {
        super(2);
    }

    @NotNull
    @Override
    public PropertyInfoRemoteSource invoke(@NotNull Scope factory, @NotNull ParametersHolder it) {
        // If the scope cannot resolve ApiLocateMyHouseClient, Koin's get throws and no source is
        // built.
        return new PropertyInfoRemoteSourceImpl(
                factory.get(Reflection.getOrCreateKotlinClass(ApiLocateMyHouseClient.class), null, null));
    }
}
