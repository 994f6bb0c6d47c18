package app.propertymedia;

import app.media.MediaRepository;
import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * View model of the property's media, shared within the property customer info scope
 * (PropertyCustomerInfoScopeDefinition); holds the io and main schedulers and the MediaRepository it is built with.
 */
public final class PropertyMediaViewModel extends BaseViewModel {
    @NotNull
    private final SchedulerProvider ioScheduler;
    @NotNull
    private final ThreadSchedulerProvider mainScheduler;
    @NotNull
    private final MediaRepository mediaRepository;

    public PropertyMediaViewModel(@NotNull SchedulerProvider ioScheduler, @NotNull ThreadSchedulerProvider mainScheduler, @NotNull MediaRepository mediaRepository) {
        Intrinsics.checkNotNullParameter(ioScheduler, "ioScheduler");
        Intrinsics.checkNotNullParameter(mainScheduler, "mainScheduler");
        Intrinsics.checkNotNullParameter(mediaRepository, "mediaRepository");
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
        this.mediaRepository = mediaRepository;
    }
}
