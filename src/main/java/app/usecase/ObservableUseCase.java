package app.usecase;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import usecase.UseCase;

/**
 * Use case whose source is an Observable of Results (usecase.ObservableUseCase emits only a
 * Completable). The subclass builds the Observable; execute subscribes it on the execution
 * scheduler and observes it on the post-execution scheduler, unless the subclass overrides it.
 */
public abstract class ObservableUseCase<Results, Params> extends UseCase {
    public ObservableUseCase(@NotNull SchedulerProvider executionThread, @NotNull ThreadSchedulerProvider postExecutionThread) {
        super(executionThread, postExecutionThread);
    }

    @NotNull
    public abstract Observable<Results> buildUseCaseObservable(@Nullable Params params);

    @NotNull
    public Observable<Results> execute(@Nullable Params params) {
        return buildUseCaseObservable(params).subscribeOn(getSubscribeScheduler()).observeOn(getObserveScheduler());
    }
}
