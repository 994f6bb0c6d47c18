package usecase;

import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

/**
 * Use case whose work is a Completable built from its parameters. Subclasses build it in execute;
 * the schedulers are kept by UseCase.
 */
public abstract class CompletableUseCase<Params> extends UseCase {
    public CompletableUseCase(@NotNull SchedulerProvider executionThread, @NotNull ThreadSchedulerProvider postExecutionThread) {
        super(executionThread, postExecutionThread);
    }

    @NotNull
    public abstract Completable execute(@Nullable Params params);
}
