package app.di8;

import app.cache.PropertyStore;
import app.property2.PropertyRepository;
import app.property2.PropertyRepositoryImpl;
import app.property.remote.PropertyRemoteSource;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import sb.p_2;

import tb.m0_2;

/**
 * Builds PropertyRepositoryImpl for the PropertyRepository binding. It is registered with kind
 * Factory in DeviceModule.
 */
public final class SensorDefinition extends Lambda<PropertyRepository> implements p_2<Qd.a_2, Nd.a_2, PropertyRepository> {
    public static final SensorDefinition instance = new SensorDefinition();

    public SensorDefinition() {
        super(2);
    }

    public SensorDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final PropertyRepository Y(@NotNull Qd.a_2 factory, @NotNull Nd.a_2 it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // The arguments are PropertyStore then PropertyRemoteSource, matching the constructor.
        // Each is cast, so a binding of a different type throws ClassCastException.
        return new PropertyRepositoryImpl((PropertyStore) factory.p(m0_2.d(PropertyStore.class), null, null), (PropertyRemoteSource) factory.p(m0_2.a.d(PropertyRemoteSource.class), null, null));
    }
}
