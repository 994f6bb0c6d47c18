/*
 * Supplies RxJava's shared io() scheduler through ThreadSchedulerProvider, for blocking work such
 * as file or database access.
 */
package app.rx.schedulers;

import io.reactivex.Scheduler;

import org.jetbrains.annotations.NotNull;

import io.reactivex.schedulers.Schedulers;

/**
 * Returns IO Scheduler
 */
public final class IoSchedulerFactory implements ThreadSchedulerProvider {

    public IoSchedulerFactory() {
    }

    // The argument is ignored
    public IoSchedulerFactory(int unused) {
    }

    @NotNull
    @Override
    public Scheduler getScheduler() {
        return Schedulers.io();
    }
}
