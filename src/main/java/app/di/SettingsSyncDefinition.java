package app.di;

import app.rx.qualifiers.SchedulerType;
import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;
import app.tempfiles.VideoFormFileSource;
import app.videoform2.SaveTempFilesUseCase;

import org.jetbrains.annotations.NotNull;

import sb.Function2;

import tb.Lambda;
import tb.Reflection;

/**
 * Builds the SaveTempFilesUseCase that SettingsRootDefinition passes to VideoFormManager.
 */
public final class SettingsSyncDefinition extends Lambda<SaveTempFilesUseCase>
        implements Function2<Qd.a_2, Nd.a_2, SaveTempFilesUseCase> {

    public static final SettingsSyncDefinition INSTANCE = new SettingsSyncDefinition(2);

    public SettingsSyncDefinition() {
        super(2);
    }

    @NotNull
    @Override
    public final SaveTempFilesUseCase Y(@NotNull Qd.a_2 scope, @NotNull Nd.a_2 it) {
        // Arguments follow the constructor order: the THREAD_IO scheduler, the THREAD_MAIN
        // scheduler, then VideoFormFileSource. The two scheduler p calls differ in both class and
        // qualifier.
        return new SaveTempFilesUseCase(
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
                Reflection.a.d(VideoFormFileSource.class),
                null,
                null
            )
        );
    }

    public SettingsSyncDefinition(int arity) {
        super(arity);
    }
}
