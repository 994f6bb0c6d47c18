/*
 * Builds VideoFormDataSourceImpl over the shared RealEstateDbHelper, returned as
 * app.videoform.VideoFormDataSource for CoreModule's Factory-kind definition. LocaleDefinition
 * resolves this type when building VoiceAudioRepositoryImpl; it is a different key from the
 * videoform5 data source in DeviceModule.
 */
package app.di8;

import app.db.RealEstateDbHelper;

import app.videoform.VideoFormDataSource;
import app.videoform.VideoFormDataSourceImpl;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class LocalServiceDefinition extends Lambda<VideoFormDataSource> implements Function2<Scope, ParametersHolder, VideoFormDataSource> {
    /**
     * Holds no state, so one shared object serves every lookup.
     */
    public static final LocalServiceDefinition instance = new LocalServiceDefinition();

    public LocalServiceDefinition() {
        super(2);
    }

    public LocalServiceDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final VideoFormDataSource invoke(@NotNull Scope factory, @NotNull ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        return new VideoFormDataSourceImpl((RealEstateDbHelper) factory.get(Reflection.getOrCreateKotlinClass(RealEstateDbHelper.class), null, null));
    }
}
