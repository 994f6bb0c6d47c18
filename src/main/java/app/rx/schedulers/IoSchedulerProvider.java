package app.rx.schedulers;

import ka.J_2;

import org.jetbrains.annotations.NotNull;

import Pa.b_2;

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
    public J_2 getScheduler() {
        // Fetched on every call rather than kept in a field. IoSchedulerFactory uses the same
        // source.
        J_2 scheduler = b_2.d();
        return scheduler;
    }
}
