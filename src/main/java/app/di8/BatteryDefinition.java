/*
 * Builds the app.video.maker VideoFormRepositoryImpl over an OldVideoFormLocalSource for
 * DeviceModule's Factory-kind VideoFormRepository definition.
 */
package app.di8;

import app.video.maker.VideoFormRepository;
import app.video.maker.VideoFormRepositoryImpl;

import app.local.OldVideoFormLocalSource;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class BatteryDefinition extends Lambda<VideoFormRepository> implements Function2<Scope, ParametersHolder, VideoFormRepository> {
    /**
     * Holds no state, so one shared object serves every lookup.
     */
    public static final BatteryDefinition instance = new BatteryDefinition();

    public BatteryDefinition() {
        super(2);
    }

    public BatteryDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final VideoFormRepository invoke(@NotNull Scope factory, @NotNull ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // OldVideoFormLocalSource is also a Factory in CoreModule, so each repository gets its own
        // LocalStorageRepositoryImpl while the singletons beneath that source are shared. The
        // lookup fails if that definition is not loaded.
        return new VideoFormRepositoryImpl((OldVideoFormLocalSource) factory.get(Reflection.getOrCreateKotlinClass(OldVideoFormLocalSource.class), null, null));
    }
}
