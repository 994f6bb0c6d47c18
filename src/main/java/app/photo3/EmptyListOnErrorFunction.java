package app.photo3;

import app.rx.o_2;

public final class EmptyListOnErrorFunction implements o_2 {
    @Override
    public final Object apply(Object value) {
        // The value must be a Throwable, or the cast throws. The error is replaced by a new empty
        // list.
        return PhotoDraftRepository.emptyListOnError((Throwable) value);
    }
}
