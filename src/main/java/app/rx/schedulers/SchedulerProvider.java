package app.rx.schedulers;

import ka.J_2;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies the scheduler that work runs on. IoSchedulerProvider implements it.
 */
public interface SchedulerProvider {
    @NotNull
    J_2 getScheduler();
}
