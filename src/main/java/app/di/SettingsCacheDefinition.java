package app.di;

import app.property2.PropertyRepository;
import app.domain.GetPropertiesUseCase;
import app.rx.qualifiers.SchedulerType;
import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import org.jetbrains.annotations.NotNull;

import sb.Function2;

import tb.Lambda;
import tb.Reflection;

/**
 * Builds the GetPropertiesUseCase that SettingsRootDefinition passes to VideoFormManager.
 */
public final class SettingsCacheDefinition extends Lambda<GetPropertiesUseCase>
        implements Function2<Qd.a_2, Nd.a_2, GetPropertiesUseCase> {

    public static final SettingsCacheDefinition INSTANCE = new SettingsCacheDefinition(2);

    public SettingsCacheDefinition() {
        super(2);
    }

    @NotNull
    @Override
    public final GetPropertiesUseCase Y(@NotNull Qd.a_2 scope, @NotNull Nd.a_2 it) {
        // Arguments follow the constructor order: the THREAD_IO scheduler, the THREAD_MAIN
        // scheduler, then PropertyRepository. The two scheduler p calls differ in both class and
        // qualifier.
        return new GetPropertiesUseCase(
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
                Reflection.a.d(PropertyRepository.class),
                null,
                null
            )
        );
    }

    public SettingsCacheDefinition(int arity) {
        super(arity);
    }
}
