/*
 * Builds VideoFormFileRepository over a VideoFileSource for DeviceModule's Factory-kind
 * VideoFormFileSource definition. The source comes from RemoteServiceDefinition in CoreModule, so
 * each lookup builds a new VideoFileRepository over the shared storage and database helpers.
 */
package app.di8;

import app.tempfiles.VideoFormFileRepository;
import app.tempfiles.VideoFormFileSource;
import app.video.files.VideoFileSource;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class VibrationDefinition extends Lambda<VideoFormFileSource> implements Function2<Scope, ParametersHolder, VideoFormFileSource> {
    public static final VibrationDefinition instance = new VibrationDefinition();

    public VibrationDefinition() {
        super(2);
    }

    public VibrationDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final VideoFormFileSource invoke(@NotNull Scope factory, @NotNull ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Fails at call time if CoreModule's VideoFileSource definition is not loaded.
        return new VideoFormFileRepository((VideoFileSource) factory.get(Reflection.getOrCreateKotlinClass(VideoFileSource.class), null, null));
    }
}
