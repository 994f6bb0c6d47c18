/*
 * Definition lambda building the UpdateDraftVideoFormSenderInfoUseCase that VideoFormManager takes
 * last in SettingsRootDefinition. It uses two schedulers and a VideoFormRepository out of the
 * calling scope.
 */
package app.di;

import qualifiers.ThreadQualifier;
import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;
import app.video.maker.VideoFormRepository;
import app.videoform2.UpdateDraftVideoFormSenderInfoUseCase;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

public final class SettingsTrackerDefinition extends Lambda<UpdateDraftVideoFormSenderInfoUseCase>
        implements Function2<Scope, ParametersHolder, UpdateDraftVideoFormSenderInfoUseCase> {

    public static final SettingsTrackerDefinition INSTANCE = new SettingsTrackerDefinition(2);

    public SettingsTrackerDefinition() {
        super(2);
    }

    @NotNull
    @Override
    public final UpdateDraftVideoFormSenderInfoUseCase invoke(@NotNull Scope scope, @NotNull ParametersHolder it) {
        // This uses the same three lookup keys as SettingsCoordinatorDefinition and
        // SettingsPrefsDefinition; only the use case built differs. Named lookups match exactly:
        // THREAD_IO with SchedulerProvider and THREAD_MAIN with ThreadSchedulerProvider. Swapping
        // the names or classes resolves a different binding or none.
        return new UpdateDraftVideoFormSenderInfoUseCase(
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
                Reflection.getOrCreateKotlinClass(VideoFormRepository.class),
                null,
                null
            )
        );
    }

    public SettingsTrackerDefinition(int arity) {
        super(arity);
    }
}
