package app.di8;

import analytics.Analytics;

import app.preferences.AppSettings;
import app.video.files.VideoFileSource;
import app.video.files.VideoFileSourceImpl;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds VideoFileSourceImpl for the VideoFileSource binding. It has kind Factory in CoreModule
 * and is needed by VibrationDefinition in DeviceModule.
 */
public final class RemoteServiceDefinition extends Lambda<VideoFileSource> implements Function2<Scope, ParametersHolder, VideoFileSource> {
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
        // AppSettings comes before Analytics here, unlike most definitions, because the order
        // follows the constructor.
        return new VideoFileSourceImpl((AppSettings) factory.get(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null), (Analytics) factory.get(Reflection.getOrCreateKotlinClass(Analytics.class), null, null));
    }
}
