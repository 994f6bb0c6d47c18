package app.di6;

import org.koin.core.module.Module;

import org.koin.dsl.ModuleDSLKt;

import org.jetbrains.annotations.NotNull;

public final class AppModulesKt {
    /**
     * Single module built once at class load from VeltaVoModule's configuration.
     */
    @NotNull
    public static final Module module = ModuleDSLKt.module(false, VeltaVoModule.instance);

    @NotNull
    public static final Module getModule() {
        return module;
    }
}
