package app.di8;

import feature.FeatureModule;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import shared.SharedModule;

public final class AppModules {
    @NotNull
    public static final Ld.a_2 deviceModule = Sd.c_2.c(false, DeviceModule.instance, 1, null);
    @NotNull
    public static final Ld.a_2 coreModule = Sd.c_2.c(false, CoreModule.instance, 1, null);
    @NotNull
    public static final Ld.a_2 firebaseModule = Sd.c_2.c(false, FirebaseModule.instance, 1, null);

    /**
     * Returns five modules. The three static ones are built once when the class loads, while
     * FeatureModule and SharedModule are asked for theirs on every call.
     */
    @NotNull
    public static final List<Ld.a_2> getModules() {
        Ld.a_2 featureModule = FeatureModule.getModule();
        Ld.a_2 sharedModule = SharedModule.getModule();
        return Xa.z_2.O(new Ld.a_2[]{deviceModule, featureModule, coreModule, firebaseModule, sharedModule});
    }
}
