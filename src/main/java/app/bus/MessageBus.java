package app.bus;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Application-wide Rx message bus: posted objects reach every current subscriber (no replay).
 */
public class MessageBus {
    public static final MessageBus instance = new MessageBus();

    private final Subject<Object> subject = PublishSubject.<Object>create().toSerialized();

    public static MessageBus getInstance() {
        return instance;
    }

    public static MessageBus getDefault() {
        return instance;
    }

    public void post(Object event) {
        subject.onNext(event);
    }

    public Observable<Object> observe() {
        return subject;
    }

    public Observable<Object> events() {
        return subject;
    }

    public Observable<Object> toObservable() {
        return subject;
    }

    /**
     * Bus observer that only needs onNext; errors and completion are ignored.
     */
    public abstract static class EventObserver<T> extends DisposableObserver<T> {
        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * Same as EventObserver; the int given to the constructor is ignored.
     */
    public abstract static class EventSubscriber<T> extends EventObserver<T> {
        public EventSubscriber(int unused) {
        }
    }
}
