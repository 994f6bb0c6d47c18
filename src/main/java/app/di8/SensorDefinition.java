/*
 * Builds PropertyRepositoryImpl for DeviceModule's Factory-kind PropertyRepository definition from
 * a PropertyStore and a PropertyInfoRemoteSource. Both are resolved by type from the requesting
 * scope only when an instance is needed.
 */
package app.di8;

import app.cache.PropertyStore;
import app.property2.PropertyRepository;
import app.property2.PropertyRepositoryImpl;
import app.propertyinfo.PropertyInfoRemoteSource;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SensorDefinition extends Lambda<PropertyRepository> implements Function2<Scope, ParametersHolder, PropertyRepository> {
    public static final SensorDefinition instance = new SensorDefinition();

    public SensorDefinition() {
        super(2);
    }

    public SensorDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final PropertyRepository invoke(@NotNull Scope factory, @NotNull ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // PropertyStore is looked up first, then the remote source that DeviceModule registers
        // right after PropertyRepository; a missing definition for either fails the whole lookup.
        return new PropertyRepositoryImpl((PropertyStore) factory.get(Reflection.getOrCreateKotlinClass(PropertyStore.class), null, null), (PropertyInfoRemoteSource) factory.get(Reflection.getOrCreateKotlinClass(PropertyInfoRemoteSource.class), null, null));
    }
}
