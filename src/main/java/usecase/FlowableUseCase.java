package usecase;

import io.reactivex.observers.DisposableObserver;

import io.reactivex.Observable;
import io.reactivex.Observer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.disposables.Disposable;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * FlowableUseCase: use case whose source is a stream of Results. The source is subscribed
 * on the execution scheduler and observed on the post-execution scheduler, so the
 * implementing UseCase only needs to implement the buildUseCaseObservable method.
 */
public abstract class FlowableUseCase<Results, Params> extends UseCase {
    public FlowableUseCase(@NotNull SchedulerProvider executionThread, @NotNull ThreadSchedulerProvider postExecutionThread) {
        super(executionThread, postExecutionThread);
        Intrinsics.checkNotNullParameter(executionThread, "executionThread");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
    }

    /**
     * Calls buildUseCaseObservable, passing null as params when bit 0 of mask is set.
     */
    public static Observable buildUseCaseObservableDefault(FlowableUseCase useCase, Object params, int mask, Object handler) {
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
    public static Observable executeDefault(FlowableUseCase useCase, Object params, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: execute");
        }
        return useCase.execute((mask & 1) != 0 ? null : params);
    }

    /**
     * Calls subscribe, passing null as params when bit 1 of mask is set.
     */
    public static void subscribeDefault(FlowableUseCase useCase, DisposableObserver observer, Object params, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: execute");
        }
        // params follows observer in subscribe, so bit 1 selects its default: mask 2 passes null,
        // mask 1 keeps params.
        useCase.subscribe(observer, (mask & 2) != 0 ? null : params);
    }

    /**
     * Builds the stream to be observed by our UseCases.
     *
     * @param params The Params object containing the required info to perform this UseCase.
     * @return The stream to be observed by our Observers.
     */
    @NotNull
    public abstract Observable<Results> buildUseCaseObservable(@Nullable Params params);

    /**
     * Executes the UseCase as a stream.
     *
     * @param params The Params required to perform this UseCase.
     * @return The stream, subscribed on the execution scheduler and observed on the post-execution scheduler.
     */
    @NotNull
    public final Observable<Results> execute(@Nullable Params params) {
        // subscribeOn runs the source on the execution scheduler and observeOn delivers results on
        // the post-execution scheduler. Nothing is subscribed or kept here, so the caller owns the
        // subscription.
        Observable<Results> observable = this.buildUseCaseObservable(params).subscribeOn(this.getSubscribeScheduler()).observeOn(this.getObserveScheduler());
        Intrinsics.checkNotNullExpressionValue(observable, "observeOn(...)");
        return observable;
    }

    /**
     * Subscribe an Observer to this UseCase to interact with the data source.
     *
     * @param observer The observer to subscribe; it is kept as a disposable of this UseCase.
     * @param params The Params required to perform this UseCase.
     */
    public final void subscribe(@NotNull DisposableObserver<Results> observer, @Nullable Params params) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observer disposable = this.buildUseCaseObservable(params).subscribeOn(this.getSubscribeScheduler()).observeOn(this.getObserveScheduler()).subscribeWith(observer);
        // Kept so dispose() on this use case ends the stream. The cast throws ClassCastException
        // if the value does not implement Disposable.
        this.addDisposable((Disposable) disposable);
    }
}
