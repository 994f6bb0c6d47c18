package app.auth;

import app.rx.g_2;

public final class NoOpConsumer implements g_2 {
    public NoOpConsumer() {
    }

    /**
     * Does nothing with the value beyond casting it to pa.c_2, which throws for any other type.
     */
    @Override
    public final void accept(Object obj) {
        pa.c_2 disposable = (pa.c_2) obj;
    }

    public NoOpConsumer(int i) {
    }
}
