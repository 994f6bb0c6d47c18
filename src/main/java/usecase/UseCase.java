package usecase;

import ka.J_2;

import org.jetbrains.annotations.NotNull;

import pa.b_2;
import pa.c_2;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import tb.L_2;

/**
 * UseCase: base for use cases, holding the scheduler to subscribe on, the scheduler
 * to observe on and the disposables of the subscriptions started by the use case.
 */
public abstract class UseCase {
    @NotNull public final J_2 subscribeScheduler;
    @NotNull public final J_2 observeScheduler;
    @NotNull public final b_2 disposables;

    /**
     * Schedulers are read from the providers once, here, so every execution of this use case uses
     * the same pair. The providers themselves are not kept.
     */
    public UseCase(@NotNull SchedulerProvider executionThread, @NotNull ThreadSchedulerProvider postExecutionThread) {
        L_2.p(executionThread, "executionThread");
        L_2.p(postExecutionThread, "postExecutionThread");
        this.subscribeScheduler = executionThread.getScheduler();
        this.observeScheduler = postExecutionThread.getScheduler();
        this.disposables = new b_2(0);
    }

    public final void addDisposable(@NotNull c_2 disposable) {
        L_2.p(disposable, "disposable");
        this.disposables.b(disposable);
    }

    /**
     * Only subscriptions registered through addDisposable are disposed here. Streams returned by
     * execute are not.
     */
    public void dispose() {
        if (!this.disposables.p) {
            this.disposables.dispose();
        }

    }

    @NotNull
    public final J_2 getSubscribeScheduler() {
        return this.subscribeScheduler;
    }

    @NotNull
    public final J_2 getObserveScheduler() {
        return this.observeScheduler;
    }
}
