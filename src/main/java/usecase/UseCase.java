/*
 * Base for use cases: at construction it takes one scheduler for subscribing and one for observing
 * from the two providers, and it collects subscriptions in one CompositeDisposable. Subclasses
 * read the schedulers through the getters and register each subscription they start with
 * addDisposable, and dispose() cancels all of them together.
 */
package usecase;

import io.reactivex.Scheduler;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * UseCase: base for use cases, holding the scheduler to subscribe on, the scheduler
 * to observe on and the disposables of the subscriptions started by the use case.
 */
public abstract class UseCase {
    @NotNull public final Scheduler subscribeScheduler;
    @NotNull public final Scheduler observeScheduler;
    @NotNull public final CompositeDisposable disposables;

    public UseCase(@NotNull SchedulerProvider executionThread, @NotNull ThreadSchedulerProvider postExecutionThread) {
        Intrinsics.checkNotNullParameter(executionThread, "executionThread");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        // Each scheduler is fetched once and kept in a final field, so later calls on the
        // providers do not affect this use case.
        this.subscribeScheduler = executionThread.getScheduler();
        this.observeScheduler = postExecutionThread.getScheduler();
        this.disposables = new CompositeDisposable();
    }

    public final void addDisposable(@NotNull Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "disposable");
        this.disposables.add(disposable);
    }

    /**
     * Once a CompositeDisposable is disposed, it disposes anything added later, so calling
     * addDisposable after dispose() cancels the new subscription immediately.
     */
    public void dispose() {
        if (!this.disposables.isDisposed()) {
            this.disposables.dispose();
        }

    }

    @NotNull
    public final Scheduler getSubscribeScheduler() {
        return this.subscribeScheduler;
    }

    @NotNull
    public final Scheduler getObserveScheduler() {
        return this.observeScheduler;
    }
}
