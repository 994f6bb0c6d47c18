package usecase;

import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * ObservableUseCase: use case whose source is a Completable. The source is subscribed
 * on the execution scheduler and observed on the post-execution scheduler, so the
 * implementing UseCase only needs to implement the buildUseCaseObservable method.
 */
public abstract class ObservableUseCase<Params> extends UseCase {
    public ObservableUseCase(@NotNull SchedulerProvider executionThread, @NotNull ThreadSchedulerProvider postExecutionThread) {
        super(executionThread, postExecutionThread);
        Intrinsics.checkNotNullParameter(executionThread, "executionThread");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
    }

    /**
     * Calls buildUseCaseObservable, passing null as params when bit 0 of mask is set.
     */
    public static Completable buildUseCaseObservableDefault(ObservableUseCase useCase, Object params, int mask, Object handler) {
        // A non-null handler is rejected, so these helpers serve only direct calls, never super
        // calls.
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: buildUseCaseObservable");
        }
        // Bit 0 of mask selects the default for params: mask 1 passes null, mask 0 passes params
        // through.
        return useCase.buildUseCaseObservable((mask & 1) != 0 ? null : params);
    }

    /**
     * Calls execute, passing null as params when bit 0 of mask is set.
     */
    public static Completable executeDefault(ObservableUseCase useCase, Object params, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: execute");
        }
        return useCase.execute((mask & 1) != 0 ? null : params);
    }

    /**
     * Calls subscribe, passing null as params when bit 1 of mask is set.
     */
    public static void subscribeDefault(ObservableUseCase useCase, io.reactivex.observers.DisposableCompletableObserver observer, Object params, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: execute");
        }
        // params is the second argument of subscribe, after observer, so bit 1 selects its
        // default: mask 2 passes null, mask 1 still passes params.
        useCase.subscribe(observer, (mask & 2) != 0 ? null : params);
    }

    /**
     * Builds the Completable to be observed by our UseCases.
     *
     * @param params The Params object containing the required info to perform this UseCase.
     * @return The Completable to be observed by our Observers.
     */
    @NotNull
    public abstract Completable buildUseCaseObservable(@Nullable Params params);

    /**
     * Executes the UseCase as a Completable.
     *
     * @param params The Params required to perform this UseCase.
     * @return The Completable, subscribed on the execution scheduler and observed on the post-execution scheduler.
     */
    @NotNull
    public final Completable execute(@Nullable Params params) {
        // Each call builds a new source and only returns it. Nothing is subscribed or added to
        // disposables, so the caller owns the subscription.
        Completable completable = this.buildUseCaseObservable(params).subscribeOn(this.getSubscribeScheduler()).observeOn(this.getObserveScheduler());
        Intrinsics.checkNotNullExpressionValue(completable, "observeOn(...)");
        return completable;
    }

    /**
     * Subscribe an Observer to this UseCase to interact with the data source.
     *
     * @param observer The observer to subscribe; it is kept as a disposable of this UseCase.
     * @param params The Params required to perform this UseCase.
     */
    public final void subscribe(@NotNull io.reactivex.observers.DisposableCompletableObserver observer, @Nullable Params params) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Completable completable = this.buildUseCaseObservable(params).subscribeOn(this.getSubscribeScheduler()).observeOn(this.getObserveScheduler());
        Intrinsics.checkNotNullExpressionValue(completable, "observeOn(...)");
        // The observer is added to disposables after subscribing, so dispose() on this use case
        // reaches this subscription too.
        completable.subscribe(observer);
        this.addDisposable(observer);

    }
}
