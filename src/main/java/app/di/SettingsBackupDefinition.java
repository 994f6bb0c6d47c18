package app.di;

import agent.GetAgentInfoUseCase;
import agent2.AgentInfoSource;
import app.rx.qualifiers.SchedulerType;
import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import org.jetbrains.annotations.NotNull;

import sb.Function2;

import tb.Lambda;
import tb.Reflection;

/**
 * Builds the GetAgentInfoUseCase that SettingsRootDefinition passes to VideoFormManager.
 */
public final class SettingsBackupDefinition extends Lambda<GetAgentInfoUseCase>
        implements Function2<Qd.a_2, Nd.a_2, GetAgentInfoUseCase> {

    public static final SettingsBackupDefinition INSTANCE = new SettingsBackupDefinition(2);

    public SettingsBackupDefinition() {
        super(2);
    }

    @NotNull
    @Override
    public final GetAgentInfoUseCase Y(@NotNull Qd.a_2 scope, @NotNull Nd.a_2 it) {
        // Arguments follow the constructor order: the THREAD_IO scheduler, the THREAD_MAIN
        // scheduler, then AgentInfoSource. The two scheduler p calls differ in both class and
        // qualifier.
        return new GetAgentInfoUseCase(
            scope.p(
                Reflection.d(SchedulerProvider.class),
                Od.b_2.d(SchedulerType.THREAD_IO),
                null
            ),
            scope.p(
                Reflection.a.d(ThreadSchedulerProvider.class),
                Od.b_2.d(SchedulerType.THREAD_MAIN),
                null
            ),
            scope.p(
                Reflection.a.d(AgentInfoSource.class),
                null,
                null
            )
        );
    }

    public SettingsBackupDefinition(int arity) {
        super(arity);
    }
}
