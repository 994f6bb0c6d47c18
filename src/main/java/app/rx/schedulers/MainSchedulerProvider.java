package app.rx.schedulers;

import ka.J_2;

import org.jetbrains.annotations.NotNull;

import na.a_2;

/**
 * Returns Main Scheduler AKA Android UI Scheduler
 */
public final class MainSchedulerProvider implements ThreadSchedulerProvider {

    public MainSchedulerProvider() {
    }

    // The argument is ignored
    public MainSchedulerProvider(int unused) {
    }

    @NotNull
    @Override
    public J_2 getScheduler() {
        // Looked up on each call. It sits beside IoSchedulerFactory under ThreadSchedulerProvider.
        J_2 scheduler = a_2.c();
        return scheduler;
    }
}
