package app.push;

import java.util.ArrayList;

import ka.B_2;

import app.rx.Function;

/**
 * Wraps the incoming list. An input that is not an ArrayList fails the cast with
 * ClassCastException.
 */
public final class ListWrapMapper implements Function {

    public ListWrapMapper() {}

    @Override
    public final Object apply(Object given0) {
        return B_2.just((ArrayList) given0);
    }

    public ListWrapMapper(int i) {}
}
