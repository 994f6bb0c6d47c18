package app.di.feature;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.koin.core.module.Module;

/**
 * Feature modules loaded at start besides AppModules2's. The feature screens' scopes are in AppModules2
 * and the screens that need more load their own modules when they open, so this list holds none.
 */
public final class FeatureModules {

    private FeatureModules() {
    }

    @NotNull
    public static List<Module> getModules() {
        return CollectionsKt.emptyList();
    }
}
