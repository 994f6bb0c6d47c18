/*
 * Koin definition lambda that builds a GetAgentInfoUseCase from three dependencies resolved in the
 * calling scope. SettingsRootDefinition asks for GetAgentInfoUseCase by type alone when it builds
 * VideoFormManager.
 */
package app.di;

import agent.GetAgentInfoUseCase;
import agent2.AgentInfoSource;
import qualifiers.ThreadQualifier;
import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

public final class SettingsBackupDefinition extends Lambda<GetAgentInfoUseCase>
        implements Function2<Scope, ParametersHolder, GetAgentInfoUseCase> {

    public static final SettingsBackupDefinition INSTANCE = new SettingsBackupDefinition(2);

    public SettingsBackupDefinition() {
        super(2);
    }

    @NotNull
    @Override
    public final GetAgentInfoUseCase invoke(@NotNull Scope scope, @NotNull ParametersHolder it) {
        // The order matches the constructor: the SchedulerProvider named THREAD_IO, the
        // ThreadSchedulerProvider named THREAD_MAIN, then an unnamed AgentInfoSource. Each lookup
        // matches only a definition with that exact type and name. The ParametersHolder is not
        // read.
        return new GetAgentInfoUseCase(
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
                Reflection.getOrCreateKotlinClass(AgentInfoSource.class),
                null,
                null
            )
        );
    }

    public SettingsBackupDefinition(int arity) {
        super(arity);
    }
}
