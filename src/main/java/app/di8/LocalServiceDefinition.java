package app.di8;

import analytics.Analytics;

import app.videoform.VideoFormDataSource;
import app.videoform.VideoFormDataSourceImpl;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import sb.p_2;

import tb.m0_2;

/**
 * Builds VideoFormDataSourceImpl for the VideoFormDataSource binding. It has kind Factory in
 * CoreModule and is needed by LocaleDefinition in DeviceModule.
 */
public final class LocalServiceDefinition extends Lambda<VideoFormDataSource> implements p_2<Qd.a_2, Nd.a_2, VideoFormDataSource> {
    public static final LocalServiceDefinition instance = new LocalServiceDefinition();

    public LocalServiceDefinition() {
        super(2);
    }

    public LocalServiceDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final VideoFormDataSource Y(@NotNull Qd.a_2 factory, @NotNull Nd.a_2 it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Its only dependency, Analytics, is declared with kind Singleton in CoreModule.
        return new VideoFormDataSourceImpl((Analytics) factory.p(m0_2.d(Analytics.class), null, null));
    }
}
