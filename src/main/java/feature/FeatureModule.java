package feature;

import org.jetbrains.annotations.NotNull;
import org.koin.core.module.Module;

/**
 * Koin module of the storage bindings the features share at start (ContentResolver, PropertyStore,
 * FileRepository): the module app.di2.DataModule builds, which no other list loads.
 */
public final class FeatureModule {

    private FeatureModule() {
    }

    @NotNull
    public static Module getModule() {
        return app.di2.DataModule.getModule();
    }
}
