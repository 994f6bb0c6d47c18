package app.di;

import app.rx.qualifiers.SchedulerType;
import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;
import app.tempfiles.VideoFormFileSource;
import app.videoform2.GetVideoFormFileUseCase;

import org.jetbrains.annotations.NotNull;

import sb.Function2;

import tb.Lambda;
import tb.Reflection;

/**
 * Builds the GetVideoFormFileUseCase that SettingsRootDefinition passes to VideoFormManager.
 */
public final class SettingsStoreDefinition extends Lambda<GetVideoFormFileUseCase>
        implements Function2<Qd.a_2, Nd.a_2, GetVideoFormFileUseCase> {

    public static final SettingsStoreDefinition INSTANCE = new SettingsStoreDefinition(2);

    public SettingsStoreDefinition() {
        super(2);
    }

    @NotNull
    @Override
    public final GetVideoFormFileUseCase Y(@NotNull Qd.a_2 scope, @NotNull Nd.a_2 it) {
        // Arguments follow the constructor order: the THREAD_IO scheduler, the THREAD_MAIN
        // scheduler, then VideoFormFileSource. The two scheduler p calls differ in both class and
        // qualifier.
        return new GetVideoFormFileUseCase(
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

    public SettingsStoreDefinition(int arity) {
        super(arity);
    }
}
