package app.rx.schedulers;

import io.reactivex.Scheduler;

import org.jetbrains.annotations.NotNull;

/**
 * API for classes that provide RxJava schedulers to work on correct thread
 */
public interface ThreadSchedulerProvider {
    /**
     * IoSchedulerFactory and MainSchedulerProvider implement this, so the implementation chosen
     * decides the thread.
     */
    @NotNull
    Scheduler getScheduler();
}
