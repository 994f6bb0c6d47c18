package app.di8;

import app.tempfiles.VideoFormFileRepository;
import app.tempfiles.VideoFormFileSource;
import app.video.files.VideoFileSource;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import sb.p_2;

import tb.m0_2;

/**
 * Builds VideoFormFileRepository for the VideoFormFileSource binding. It is registered with kind
 * Factory in DeviceModule.
 */
public final class VibrationDefinition extends Lambda<VideoFormFileSource> implements p_2<Qd.a_2, Nd.a_2, VideoFormFileSource> {
    public static final VibrationDefinition instance = new VibrationDefinition();

    public VibrationDefinition() {
        super(2);
    }

    public VibrationDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final VideoFormFileSource Y(@NotNull Qd.a_2 factory, @NotNull Nd.a_2 it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // VideoFileSource is declared with kind Factory in CoreModule and is built by
        // RemoteServiceDefinition.
        return new VideoFormFileRepository((VideoFileSource) factory.p(m0_2.d(VideoFileSource.class), null, null));
    }
}
