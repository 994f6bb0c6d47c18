/*
 * Builds the three Koin modules of this package once, at class initialization, and lists them with
 * the feature and shared modules for loading.
 */
package app.di8;

import feature.FeatureModule;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import shared.SharedModule;
import kotlin.collections.CollectionsKt;
import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class AppModules {
    @NotNull
    public static final Module deviceModule = ModuleDSLKt.module(false, DeviceModule.instance);
    @NotNull
    public static final Module coreModule = ModuleDSLKt.module(false, CoreModule.instance);
    @NotNull
    public static final Module firebaseModule = ModuleDSLKt.module(false, FirebaseModule.instance);

    @NotNull
    public static final List<Module> getModules() {
        Module featureModule = FeatureModule.getModule();
        Module sharedModule = SharedModule.getModule();
        // Lookups run lazily at get time, so the list order does not have to follow dependencies:
        // deviceModule comes first yet resolves types declared by coreModule and firebaseModule.
        return CollectionsKt.listOf(new Module[]{deviceModule, featureModule, coreModule, firebaseModule, sharedModule});
    }
}
