/*
 * Builds VoiceAudioRepositoryImpl around an app.videoform.VideoFormDataSource for DeviceModule's
 * Factory-kind VoiceAudioRepository definition.
 */
package app.di8;

import app.videoform.VideoFormDataSource;
import voiceaudio.VoiceAudioRepository;
import voiceaudio.VoiceAudioRepositoryImpl;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class LocaleDefinition extends Lambda<VoiceAudioRepository> implements Function2<Scope, ParametersHolder, VoiceAudioRepository> {
    /**
     * Stateless shared object passed to DeviceModule's BeanDefinition.
     */
    public static final LocaleDefinition instance = new LocaleDefinition();

    public LocaleDefinition() {
        super(2);
    }

    public LocaleDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final VoiceAudioRepository invoke(@NotNull Scope factory, @NotNull ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // The import picks the app.videoform interface, so this lookup reaches CoreModule's
        // LocalServiceDefinition; the videoform5 type would instead reach DeviceSessionDefinition.
        return new VoiceAudioRepositoryImpl((VideoFormDataSource) factory.get(Reflection.getOrCreateKotlinClass(VideoFormDataSource.class), null, null));
    }
}
