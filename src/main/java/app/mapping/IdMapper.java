package app.mapping;

import app.rx.o_2;

public final class IdMapper implements o_2 {
    @Override
    public final Object apply(final Object obj) throws Exception {
        // Any input that is not an Integer throws ClassCastException here.
        final Integer it = (Integer)obj;
        return LibraryRepository.isGreaterThanOne(it);
    }
}
