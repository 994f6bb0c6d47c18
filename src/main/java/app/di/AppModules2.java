/*
 * Builds eight Koin modules once, during class initialization, each by passing a declaration
 * lambda to ModuleDSLKt.module, which creates a Module with createdAtStart set to the first
 * argument and runs the lambda on it. The modules live in static final fields, so the getters and
 * getAllModules always hand out those same Module objects. ResourcesModuleDefinition adds an
 * ErrorMessageProvider singleton at the root scope. LoginModuleDefinition opens a LoginFragment
 * scope whose three entries come from LoginScopeDefinition. The login view model built in that
 * scope reaches back to the root singleton.
 */
package app.di;

import org.koin.core.module.Module;

import org.koin.dsl.ModuleDSLKt;

import kotlin.collections.CollectionsKt;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Dependencies injection modules for different scopes.
 */
public final class AppModules2 {

    /*
    -------------------------------------------------------------------------------------------
    Properties
    ------------------------------------------------------------------------------------------ */

    @NotNull
    public static final Module resourcesModule = ModuleDSLKt.module(
            false,
            ResourcesModuleDefinition.INSTANCE
    );

    /**
     * Every module field is built by the same call with false and the definition's INSTANCE.
     * Only the definition differs, so a new module copies this shape and swaps in its own
     * INSTANCE.
     */
    @NotNull
    public static final Module loginModule = ModuleDSLKt.module(
            false,
            LoginModuleDefinition.INSTANCE
    );

    @NotNull
    public static final Module sessionModule = ModuleDSLKt.module(
            false,
            SubscriptionModule.INSTANCE
    );

    @NotNull
    public static final Module playerModule = ModuleDSLKt.module(
            false,
            PropertyCustomerInfoModule.INSTANCE
    );

    /**
     * Here the declaration is the static field propertyCongratulationModule rather than an
     * INSTANCE, so the lambda stored in that field runs against the new Module while this class
     * initializes.
     */
    @NotNull
    public static final Module uploadModule = ModuleDSLKt.module(
            false,
            PropertyCongratulationModule.propertyCongratulationModule
    );

    @NotNull
    public static final Module editorModule = ModuleDSLKt.module(
            false,
            PropertyDescriptionModule.INSTANCE
    );

    @NotNull
    public static final Module downloadModule = ModuleDSLKt.module(
            false,
            PropertyInfoModule.INSTANCE
    );

    @NotNull
    public static final Module settingsModule = ModuleDSLKt.module(
            false,
            PropertyAddVideoModule.propertyAddVideoModule
    );

    /*
    -------------------------------------------------------------------------------------------
    Getters
    ------------------------------------------------------------------------------------------ */

    @NotNull
    public static final Module getLoginModule() {
        // Each getter returns its field, so repeated calls give the same Module and no module is
        // rebuilt.
        return loginModule;
    }

    @NotNull
    public static final Module getResourcesModule() {
        return resourcesModule;
    }

    @NotNull
    public static final Module getSettingsModule() {
        return settingsModule;
    }

    @NotNull
    public static final Module getDownloadModule() {
        return downloadModule;
    }

    @NotNull
    public static final Module getEditorModule() {
        return editorModule;
    }

    @NotNull
    public static final Module getUploadModule() {
        return uploadModule;
    }

    @NotNull
    public static final Module getPlayerModule() {
        return playerModule;
    }

    @NotNull
    public static final Module getSessionModule() {
        return sessionModule;
    }

    /**
     * @return All modules
     */
    @NotNull
    public static final List<Module> getAllModules() {
        // A new array backs the list on each call, so callers get a fresh list over the same eight
        // Module instances. The list puts resourcesModule first and sessionModule last, an order
        // unlike the field declarations.
        return CollectionsKt.listOf(new Module[]{
                resourcesModule,
                playerModule,
                uploadModule,
                editorModule,
                downloadModule,
                settingsModule,
                loginModule,
                sessionModule
        });
    }
}
