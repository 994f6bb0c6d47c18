package base;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base view model: holds the subscriptions of the screen and disposes them when the view model is
 * cleared.
 */
public abstract class BaseViewModel extends ViewModel {
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The container for subscriptions. A disposed container is replaced by a new one, so a subclass
     * can cancel all pending work with dispose() and keep adding afterwards.
     */
    public CompositeDisposable getDisposables() {
        if (disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
        return disposables;
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
        super.onCleared();
    }
}
