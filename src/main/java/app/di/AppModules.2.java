package app.di;

import Ld.a_2;

import Sd.c_2;

import Xa.z_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Dependencies injection modules for different scopes.
 */
public final class AppModules {

    /*
    -------------------------------------------------------------------------------------------
    Properties
    ------------------------------------------------------------------------------------------ */

    @NotNull
    public static final a_2 resourcesModule = c_2.c(
            false,
            ResourcesModuleDefinition.INSTANCE,
            1,
            null
    );

    /**
     * Every module field is built by the same call with false, the definition's INSTANCE, 1 and
     * null. Only the definition differs, so a new module copies this shape and swaps in its own
     * INSTANCE.
     */
    @NotNull
    public static final a_2 loginModule = c_2.c(
            false,
            LoginModuleDefinition.INSTANCE,
            1,
            null
    );

    @NotNull
    public static final a_2 sessionModule = c_2.c(
            false,
            SessionModuleDefinition.INSTANCE,
            1,
            null
    );

    @NotNull
    public static final a_2 playerModule = c_2.c(
            false,
            PlayerModuleDefinition.INSTANCE,
            1,
            null
    );

    @NotNull
    public static final a_2 uploadModule = c_2.c(
            false,
            UploadModuleDefinition.INSTANCE,
            1,
            null
    );

    @NotNull
    public static final a_2 editorModule = c_2.c(
            false,
            EditorModuleDefinition.INSTANCE,
            1,
            null
    );

    @NotNull
    public static final a_2 downloadModule = c_2.c(
            false,
            DownloadModuleDefinition.INSTANCE,
            1,
            null
    );

    @NotNull
    public static final a_2 settingsModule = c_2.c(
            false,
            SettingsModuleDefinition.INSTANCE,
            1,
            null
    );

    /*
    -------------------------------------------------------------------------------------------
    Getters
    ------------------------------------------------------------------------------------------ */

    @NotNull
    public static final a_2 getLoginModule() {
        return loginModule;
    }

    @NotNull
    public static final a_2 getResourcesModule() {
        return resourcesModule;
    }

    @NotNull
    public static final a_2 getSettingsModule() {
        return settingsModule;
    }

    @NotNull
    public static final a_2 getDownloadModule() {
        return downloadModule;
    }

    @NotNull
    public static final a_2 getEditorModule() {
        return editorModule;
    }

    @NotNull
    public static final a_2 getUploadModule() {
        return uploadModule;
    }

    @NotNull
    public static final a_2 getPlayerModule() {
        return playerModule;
    }

    @NotNull
    public static final a_2 getSessionModule() {
        return sessionModule;
    }

    /**
     * @return All modules
     */
    @NotNull
    public static final List<a_2> getAllModules() {
        // Holds all eight modules, with resourcesModule first, in an order that differs from the
        // declarations above. A module declared above but not listed here is left out of the
        // returned list. ResourcesModuleDefinition registers the ErrorMessageProvider that both
        // the login and the video form view models take, so resourcesModule must stay in this
        // list.
        return z_2.O(new a_2[]{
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
