package app.auth;

import io.reactivex.functions.Consumer;

public final class NoOpConsumer implements Consumer {
    public NoOpConsumer() {
    }

    /**
     * Does nothing with the value beyond casting it to io.reactivex.disposables.Disposable, which throws for any other type.
     */
    @Override
    public final void accept(Object obj) {
        io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) obj;
    }

    public NoOpConsumer(int i) {
    }
}
