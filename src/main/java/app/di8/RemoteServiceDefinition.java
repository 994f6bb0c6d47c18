package app.di8;

import analytics.Analytics;

import app.preferences.AppSettings;
import app.video.files.VideoFileSource;
import app.video.files.VideoFileSourceImpl;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import sb.p_2;

import tb.m0_2;

/**
 * Builds VideoFileSourceImpl for the VideoFileSource binding. It has kind Factory in CoreModule
 * and is needed by VibrationDefinition in DeviceModule.
 */
public final class RemoteServiceDefinition extends Lambda<VideoFileSource> implements p_2<Qd.a_2, Nd.a_2, VideoFileSource> {
    public static final RemoteServiceDefinition instance = new RemoteServiceDefinition();

    public RemoteServiceDefinition() {
        super(2);
    }

    public RemoteServiceDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final VideoFileSource Y(@NotNull Qd.a_2 factory, @NotNull Nd.a_2 it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // AppSettings comes before Analytics here, unlike most definitions, because the order
        // follows the constructor.
        return new VideoFileSourceImpl((AppSettings) factory.p(m0_2.d(AppSettings.class), null, null), (Analytics) factory.p(m0_2.a.d(Analytics.class), null, null));
    }
}
