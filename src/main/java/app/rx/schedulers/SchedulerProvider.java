/*
 * Contract for handing out an RxJava Scheduler; each implementation picks the thread.
 */
package app.rx.schedulers;

import io.reactivex.Scheduler;

import org.jetbrains.annotations.NotNull;

public interface SchedulerProvider {
    @NotNull
    Scheduler getScheduler();
}
