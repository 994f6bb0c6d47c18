package app.di8;

import app.videoform.VideoFormDataSource;
import app.videoform.domain.VideoFormInteractor;
import app.videoform.domain.VideoFormInteractorImpl;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import sb.p_2;

import tb.m0_2;

/**
 * Builds VideoFormInteractorImpl for the VideoFormInteractor binding. It is registered with kind
 * Factory in DeviceModule.
 */
public final class LocaleDefinition extends Lambda<VideoFormInteractor> implements p_2<Qd.a_2, Nd.a_2, VideoFormInteractor> {
    public static final LocaleDefinition instance = new LocaleDefinition();

    public LocaleDefinition() {
        super(2);
    }

    public LocaleDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final VideoFormInteractor Y(@NotNull Qd.a_2 factory, @NotNull Nd.a_2 it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // VideoFormDataSource is declared with kind Factory in CoreModule and is built by
        // LocalServiceDefinition.
        return new VideoFormInteractorImpl((VideoFormDataSource) factory.p(m0_2.d(VideoFormDataSource.class), null, null));
    }
}
