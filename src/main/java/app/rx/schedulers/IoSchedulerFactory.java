package app.rx.schedulers;

import ka.J_2;

import org.jetbrains.annotations.NotNull;

import Pa.b_2;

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
    public J_2 getScheduler() {
        // Same scheduler source as IoSchedulerProvider, but exposed through
        // ThreadSchedulerProvider instead.
        J_2 scheduler = b_2.d();
        return scheduler;
    }
}
