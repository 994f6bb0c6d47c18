/*
 * Definition lambda producing a GetDraftVideoFormUseCase from an IO scheduler, a main-thread
 * scheduler and a VideoFormRepository, all resolved from the scope Koin passes to invoke.
 */
package app.di;

import qualifiers.ThreadQualifier;
import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;
import app.video.maker.VideoFormRepository;
import app.videoform2.GetDraftVideoFormUseCase;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

/**
 * Builds the GetDraftVideoFormUseCase that SettingsRootDefinition passes to VideoFormManager.
 */
public final class SettingsCoordinatorDefinition extends Lambda<GetDraftVideoFormUseCase>
        implements Function2<Scope, ParametersHolder, GetDraftVideoFormUseCase> {

    /**
     * The class holds no instance state, so one shared INSTANCE serves every call. Its arity is 2
     * because invoke takes a scope and a ParametersHolder.
     */
    public static final SettingsCoordinatorDefinition INSTANCE = new SettingsCoordinatorDefinition(2);

    public SettingsCoordinatorDefinition() {
        super(2);
    }

    @NotNull
    @Override
    public final GetDraftVideoFormUseCase invoke(@NotNull Scope scope, @NotNull ParametersHolder it) {
        // VideoFormRepository is looked up without a name, and SettingsPrefsDefinition and
        // SettingsTrackerDefinition make the same lookup. All three use cases therefore receive
        // whatever that one definition yields, which is a shared instance if it is a singleton or
        // scoped entry.
        return new GetDraftVideoFormUseCase(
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

    public SettingsCoordinatorDefinition(int arity) {
        super(arity);
    }
}
