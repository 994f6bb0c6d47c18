package app.rx.schedulers;

import io.reactivex.Scheduler;

import org.jetbrains.annotations.NotNull;

import io.reactivex.android.schedulers.AndroidSchedulers;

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
    public Scheduler getScheduler() {
        // Looked up on each call. It sits beside IoSchedulerFactory under ThreadSchedulerProvider.
        return AndroidSchedulers.mainThread();
    }
}
