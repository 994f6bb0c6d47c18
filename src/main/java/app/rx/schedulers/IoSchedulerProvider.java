/*
 * Supplies RxJava's shared io() scheduler through SchedulerProvider; the scheduler is the same one
 * IoSchedulerFactory returns.
 */
package app.rx.schedulers;

import io.reactivex.Scheduler;

import org.jetbrains.annotations.NotNull;

import io.reactivex.schedulers.Schedulers;

/**
 * Returns IO Scheduler
 */
public final class IoSchedulerProvider implements SchedulerProvider {

    public IoSchedulerProvider() {
    }

    // The argument is ignored
    public IoSchedulerProvider(int unused) {
    }

    @NotNull
    @Override
    public Scheduler getScheduler() {
        return Schedulers.io();
    }
}
