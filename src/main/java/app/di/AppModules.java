package app.di;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.koin.core.module.Module;

/**
 * Collects all modules for DI
 */
public final class AppModules {
    /**
     * Get all modules for DI
     *
     * @return list of all modules
     */
    @NotNull
    public static final List<Module> getAllModules() {

        // A new mutable list is built on every call, filled in the order below.
        final List<Module> list = new ArrayList<>();
        list.addAll(AppModules2.getAllModules());

        list.addAll(app.di.feature.FeatureModules.getModules());

        list.addAll(app.di8.AppModules.getModules());

        // add, not addAll, because these sources each return a single module.
        list.add(app.di4.AppModules.getModule());

        /** Network */
        list.add(app.di5.NetworkModule.getNetworkModule());

        /** Database */
        list.add(app.di.database.DatabaseModule.getDatabaseModule());

        return list;
    }
}
