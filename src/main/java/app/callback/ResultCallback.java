package app.callback;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * SingleObserver that only reports the outcome: subclasses implement onSuccess and onError, the
 * subscription is not kept.
 */
public abstract class ResultCallback<T> implements SingleObserver<T> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public abstract void onSuccess(T t);

    @Override
    public abstract void onError(Throwable e);
}
