/*
 * Holds the app's Koin module, built once at class load from PropertySearchModule and returned by
 * getAppModule.
 */
package di.modules;

import org.jetbrains.annotations.NotNull;
import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class AppModules {

    @NotNull
    public static final Module appModule = ModuleDSLKt.module(false, PropertySearchModule.INSTANCE);

    @NotNull
    public static final Module getAppModule() {
        return appModule;
    }
}
