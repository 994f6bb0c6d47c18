/*
 * Definition lambda building the GetVideoFormFileUseCase that VideoFormManager receives second in
 * SettingsRootDefinition. It uses two schedulers and a VideoFormFileSource resolved in the calling
 * scope.
 */
package app.di;

import qualifiers.ThreadQualifier;
import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;
import app.tempfiles.VideoFormFileSource;
import app.videoform2.GetVideoFormFileUseCase;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

public final class SettingsStoreDefinition extends Lambda<GetVideoFormFileUseCase>
        implements Function2<Scope, ParametersHolder, GetVideoFormFileUseCase> {

    public static final SettingsStoreDefinition INSTANCE = new SettingsStoreDefinition(2);

    public SettingsStoreDefinition() {
        super(2);
    }

    @NotNull
    @Override
    public final GetVideoFormFileUseCase invoke(@NotNull Scope scope, @NotNull ParametersHolder it) {
        // VideoFormFileSource is fetched unnamed, the same lookup SettingsSyncDefinition makes, so
        // GetVideoFormFileUseCase and SaveTempFilesUseCase get their source from the same
        // definition. The two schedulers are the THREAD_IO SchedulerProvider and the THREAD_MAIN
        // ThreadSchedulerProvider, in that constructor order.
        return new GetVideoFormFileUseCase(
            scope.get(
                Reflection.getOrCreateKotlinClass(SchedulerProvider.class),
                QualifierKt.named(ThreadQualifier.THREAD_IO),
                null
            ),
            scope.get(
                Reflection.getOrCreateKotlinClass(ThreadSchedulerProvider.class),
                QualifierKt.named(ThreadQualifier.THREAD_MAIN),
                null
            ),
            scope.get(
                Reflection.getOrCreateKotlinClass(VideoFormFileSource.class),
                null,
                null
            )
        );
    }

    public SettingsStoreDefinition(int arity) {
        super(arity);
    }
}
