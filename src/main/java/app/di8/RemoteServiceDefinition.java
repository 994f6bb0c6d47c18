/*
 * Builds VideoFileRepository, returned as VideoFileSource for CoreModule's Factory-kind
 * definition, from the StorageHelper and RealEstateDbHelper singletons. VibrationDefinition wraps
 * it in a VideoFormFileRepository.
 */
package app.di8;

import app.db.RealEstateDbHelper;

import app.preferences.StorageHelper;
import app.video.files.VideoFileSource;
import app.video.files.VideoFileRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class RemoteServiceDefinition extends Lambda<VideoFileSource> implements Function2<Scope, ParametersHolder, VideoFileSource> {
    /**
     * Holds no state, so one shared object serves every lookup.
     */
    public static final RemoteServiceDefinition instance = new RemoteServiceDefinition();

    public RemoteServiceDefinition() {
        super(2);
    }

    public RemoteServiceDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final VideoFileSource invoke(@NotNull Scope factory, @NotNull ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Here the storage helper is the first argument and the database helper the second, the
        // reverse of most definitions in this package; keep that order in step with the
        // constructor.
        return new VideoFileRepository((StorageHelper) factory.get(Reflection.getOrCreateKotlinClass(StorageHelper.class), null, null), (RealEstateDbHelper) factory.get(Reflection.getOrCreateKotlinClass(RealEstateDbHelper.class), null, null));
    }
}
