package app.di;

import app.rx.qualifiers.SchedulerType;
import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;
import app.video.maker.VideoFormRepository;
import app.videoform2.UpdateVideoFormPropertyInfoUseCase;

import org.jetbrains.annotations.NotNull;

import sb.Function2;

import tb.Lambda;
import tb.Reflection;

/**
 * Builds the UpdateVideoFormPropertyInfoUseCase that SettingsRootDefinition passes to
 * VideoFormManager.
 */
public final class SettingsPrefsDefinition extends Lambda<UpdateVideoFormPropertyInfoUseCase>
        implements Function2<Qd.a_2, Nd.a_2, UpdateVideoFormPropertyInfoUseCase> {

    public static final SettingsPrefsDefinition INSTANCE = new SettingsPrefsDefinition(2);

    public SettingsPrefsDefinition() {
        super(2);
    }

    @NotNull
    @Override
    public final UpdateVideoFormPropertyInfoUseCase Y(@NotNull Qd.a_2 scope, @NotNull Nd.a_2 it) {
        // Arguments follow the constructor order: the THREAD_IO scheduler, the THREAD_MAIN
        // scheduler, then VideoFormRepository. The two scheduler p calls differ in both class and
        // qualifier.
        return new UpdateVideoFormPropertyInfoUseCase(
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
                Reflection.a.d(VideoFormRepository.class),
                null,
                null
            )
        );
    }

    public SettingsPrefsDefinition(int arity) {
        super(arity);
    }
}
